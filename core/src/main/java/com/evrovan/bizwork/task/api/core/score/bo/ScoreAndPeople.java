/*
 * Pairs a recipient name with an int score; ScoreDao.getScoreAndPeoples returns a list of these.
 */
package com.evrovan.bizwork.task.api.core.score.bo;

public class ScoreAndPeople {
    private String acceptPeople;
    private int score;

    public String getAcceptPeople() {
        return acceptPeople;
    }

    public void setAcceptPeople(String acceptPeople) {
        this.acceptPeople = acceptPeople;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
