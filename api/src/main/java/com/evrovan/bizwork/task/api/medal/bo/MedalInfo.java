/*
 * Empty class that declares no fields or methods.
 */
package com.evrovan.bizwork.task.api.medal.bo;

public class MedalInfo {

}
