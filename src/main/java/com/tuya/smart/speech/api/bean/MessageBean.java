/*
 * A plain holder with no checks. Until set, text and code are null, timeStamp is 0, and mode is 0,
 * which matches neither documented value.
 */
package com.tuya.smart.speech.api.bean;

/** One utterance of a chat: its text, mode (1 user, 2 assistant), error code and time. */
public class MessageBean {
    private String text;
    private int mode;
    private String code;
    private long timeStamp;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
