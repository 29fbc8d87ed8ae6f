/*
 * Mutable holder of one health user's profile. Every field is a String with a matching getter and
 * setter, and none is checked. Height, weight and ageDate therefore carry whatever text was set or
 * parsed, and turning them into numbers or dates is left to the code that reads them.
 */
package com.fennotec.pontexlife.module.service.heath;

/** A health user, as the health server creates and updates it. */
public class CeartUser {

    /**
     * Null until it is set or filled from a reply. It is kept apart from userId below.
     */
    private String id;
    private String userId;
    private String userName;
    private String sex;
    private String ageDate;
    private String height;
    private String weight;
    private String job;
    private String bodyState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAgeDate() {
        return ageDate;
    }

    public void setAgeDate(String ageDate) {
        this.ageDate = ageDate;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getBodyState() {
        return bodyState;
    }

    public void setBodyState(String bodyState) {
        this.bodyState = bodyState;
    }

}
