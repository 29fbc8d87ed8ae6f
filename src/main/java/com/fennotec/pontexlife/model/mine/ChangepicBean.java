/*
 * Plain holder pairing a phone string with a picturesId string; both start null and are set and
 * read only through the accessors.
 */
package com.fennotec.pontexlife.model.mine;

public class ChangepicBean {

    private String phone;
    private String picturesId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPicturesId() {
        return picturesId;
    }

    public void setPicturesId(String picturesId) {
        this.picturesId = picturesId;
    }
}
