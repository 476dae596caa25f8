/*
 * Tests the service tree: the job that copies services into service_tree_info and the lookups from
 * an employee to services by group and job. Before each test a row for a service 'gone' is
 * inserted and ScheduledTask.addServiceTree run, so every test sees the table as the job rebuilds
 * it from the sample data.
 */
package com.evrovan.bizwork.task.api.core.bizservicetree.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evrovan.bizwork.task.api.core.ContextTestBase;
import com.evrovan.bizwork.task.api.core.bizservicetree.service.BizServiceTreeService;
import com.evrovan.bizwork.task.api.core.scheduled.ScheduledTask;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Against the sample data of stubs/data: servicetree.json for the service tree, bizpms.json for
 * bizpms.
 */
class BizServiceTreeServiceImplTest extends ContextTestBase {

	@Autowired
	private BizServiceTreeService bizServiceTreeService;

	@Autowired
	private ScheduledTask scheduledTask;

	/**
	 * 'gone' is not in the sample data; its absence afterwards shows the job replaces the stored
	 * rows rather than adding to them.
	 */
	@BeforeEach
	void refresh() {
		db.update("INSERT INTO service_tree_info (service_name, dev_group) VALUES ('gone', 'ad-dev')");
		scheduledTask.addServiceTree();
	}

	@Test
	void theSixOClockJobReplacesTheStoredServicesWithThoseUnderOnlineapp() {
		// Each row as name:dev_group:is404 in name order; legacy-cron has no dev group text and
		// only pay-center is flagged is404.
		assertEquals(Arrays.asList("ad-api:ad-dev:0", "legacy-cron::0", "pay-center:pay-dev:1", "search-api:search-dev:0"),
				db.queryForList("SELECT service_name || ':' || dev_group || ':' || is404 FROM service_tree_info"
						+ " ORDER BY service_name", String.class));
	}

	private Map<String, Set<String>> servicesOf(int employeeId) {
		Map<String, Set<String>> groups = bizServiceTreeService.getServiceTreeInfoByEmployeeId(employeeId);
		return groups.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, e -> new TreeSet<>(e.getValue())));
	}

	@Test
	void anEmployeeGetsTheServicesOfTheirGroupOrLeaderForTheirJob() {
		// Four users under 9000 that differ in group and in the last argument, the job number; the
		// map key is the employee's own group, and pm with job 5 gets an empty map.
		user(9000, "lisi", null, null, "ad-dev", 1);
		user(9001, "dev", null, 9000L, "other-dev", 4);
		user(9002, "qa", null, 9000L, "pay-qa", 2);
		user(9003, "op", null, 9000L, "ad-op", 3);
		user(9004, "pm", null, 9000L, "ad-op", 5);

		assertEquals(Collections.singletonMap("other-dev", new TreeSet<>(Arrays.asList("ad-api", "pay-center"))),
				servicesOf(9001));
		assertEquals(Collections.singletonMap("pay-qa", Collections.singleton("pay-center")), servicesOf(9002));
		assertEquals(Collections.singletonMap("ad-op", new TreeSet<>(Arrays.asList("ad-api", "pay-center"))),
				servicesOf(9003));
		assertEquals(Collections.emptyMap(), servicesOf(9004));
	}

	@Test
	void everyGroupWithItsSvnPathsTheLedGroupsFirst() {
		// Group order is checked as returned, while each group's svn paths are sorted through a
		// TreeSet before comparing.
		user(9000, "boss", null, null, "ad-dev", 1);
		user(9001, "lisi", null, 9000L, "ad-dev", 1);

		assertEquals(Arrays.asList("pay-dev[pay/pay-center]", "ad-dev[ad/ad-api]", "ad-op[ad/ad-api, pay/pay-center]",
				"ad-qa[ad/ad-api]", "pay-qa[pay/pay-center]"),
				bizServiceTreeService.getServiceTreeInfos(9001).stream()
						.map(g -> g.getGroup() + new TreeSet<>(g.getSvns())).collect(Collectors.toList()));
	}
}
