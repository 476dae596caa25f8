/*
 * Runs five Spring cron jobs on this bean: per-user task mail, pushing brief task messages,
 * refreshing scheduled tasks, updating entry processes and adding service tree info. Every job
 * returns early when the shared isRunning flag is set, when the local ip is empty, or when
 * serviceTreeZKClient refuses the task lock for that ip. Otherwise it sets the flag, calls its
 * service and clears the flag in finally. Exceptions are logged, not rethrown, so later triggers
 * still fire.
 */
package com.evrovan.bizwork.task.api.core.scheduled;

import com.evrovan.bizwork.task.api.core.activiti.service.EntryService;
import com.evrovan.bizwork.task.api.core.bizservicetree.service.BizServiceTreeService;
import com.evrovan.bizwork.task.api.core.task.dto.TaskDTO;
import com.evrovan.bizwork.task.api.core.task.msg.service.BriefTaskMessage;
import com.evrovan.bizwork.task.api.core.task.service.ScheduledTaskService;
import com.evrovan.bizwork.task.api.core.task.service.TaskService;
import com.evrovan.bizwork.task.api.zkclient.service.ServiceTreeZKClient;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component("scheduledTask")
public class ScheduledTask {
    private static final Logger logger = Logger.getLogger(ScheduledTask.class);
    @Autowired
    private TaskService taskService;
    @Autowired
    private ServiceTreeZKClient serviceTreeZKClient;
    @Autowired
    private BriefTaskMessage briefTaskMessage;
    @Autowired
    private ScheduledTaskService scheduledTaskService;
    @Autowired
    private BizServiceTreeService bizServiceTreeService;
    @Autowired
    private EntryService entryService;
    /**
     * Resolved once at class load and used as the key for getTaskLock; it stays empty if the
     * lookup fails, and then every job returns at its ip check.
     */
    private static String ip = "";
    /**
     * One flag per bean, shared by all five jobs, so a trigger that arrives while any job runs
     * here is skipped, not queued; volatile makes one thread's write visible to the others.
     */
    private volatile boolean isRunning = false;

    static {
        try {
            // On UnknownHostException the error is logged and ip keeps its empty default.
            InetAddress address = InetAddress.getLocalHost();
            ip = address.getHostAddress();
        } catch (UnknownHostException e) {
            logger.error("get ip of local address error", e);
        }
    }

    /**
     * Spring cron fields are second, minute, hour, day of month, month and weekday, so this fires
     * daily at 10:10:00.
     */
    @Scheduled(cron = "0 10 10 ? * *")
    public void sendProjectEmail() {
        if (isRunning) {
            return;
        }
        // 没有获得机器的ip 不执行任务
        if (StringUtils.isEmpty(ip)) {
            logger.warn("ip of local address is empty");
            return;
        }
        try {
            // On refusal the job returns, and the finally block still resets isRunning.
            boolean lockAviable = serviceTreeZKClient.getTaskLock(ip);
            if (!lockAviable) {
                logger.info("this task cannot get task running lock object");
                return;
            }
            isRunning = true;
            List<Long> chargeUser = taskService.getChargeUser();
            // The catch is outside this loop, so an exception for one user ends the run, and later
            // users get no mail until the next day.
            for (long id : chargeUser) {
                List<TaskDTO> doneList = taskService.getDoneJob(id);
                List<TaskDTO> commingList = taskService.getCommingJob(id);
                List<TaskDTO> workingList = taskService.getTodoJob(id);
                taskService.sendMailAlert(id, doneList, commingList, workingList);
            }
        } catch (Exception e) {
            logger.error("bizwork-task scheduled failed!", e);
        } finally {
            isRunning = false;
        }
    }

    /**
     * 40/40 starts at minute 40, and the next step would be 80, past 59, so this fires only at
     * minute 40 of hours 7 to 23, e.g. 07:40 through 23:40.
     */
    @Scheduled(cron = "0 40/40 7-23 * * ?")
    public void updateBriefMsgToBizwork() {
        // 同一个进程（jvm）这个变量只有一份 所以 这里加上这个 同一个机器 同时会有一个线程在处理任务
        if (isRunning) {
            return;
        }
        // 没有获得机器的ip 不执行任务
        if (StringUtils.isEmpty(ip)) {
            logger.warn("ip of local address is empty");
            return;
        }
        try {
            boolean lockAviable = serviceTreeZKClient.getTaskLock(ip);
            if (!lockAviable) {
                logger.info("this task cannot get task running lock object");
                return;
            }
            isRunning = true;
            logger.info("begin push task to bizwork display");
            briefTaskMessage.updateTasksAndMessageToBizwork();
        } catch (Exception e) {
            logger.error("bizwork-task scheduled failed!", e);
        } finally {
            isRunning = false;
        }
    }

    /**
     * Fires daily at 10:00, ten minutes before sendProjectEmail; if this run is still going at
     * 10:10, the mail job sees isRunning and skips that day.
     */
    @Scheduled(cron = "0 0 10 ? * *")
    public void addScheduledTask() {
        // 同一个进程（jvm）这个变量只有一份 所以 这里加上这个 同一个机器 同时会有一个线程在处理任务
        if (isRunning) {
            return;
        }
        // 没有获得机器的ip 不执行任务
        if (StringUtils.isEmpty(ip)) {
            logger.warn("ip of local address is empty");
            return;
        }
        try {
            boolean lockAviable = serviceTreeZKClient.getTaskLock(ip);
            if (!lockAviable) {
                logger.info("this task cannot get task running lock object");
                return;
            }
            isRunning = true;
            logger.info("--------->   begin check schedule task!!!!");
            scheduledTaskService.updateScheduledTasks();
        } catch (Exception e) {
            logger.error("bizwork-task scheduled failed!", e);
        } finally {
            isRunning = false;
        }
    }

    /**
     * Fires at minutes 5 and 35 of hours 9 to 19, e.g. 09:05, 09:35, and so on up to 19:35.
     */
    @Scheduled(cron = "0 5/30 9-19 * * ?")
    public void addEntryProcess() {
        // 同一个进程（jvm）这个变量只有一份 所以 这里加上这个 同一个机器 同时会有一个线程在处理任务
        if (isRunning) {
            return;
        }
        // 没有获得机器的ip 不执行任务
        if (StringUtils.isEmpty(ip)) {
            logger.warn("ip of local address is empty");
            return;
        }
        try {

            boolean lockAviable = serviceTreeZKClient.getTaskLock(ip);
            if (!lockAviable) {
                logger.info("this task cannot get task running lock object");
                return;
            }
            isRunning = true;
            entryService.updateEntryProcess();
        } catch (Exception e) {
            logger.error("bizwork-task scheduled failed!", e);
        } finally {
            isRunning = false;
        }
    }

    /**
     * Fires daily at 06:00:00.
     */
    @Scheduled(cron = "0 0 6 ? * *")
    public void addServiceTree() {
        // 同一个进程（jvm）这个变量只有一份 所以 这里加上这个 同一个机器 同时会有一个线程在处理任务
        if (isRunning) {
            return;
        }
        // 没有获得机器的ip 不执行任务
        if (StringUtils.isEmpty(ip)) {
            logger.warn("ip of local address is empty");
            return;
        }
        try {
            bizServiceTreeService.addServiceTreeInfo();

            boolean lockAviable = serviceTreeZKClient.getTaskLock(ip);
            if (!lockAviable) {
                logger.info("this task cannot get task running lock object");
                return;
            }
            isRunning = true;
            bizServiceTreeService.addServiceTreeInfo();
        } catch (Exception e) {
            logger.error("bizwork-task scheduled failed!", e);
        } finally {
            isRunning = false;
        }
    }

}
