/*
 * Mutable bean for one score record, used both as input to ScoreDao.addScore and as the row type
 * returned by getScoreHistory and getScoreByScoreId. The leader, giver, recipient and group each
 * appear twice, as a display name and an int id. The type likewise appears as scoreType text with
 * scoreTypeId, the same pair ScoreType holds. All fields are primitives or Strings with no
 * validation, so unset numbers read 0 and unset flags read false.
 */
package com.evrovan.bizwork.task.api.core.score.bo;

public class ScoreHistory {
    /**
     * Key passed to ScoreDao.getScoreByScoreId and deleteScoreByScoreId; it is 0 until set.
     */
    private int scoreId;
    private int scoreFrom;
    private int score;
    private int scoreTypeId;
    /**
     * Kept apart from scoreStatus, which is free text while this is an int code; nothing in this
     * class keeps the two in step.
     */
    private int status;
    private String scoreStatus;
    private String scoreType;
    private String leader;
    private String givePeople;
    private String acceptPeople;
    private int leaderId;
    private int givePeopleId;
    private int acceptPeopleId;
    private int groupId;
    private String group;
    private String reason;
    /**
     * Held as a String, so no date format is parsed or enforced here.
     */
    private String time;
    /**
     * Plain flags with no logic attached here; both default to false.
     */
    private boolean canEdit;
    private boolean needScoreConfirm;
    /**
     * A short, unlike the other int ids, so values outside -32768 to 32767 cannot be stored.
     */
    private short taskTypeId;

    public short getTaskTypeId() {
        return taskTypeId;
    }

    public void setTaskTypeId(short taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getScoreStatus() {
        return scoreStatus;
    }

    public void setScoreStatus(String scoreStatus) {
        this.scoreStatus = scoreStatus;
    }


    public boolean isNeedScoreConfirm() {
        return needScoreConfirm;
    }

    public void setNeedScoreConfirm(boolean needScoreConfirm) {
        this.needScoreConfirm = needScoreConfirm;
    }

    public int getScoreFrom() {
        return scoreFrom;
    }

    public void setScoreFrom(int scoreFrom) {
        this.scoreFrom = scoreFrom;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public int getAcceptPeopleId() {
        return acceptPeopleId;
    }

    public void setAcceptPeopleId(int acceptPeopleId) {
        this.acceptPeopleId = acceptPeopleId;
    }

    public String getLeader() {
        return leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public String getGivePeople() {
        return givePeople;
    }

    public void setGivePeople(String givePeople) {
        this.givePeople = givePeople;
    }

    public String getAcceptPeople() {
        return acceptPeople;
    }

    public void setAcceptPeople(String acceptPeople) {
        this.acceptPeople = acceptPeople;
    }

    public int getGivePeopleId() {
        return givePeopleId;
    }

    public void setGivePeopleId(int givePeopleId) {
        this.givePeopleId = givePeopleId;
    }

    public int getScoreId() {
        return scoreId;
    }

    public void setScoreId(int scoreId) {
        this.scoreId = scoreId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScoreTypeId() {
        return scoreTypeId;
    }

    public void setScoreTypeId(int scoreTypeId) {
        this.scoreTypeId = scoreTypeId;
    }

    public String getScoreType() {
        return scoreType;
    }

    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }

    public int getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(int leaderId) {
        this.leaderId = leaderId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
