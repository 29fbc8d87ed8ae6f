/*
 * Holds a user profile: age, dateOfBirth, sex, education, occupation, consumptionLevel,
 * familyMember, ynChildren, hobby, nickName, phone, picturesId and unitAddress, all as text. Most
 * fields have both a getter and a setter. The age, phone and picturesId fields can only be set, so
 * a caller filling them cannot read them back from this object.
 */
package com.fennotec.pontexlife.model.myinfo;

import java.io.Serializable;

public class MyinfodataBean implements Serializable {
    /**
     * Independent of dateOfBirth; setting one does not update the other, so a caller changing
     * either must keep them consistent.
     */
    private String age;
    private String consumptionLevel;
    private String dateOfBirth;
    private String education;
    private String familyMember;
    private String hobby;
    private String nickName;
    private String occupation;
    private String phone;
    private String picturesId;
    private String sex;
    private String unitAddress;
    /**
     * Text with no fixed set of values enforced here; any value the caller writes is stored as is.
     */
    private String ynChildren;

    public void setAge(String age) {
        this.age = age;
    }

    public String getConsumptionLevel() {
        return consumptionLevel;
    }

    public void setConsumptionLevel(String consumptionLevel) {
        this.consumptionLevel = consumptionLevel;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getFamilyMember() {
        return familyMember;
    }

    public void setFamilyMember(String familyMember) {
        this.familyMember = familyMember;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPicturesId(String picturesId) {
        this.picturesId = picturesId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUnitAddress() {
        return unitAddress;
    }

    public void setUnitAddress(String unitAddress) {
        this.unitAddress = unitAddress;
    }

    public String getYnChildren() {
        return ynChildren;
    }

    public void setYnChildren(String ynChildren) {
        this.ynChildren = ynChildren;
    }
}
