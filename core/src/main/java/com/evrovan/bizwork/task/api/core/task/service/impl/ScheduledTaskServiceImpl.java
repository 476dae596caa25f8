/*
 * Creates tasks and renews recurring ones. addTask converts a TaskVo, saves it through
 * TaskService, attaches tags by name and sends the creation mail and message, reporting problems
 * in a Result instead of throwing. addScheduledTask stores a serialized copy of the task with its
 * frequency, day and validity settings and an anchor time of today at 10:00. updateScheduledTasks
 * reads all valid records in one pass, counts whole days since each anchor and marks expired
 * instances deleted. It then moves anchors forward, recreates due tasks through addTask and links
 * each record to its new task id.
 */
package com.evrovan.bizwork.task.api.core.task.service.impl;

import com.evrovan.bizwork.task.api.common.util.JSONUtils;
import com.evrovan.bizwork.task.api.core.activiti.po.TaskIdAndNewTaskId;
import com.evrovan.bizwork.task.api.core.activiti.po.TaskIdAndTimeStamp;
import com.evrovan.bizwork.task.api.core.scheduled.bo.ScheduledTask;
import com.evrovan.bizwork.task.api.core.scheduled.bo.ScheduledTaskBo;
import com.evrovan.bizwork.task.api.core.scheduled.dao.ScheduledTaskDao;
import com.evrovan.bizwork.task.api.core.tag.dto.TagDto;
import com.evrovan.bizwork.task.api.core.tag.service.TagService;
import com.evrovan.bizwork.task.api.core.task.dto.TaskDTO;
import com.evrovan.bizwork.task.api.core.task.po.Result;
import com.evrovan.bizwork.task.api.core.task.po.Scheduled;
import com.evrovan.bizwork.task.api.core.task.po.TagVo;
import com.evrovan.bizwork.task.api.core.task.po.TaskConvertor;
import com.evrovan.bizwork.task.api.core.task.po.TaskVo;
import com.evrovan.bizwork.task.api.core.task.service.ScheduledTaskService;
import com.evrovan.bizwork.task.api.core.task.service.TaskService;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("scheduledTaskService")
public class ScheduledTaskServiceImpl implements ScheduledTaskService {
    private static final Logger logger = LoggerFactory.getLogger(ScheduledTaskServiceImpl.class);

    @Autowired
    private TaskService taskService;

    @Autowired
    private TagService tagService;

    @Autowired
    private ScheduledTaskDao scheduledTaskDao;

    /**
     * Task status codes; addTask always starts a new task at TASK_TODO, whatever status the
     * caller's TaskVo holds.
     */
    private static final byte TASK_TODO = 0;
    private static final byte TASK_DOING = 1;
    private static final byte TASK_DONE = 2;

    /**
     * Returns the new task id in the Result data, with an error message if checking, mailing or
     * saving failed; the data stays null only when conversion or the save itself threw.
     */
    @Override
    public Result addTask(TaskVo taskVo, long operateUserId) {
        Result result = new Result();
        taskVo.setStatus(TASK_TODO);
        taskVo.setCreateUser(operateUserId);
        try {
            TaskDTO taskDTO = TaskConvertor.convertTaskVo2Dto(taskVo);
            long newTaskId = taskService.addTask(taskDTO, taskVo.getCreateUser());
            // The id is stored before the follow-up checks, so a failed lookup or mail still
            // leaves a usable id in the Result.
            result.setData(newTaskId);
            //查询判断是否新增成功

            long createUser = taskDTO.getCreateUser();
            long chargeUser = taskDTO.getChargeUser();
            String startTime = taskDTO.getStartTime();
            String endTime = taskDTO.getEndTime();
            String taskName = taskDTO.getTaskName();
            // Verifies the insert by searching on the same creator, owner, times and name; an
            // empty or null result only sets a message, and tags and mail still follow.
            List<TaskDTO> taskDto = taskService.queryTaskByFullInfo(createUser, chargeUser, startTime, endTime, taskName);
            if (taskDto == null || taskDto.size() < 1) {
                //新增任务失败
                result.setErrorMsg("查询任务失败，请确认信息填写正确");
            }

            //新增Tag
            List<TagVo> tagVos = taskVo.getTags();
            // Each tag is attached to the new task by name under the operating user, so a null or
            // empty tag list adds nothing.
            if (tagVos != null && tagVos.size() >= 1) {
                for (TagVo tagVo : tagVos) {
                    TagDto tagDto = new TagDto();
                    tagDto.setUserId(operateUserId);
                    tagDto.setName(tagVo.getName());
                    tagDto.setColor(tagVo.getColor());
                    tagService.addTaskTagByName(newTaskId, tagDto);
                }
            }

            // Notices are kept in their own try block so a mail or message failure is only logged
            // and cannot reach the outer catch that sets "addTask Error".
            try {
                String response = taskService.sendMailCreatNewTask(operateUserId, taskDTO);
                taskService.sendTaskToXiaoP(operateUserId, taskDTO);
                // An empty string means the mail went out; a null response throws here and is only
                // logged.
                if(!response.equals("")) {
                    result.setErrorMsg("发送邮件失败");
                }
            } catch (Exception ate) {
                logger.error("send message erroe", ate);
            }
        } catch (Exception ate) {
            ate.printStackTrace();
            result.setErrorMsg("addTask Error");
        }

        return result;
    }

    /**
     * Does nothing for a TaskVo without schedule settings; otherwise saves one record holding the
     * task as JSON plus its period settings.
     */
    @Override
    public void addScheduledTask(TaskVo scheduledTask, long operateUserId) {
        Scheduled scheduled = scheduledTask.getScheduled();
        if (scheduled == null) {
            return;
        }

        ScheduledTaskBo scheduledTaskBo = new ScheduledTaskBo();
        // If serialization throws, the record is still saved, but without task JSON.
        try {
            ScheduledTask task = new ScheduledTask();
            task.convertTaskVoToTask(scheduledTask);
            scheduledTaskBo.setTask(JSONUtils.serializeObject(task));
        } catch(Exception e) {
            e.printStackTrace();
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // The creator is stored as an int, which narrows the long user id; updateScheduledTasks
        // later passes it back to addTask as the operating user.
        scheduledTaskBo.setCreateUser((int)operateUserId);
        scheduledTaskBo.setTaskId(scheduledTask.getTaskId());
        scheduledTaskBo.setPeriodFrequency(scheduled.getPeriodFrequency());
        scheduledTaskBo.setPeriodSpecific(scheduled.getPeriodSpecific());
        scheduledTaskBo.setPeriodValid(scheduled.getPeriodValid());

        // The anchor is today at 10:00:00. Formatting and reparsing through the pattern drops the
        // milliseconds the Calendar still holds from now.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        scheduledTaskBo.setUpdateTime(Timestamp.valueOf(format.format(calendar.getTimeInMillis())));
        scheduledTaskDao.addScheduledTask(scheduledTaskBo);
    }

    /**
     * Standalone check that a sample task JSON with followUsers and tags deserializes into TaskVo;
     * exceptions are only printed.
     */
    public static void main(String [] args) {
        String json = "{\"taskName\":\"周期任务检查\",\"chargeUser\":3812,\"followUsers\":[{\"id\":3812,\"type\":0,\"name\":null,\"displayName\":null}],\"tags\":[{\"id\":0,\"name\":\"你好\",\"color\":\"rgb(89, 194, 3)\"}],\"description\":null}";
        try {
            TaskVo taskVo = JSONUtils.deserializeObject(json, TaskVo.class);
            taskVo.getFollowUsers();
            taskVo.getTags();
            System.out.println(json);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One pass works in three stages: sort records into delete, re-date and renew sets; apply the
     * deletes and new dates; then create new instances. Sets keep a task or record from being
     * handled twice in one pass.
     */
    @Override
    public void updateScheduledTasks() {
        List<ScheduledTaskBo> validScheduledTaskBos = scheduledTaskDao.getValidTasks();

        Set<Long> needDelTasks = new HashSet<Long>();
        Set<Integer> needAddTasks = new HashSet<Integer>();
        Map<Long, Timestamp> needChangeTimeTasks = new HashMap<Long, Timestamp>();

        Calendar cd = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        List<TaskIdAndTimeStamp> needUpdateDate = new ArrayList<TaskIdAndTimeStamp>();
        for (ScheduledTaskBo ele:validScheduledTaskBos) {
            //先判断每一个对象天的参数
            int taskFre = ele.getPeriodFrequency();
            int specificDay = ele.getPeriodSpecific();
            int scheduledTaskId = ele.getId();
            long taskId = ele.getTaskId();
            TaskIdAndTimeStamp taskIdAndTimeStamp = new TaskIdAndTimeStamp();
            // Records with no anchor time are skipped, since no day gap can be counted for them.
            if (ele.getUpdateTime() == null) {
                continue;
            }
            Date tempDate = new Date();
            tempDate.setTime(ele.getUpdateTime().getTime());

            // Day gap counts whole days from 10:00 on the anchor's date, plus 20 minutes of grace.
            // Example: anchor Monday, run Wednesday 09:45 gives 1 day 23h45m, plus 20 min is 2
            // days 5 min, so dayGap is 2. Runs up to 20 minutes before 10:00 therefore count the
            // next day.
            Calendar tempCalendar = Calendar.getInstance();
            tempCalendar.setTime(tempDate);
            tempCalendar.set(Calendar.HOUR_OF_DAY, 10);
            tempCalendar.set(Calendar.MINUTE, 0);
            tempCalendar.set(Calendar.SECOND, 0);
            int dayGap = (int) (( cd.getTimeInMillis()  - tempCalendar.getTimeInMillis() +1200*1000L) / (24*3600*1000L));
            // A daily record valid for 3 days gets special handling. On days 1 and 2 its current
            // instance is deleted and the record renewed. Its anchor is not moved, so the gap
            // keeps counting from the first day; on any other gap nothing happens.
            if(ele.getPeriodValid() == 3 && ele.getPeriodFrequency()==1) {
                //TODO: 新员工第一周任务的特殊处理，标题特殊处理。
                switch (dayGap) {
                    case 1:
                        needDelTasks.add(ele.getTaskId());
                        needAddTasks.add(ele.getId());
                        break;
                    case 2:
                        needDelTasks.add(ele.getTaskId());
                        needAddTasks.add(ele.getId());
                        break;
                }
                continue;
            }

            // Once the validity period has passed, the old instance is deleted even when a weekly
            // or monthly case below does not renew it today.
            if (dayGap >= ele.getPeriodValid()) {
                //将原来的状态改为删除状态，同时，更新周期记录的上次创建日期
                needDelTasks.add(taskId);
                switch (taskFre) {
                    // Daily records renew at once, and the anchor moves to now; the next gap is
                    // counted from 10:00 of this day.
                    case 1:
                        needAddTasks.add(scheduledTaskId);
                        taskIdAndTimeStamp.setTaskId(taskId);
                        taskIdAndTimeStamp.setUpdateTime(Timestamp.valueOf(format.format(now.getTimeInMillis())));
                        needUpdateDate.add(taskIdAndTimeStamp);
                        break;
                    case 2:
                        // Maps specificDay to Calendar's Sunday=1 to Saturday=7 scale: specificDay
                        // 1 gives 2, Monday; 7 gives 1, Sunday; 0 also gives Sunday.
                        int dayOfWeek = cd.get(cd.DAY_OF_WEEK);
                        int needAddWeek = (specificDay % 7) + 1;
                        if (dayOfWeek == needAddWeek) {
                            needAddTasks.add(scheduledTaskId);
                            taskIdAndTimeStamp.setTaskId(taskId);
                            taskIdAndTimeStamp.setUpdateTime(Timestamp.valueOf(format.format(now.getTimeInMillis())));
                            needUpdateDate.add(taskIdAndTimeStamp);
                        }
                        break;
                    case 3:
                        // A negative specificDay counts back from month end: -1 in a 30-day month
                        // becomes 30, -2 becomes 29. A positive day past the month's length never
                        // matches that month.
                        int maxDateOfMath = cd.getActualMaximum(Calendar.DAY_OF_MONTH);
                        if (specificDay < 0) {
                            specificDay = maxDateOfMath + specificDay +1;
                        }
                        if (cd.get(Calendar.DAY_OF_MONTH) == specificDay) {
                            needAddTasks.add(scheduledTaskId);
                            taskIdAndTimeStamp.setTaskId(ele.getTaskId());
                            taskIdAndTimeStamp.setUpdateTime(Timestamp.valueOf(format.format(now.getTimeInMillis())));
                            needUpdateDate.add(taskIdAndTimeStamp);
                        }
                        break;
                }
            }
        }
        System.out.println("----------------------" + needDelTasks.size() + "---------"  + needUpdateDate.size());
        // Old instances are deleted before anything is created, so a failure later in the pass
        // leaves the expired tasks deleted and not renewed.
        if (CollectionUtils.isNotEmpty(needDelTasks)) {
            taskService.updateToDelByTaskIds(new ArrayList<Long>(needDelTasks));
        }

        // These anchor updates carry the old task ids, the same ids paired with the new ones in
        // taskIds.
        if (CollectionUtils.isNotEmpty(needUpdateDate)) {
            scheduledTaskDao.updateDate(needUpdateDate);
        }

        if (CollectionUtils.isNotEmpty(needAddTasks)) {
            // Loads the full records, with task JSON, for the scheduled ids chosen above.
            List<ScheduledTaskBo> scheduledTaskBos = scheduledTaskDao.getScheduledTasksByIds(new ArrayList<Integer>(needAddTasks));
            // An exception on one record is logged and skips only that record: the others still get
            // their new instance and updateTaskIds still links them.
            try {
                List<TaskIdAndNewTaskId> taskIds = new ArrayList<TaskIdAndNewTaskId>();
                for (ScheduledTaskBo scheduledTaskBo : scheduledTaskBos) {
                    try {
                        TaskVo taskVo = JSONUtils.deserializeObject(scheduledTaskBo.getTask(), TaskVo.class);
                        if (taskVo != null) {
                            // For the 3-day daily case the gap is taken from the raw anchor time,
                            // not from 10:00 of its date. Gap 1 sets a second-day title. Gap 2
                            // sets a third-day title and marks this record deleted through
                            // scheduledTaskDao, so it stops renewing.
                            if(scheduledTaskBo.getPeriodValid() == 3 && scheduledTaskBo.getPeriodFrequency()==1) {
                                int dayGAP =  (int) (( cd.getTimeInMillis()  - scheduledTaskBo.getUpdateTime().getTime() +1200*1000L) / (24*3600*1000L));
                                if (dayGAP == 1) {
                                    taskVo.setTaskName("新人第二天任务");
                                } else if (dayGAP == 2) {
                                    taskVo.setTaskName("新人第三天任务");

                                    setTaskToDelete(scheduledTaskBo.getTaskId());
                                }
                            }

                            // Reuses the normal create path, so the copy starts at TASK_TODO, gets
                            // its tags back and sends the creation mail and message.
                            Result result = addTask(taskVo, scheduledTaskBo.getCreateUser());
                            // Null data means the save itself failed; the record is not linked,
                            // but its old instance was already deleted.
                            if (result.getData() == null) {
                                logger.error("renew scheduled task " + scheduledTaskBo.getId() + " failed: " + result.getErrorMsg());
                                continue;
                            }
                            long newTaskId = (long) result.getData();
                            System.out.println("newTaskId is -------------- " + newTaskId);
                            TaskIdAndNewTaskId taskIdAndNewTaskId = new TaskIdAndNewTaskId();
                            taskIdAndNewTaskId.setTaskId(scheduledTaskBo.getTaskId());
                            taskIdAndNewTaskId.setNewTaskId(newTaskId);
                            taskIds.add(taskIdAndNewTaskId);
                            System.out.println(taskIds.size());
                        }
                    } catch (Exception e) {
                        logger.error("renew scheduled task " + scheduledTaskBo.getId() + " failed", e);
                    }
                }
                // Only records whose new task was saved are linked to their new id.
                if (CollectionUtils.isNotEmpty(taskIds)) {
                    scheduledTaskDao.updateTaskIds(taskIds);
                    System.out.println("update scheduled tasks-----------------");
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        //todo: 如果更新状态有失败，需要将taskId也传入
    }

    @Override
    public ScheduledTaskBo getScheduledTaskByTaskId(long taskId) {
        return scheduledTaskDao.getTaskByTaskId(taskId);
    }

    /**
     * Marks a single scheduled record deleted by wrapping its task id in the list the batch DAO
     * method takes; renewal calls this on the third newcomer day.
     */
    @Override
    public void setTaskToDelete(long taskId) {
        List<Long> taskIds = new ArrayList<Long>();
        taskIds.add(taskId);
        scheduledTaskDao.updateToDelByTaskIds(taskIds);
    }

    @Override
    public void deleteTaskByTaskId(long taskId) {
        scheduledTaskDao.deleTaskByTaskId(taskId);
    }
}
