package com.tuya.com.personal_setting.plug;

import android.widget.CompoundButton;

import com.tuya.smart.uispec.list.bean.IUIItemBean;

/** A row with a title, a line of explanation under it and a switch; the switch that last changed it is kept. */
public class SwitchMultiTextBean implements IUIItemBean {
    private final String text;
    private final String subTitle;
    private boolean open;
    private CompoundButton mButton;

    public SwitchMultiTextBean(String text, String subTitle, boolean open) {
        this.text = text;
        this.subTitle = subTitle;
        this.open = open;
    }

    public String getText() {
        return text;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public CompoundButton getmButton() {
        return mButton;
    }

    public void setmButton(CompoundButton button) {
        mButton = button;
    }
}
