// Stand-in for the smart-home SDK, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.smart.sdk.bean.message;

/** One message of the message centre; time is in seconds. */
public class MessageBean {
    private String id;
    private int msgType;
    private String msgSrcId;
    private long time;
    private String icon;
    private String homeName;
    private String msgTypeContent;
    private String msgContent;
    private String actionURL;
    private boolean hasNotRead;

    public String getId() {
        return id;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMsgSrcId() {
        return msgSrcId;
    }

    public long getTime() {
        return time;
    }

    public String getIcon() {
        return icon;
    }

    public String getHomeName() {
        return homeName;
    }

    public String getMsgTypeContent() {
        return msgTypeContent;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getActionURL() {
        return actionURL;
    }

    public boolean isHasNotRead() {
        return hasNotRead;
    }

    public void setHasNotRead(boolean hasNotRead) {
        this.hasNotRead = hasNotRead;
    }
}
