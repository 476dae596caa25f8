/*
 * MyBatis mapper for tags, task-tag links and per-user tag orders. Each @Param name is the key its
 * mapped statement reads the argument by.
 */
package com.evrovan.bizwork.task.api.core.tag.dao;

import com.evrovan.bizwork.task.api.core.tag.dto.TagDto;
import com.evrovan.bizwork.task.api.core.tag.dto.TagOrderDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface TagMapper {

	/**
	 * Inserts the tag and sets its new id on it.
	 */
	public int addTag(TagDto tagDto);

	public int addTaskTag(@Param("taskId") long taskId, @Param("tagId") long tagId);

	/**
	 * Returns a list even though it takes a single id.
	 */
	public List<TagDto> getTagById(long tagId);

	public List<TagDto> getTags(long employId);

	public List<TagDto> getTagsByTaskIdAndUserId(@Param("taskId") long taskId, @Param("employId") long employId);

	public int deleteTag(long tagId);

	/**
	 * TagServiceImpl treats the int result as a row count and tests it for greater than 0.
	 */
	public int deleteTaskTag(@Param("taskId") long taskId, @Param("tagId") long tagId);

	public void updateTaskTagStatusDel(long taskId);

	/**
	 * Can return an empty list or several tags. addTaskTagByName creates the tag when the list is
	 * empty and takes the first tag otherwise.
	 */
	public List<TagDto> getTagByUserIdAndTagName(@Param("userId") long userId, @Param("name") String tagName);

	public void updateTagOrder(TagOrderDto tagOrderDto);

	/**
	 * A single-object result, so MyBatis gives null when no row matches.
	 */
	public TagOrderDto getTagOrder(@Param("employId") long employId, @Param("tagType") int tagType);
}
