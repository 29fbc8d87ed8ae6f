/*
 * One read-only list entry with id, title and createDate, all kept as text and never set by this
 * class.
 */
package com.fennotec.pontexlife.model.monthlyreport;

import java.io.Serializable;

public class RetuenMrlistbean implements Serializable {
    private String createDate;
    private String id;
    private String title;

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
