/*
 * A read-only holder of four short values: age, height, sex and weight. Nothing in this class sets
 * them, so each reads 0 unless filled from outside.
 */
package com.lanletec.blelib.model;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    private short agevalue;
    private short height;
    private short sex;
    private short weight;

    public short getAgevalue() {
        return agevalue;
    }

    public short getHeight() {
        return height;
    }

    public short getSex() {
        return sex;
    }

    public short getWeight() {
        return weight;
    }
}
