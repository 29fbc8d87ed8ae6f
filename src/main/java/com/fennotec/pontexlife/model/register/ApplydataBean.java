/*
 * Collects ten strings through setters: building, house and unit ids, house type, grant type,
 * name, sex, phone, owner phone and a partner id. There are no getters, so a caller cannot read
 * values back by method, and any field left unset stays null.
 */
package com.fennotec.pontexlife.model.register;

import java.io.Serializable;

public class ApplydataBean implements Serializable {
    private String buildingId;
    private String grantType;
    private String houseId;
    private String houseType;
    private String name;
    /**
     * Kept apart from phone; the two setters fill separate fields, so setting one never fills the
     * other.
     */
    private String ownerPhone;
    private String partnerId;
    private String phone;
    private String sex;
    private String unitId;

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
