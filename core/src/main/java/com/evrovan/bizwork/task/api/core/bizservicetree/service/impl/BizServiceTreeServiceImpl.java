/*
 * Turns stored service tree rows into per-group service name sets for an employee, and refreshes
 * those rows from a remote service instance directory. Both lookups read only the rows held by
 * serviceTreeInfoDao, which addServiceTreeInfo replaces wholesale. They resolve the employee and
 * their leader through userMapper and gather names into a TreeMap keyed by group via
 * addGroupAndSvn; getServiceTreeInfos then turns each group's names into repository paths through
 * an HTTP lookup.
 */
package com.evrovan.bizwork.task.api.core.bizservicetree.service.impl;

import com.googlecode.jsonplugin.JSONUtil;
import com.evrovan.bizservicetree.api.result.ServiceInstanceResult;
import com.evrovan.bizservicetree.api.service.ServiceInstanceManagerTService;
import com.evrovan.bizwork.task.api.core.bizservicetree.GroupAndSvn;
import com.evrovan.bizwork.task.api.core.bizservicetree.ServiceTreeInfo;
import com.evrovan.bizwork.task.api.core.bizservicetree.dao.ServiceTreeInfoDao;
import com.evrovan.bizwork.task.api.core.bizservicetree.service.BizServiceTreeService;
import com.evrovan.bizwork.task.api.core.user.dao.UserMapper;
import com.evrovan.bizwork.task.api.core.user.dto.UserDTO;
import com.evrovan.bizwork.task.api.core.util.http.HttpTool;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("bizServiceTreeService")
public class BizServiceTreeServiceImpl implements BizServiceTreeService {
    
    @Autowired
    private UserMapper userMapper;
    @Autowired
    private ServiceInstanceManagerTService.Iface serviceInstanceManagerTService;
    @Autowired
    private ServiceTreeInfoDao serviceTreeInfoDao;
    
    /**
     * Job code 2 checks the QA group and leader, 3 the op pair, 1 or 4 the dev pair, and any other
     * code matches nothing. A row matches when its group equals the employee's group or its leader
     * equals the leader's user name. Matches are filed under the employee's own group, so the map
     * has at most one key, and an empty group name leaves it empty.
     */
    @Override
    public Map<String, Set<String>> getServiceTreeInfoByEmployeeId(int employeeId) {
        UserDTO userDTO = userMapper.getUserByEmployeeId(employeeId);
        UserDTO leaderDTO = userMapper.getUserByEmployeeId(userDTO.getLeaderId());
        Map<String, Set<String>> groupAndSvns = new TreeMap<>();
        List<ServiceTreeInfo> serviceTreeInfos = serviceTreeInfoDao.getServiceTreeInfos();
        for (ServiceTreeInfo serviceTreeInfo : serviceTreeInfos) {
            String groupName = userDTO.getGroupName();
            if (userDTO.getJob() == 2) {
                if (groupName.equals(serviceTreeInfo.getQaGroup()) 
                        || leaderDTO.getUserName().equals(serviceTreeInfo.getQaLeader())) {
                    addGroupAndSvn(groupName, serviceTreeInfo.getServiceName(), groupAndSvns);
                }
            } else if (userDTO.getJob() == 3) {
                if (groupName.equals(serviceTreeInfo.getOpGroup())
                        || leaderDTO.getUserName().equals(serviceTreeInfo.getOpLeader())) {
                    addGroupAndSvn(groupName, serviceTreeInfo.getServiceName(), groupAndSvns);
                }
            } else if (userDTO.getJob() == 1 || userDTO.getJob() == 4) {
                if (groupName.equals(serviceTreeInfo.getDevGroup())
                        || leaderDTO.getUserName().equals(serviceTreeInfo.getDevLeader())) {
                    addGroupAndSvn(groupName, serviceTreeInfo.getServiceName(), groupAndSvns);
                }
            }
        }
        return groupAndSvns;
    }

    /**
     * Skips the call when either value is null or empty, so blank groups never become keys; the
     * set is created on first use and drops duplicate names.
     */
    private void addGroupAndSvn(String groupName, String svn, Map<String, Set<String>> groupAndSvnsMap) {
        if (StringUtils.isEmpty(svn) || StringUtils.isEmpty(groupName)) {
            return;
        }
        Set<String> svns = groupAndSvnsMap.get(groupName);
        if (svns == null) {
            svns = new HashSet<>();
            groupAndSvnsMap.put(groupName, svns);
        }
        svns.add(svn);
    }

    /**
     * Every row is built before storage is touched, so if the remote call or a conversion throws,
     * the clear is never reached and the old rows stay; the exception is printed, not rethrown.
     */
    @Override
    public void addServiceTreeInfo() {
        List<ServiceTreeInfo> serviceTreeInfos = new ArrayList<ServiceTreeInfo>();
        try {
            List<ServiceInstanceResult> serviceInstances = serviceInstanceManagerTService
                    .getServiceInstanceResultByDirectoryPath("/onlineapp");
            for (ServiceInstanceResult instanceResult : serviceInstances) {
                serviceTreeInfos.add(getSvnServiceTree(instanceResult));
            }
            // Clear then add replaces the whole stored set with the fresh list.
            serviceTreeInfoDao.clearServiceTreeInfo();
            serviceTreeInfoDao.addServiceTreeInfo(serviceTreeInfos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies fields one by one, turning the boolean is404 flag into 1 or 0.
     */
    private ServiceTreeInfo getSvnServiceTree(ServiceInstanceResult instanceResult) {
        ServiceTreeInfo serviceTreeInfo = new ServiceTreeInfo();
        serviceTreeInfo.setDept(instanceResult.getDept());
        serviceTreeInfo.setDescription(instanceResult.getDescription());
        serviceTreeInfo.setDevCharger(instanceResult.getDevCharger());
        serviceTreeInfo.setDevGroup(instanceResult.getDevGroup());
        serviceTreeInfo.setDevLeader(instanceResult.getDevLeader());
        if (instanceResult.isIs404()) {
            serviceTreeInfo.setIs404(1);
        } else {
            serviceTreeInfo.setIs404(0);
        }
        serviceTreeInfo.setOpCharger(instanceResult.getOpCharger());
        serviceTreeInfo.setOpGroup(instanceResult.getOpGroup());
        serviceTreeInfo.setOpLeader(instanceResult.getOpLeader());
        serviceTreeInfo.setQaCharger(instanceResult.getQaCharger());
        serviceTreeInfo.setQaGroup(instanceResult.getQaGroup());
        serviceTreeInfo.setQaLeader(instanceResult.getQaLeader());
        serviceTreeInfo.setServiceName(instanceResult.getServiceName());
        serviceTreeInfo.setServiceStatus(instanceResult.getServiceStatus());
        return serviceTreeInfo;
    }

    /**
     * Returns one GroupAndSvn per group named on any row whose lookup gets a non-blank response,
     * with groups tied to the employee or their leader placed first.
     */
    @SuppressWarnings("unchecked")
	@Override
	public List<GroupAndSvn> getServiceTreeInfos(int employeeId) {
		Map<String, Set<String>> groupAndSvns = new TreeMap<>();
		List<ServiceTreeInfo> serviceTreeInfos = serviceTreeInfoDao.getServiceTreeInfos();
		List<GroupAndSvn> leaderGroupAndSvns = new ArrayList<GroupAndSvn>();
		UserDTO userDTO = userMapper.getUserByEmployeeId(employeeId);
		UserDTO leaderDTO = userMapper.getUserByEmployeeId(userDTO.getLeaderId());
		// Collects groups of rows where the employee or their leader is a role leader; dev is
		// checked before op and QA, so each row adds at most one group.
		Set<String> leaderGroupSet = new HashSet<>();
		for (ServiceTreeInfo serviceTreeInfo : serviceTreeInfos) {
			if (leaderDTO.getUserName().equals(serviceTreeInfo.getDevLeader())
					|| userDTO.getUserName().equals(serviceTreeInfo.getDevLeader())) {
				leaderGroupSet.add(serviceTreeInfo.getDevGroup());
			} else if (leaderDTO.getUserName().equals(serviceTreeInfo.getOpLeader())
					|| userDTO.getUserName().equals(serviceTreeInfo.getOpLeader())) {
				leaderGroupSet.add(serviceTreeInfo.getOpGroup());
			} else if (leaderDTO.getUserName().equals(serviceTreeInfo.getQaLeader())
					|| userDTO.getUserName().equals(serviceTreeInfo.getQaLeader())) {
				leaderGroupSet.add(serviceTreeInfo.getQaGroup());
			}
			// Every row files its service name under all three role groups, whether or not it
			// matched above.
			addGroupAndSvn(serviceTreeInfo.getQaGroup(), serviceTreeInfo.getServiceName(), groupAndSvns);
			addGroupAndSvn(serviceTreeInfo.getDevGroup(), serviceTreeInfo.getServiceName(), groupAndSvns);
			addGroupAndSvn(serviceTreeInfo.getOpGroup(), serviceTreeInfo.getServiceName(), groupAndSvns);
		}

		for (Map.Entry<String, Set<String>> entry : groupAndSvns.entrySet()) {
			GroupAndSvn groupAndSvn = new GroupAndSvn();
			groupAndSvn.setGroup(entry.getKey());
			Set<String> svnSet = entry.getValue();
			String url = "http://bizpms.example/outter/querySvnByServiceName.json";
			String svnStr = "";
			// Joins the group's names with commas in HashSet order; {"x","y"} gives "x,y" or
			// "y,x".
			int count = 0;
			for (String ele : svnSet) {
				if (count == 0) {
					count++;
				} else {
					svnStr += ",";
				}
				svnStr += ele;
			}
			String ret = HttpTool.sendSvnServicePostRequest(null, url, "serviceNames=" + svnStr);
			// A blank response drops the group from the result.
			if (StringUtils.isNotBlank(ret)) {
				Set<String> svn = new HashSet<>();
				// Reads the data list and keeps each non-blank svnUrl after trimming; a parse
				// failure is printed and keeps whatever was gathered so far.
				try {
					Map<String, Object> mapRet = (Map<String, Object>) JSONUtil.deserialize(ret);
					List<Map<String, String>> svnList = (List<Map<String, String>>)mapRet.get("data");
					if (CollectionUtils.isNotEmpty(svnList)) {
						for (Map<String, String> ele : svnList) {
							String svnUrl = ele.get("svnUrl");
							if (StringUtils.isNotBlank(svnUrl)) {
								// Keeps characters from index 32 up to the first /trunk when it
								// occurs past index 0, otherwise to the end.
								if (svnUrl.indexOf("/trunk") > 0) {
									svnUrl = svnUrl.substring(32, svnUrl.indexOf("/trunk"));
								} else {
									svnUrl = svnUrl.substring(32, svnUrl.length());
								}
								svn.add(svnUrl);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				groupAndSvn.setSvns(svn);
				// Groups arrive in ascending order and leader groups go in at index 0, so they end
				// up first in reverse order: a, b, c with a and c as leader groups give c, a, b.
				if (leaderGroupSet.contains(entry.getKey())) {
					leaderGroupAndSvns.add(0, groupAndSvn);
				} else {
					leaderGroupAndSvns.add(groupAndSvn);
				}
			}
		}
		return leaderGroupAndSvns;
	}
}
