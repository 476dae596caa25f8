// Stand-in for the service tree API, which can't be had here: only the members this project calls.
package com.evrovan.bizservicetree.api.service;

import com.evrovan.bizservicetree.api.result.ServiceInstanceResult;

import java.util.List;

import org.apache.thrift.TException;

public class ServiceInstanceManagerTService {

	public interface Iface {

		List<ServiceInstanceResult> getServiceInstanceResultByDirectoryPath(String directoryPath) throws TException;
	}
}
