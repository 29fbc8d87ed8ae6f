/*
 * A mutable holder that pairs a MessageBean with the list's own state for it. The list adapter
 * writes edit to follow its mode, and the view holder flips checked on a tap in edit mode.
 */
package com.tuya.smart.message.base.bean;

import com.tuya.smart.sdk.bean.message.MessageBean;

/** A message as the list shows it: the message, its card type, day and month, and its edit-mode check. */
public class MessageStatusBean {
    private MessageBean data;
    private int type;
    /**
     * Matters only while edit is true; the adapter clears it when edit mode ends.
     */
    private boolean checked;
    private boolean edit;
    private String day;
    private String month;

    public MessageBean getData() {
        return data;
    }

    public void setData(MessageBean data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
