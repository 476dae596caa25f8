/*
 * Holds a periodic task's schedule settings: how often it repeats, the trigger day within that
 * period, and how long it stays valid.
 */
package com.evrovan.bizwork.task.api.core.task.po;

public class Scheduled {
	/**
	 * 周期任务循环频率
	 * 1.每日 2.每周 3.每月 4.每年
	 */
	private int periodFrequency;
	/**
	 * 周期任务触发日期
	 * 每日：无
	 * 每周：1～7
	 * 每月：1～31
	 * 每年：101 ～ 1231
	 */
	private int periodSpecific;
	/**
	 * 周期任务有效期
	 */
	private int periodValid;

	

	public int getPeriodFrequency() {
		return periodFrequency;
	}

	/**
	 * The setters take any int and do not check values against the documented ranges.
	 */
	public void setPeriodFrequency(int periodFrequency) {
		this.periodFrequency = periodFrequency;
	}

	public int getPeriodSpecific() {
		return periodSpecific;
	}

	public void setPeriodSpecific(int periodSpecific) {
		this.periodSpecific = periodSpecific;
	}

	public int getPeriodValid() {
		return periodValid;
	}

	public void setPeriodValid(int periodValid) {
		this.periodValid = periodValid;
	}

	

}
