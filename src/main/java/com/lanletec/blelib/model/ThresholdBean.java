/*
 * Holds one alert threshold for a single measured quantity: a base value, seven graded levels from
 * biggest down to least, and high and low limits, tagged by a ThresholdID code.
 * IBandService.sendThresholdToICTBand sends a list of these to a device.
 */
package com.lanletec.blelib.model;

import java.io.Serializable;

public class ThresholdBean implements Serializable {
    /**
     * Each code is a distinct power of two, so codes can be OR-ed into one mask without overlap;
     * heart rate 0x02 with SpO2 0x04 gives 0x06, and all nine together give 0x1FF (511), which
     * needs more than one byte.
     */
    public static interface ThresholdID {
        static final int THRESHOLD_ID_WRIST_TEMP = 0x01;// 手腕温度
        static final int THRESHOLD_ID_HEART_RATE = 0x02;// 心率
        static final int THRESHOLD_ID_SPO2 = 0x04;// 血氧
        static final int THRESHOLD_ID_FOREHEAD_TEMP = 0x08;// 额头温度
        static final int THRESHOLD_ID_AXILLARY_TEMP = 0x10;// 腋下温度
        static final int THRESHOLD_ID_SYSTOLIC_BP = 0x20;// 收缩压
        static final int THRESHOLD_ID_DIASTOLIC_BP = 0x40;// 舒张压
        static final int THRESHOLD_ID_BEFORE_MEAL_BS = 0x80;// 餐前
        static final int THRESHOLD_ID_AFTER_MEAL_BS = 0x100;// 餐后
    }

    /**
     * Nothing here checks that the graded levels fall in order or sit between lowLimt and
     * highLimt.
     */
    private double base;
    private double biggest;
    private double bigger;
    private double big;
    private double little;
    private double less;
    private double least;
    private double highLimt;
    private double lowLimt;
    /**
     * The setter stores any int; no check ties it to a ThresholdID code.
     */
    private int thresholdId;

    public double getBase() {
        return base;
    }

    public void setBase(double base) {
        this.base = base;
    }

    public double getBiggest() {
        return biggest;
    }

    public void setBiggest(double biggest) {
        this.biggest = biggest;
    }

    public double getBigger() {
        return bigger;
    }

    public void setBigger(double bigger) {
        this.bigger = bigger;
    }

    public double getBig() {
        return big;
    }

    public void setBig(double big) {
        this.big = big;
    }

    public double getLittle() {
        return little;
    }

    public void setLittle(double little) {
        this.little = little;
    }

    public double getLess() {
        return less;
    }

    public void setLess(double less) {
        this.less = less;
    }

    public double getLeast() {
        return least;
    }

    public void setLeast(double least) {
        this.least = least;
    }

    public double getHighLimt() {
        return highLimt;
    }

    public void setHighLimt(double highLimt) {
        this.highLimt = highLimt;
    }

    public double getLowLimt() {
        return lowLimt;
    }

    public void setLowLimt(double lowLimt) {
        this.lowLimt = lowLimt;
    }

    public int getThresholdId() {
        return thresholdId;
    }

    public void setThresholdId(int thresholdId) {
        this.thresholdId = thresholdId;
    }
}
