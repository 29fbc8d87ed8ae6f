/*
 * Read-only holder of an activity list and a separate int size. Nothing here ties listSize to the
 * list's actual length.
 */
package com.fennotec.pontexlife.model.activity;

import java.io.Serializable;
import java.util.List;

public class ActivitydatalistBean implements Serializable {
    private List<ActivitydataBean> list;
    private int listSize;

    public List<ActivitydataBean> getList() {
        return list;
    }

    public int getListSize() {
        return listSize;
    }
}
