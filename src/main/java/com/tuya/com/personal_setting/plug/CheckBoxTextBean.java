/*
 * Holds the text and checked state of one check-box row; open can change after construction while
 * text cannot. DarkColorModeActivity builds new ones on each rebuild and tells them apart by
 * identity.
 */
package com.tuya.com.personal_setting.plug;

import com.tuya.smart.uispec.list.bean.IUIItemBean;

/** A row with a title and a check box. */
public class CheckBoxTextBean implements IUIItemBean {
    private final String text;
    private boolean open;

    public CheckBoxTextBean(String text, boolean open) {
        this.text = text;
        this.open = open;
    }

    public String getText() {
        return text;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
