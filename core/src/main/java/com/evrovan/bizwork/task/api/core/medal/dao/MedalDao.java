/*
 * Repository interface, under the bean name medalDao, for reading medal types and an employee's
 * medal info and for saving a medal history entry.
 */
package com.evrovan.bizwork.task.api.core.medal.dao;

import com.evrovan.bizwork.task.api.core.medal.bo.MedalHistory;
import com.evrovan.bizwork.task.api.core.medal.bo.MedalType;
import com.evrovan.bizwork.task.api.medal.bo.MedalInfo;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("medalDao")
public interface MedalDao {

	public List<MedalType> getMedalTypes();
	
	public void addMedal(MedalHistory medalHistory);

	public List<MedalInfo> getMedalInfoByEmployeeId(int employeeId);
}
