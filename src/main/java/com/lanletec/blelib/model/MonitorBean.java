/*
 * Carries one set of monitoring settings for a device as plain serializable fields: a daily
 * measuring window with its interval, emergency monitoring, remote-control permissions, night
 * do-not-disturb and wake-up modes, and exercise targets. IBandService.sendMonitorToICTBand takes
 * an instance of it and reports the outcome through ICTBandsendMonitorStateListener. Every
 * accessor reads or writes its field directly with no checking, so the caller must keep any
 * ordering or range rule.
 */
package com.lanletec.blelib.model;

import java.io.Serializable;

public class MonitorBean implements Serializable {

	/**
	 * Kept fixed so that Java serialization of earlier instances still matches this class;
	 * renaming or retyping fields breaks that match even with the same value.
	 */
	private static final long serialVersionUID = 1979137619499721539L;
	private int monitorID;// 实时监测本地ID
	/**
	 * Together with endTime this bounds the daily window: 18:00 would be 18*60 = 1080, so a window
	 * from 570 to 1080 spans 510 minutes.
	 */
	private int startTime;// 开始时间（分钟）9：30 为570
	private int endTime;// 结束时间（分钟）
	private int timeinterval;// 监测时间间隔（分钟）
	/**
	 * Units differ across these fields: the interval and emergency fields are in minutes, while
	 * validTime and fuzzyTime are in hours, so a 2-hour validity is stored as 2, not 120.
	 */
	private int validTime;// 开关有效期（小时）
	private int fuzzyTime;// 模糊监测时间（小时）
	private int emergencyTime;// 应急监测持续时间（分钟）
	private int emergencyInterval;// 应急监测时间间隔（分钟）

	/**
	 * Both are shorts, unlike the other numeric settings, so values above 32767 do not fit.
	 */
	private short paramType;// 参数监测类型
	private short emergencyParamID;// 应急监测参数ID

	private String monitorName;// 昵称
	private double operateTime;// 操作时间

	private int emergencyCallEnable;// 是否开启紧急通话功能
	private String emergencyPhone;// 紧急通话号码

	/**
	 * An int flag rather than a boolean, with 0 and 1 as the documented states; any other value is
	 * stored unchanged.
	 */
	private int isPause;// 设备是否处于待机状态(0:激活,1:暂停)

	private int deviceRemoteType;// 设备被控制类型( 0:无限制,    1:允许一键测量,  2:允许一键关机)
	private int appRemoteType;//APP是否有权远程关闭或开启设备远程功能( 0:允许远程,  1:禁止远程)

	/**
	 * Like wakeUpEnable and the night start and end times, -2 marks the setting as not valid,
	 * which is distinct from 0 for not set.
	 */
	private int nightMode;// 勿扰模式 -2:无效   0:未设置   1：周期  2：全天
	private int wakeUpEnable;// 唤醒使能 -2:无效   0:未设置   1:  使能
		/*	-2 					无效
	0 				未设置
	1 				周期使能 起始结束时间不一致
	2 				全天使能 起始结束时间一致*/
	private int exerciseTargetEnable;// 位置运动目标
		/*	0 					不使能
	1 					使能*/
	private int isWholeDay;//是否是全天开关
		/*	0 					不是
	1 					是*/
	private int nightStartTime;// 夜间勿扰开始时间 -2:无效   分钟为单位
	private int nightEndTime;// 夜间勿扰结束时间 -2:无效  分钟为单位
	private String result;//返回的结果
	/**
	 * No splitting or checking happens here; the four values stay in one string whose positions
	 * carry their meaning, so callers must keep the step, sleep, distance, calorie order.
	 */
	private String exerciseTargets;//运动目标,分别是：步数,睡眠,距离,卡路里 逗号隔开.

	public int getMonitorID() {
		return monitorID;
	}

	public void setMonitorID(int monitorID) {
		this.monitorID = monitorID;
	}

	public int getStartTime() {
		return startTime;
	}

	/**
	 * Stores the value as given; nothing keeps it within a day's 0 to 1439 minutes or before
	 * endTime.
	 */
	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public int getEndTime() {
		return endTime;
	}

	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}

	public int getTimeinterval() {
		return timeinterval;
	}

	public void setTimeinterval(int timeinterval) {
		this.timeinterval = timeinterval;
	}

	public int getValidTime() {
		return validTime;
	}

	public void setValidTime(int validTime) {
		this.validTime = validTime;
	}

	public int getFuzzyTime() {
		return fuzzyTime;
	}

	public void setFuzzyTime(int fuzzyTime) {
		this.fuzzyTime = fuzzyTime;
	}

	public int getEmergencyTime() {
		return emergencyTime;
	}

	public void setEmergencyTime(int emergencyTime) {
		this.emergencyTime = emergencyTime;
	}

	public int getEmergencyInterval() {
		return emergencyInterval;
	}

	public void setEmergencyInterval(int emergencyInterval) {
		this.emergencyInterval = emergencyInterval;
	}

	public short getParamType() {
		return paramType;
	}

	public void setParamType(short paramType) {
		this.paramType = paramType;
	}

	public short getEmergencyParamID() {
		return emergencyParamID;
	}

	public void setEmergencyParamID(short emergencyParamID) {
		this.emergencyParamID = emergencyParamID;
	}

	public String getMonitorName() {
		return monitorName;
	}

	public void setMonitorName(String monitorName) {
		this.monitorName = monitorName;
	}

	public double getOperateTime() {
		return operateTime;
	}

	public void setOperateTime(double operateTime) {
		this.operateTime = operateTime;
	}

	public int getEmergencyCallEnable() {
		return emergencyCallEnable;
	}

	public void setEmergencyCallEnable(int emergencyCallEnable) {
		this.emergencyCallEnable = emergencyCallEnable;
	}

	public String getEmergencyPhone() {
		return emergencyPhone;
	}

	public void setEmergencyPhone(String emergencyPhone) {
		this.emergencyPhone = emergencyPhone;
	}

	public int getIsPause() {
		return isPause;
	}

	public void setIsPause(int isPause) {
		this.isPause = isPause;
	}

	public int getDeviceRemoteType() {
		return deviceRemoteType;
	}

	public void setDeviceRemoteType(int deviceRemoteType) {
		this.deviceRemoteType = deviceRemoteType;
	}

	public int getAppRemoteType() {
		return appRemoteType;
	}

	public void setAppRemoteType(int appRemoteType) {
		this.appRemoteType = appRemoteType;
	}

	public int getNightMode() {
		return nightMode;
	}

	public void setNightMode(int nightMode) {
		this.nightMode = nightMode;
	}

	public int getWakeUpEnable() {
		return wakeUpEnable;
	}

	public void setWakeUpEnable(int wakeUpEnable) {
		this.wakeUpEnable = wakeUpEnable;
	}

	public int getExerciseTargetEnable() {
		return exerciseTargetEnable;
	}

	public void setExerciseTargetEnable(int exerciseTargetEnable) {
		this.exerciseTargetEnable = exerciseTargetEnable;
	}

	public int getIsWholeDay() {
		return isWholeDay;
	}

	public void setIsWholeDay(int isWholeDay) {
		this.isWholeDay = isWholeDay;
	}

	public int getNightStartTime() {
		return nightStartTime;
	}

	public void setNightStartTime(int nightStartTime) {
		this.nightStartTime = nightStartTime;
	}

	public int getNightEndTime() {
		return nightEndTime;
	}

	public void setNightEndTime(int nightEndTime) {
		this.nightEndTime = nightEndTime;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getExerciseTargets() {
		return exerciseTargets;
	}

	public void setExerciseTargets(String exerciseTargets) {
		this.exerciseTargets = exerciseTargets;
	}
}
