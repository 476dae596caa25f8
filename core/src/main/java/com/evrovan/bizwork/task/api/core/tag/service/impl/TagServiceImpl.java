/*
 * Passes most tag calls straight to TagMapper, with logic in three places. addTaskTagByName finds
 * or creates a tag by user and name before linking it. addTags adds up the insert counts of a
 * loop. deleteTagsByTaskIdAndTagId turns the delete count into 2 or 1.
 */
package com.evrovan.bizwork.task.api.core.tag.service.impl;

import com.evrovan.bizwork.task.api.core.tag.dao.TagMapper;
import com.evrovan.bizwork.task.api.core.tag.dto.TagDto;
import com.evrovan.bizwork.task.api.core.tag.dto.TagOrderDto;
import com.evrovan.bizwork.task.api.core.tag.service.TagService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("tagService")
public class TagServiceImpl implements TagService {

	@Autowired
	private TagMapper tagMapper;

	@Override
	public int addTag(TagDto tagDto) {
		return tagMapper.addTag(tagDto);
	}

	/**
	 * Links the user's tag of that name to the task, creating the tag first when the user has
	 * none of that name.
	 */
	@Override
	public int addTaskTagByName(long taskId, TagDto tagDto) {
		// The lookup uses only the given DTO's user id and name. Its id is not read here.
		List<TagDto> tags = tagMapper.getTagByUserIdAndTagName(tagDto.getUserId(), tagDto.getName());
		if (tags.isEmpty()) {
			// Per TagMapper.addTag, the insert sets the new id on tagDto, and the link below uses
			// that id.
			tagMapper.addTag(tagDto);
		} else {
			// With one or more matches, the first is used and the caller's DTO is replaced, so its
			// color is not applied to the existing tag.
			tagDto = tags.get(0);
		}
		// Returns the link insert's count, not the tag insert's.
		return tagMapper.addTaskTag(taskId, tagDto.getId());
	}

	@Override
	public int addTaskTag(long taskId, long tagId) {
		return tagMapper.addTaskTag(taskId, tagId);
	}

	@Override
	public int addTags(List<TagDto> tagDtos) {
		// Each insert's count is added up, so two tags inserted once each give 2. An empty list
		// gives 0.
		int added = 0;
		for (TagDto tagDto : tagDtos) {
			added += tagMapper.addTag(tagDto);
		}
		return added;
	}

	@Override
	public List<TagDto> getTagById(long tagId) {
		return tagMapper.getTagById(tagId);
	}

	@Override
	public List<TagDto> getTags(long employId) {
		return tagMapper.getTags(employId);
	}

	@Override
	public List<TagDto> getTagsByTaskIdAndUserId(long taskId, long employId) {
		return tagMapper.getTagsByTaskIdAndUserId(taskId, employId);
	}

	@Override
	public int deleteTag(long tagId) {
		return tagMapper.deleteTag(tagId);
	}

	@Override
	public int deleteTagsByTaskIdAndTagId(long taskId, long TagId) {
		// Returns 2 when at least one link row was deleted and 1 when none was. A delete count of
		// 3 still gives 2.
		return tagMapper.deleteTaskTag(taskId, TagId) > 0 ? 2 : 1;
	}

	@Override
	public void updateTaskTagStatusDel(long taskId) {
		tagMapper.updateTaskTagStatusDel(taskId);
	}

	@Override
	public List<TagDto> getTagByUserIdAndTagName(long userId, String tagName) {
		return tagMapper.getTagByUserIdAndTagName(userId, tagName);
	}

	@Override
	public void updateTagOrder(TagOrderDto tagOrderDto) {
		tagMapper.updateTagOrder(tagOrderDto);
	}

	@Override
	public TagOrderDto getTagOrder(long employId, int tagType) {
		return tagMapper.getTagOrder(employId, tagType);
	}
}
