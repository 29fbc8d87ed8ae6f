/*
 * Mutable bean whose accessors only read and write its four fields. The day and the step count are
 * held as Strings, so callers must parse the count before doing arithmetic on it.
 */
package com.fennotec.androidsdk.db;

/** A row of tab_step: a user's step count for a day. */
public class UserStepData {

    private int id;
    /**
     * Nothing here checks the day's format; it is whatever the caller sets.
     */
    private String today;
    private String step;
    private String userid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
