/*
 * Holds one string id, the touristPartnerId, with a plain getter and setter.
 */
package com.fennotec.pontexlife.model.login;

public class TouristidBean {
    /**
     * 非会员ID
     */
    private String touristPartnerId;

    /**
     * Returns null until the setter has been called.
     */
    public String getTouristPartnerId() {
        return touristPartnerId;
    }

    public void setTouristPartnerId(String touristPartnerId) {
        this.touristPartnerId = touristPartnerId;
    }


}
