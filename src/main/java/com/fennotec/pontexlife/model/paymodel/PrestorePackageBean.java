/*
 * Holds one package entry: amount, discount, end time, key, last time and name as strings, and
 * realAmount as a double that reads 0.0 when not supplied.
 */
package com.fennotec.pontexlife.model.paymodel;

import java.io.Serializable;

public class PrestorePackageBean implements Serializable {
    private String amount;
    private String discount;
    private String endTime;
    private String key;
    private String lastTime;
    private String name;
    private double realAmount;

    public String getAmount() {
        return amount;
    }

    public String getDiscount() {
        return discount;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getKey() {
        return key;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getName() {
        return name;
    }

    public double getRealAmount() {
        return realAmount;
    }
}
