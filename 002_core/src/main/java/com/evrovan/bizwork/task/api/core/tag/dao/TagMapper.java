package com.evrovan.bizwork.task.api.core.tag.dao;

import com.evrovan.bizwork.task.api.core.tag.dto.TagDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface TagMapper {

	public int addTag(TagDto tagDto);

	public int addTaskTag(@Param("taskId") long taskId, @Param("tagId") long tagId);

	public List<TagDto> getTagByUserIdAndTagName(@Param("userId") long userId, @Param("name") String tagName);
}
