/*
 * Read-only holder pairing a picture id with an md5 string; neither is set by this class.
 */
package com.fennotec.pontexlife.model;

import java.io.Serializable;

public class WelcomeADBean implements Serializable {
    private String md5;
    private String picture_id;

    public String getMd5() {
        return md5;
    }

    public String getPicture_id() {
        return picture_id;
    }
}
