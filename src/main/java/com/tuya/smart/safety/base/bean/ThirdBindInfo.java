package com.tuya.smart.safety.base.bean;

/** A third-party account (such as WeChat, type "wx") and whether it is bound to the user, under which nickname. */
public class ThirdBindInfo {
    private String type;
    private String nickName;
    private boolean bind;

    public String getType() {
        return type;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isBind() {
        return bind;
    }
}
