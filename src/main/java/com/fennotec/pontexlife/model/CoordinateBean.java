/*
 * Stores two points as float pairs, a last position and a current one, through plain getters and
 * setters.
 */
package com.fennotec.pontexlife.model;

/**
 * 描述：坐标bean
 */
public class CoordinateBean {
    /**
     * This field starts with an upper-case letter while thisX does not, and each field reads 0.0
     * until it is set.
     */
    private float LastX;
    private float LastY;
    private float thisX;
    private float thisY;

    public float getLastX() {
        return LastX;
    }

    public void setLastX(float lastX) {
        // This assignment needs no "this." because the parameter lastX differs in case from the
        // field LastX.
        LastX = lastX;
    }

    public float getLastY() {
        return LastY;
    }

    public void setLastY(float lastY) {
        LastY = lastY;
    }

    public float getThisX() {
        return thisX;
    }

    public void setThisX(float thisX) {
        this.thisX = thisX;
    }

    public float getThisY() {
        return thisY;
    }

    public void setThisY(float thisY) {
        this.thisY = thisY;
    }

    @Override
    public String toString() {
        // The result prints all four values, for example CoordinateBean{LastX=1.0, LastY=2.0,
        // thisX=3.0, thisY=4.0}.
        return "CoordinateBean{" +
                "LastX=" + LastX +
                ", LastY=" + LastY +
                ", thisX=" + thisX +
                ", thisY=" + thisY +
                '}';
    }
}
