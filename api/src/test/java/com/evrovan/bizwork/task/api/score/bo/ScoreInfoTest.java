/*
 * Tests ScoreInfo round trips over binary, compact and tuple protocols and over Java
 * serialization. It also tests how set flags behave and how ScoreItem's reader handles bytes of
 * another struct.
 */
package com.evrovan.bizwork.task.api.score.bo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TTupleProtocol;
import org.junit.jupiter.api.Test;

class ScoreInfoTest {

	/**
	 * Serializes with one protocol and reads back into a fresh instance, so only what the bytes
	 * carry ends up set.
	 */
	private static ScoreInfo roundTrip(ScoreInfo info, TProtocolFactory protocol) throws Exception {
		ScoreInfo back = new ScoreInfo();
		new TDeserializer(protocol).deserialize(back, new TSerializer(protocol).serialize(info));
		return back;
	}

	@Test
	void aScoreGoesOverEveryProtocolAndJavaSerializationUnchanged() throws Exception {
		// The total of 12 matches the item scores 7 + 5. The second item has no type, so a null
		// string has to survive each protocol.
		ScoreInfo info = new ScoreInfo(12, Arrays.asList(new ScoreItem("bug", 7), new ScoreItem(null, 5)),
				Arrays.asList("2026-12-17 bug +7"));
		for (TProtocolFactory protocol : new TProtocolFactory[] { new TBinaryProtocol.Factory(),
				new TCompactProtocol.Factory(), new TTupleProtocol.Factory() }) {
			ScoreInfo back = roundTrip(info, protocol);
			assertEquals(info, back);
			assertEquals(0, info.compareTo(back));
			assertNull(back.getScoreList().get(1).getScoreType());
		}

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(info);
		ScoreInfo back = (ScoreInfo) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(info, back);
		assertEquals(0, info.compareTo(back));
	}

	@Test
	void unsetFieldsFollowTheStatedRules() throws Exception {
		ScoreInfo unset = new ScoreInfo();
		// Over binary, an unset total comes back set, because the standard writer emits the int
		// regardless of its bit. The tuple writer sends only set fields.
		assertTrue(roundTrip(unset, new TBinaryProtocol.Factory()).isSetTotalScore());
		ScoreInfo overTuple = roundTrip(unset, new TTupleProtocol.Factory());
		assertFalse(overTuple.isSetTotalScore() || overTuple.isSetScoreList() || overTuple.isSetScoreHistory());
		assertNull(overTuple.getScoreListIterator());

		ScoreInfo zero = new ScoreInfo().setTotalScore(0);
		// equals ignores whether the total was assigned, but compareTo puts the unset instance
		// first.
		assertEquals(unset, zero);
		assertTrue(unset.compareTo(zero) < 0);

		// Passing true cannot mark a null list as set; only adding an item creates the list.
		unset.setScoreListIsSet(true);
		assertFalse(unset.isSetScoreList());
		unset.addToScoreList(new ScoreItem("review", 3));
		assertTrue(unset.isSetScoreList());

		// The copy constructor gives the copy its own items, so raising the copy's score to 4
		// leaves the original item at 3.
		ScoreInfo copy = new ScoreInfo(zero.setScoreList(unset.getScoreList()));
		copy.getScoreList().get(0).setScore(4);
		assertNotEquals(unset.getScoreList(), copy.getScoreList());
	}

	@Test
	void fieldsOfAnotherShapeAreSkipped() throws Exception {
		// ScoreItem's reader skips every field of these ScoreInfo bytes whose id or type does not
		// match, and none ends up set.
		byte[] info = new TSerializer(new TBinaryProtocol.Factory())
				.serialize(new ScoreInfo(12, null, Arrays.asList("x")));
		ScoreItem item = new ScoreItem();
		new TDeserializer(new TBinaryProtocol.Factory()).deserialize(item, info);
		assertFalse(item.isSetScoreType() || item.isSetScore());
	}
}
