/*
 * Holds one reading of step count, distance and calories as plain serializable fields;
 * ICTBandSportListener.receiveSportData hands it to callers.
 */
package com.lanletec.blelib.model;

import java.io.Serializable;

public class SportBean implements Serializable {
    private static final long serialVersionUID = 3949571924724836124L;
    private int crtSteps = 0;
    private int distance = 0;
    /**
     * Only calorie is a double, so fractional values survive; steps and distance are whole ints,
     * and all three start at zero until set.
     */
    private double calorie = 0;

    public int getCrtSteps() {
        return crtSteps;
    }

    public void setCrtSteps(int crtSteps) {
        this.crtSteps = crtSteps;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public double getCalorie() {
        return calorie;
    }

    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }
}
