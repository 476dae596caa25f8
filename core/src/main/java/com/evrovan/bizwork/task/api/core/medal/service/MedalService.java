/*
 * Service contract for listing medal types, adding a medal history entry with an employee id, and
 * reading that employee's medal info.
 */
package com.evrovan.bizwork.task.api.core.medal.service;

import com.evrovan.bizwork.task.api.core.medal.bo.MedalHistory;
import com.evrovan.bizwork.task.api.core.medal.bo.MedalType;
import com.evrovan.bizwork.task.api.medal.bo.MedalInfo;

import java.util.List;

public interface MedalService {

	public List<MedalType> getMedalTypes();

	public void addMedal(MedalHistory medalHistory, int employeeId);

	public List<MedalInfo> getMedalInfoByEmployeeId(int employeeId);

}
