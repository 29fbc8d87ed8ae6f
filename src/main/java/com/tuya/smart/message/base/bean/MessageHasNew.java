/*
 * Three read-only flags, one each for the alarm, family and notification tabs; each stays false
 * unless it is filled in.
 */
package com.tuya.smart.message.base.bean;

/** Which message tabs hold unread messages. */
public class MessageHasNew {
    private boolean alarm;
    private boolean family;
    private boolean notification;

    public boolean isAlarm() {
        return alarm;
    }

    public boolean isFamily() {
        return family;
    }

    public boolean isNotification() {
        return notification;
    }
}
