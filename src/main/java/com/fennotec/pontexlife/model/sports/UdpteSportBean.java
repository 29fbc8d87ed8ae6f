/*
 * Holds partnerId, stepNum and userId strings with setters only; the step count is text, so an int
 * must be converted first, e.g. with String.valueOf.
 */
package com.fennotec.pontexlife.model.sports;

import java.io.Serializable;

public class UdpteSportBean implements Serializable {
    private String partnerId;
    private String stepNum;
    private String userId;

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setStepNum(String stepNum) {
        this.stepNum = stepNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
