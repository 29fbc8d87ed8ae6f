/*
 * Mutable holder of an id, a position string and a title for one announcement entry. Each field
 * has a plain getter and setter that store values exactly as given.
 */
package com.fennotec.pontexlife.model.announcement;

import java.io.Serializable;

public class AnnumTitle implements Serializable {
    private String annumid;
    private String posotion;
    private String title;

    public String getAnnumid() {
        return annumid;
    }

    public void setAnnumid(String annumid) {
        this.annumid = annumid;
    }

    public void setPosotion(String posotion) {
        this.posotion = posotion;
    }

    public String getPosotion() {
        return posotion;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
