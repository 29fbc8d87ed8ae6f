/*
 * Holds a user's integer picture id and a name, with plain accessors and a toString that prints
 * both.
 */
package com.fennotec.pontexlife.model.health;

public class HealthUserBean {
    private int picid;
    /**
     * The field is capitalised, so the setter assigns Name directly and needs no this qualifier.
     */
    private String Name;

    public int getPicid() {
        return picid;
    }

    public void setPicid(int picid) {
        this.picid = picid;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public String toString() {
        return "HealthUserBean{" +
                "picid=" + picid +
                ", Name='" + Name + '\'' +
                '}';
    }
}
