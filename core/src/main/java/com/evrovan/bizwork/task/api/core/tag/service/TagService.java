package com.evrovan.bizwork.task.api.core.tag.service;

import com.evrovan.bizwork.task.api.core.tag.dto.TagDto;
import com.evrovan.bizwork.task.api.core.tag.dto.TagOrderDto;

import java.util.List;

/**
 * Tags belong to an employee and are linked to tasks through a separate task-tag relation, so
 * removing a link leaves the tag itself in place.
 */
public interface TagService {

	/**
	 * @Description: 添加标签
	 * @param tagDto
	 * @return
	 */
	public int addTag(TagDto tagDto);
	
	/**
	 * @Description:标签添加到任务，传标签名
	 * @param taskId
	 * @param tagDto
	 * @return
	 */
	public int addTaskTagByName(long taskId,TagDto tagDto);
	
	/**
	 * @Description:标签添加到任务
	 * @param taskId
	 * @param tagId
	 * @return
	 */
	public int addTaskTag(long taskId,long tagId);
	
	/**
	 * @Description:批量添加标签
	 * @param tagDtos
	 * @return
	 */
	public int addTags(List<TagDto> tagDtos);
	
	/**
	 * @Description: 根据标签ID获取标签列表
	 * @param tagId 标签ID
	 * @return 标签对象
	 */
	public List<TagDto> getTagById(long tagId);
	
	/**
	 * @Description: 根据用户Id获取标签列表
	 * @param employId 用户Id
	 * @return 标签列表
	 */
	public List<TagDto> getTags(long employId);
	
	/**
	 * @Description: 根据任务ID和用户Id获取标签列表
	 * @param taskId 任务Id
	 * @param employId 用户Id
	 * @return 标签列表
	 */
	public List<TagDto> getTagsByTaskIdAndUserId(long taskId, long employId);
	
	/**
	 * @Description: 根据标签ID删除标签信息
	 * @param tagId 标签ID
	 * @return 1：删除成功,0:删除失败
	 */
	public int deleteTag(long tagId);
	
	/**
	 * @Description: 根据任务ID和标签ID删除任务标签关系（任务下是否还有其它该标签，不需要关心）
	 * @param taskId 任务Id
	 * @param TagId 标签Id
	 * @return 1:任务下没有此标签,2:任务下存在此标签
	 */
	public int deleteTagsByTaskIdAndTagId(long taskId, long TagId);
	
	/**
	 * @Description: 根据任务Id删除任务标签（配套关系的删除操作，不需要删tag表）
	 * @param taskId 任务Id
	 */
	public void updateTaskTagStatusDel(long taskId);
	
	/**
	 * Returns a list rather than one tag, so callers handle both an empty result and more than one
	 * match.
	 */
	public List<TagDto> getTagByUserIdAndTagName(long userId, String tagName);
	
	public void updateTagOrder(TagOrderDto tagOrderDto);
	
	/**
	 * Keyed by employee and tag type together, so each employee keeps a separate order per type.
	 */
	public TagOrderDto getTagOrder(long employId,int tagType);
	
}
