/*
 * Starts the Spring context from this configuration plus the scheduling switch. It defines the
 * shared beans: an H2 pool with its schema, a MyBatis session factory over that pool, a mail
 * sender, and a ZooKeeper client with the task lock built on it. Mapper interfaces under dao
 * packages and components under com.evrovan are found by scanning.
 */
package com.evrovan.bizwork.task.api.core;

import com.evrovan.bizwork.task.api.zkclient.service.ServiceTreeZKClient;
import com.evrovan.bizwork.task.api.zkclient.service.impl.ServiceTreeZKClientImpl;

import javax.sql.DataSource;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;
import org.apache.curator.retry.RetryNTimes;
import org.apache.ibatis.session.Configuration;
import org.apache.log4j.Logger;
import org.h2.jdbcx.JdbcConnectionPool;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.init.DatabasePopulatorUtils;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.config.ScheduledTaskHolder;

/**
 * The program: the Spring context of bizwork-task, with its scheduled jobs on. Settings come from
 * bizwork-task.properties; a -D system property of the same name overrides each one.
 */
@org.springframework.context.annotation.Configuration
@ComponentScan("com.evrovan")
@PropertySource("classpath:bizwork-task.properties")
@MapperScan("com.evrovan.bizwork.task.api.core.**.dao")
public class TaskApplication {

	private static final Logger logger = Logger.getLogger(TaskApplication.class);

	/**
	 * Turns the @Scheduled jobs on; not a component, so only what names it schedules them.
	 */
	@EnableScheduling
	public static class Scheduling {
	}

	public static void main(String[] args) {
		// Registering Scheduling here is also what creates the ScheduledTaskHolder bean. Without
		// it, the getBean call below would throw.
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(TaskApplication.class,
				Scheduling.class);
		// The hook closes the context on JVM exit and runs the destroy methods. This disposes the
		// pool and closes the ZooKeeper session, which removes the lock node.
		context.registerShutdownHook();
		context.getBean(ScheduledTaskHolder.class).getScheduledTasks()
				.forEach(task -> logger.info("scheduled job: " + task));
		logger.info("bizwork-task started");
	}

	/**
	 * An H2 database in MySQL mode; schema.sql creates what is missing at each start.
	 */
	@Bean(destroyMethod = "dispose")
	public JdbcConnectionPool dataSource(@Value("${jdbc.url}") String url) {
		JdbcConnectionPool dataSource = JdbcConnectionPool.create(url, "sa", "");
		// schema.sql runs before the pool is handed out, so mapper beans see the tables. A failing
		// script stops startup.
		DatabasePopulatorUtils.execute(new ResourceDatabasePopulator(new ClassPathResource("schema.sql")), dataSource);
		return dataSource;
	}

	@Bean
	public SqlSessionFactoryBean sqlSessionFactory(DataSource dataSource) {
		SqlSessionFactoryBean sqlSessionFactory = new SqlSessionFactoryBean();
		sqlSessionFactory.setDataSource(dataSource);
		Configuration configuration = new Configuration();
		// Maps columns such as business_key onto properties such as businessKey.
		configuration.setMapUnderscoreToCamelCase(true);
		sqlSessionFactory.setConfiguration(configuration);
		return sqlSessionFactory;
	}

	@Bean
	public JavaMailSenderImpl mailSender(@Value("${mail.host}") String host, @Value("${mail.port}") int port) {
		JavaMailSenderImpl mailSender = new JavaMailSenderImpl();
		mailSender.setHost(host);
		mailSender.setPort(port);
		mailSender.setDefaultEncoding("UTF-8");
		return mailSender;
	}

	@Bean(initMethod = "start", destroyMethod = "close")
	public CuratorFramework curatorFramework(@Value("${zk.connect}") String connect) {
		// Uses a 30000 ms session timeout, a 5000 ms connection timeout, and one retry after 1000
		// ms. Spring calls start before injecting the client and close at shutdown.
		return CuratorFrameworkFactory.newClient(connect, 30000, 5000, new RetryNTimes(1, 1000));
	}

	@Bean
	public ServiceTreeZKClient serviceTreeZKClient(CuratorFramework curatorFramework,
			@Value("${zk.lockPath}") String lockPath) {
		// The lock uses the context's single Curator client, so lock ownership ends with that
		// client's session.
		return new ServiceTreeZKClientImpl(curatorFramework, lockPath);
	}
}
