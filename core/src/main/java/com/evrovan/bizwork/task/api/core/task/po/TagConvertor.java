/*
 * Converts tag objects between transfer, DTO and view shapes by copying same-named properties with
 * BeanUtils.copy. No method ever returns null. A null single input gives a fresh empty target
 * object. A null list gives an empty list, and a null element inside a list becomes an empty view
 * object rather than being dropped.
 */
package com.evrovan.bizwork.task.api.core.task.po;

import com.evrovan.bizwork.task.api.common.util.BeanUtils;
import com.evrovan.bizwork.task.api.core.tag.dto.TagDto;
import com.evrovan.bizwork.task.api.core.tag.dto.TagOrderDto;
import com.evrovan.bizwork.task.api.tag.to.TagTo;

import java.util.ArrayList;
import java.util.List;

public class TagConvertor {
	public static TagVo convertTo2Vo(TagTo tagTo) {
		TagVo tagVo = new TagVo();
		if(tagTo!=null){
			BeanUtils.copy(tagTo, tagVo);
		}
		return tagVo;
	}

	/**
	 * Each element goes through convertTo2Vo, so output size always equals input size.
	 */
	public static List<TagVo> convertTos2Vos(List<TagTo> tagTos) {
		List<TagVo> tagVos = new ArrayList<TagVo>();
		if(tagTos!=null){
			for (TagTo tagTo : tagTos) {
				tagVos.add(convertTo2Vo(tagTo));
			}
		}
		return tagVos;
	}
	
	public static TagVo convertDto2Vo(TagDto tagDto) {
		TagVo tagVo = new TagVo();
		if(tagDto!=null){
			BeanUtils.copy(tagDto, tagVo);
		}
		return tagVo;
	}

	public static List<TagVo> convertDtos2Vos(List<TagDto> tagDtos) {
		List<TagVo> tagVos = new ArrayList<TagVo>();
		if(tagDtos!=null){
			for (TagDto tagDto : tagDtos) {
				tagVos.add(convertDto2Vo(tagDto));
			}
		}
		return tagVos;
	}
	
	
	/**
	 * The reverse direction, from a view object back to a DTO, follows the same rule: a null input
	 * gives an empty TagOrderDto.
	 */
	public static TagOrderDto convertTagOrderVo2Dto(TagOrderVo tagOrderVo){
		TagOrderDto tagOrderDto = new TagOrderDto();
		if(tagOrderVo!=null){
			BeanUtils.copy(tagOrderVo, tagOrderDto);
		}
		return tagOrderDto;
	}
	
}
