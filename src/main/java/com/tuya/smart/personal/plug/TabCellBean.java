package com.tuya.smart.personal.plug;

import com.tuya.smart.uispec.list.bean.IUIItemBean;

/** A cell of the Me page's kit list, named by its menu tag. */
public class TabCellBean implements IUIItemBean {
    private String tag;

    public String getTag() {
        return tag;
    }
}
