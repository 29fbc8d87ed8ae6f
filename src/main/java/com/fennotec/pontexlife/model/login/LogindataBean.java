/*
 * Read-side profile: token, name, phone, sex, picturesId and iiuv for the user; partnerId and
 * partnerName; cityCode; and the home location as building, unit and house ids with their names
 * and house number, plus oid and ownerYn. Every field has a getter. Only houseId also has a
 * setter, so a caller can switch the house while every other value stays as received.
 */
package com.fennotec.pontexlife.model.login;

import java.io.Serializable;

public class LogindataBean implements Serializable {
    private String buildingId;
    private String buildingName;
    private String cityCode;
    /**
     * setHouseId updates only this field; buildingId, unitId and houseNumber are not changed with
     * it.
     */
    private String houseId;
    private String houseNumber;
    private String iiuv;
    private String name;
    private String oid;
    private String ownerYn;
    private String partnerId;
    private String partnerName;
    private String phone;
    private String picturesId;
    private String sex;
    private String token;
    private String unitId;
    private String unitName;

    public String getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getIiuv() {
        return iiuv;
    }

    public String getName() {
        return name;
    }

    public String getOid() {
        return oid;
    }

    public String getOwnerYn() {
        return ownerYn;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPicturesId() {
        return picturesId;
    }

    public String getSex() {
        return sex;
    }

    public String gettoken() {
        return token;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }
}
