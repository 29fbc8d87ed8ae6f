/*
 * Holds latitude and longitude as strings set through setters; no getter reads them, and neither
 * setter checks the text it is given.
 */
package com.fennotec.pontexlife.model.register;

import java.io.Serializable;

public class LocationBean implements Serializable {
    private String latitude;
    private String longitude;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
