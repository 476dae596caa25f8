package com.evrovan.bizwork.task.api.core.score.bo;

/**
 * DELETED is -1, outside the 0 to 3 range used by the other states.
 */
public interface ScoreStatus {
    int WAIT_OBTAIN = 0;     //待确认
    int WAIT_CONFIRM = 1;    //已申请
    int AGREE_SCORE = 2;     //同意得分
    int DISAGREE_SCORE = 3;  //不得分
    int DELETED = -1;        //删除
}
