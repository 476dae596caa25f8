/*
 * A Thrift struct that holds a nullable string and an int. It can be read and written over
 * standard and tuple protocols, and through Java serialization. The string counts as present when
 * it is non-null. Presence of the int is kept in one bit of a byte bitfield, and the setters, copy
 * constructor, clear and both readers keep that bit up to date. read and write choose a scheme by
 * asking the protocol which one it uses, and the field metadata is registered with Thrift when the
 * class loads.
 */
package com.evrovan.bizwork.task.api.score.bo;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Thrift struct for one line of a score: its type and the points scored in it. Only score needs
 * an isset bit; scoreType counts as set exactly when it is non-null.
 */
public class ScoreItem implements TBase<ScoreItem, ScoreItem._Fields>, java.io.Serializable, Cloneable, Comparable<ScoreItem> {
  private static final TStruct STRUCT_DESC = new TStruct("ScoreItem");

  /**
   * The standard writer emits these names and ids. Ids 1 and 2 must match the cases in the
   * standard reader and the _Fields constants.
   */
  private static final TField SCORE_TYPE_FIELD_DESC = new TField("scoreType", TType.STRING, (short)1);
  private static final TField SCORE_FIELD_DESC = new TField("score", TType.I32, (short)2);

  /**
   * Maps each scheme kind to its factory. read and write look up the protocol's scheme class here,
   * so a scheme class that is not listed finds no entry.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ScoreItemStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ScoreItemTupleSchemeFactory());
  }

  public String scoreType;
  public int score;

  /**
   * Field ids and names for generic access by id or name. Each constant must stay in step with its
   * TField descriptor.
   */
  public enum _Fields implements TFieldIdEnum {
    SCORE_TYPE((short)1, "scoreType"),
    SCORE((short)2, "score");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Fills the name index once per constant, so findByName returns null for any name not
      // listed.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * An unknown id, such as 3, gives null rather than an error. fieldForId returns this null
     * unchanged.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1:
          return SCORE_TYPE;
        case 2:
          return SCORE;
        default:
          return null;
      }
    }

    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * Bit 0 of the bitfield records whether score was assigned, because an int cannot be null. A
   * byte leaves room for seven more such flags.
   */
  private static final int __SCORE_ISSET_ID = 0;
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // The EnumMap keeps entries in constant order. The map is then frozen and registered, so
    // Thrift's metadata lookup by class can find it.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SCORE_TYPE, new FieldMetaData("scoreType", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.SCORE, new FieldMetaData("score", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ScoreItem.class, metaDataMap);
  }

  public ScoreItem() {
  }

  /**
   * Marks score as set even when it is 0. The no-arg constructor leaves both fields unset.
   */
  public ScoreItem(
    String scoreType,
    int score)
  {
    this();
    this.scoreType = scoreType;
    this.score = score;
    setScoreIsSet(true);
  }

  public ScoreItem(ScoreItem other) {
    // Copies the bit first so the copy reports the same set-ness. The String reference is shared,
    // which needs no deeper copy because strings are immutable.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetScoreType()) {
      this.scoreType = other.scoreType;
    }
    this.score = other.score;
  }

  public ScoreItem deepCopy() {
    return new ScoreItem(this);
  }

  @Override
  public void clear() {
    // Returns both fields to the no-arg state: scoreType is null, and score is 0 with its bit
    // cleared.
    this.scoreType = null;
    setScoreIsSet(false);
    this.score = 0;
  }

  public String getScoreType() {
    return this.scoreType;
  }

  public ScoreItem setScoreType(String scoreType) {
    this.scoreType = scoreType;
    return this;
  }

  public void unsetScoreType() {
    this.scoreType = null;
  }

  /** Returns true if field scoreType is set (has been assigned a value) and false otherwise */
  public boolean isSetScoreType() {
    return this.scoreType != null;
  }

  /**
   * Passing true does nothing, because only a non-null value makes the field set. Passing false
   * drops the value.
   */
  public void setScoreTypeIsSet(boolean value) {
    if (!value) {
      this.scoreType = null;
    }
  }

  public int getScore() {
    return this.score;
  }

  public ScoreItem setScore(int score) {
    this.score = score;
    setScoreIsSet(true);
    return this;
  }

  /**
   * Clears only the bit. The int keeps its value, so getScore still returns it and equals still
   * compares it.
   */
  public void unsetScore() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SCORE_ISSET_ID);
  }

  /** Returns true if field score is set (has been assigned a value) and false otherwise */
  public boolean isSetScore() {
    return EncodingUtils.testBit(__isset_bitfield, __SCORE_ISSET_ID);
  }

  public void setScoreIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SCORE_ISSET_ID, value);
  }

  /**
   * A null value unsets the field. For SCORE, a non-null value must be an Integer, or the cast
   * throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case SCORE_TYPE:
      if (value == null) {
        unsetScoreType();
      } else {
        setScoreType((String)value);
      }
      break;

    case SCORE:
      if (value == null) {
        unsetScore();
      } else {
        setScore((Integer)value);
      }
      break;

    }
  }

  /**
   * Boxes score even when it is unset, so an unset score reads as 0 here. A null field throws
   * NullPointerException from the switch.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case SCORE_TYPE:
      return getScoreType();

    case SCORE:
      return Integer.valueOf(getScore());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is refused up front. The trailing IllegalStateException cannot be reached with the two
    // constants, since each has a case.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case SCORE_TYPE:
      return isSetScoreType();
    case SCORE:
      return isSetScore();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ScoreItem)
      return this.equals((ScoreItem)that);
    return false;
  }

  /**
   * Fields are compared in id order. scoreType must be present on both sides or neither, and then
   * equal. score is compared by value whatever its bit says, so new ScoreItem() equals one with
   * setScore(0).
   */
  public boolean equals(ScoreItem that) {
    if (that == null)
      return false;

    boolean this_present_scoreType = true && this.isSetScoreType();
    boolean that_present_scoreType = true && that.isSetScoreType();
    if (this_present_scoreType || that_present_scoreType) {
      if (!(this_present_scoreType && that_present_scoreType))
        return false;
      if (!this.scoreType.equals(that.scoreType))
        return false;
    }

    boolean this_present_score = true;
    boolean that_present_score = true;
    if (this_present_score || that_present_score) {
      if (!(this_present_score && that_present_score))
        return false;
      if (this.score != that.score)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Different classes are ordered by class name. Otherwise each field is compared by presence
   * first, then by value; unset sorts before set because false is less than true. So unlike in
   * equals, an unset score sorts before a set 0.
   */
  public int compareTo(ScoreItem other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetScoreType()).compareTo(other.isSetScoreType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetScoreType()) {
      lastComparison = TBaseHelper.compareTo(this.scoreType, other.scoreType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetScore()).compareTo(other.isSetScore());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetScore()) {
      lastComparison = TBaseHelper.compareTo(this.score, other.score);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Tuple protocols get the bitset form with no field headers. Other protocols get the tagged
   * standard form.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints score even when it is unset, so an unset score shows as 0.
    StringBuilder sb = new StringBuilder("ScoreItem(");
    boolean first = true;

    sb.append("scoreType:");
    if (this.scoreType == null) {
      sb.append("null");
    } else {
      sb.append(this.scoreType);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("score:");
    sb.append(this.score);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  /**
   * Java serialization writes the struct as Thrift compact bytes. A TException is wrapped as
   * IOException to fit the method signature.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Clears the bit before reading, so score counts as set only if the stream carries it.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class ScoreItemStandardSchemeFactory implements SchemeFactory {
    public ScoreItemStandardScheme getScheme() {
      return new ScoreItemStandardScheme();
    }
  }

  private static class ScoreItemStandardScheme extends StandardScheme<ScoreItem> {

    public void read(TProtocol iprot, ScoreItem struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Reads fields in any order until STOP. An unknown id, or a known id with an unexpected
        // type, is skipped, so the bytes still parse and that field is left untouched.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SCORE_TYPE
            if (schemeField.type == TType.STRING) {
              struct.scoreType = iprot.readString();
              struct.setScoreTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SCORE
            if (schemeField.type == TType.I32) {
              struct.score = iprot.readI32();
              struct.setScoreIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Nothing is checked here, since both fields have default requirement.
      struct.validate();
    }

    public void write(TProtocol oprot, ScoreItem struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // scoreType is written only when it is non-null, but score is always written, even when
      // unset. So after a standard round trip, new ScoreItem() comes back with a set score of 0.
      if (struct.scoreType != null) {
        oprot.writeFieldBegin(SCORE_TYPE_FIELD_DESC);
        oprot.writeString(struct.scoreType);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(SCORE_FIELD_DESC);
      oprot.writeI32(struct.score);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ScoreItemTupleSchemeFactory implements SchemeFactory {
    public ScoreItemTupleScheme getScheme() {
      return new ScoreItemTupleScheme();
    }
  }

  private static class ScoreItemTupleScheme extends TupleScheme<ScoreItem> {

    @Override
    public void write(TProtocol prot, ScoreItem struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks scoreType and bit 1 marks score. The values follow in that order with no
      // headers, so reader and writer must agree on this layout. For example, ScoreItem(null, 5)
      // writes bits {1} and then the int 5.
      BitSet optionals = new BitSet();
      if (struct.isSetScoreType()) {
        optionals.set(0);
      }
      if (struct.isSetScore()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetScoreType()) {
        oprot.writeString(struct.scoreType);
      }
      if (struct.isSetScore()) {
        oprot.writeI32(struct.score);
      }
    }

    @Override
    public void read(TProtocol prot, ScoreItem struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same two-bit mask. A field whose bit is clear keeps its current value, so
      // reading into a used instance can leave old data in it.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.scoreType = iprot.readString();
        struct.setScoreTypeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.score = iprot.readI32();
        struct.setScoreIsSet(true);
      }
    }
  }

}
