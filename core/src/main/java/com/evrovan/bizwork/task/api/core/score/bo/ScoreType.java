/*
 * Pairs a score type id with its label; ScoreDao.getScoreTypes returns the list, and ScoreHistory
 * carries the same pair as scoreTypeId and scoreType.
 */
package com.evrovan.bizwork.task.api.core.score.bo;

public class ScoreType {
    private int scoreTypeId;
    private String scoreType;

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
}
