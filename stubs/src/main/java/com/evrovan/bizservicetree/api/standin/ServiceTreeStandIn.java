// Stand-in for the service tree server, which can't be had here: it serves the instances of a JSON data file.
package com.evrovan.bizservicetree.api.standin;

import com.evrovan.bizservicetree.api.result.ServiceInstanceResult;
import com.evrovan.bizservicetree.api.service.ServiceInstanceManagerTService;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * The data file (setting servicetree.data) maps directory paths to the service instances in
 * them, e.g. {"/onlineapp/ad": [{"serviceName": "ad-api", "devGroup": "ad", ...}]}. It is read
 * on every call.
 */
@Service
public class ServiceTreeStandIn implements ServiceInstanceManagerTService.Iface {

	@Value("${servicetree.data}")
	private String dataFile;

	/** The instances of the path and of every directory under it. */
	@Override
	public List<ServiceInstanceResult> getServiceInstanceResultByDirectoryPath(String directoryPath)
			throws TException {
		try {
			Map<String, List<ServiceInstanceResult>> tree = new ObjectMapper().readValue(new File(dataFile),
					new TypeReference<Map<String, List<ServiceInstanceResult>>>() {
					});
			List<ServiceInstanceResult> found = new ArrayList<ServiceInstanceResult>();
			tree.forEach((path, instances) -> {
				if ((path + "/").startsWith(directoryPath + "/")) {
					found.addAll(instances);
				}
			});
			return found;
		} catch (IOException e) {
			throw new TException("service tree data " + dataFile + " can't be read", e);
		}
	}
}
