/*
 * Holds a score total together with a list of ScoreItem entries and a list of history strings, and
 * converts them to and from the Thrift wire format. Callers build an instance through
 * constructors, chained setters or the generic setFieldValue/getFieldValue pair keyed by _Fields.
 * read and write choose a serializer by looking up the protocol's scheme class in a static map,
 * which gives either a tagged field-by-field encoding or a compact tuple encoding led by a
 * presence bitset. Whether totalScore is present is kept in a bit field, while each list counts as
 * present exactly when it is non-null. Java serialization runs through the same Thrift code, using
 * the compact protocol.
 */
package com.evrovan.bizwork.task.api.score.bo;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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

public class ScoreInfo implements TBase<ScoreInfo, ScoreInfo._Fields>, java.io.Serializable, Cloneable, Comparable<ScoreInfo> {
  /**
   * The struct name is used only when the standard encoding writes its struct header.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ScoreInfo");

  /**
   * The numeric ids 1 to 3 are what travel on the wire, and readers match incoming fields by these
   * ids rather than by name, so changing an id breaks compatibility with data already encoded.
   */
  private static final TField TOTAL_SCORE_FIELD_DESC = new TField("totalScore", TType.I32, (short)1);
  private static final TField SCORE_LIST_FIELD_DESC = new TField("scoreList", TType.LIST, (short)2);
  private static final TField SCORE_HISTORY_FIELD_DESC = new TField("scoreHistory", TType.LIST, (short)3);

  /**
   * Keyed by the scheme class a protocol reports. If a protocol reports a scheme that is not
   * registered here, the lookup in read or write yields null and the following getScheme call
   * throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ScoreInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ScoreInfoTupleSchemeFactory());
  }

  /**
   * A plain int cannot be null, so whether it was assigned is tracked separately in
   * __isset_bitfield. Writing this public field directly bypasses that bit.
   */
  public int totalScore;
  public List<ScoreItem> scoreList;
  public List<String> scoreHistory;

  public enum _Fields implements TFieldIdEnum {
    TOTAL_SCORE((short)1, "totalScore"),
    SCORE_LIST((short)2, "scoreList"),
    SCORE_HISTORY((short)3, "scoreHistory");

    /**
     * Filled once in the static block from every constant, so findByName resolves the wire names
     * "totalScore", "scoreList" and "scoreHistory".
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Returns null rather than throwing for an unknown id such as 4, and fieldForId passes that
     * null straight through to its callers.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1:
          return TOTAL_SCORE;
        case 2:
          return SCORE_LIST;
        case 3:
          return SCORE_HISTORY;
        default:
          return null;
      }
    }

    /**
     * Performs the same lookup but turns the null for an unknown id into an
     * IllegalArgumentException that names the id.
     */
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
   * Bit 0 of __isset_bitfield belongs to totalScore. The list fields need no bits because null
   * already marks them as absent.
   */
  private static final int __TOTALSCORE_ISSET_ID = 0;
  private byte __isset_bitfield = 0;
  /**
   * Describes each field's wire type, including the element types of both lists. The static block
   * also registers the map globally under ScoreInfo.class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TOTAL_SCORE, new FieldMetaData("totalScore", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.SCORE_LIST, new FieldMetaData("scoreList", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, ScoreItem.class))));
    tmpMap.put(_Fields.SCORE_HISTORY, new FieldMetaData("scoreHistory", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, 
            new FieldValueMetaData(TType.STRING))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ScoreInfo.class, metaDataMap);
  }

  public ScoreInfo() {
  }

  /**
   * The lists are stored by reference, not copied, so later changes to the caller's lists show
   * through. totalScore is marked set even when its value is 0.
   */
  public ScoreInfo(
    int totalScore,
    List<ScoreItem> scoreList,
    List<String> scoreHistory)
  {
    this();
    this.totalScore = totalScore;
    setTotalScoreIsSet(true);
    this.scoreList = scoreList;
    this.scoreHistory = scoreHistory;
  }

  /**
   * Each ScoreItem is rebuilt through its own copy constructor, and the string list gets a new
   * ArrayList, so changing the copy's lists leaves other unchanged. The presence bits are copied
   * verbatim, so an unset totalScore stays unset.
   */
  public ScoreInfo(ScoreInfo other) {
    __isset_bitfield = other.__isset_bitfield;
    this.totalScore = other.totalScore;
    if (other.isSetScoreList()) {
      List<ScoreItem> __this__scoreList = new ArrayList<ScoreItem>(other.scoreList.size());
      for (ScoreItem other_element : other.scoreList) {
        __this__scoreList.add(new ScoreItem(other_element));
      }
      this.scoreList = __this__scoreList;
    }
    if (other.isSetScoreHistory()) {
      List<String> __this__scoreHistory = new ArrayList<String>(other.scoreHistory);
      this.scoreHistory = __this__scoreHistory;
    }
  }

  public ScoreInfo deepCopy() {
    return new ScoreInfo(this);
  }

  @Override
  public void clear() {
    // Returns the instance to the state of a freshly constructed one: the score is 0 and unset,
    // and both lists are null.
    setTotalScoreIsSet(false);
    this.totalScore = 0;
    this.scoreList = null;
    this.scoreHistory = null;
  }

  public int getTotalScore() {
    return this.totalScore;
  }

  public ScoreInfo setTotalScore(int totalScore) {
    this.totalScore = totalScore;
    setTotalScoreIsSet(true);
    return this;
  }

  /**
   * Only clears the presence bit. The stored int keeps its old value, and equals, toString and the
   * standard write still see that value.
   */
  public void unsetTotalScore() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TOTALSCORE_ISSET_ID);
  }

  /** Returns true if field totalScore is set (has been assigned a value) and false otherwise */
  public boolean isSetTotalScore() {
    return EncodingUtils.testBit(__isset_bitfield, __TOTALSCORE_ISSET_ID);
  }

  public void setTotalScoreIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TOTALSCORE_ISSET_ID, value);
  }

  public int getScoreListSize() {
    return (this.scoreList == null) ? 0 : this.scoreList.size();
  }

  /**
   * Returns null when the list is absent, not an empty iterator, whereas getScoreListSize reports
   * 0 in that case.
   */
  public Iterator<ScoreItem> getScoreListIterator() {
    return (this.scoreList == null) ? null : this.scoreList.iterator();
  }

  /**
   * Creates the list on first use, which also makes scoreList count as present for isSetScoreList
   * and for both encoders.
   */
  public void addToScoreList(ScoreItem elem) {
    if (this.scoreList == null) {
      this.scoreList = new ArrayList<ScoreItem>();
    }
    this.scoreList.add(elem);
  }

  public List<ScoreItem> getScoreList() {
    return this.scoreList;
  }

  public ScoreInfo setScoreList(List<ScoreItem> scoreList) {
    this.scoreList = scoreList;
    return this;
  }

  public void unsetScoreList() {
    this.scoreList = null;
  }

  /** Returns true if field scoreList is set (has been assigned a value) and false otherwise */
  public boolean isSetScoreList() {
    return this.scoreList != null;
  }

  /**
   * Passing true does nothing, because presence is defined by a non-null list; only false has an
   * effect, and it drops the list.
   */
  public void setScoreListIsSet(boolean value) {
    if (!value) {
      this.scoreList = null;
    }
  }

  public int getScoreHistorySize() {
    return (this.scoreHistory == null) ? 0 : this.scoreHistory.size();
  }

  public Iterator<String> getScoreHistoryIterator() {
    return (this.scoreHistory == null) ? null : this.scoreHistory.iterator();
  }

  /**
   * As with addToScoreList, the first call creates the list and so makes the field present.
   */
  public void addToScoreHistory(String elem) {
    if (this.scoreHistory == null) {
      this.scoreHistory = new ArrayList<String>();
    }
    this.scoreHistory.add(elem);
  }

  public List<String> getScoreHistory() {
    return this.scoreHistory;
  }

  public ScoreInfo setScoreHistory(List<String> scoreHistory) {
    this.scoreHistory = scoreHistory;
    return this;
  }

  public void unsetScoreHistory() {
    this.scoreHistory = null;
  }

  /** Returns true if field scoreHistory is set (has been assigned a value) and false otherwise */
  public boolean isSetScoreHistory() {
    return this.scoreHistory != null;
  }

  /**
   * Same rule as setScoreListIsSet: only false has an effect, and it discards the history list.
   */
  public void setScoreHistoryIsSet(boolean value) {
    if (!value) {
      this.scoreHistory = null;
    }
  }

  /**
   * A null value unsets the field. Any other value is cast to the field's type, so passing a
   * String for TOTAL_SCORE throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case TOTAL_SCORE:
      if (value == null) {
        unsetTotalScore();
      } else {
        setTotalScore((Integer)value);
      }
      break;

    case SCORE_LIST:
      if (value == null) {
        unsetScoreList();
      } else {
        setScoreList((List<ScoreItem>)value);
      }
      break;

    case SCORE_HISTORY:
      if (value == null) {
        unsetScoreHistory();
      } else {
        setScoreHistory((List<String>)value);
      }
      break;

    }
  }

  /**
   * The int is boxed even when unset, so an unset score comes back as 0, not null. A null field
   * makes the switch throw NullPointerException before the trailing IllegalStateException is
   * reached.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case TOTAL_SCORE:
      return Integer.valueOf(getTotalScore());

    case SCORE_LIST:
      return getScoreList();

    case SCORE_HISTORY:
      return getScoreHistory();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, this method rejects a null field explicitly with
    // IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case TOTAL_SCORE:
      return isSetTotalScore();
    case SCORE_LIST:
      return isSetScoreList();
    case SCORE_HISTORY:
      return isSetScoreHistory();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ScoreInfo)
      return this.equals((ScoreInfo)that);
    return false;
  }

  public boolean equals(ScoreInfo that) {
    if (that == null)
      return false;

    // totalScore is treated as always present here, so scores are compared by value alone. An
    // unset score of 0 therefore equals a set score of 0, even though compareTo orders those two
    // differently.
    boolean this_present_totalScore = true;
    boolean that_present_totalScore = true;
    if (this_present_totalScore || that_present_totalScore) {
      if (!(this_present_totalScore && that_present_totalScore))
        return false;
      if (this.totalScore != that.totalScore)
        return false;
    }

    // A list present on only one side makes the objects unequal. Two present lists are compared
    // with List.equals, which relies on ScoreItem.equals for their elements.
    boolean this_present_scoreList = true && this.isSetScoreList();
    boolean that_present_scoreList = true && that.isSetScoreList();
    if (this_present_scoreList || that_present_scoreList) {
      if (!(this_present_scoreList && that_present_scoreList))
        return false;
      if (!this.scoreList.equals(that.scoreList))
        return false;
    }

    boolean this_present_scoreHistory = true && this.isSetScoreHistory();
    boolean that_present_scoreHistory = true && that.isSetScoreHistory();
    if (this_present_scoreHistory || that_present_scoreHistory) {
      if (!(this_present_scoreHistory && that_present_scoreHistory))
        return false;
      if (!this.scoreHistory.equals(that.scoreHistory))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * If the runtime classes differ, the result orders by class name. Otherwise fields are compared
   * in id order: for each field, absence sorts before presence (Boolean false before true), and
   * values are compared only when both sides are present. For example, with equal set scores, an
   * instance whose scoreList is null sorts before one whose scoreList is an empty list.
   */
  public int compareTo(ScoreInfo other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetTotalScore()).compareTo(other.isSetTotalScore());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTotalScore()) {
      lastComparison = TBaseHelper.compareTo(this.totalScore, other.totalScore);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetScoreList()).compareTo(other.isSetScoreList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetScoreList()) {
      lastComparison = TBaseHelper.compareTo(this.scoreList, other.scoreList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetScoreHistory()).compareTo(other.isSetScoreHistory());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetScoreHistory()) {
      lastComparison = TBaseHelper.compareTo(this.scoreHistory, other.scoreHistory);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Dispatches on the protocol's scheme: TTupleProtocol reports TupleScheme, while the other
    // standard Thrift protocols report StandardScheme.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ScoreInfo(");
    boolean first = true;

    // totalScore is printed even when unset. The first flag never suppresses anything, so ", "
    // always separates the three fields.
    sb.append("totalScore:");
    sb.append(this.totalScore);
    first = false;
    if (!first) sb.append(", ");
    sb.append("scoreList:");
    if (this.scoreList == null) {
      sb.append("null");
    } else {
      sb.append(this.scoreList);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("scoreHistory:");
    if (this.scoreHistory == null) {
      sb.append("null");
    } else {
      sb.append(this.scoreHistory);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Nothing is checked here. All three fields use the default requirement, so neither encoder
   * treats any field as mandatory.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization writes the Thrift compact encoding into the object stream instead of the
   * default field-by-field serialization, so the stored bytes follow the Thrift schema.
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
      // Clears the presence bits before reading, so after deserialization totalScore is marked set
      // only if the stream carried it.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class ScoreInfoStandardSchemeFactory implements SchemeFactory {
    /**
     * Returns a new scheme object on each lookup; the scheme holds no state of its own.
     */
    public ScoreInfoStandardScheme getScheme() {
      return new ScoreInfoStandardScheme();
    }
  }

  private static class ScoreInfoStandardScheme extends StandardScheme<ScoreInfo> {

    /**
     * Reads tagged fields until a STOP marker, so fields may arrive in any order. Unknown ids and
     * ids with a mismatched wire type are skipped, which keeps data from newer or older writers
     * readable. A field repeated in the stream overwrites the earlier value.
     */
    public void read(TProtocol iprot, ScoreInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // TOTAL_SCORE
            // If field 1 never appears, totalScore keeps its prior value and presence bit.
            if (schemeField.type == TType.I32) {
              struct.totalScore = iprot.readI32();
              struct.setTotalScoreIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SCORE_LIST
            if (schemeField.type == TType.LIST) {
              {
                TList _list0 = iprot.readListBegin();
                // The list is replaced rather than appended to, and its initial capacity is the
                // size declared in the stream.
                struct.scoreList = new ArrayList<ScoreItem>(_list0.size);
                for (int _i1 = 0; _i1 < _list0.size; ++_i1)
                {
                  ScoreItem _elem2;
                  _elem2 = new ScoreItem();
                  _elem2.read(iprot);
                  struct.scoreList.add(_elem2);
                }
                iprot.readListEnd();
              }
              // The list was already assigned above, so this call changes nothing; presence
              // follows from the list being non-null.
              struct.setScoreListIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // SCORE_HISTORY
            if (schemeField.type == TType.LIST) {
              {
                TList _list3 = iprot.readListBegin();
                struct.scoreHistory = new ArrayList<String>(_list3.size);
                for (int _i4 = 0; _i4 < _list3.size; ++_i4)
                {
                  String _elem5;
                  _elem5 = iprot.readString();
                  struct.scoreHistory.add(_elem5);
                }
                iprot.readListEnd();
              }
              struct.setScoreHistoryIsSet(true);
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
      struct.validate();
    }

    /**
     * totalScore is written unconditionally, even when unset, so a reader always receives field 1.
     * Each list is written only when non-null, with its element type and count ahead of the
     * elements.
     */
    public void write(TProtocol oprot, ScoreInfo struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(TOTAL_SCORE_FIELD_DESC);
      oprot.writeI32(struct.totalScore);
      oprot.writeFieldEnd();
      if (struct.scoreList != null) {
        oprot.writeFieldBegin(SCORE_LIST_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRUCT, struct.scoreList.size()));
          for (ScoreItem _iter6 : struct.scoreList)
          {
            _iter6.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.scoreHistory != null) {
        oprot.writeFieldBegin(SCORE_HISTORY_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRING, struct.scoreHistory.size()));
          for (String _iter7 : struct.scoreHistory)
          {
            oprot.writeString(_iter7);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The STOP marker is what ends the reader's loop; without it the reader would run past the
      // struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ScoreInfoTupleSchemeFactory implements SchemeFactory {
    public ScoreInfoTupleScheme getScheme() {
      return new ScoreInfoTupleScheme();
    }
  }

  private static class ScoreInfoTupleScheme extends TupleScheme<ScoreInfo> {

    @Override
    public void write(TProtocol prot, ScoreInfo struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bits 0 to 2 flag which of totalScore, scoreList and scoreHistory follow. For example, a
      // set score, a null scoreList and a two-entry history give bits 0 and 2, followed by the i32
      // score, then the count 2 and the two strings.
      BitSet optionals = new BitSet();
      if (struct.isSetTotalScore()) {
        optionals.set(0);
      }
      if (struct.isSetScoreList()) {
        optionals.set(1);
      }
      if (struct.isSetScoreHistory()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      // Unlike the standard scheme, this scheme omits an unset totalScore entirely, so the reader
      // leaves its own value untouched.
      if (struct.isSetTotalScore()) {
        oprot.writeI32(struct.totalScore);
      }
      if (struct.isSetScoreList()) {
        {
          // The tuple form writes only a count and no element type, so reader and writer must
          // agree on the schema.
          oprot.writeI32(struct.scoreList.size());
          for (ScoreItem _iter8 : struct.scoreList)
          {
            _iter8.write(oprot);
          }
        }
      }
      if (struct.isSetScoreHistory()) {
        {
          oprot.writeI32(struct.scoreHistory.size());
          for (String _iter9 : struct.scoreHistory)
          {
            oprot.writeString(_iter9);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, ScoreInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Values must be read in the same order the writer produced them, driven by the same three
      // bits. A field whose bit is clear keeps whatever the struct already held.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.totalScore = iprot.readI32();
        struct.setTotalScoreIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // The element type is supplied locally here rather than read from the stream, because
          // the writer sent only the count.
          TList _list10 = new TList(TType.STRUCT, iprot.readI32());
          struct.scoreList = new ArrayList<ScoreItem>(_list10.size);
          for (int _i11 = 0; _i11 < _list10.size; ++_i11)
          {
            ScoreItem _elem12;
            _elem12 = new ScoreItem();
            _elem12.read(iprot);
            struct.scoreList.add(_elem12);
          }
        }
        struct.setScoreListIsSet(true);
      }
      if (incoming.get(2)) {
        {
          TList _list13 = new TList(TType.STRING, iprot.readI32());
          struct.scoreHistory = new ArrayList<String>(_list13.size);
          for (int _i14 = 0; _i14 < _list13.size; ++_i14)
          {
            String _elem15;
            _elem15 = iprot.readString();
            struct.scoreHistory.add(_elem15);
          }
        }
        struct.setScoreHistoryIsSet(true);
      }
    }
  }

}
