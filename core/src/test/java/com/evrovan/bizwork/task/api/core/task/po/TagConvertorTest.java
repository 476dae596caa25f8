/*
 * Tests TagConvertor's static mappings from TagTo and TagDto lists to TagVo lists and from a
 * TagOrderVo to its dto. A null element turns into an empty TagVo with id 0 and null fields rather
 * than being dropped, a null list into an empty list, and a null TagOrderVo into a dto whose tag
 * order is null.
 */
package com.evrovan.bizwork.task.api.core.task.po;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.evrovan.bizwork.task.api.core.tag.dto.TagDto;
import com.evrovan.bizwork.task.api.tag.to.TagTo;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class TagConvertorTest {

	/**
	 * Joins id, name and color with ":", so a missing name or color reads "null".
	 */
	private static String text(TagVo tagVo) {
		return tagVo.getId() + ":" + tagVo.getName() + ":" + tagVo.getColor();
	}

	private static String texts(List<TagVo> tagVos) {
		return tagVos.stream().map(TagConvertorTest::text).collect(Collectors.joining(","));
	}

	@Test
	void tagsConvertAndNullsBecomeEmptyObjects() {
		TagTo tagTo = new TagTo();
		tagTo.setId(3);
		tagTo.setName("weekly");
		tagTo.setColor("red");
		TagDto tagDto = new TagDto();
		tagDto.setId(4);
		tagDto.setUserId(3812);
		tagDto.setName("report");
		TagOrderVo tagOrderVo = new TagOrderVo();
		tagOrderVo.setEmployeeId(3812);
		tagOrderVo.setTagType(1);
		tagOrderVo.setTagOrder("4,3");

		assertEquals("3:weekly:red,0:null:null", texts(TagConvertor.convertTos2Vos(Arrays.asList(tagTo, null))));
		assertEquals("4:report:null,0:null:null", texts(TagConvertor.convertDtos2Vos(Arrays.asList(tagDto, null))));
		// texts would throw on a null list, so "" here means both convertors return empty lists
		// for null.
		assertEquals("", texts(TagConvertor.convertTos2Vos(null)) + texts(TagConvertor.convertDtos2Vos(null)));
		assertEquals("4,3", TagConvertor.convertTagOrderVo2Dto(tagOrderVo).getTagOrder());
		assertEquals(1, TagConvertor.convertTagOrderVo2Dto(tagOrderVo).getTagType());
		assertNull(TagConvertor.convertTagOrderVo2Dto(null).getTagOrder());
	}
}
