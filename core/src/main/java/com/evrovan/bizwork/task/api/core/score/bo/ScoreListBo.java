/*
 * Declares no fields or methods, so its instances carry no state.
 */
package com.evrovan.bizwork.task.api.core.score.bo;

public class ScoreListBo {

}
