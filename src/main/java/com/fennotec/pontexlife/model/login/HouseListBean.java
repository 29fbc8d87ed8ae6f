package com.fennotec.pontexlife.model.login;

/**
 * Upper-case fields mirror the key names in the doc below; setters take camel-case parameters but
 * assign the upper-case fields.
 */
public class HouseListBean {
    /**
     * PARTNERID	String	Y	用户标识
     * PARTNERNAME	String	Y	用户名字
     * HOUSEID	String	Y	房间标识
     * HOUSENUMBER	String	Y	房间号码（101、102）
     * HOUSETYPE	String	N	0-是公共区  1-未公共区 默认为1
     */
    private String PARTNERID;
    private String PARTNERNAME;
    private String HOUSEID;
    private String HOUSENUMBER;
    /**
     * Starts as "1", the default the doc above names, so an unset type keeps that value;
     * setHOUSETYPE(null) replaces it with null.
     */
    private String HOUSETYPE = "1";

    public String getPARTNERID() {
        return PARTNERID;
    }

    public void setPARTNERID(String partnerId) {
        PARTNERID = partnerId;
    }

    public String getPARTNERNAME() {
        return PARTNERNAME;
    }

    public void setPARTNERNAME(String partnerName) {
        PARTNERNAME = partnerName;
    }

    public String getHOUSEID() {
        return HOUSEID;
    }

    public void setHOUSEID(String houseId) {
        HOUSEID = houseId;
    }

    public String getHOUSENUMBER() {
        return HOUSENUMBER;
    }

    public void setHOUSENUMBER(String houseNumber) {
        HOUSENUMBER = houseNumber;
    }

    public String getHOUSETYPE() {
        return HOUSETYPE;
    }

    public void setHOUSETYPE(String houseType) {
        HOUSETYPE = houseType;
    }
}
