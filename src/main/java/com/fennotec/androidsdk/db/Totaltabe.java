/*
 * Plain data holder that pairs an integer id with a string value; NoUserImpl takes it for insert
 * and update, and toString prints both fields.
 */
package com.fennotec.androidsdk.db;

public class Totaltabe {
    private  int       id;
    
    private  String    totslnumber;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTotslnumber() {
        return totslnumber;
    }

    public void setTotslnumber(String totslnumber) {
        this.totslnumber = totslnumber;
    }

    @Override
    public String toString() {
        return "Totaltabe{" +
                "id=" + id +
                ", totslnumber='" + totslnumber + '\'' +
                '}';
    }
}
