/*
 * Write-only paging request holder: a user id with a record start and record count. Both counts
 * are strings, so callers convert numbers before setting them.
 */
package com.fennotec.pontexlife.model.activity;

import java.io.Serializable;

public class MyAtyBean implements Serializable {
    private String recordCount;
    private String recordStart;
    private String userId;

    public void setRecordCount(String recordCount) {
        this.recordCount = recordCount;
    }

    public void setRecordStart(String recordStart) {
        this.recordStart = recordStart;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
