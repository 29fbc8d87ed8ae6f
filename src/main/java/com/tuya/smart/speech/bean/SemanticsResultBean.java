/*
 * Holds one recognition-and-reply result: the recognised text, the reply text, session and message
 * ids, optional device or question-answer details, and keep-session and praise flags.
 * getNlgResultType decides what kind of reply this is from which optional fields are non-empty, so
 * a caller can choose how to present it. toString renders every field for logging.
 */
package com.tuya.smart.speech.bean;

import android.text.TextUtils;

public class SemanticsResultBean {
    /**
     * These are the values getNlgResultType returns. NONE means no device id, QA URL or QA content
     * is set.
     */
    public static final int TYPE_NLG_RESULT_NONE = 0;
    public static final int TYPE_NLG_RESULT_DEVICE = 1;
    public static final int TYPE_NLG_RESULT_QAINFO_URL = 2;
    public static final int TYPE_NLG_RESULT_QAINFO_CONTENT = 3;
    private String seesionId;
    private String messageId;
    /**
     * The two-argument constructor accepts any CharSequence here, such as styled text, while the
     * five-argument constructor and setArsText accept only String.
     */
    private CharSequence arsText;
    private String nlgResultText;
    private String mDeviceId;
    private String mDeviceName;
    private String mDeviceIcon;
    private String mDeviceHomeName;
    private String mDeviceRoomName;
    private String mQaInfoTitle;
    private String mQaInfoContent;
    private String mQaInfoUrl;
    /**
     * These Boolean wrappers are null until set, which is distinct from false. Unboxing a null
     * getter result into a boolean throws a NullPointerException.
     */
    private Boolean keepSession;
    private Boolean praise;//点赞


    /**
     * This leaves both ids, keepSession, praise and every device and QA field null.
     */
    public SemanticsResultBean(CharSequence arsText, String nlgResultText) {
        this.arsText = arsText;
        this.nlgResultText = nlgResultText;
    }

    /**
     * Device and QA fields start null, so the result type is NONE until a setter fills one of
     * them.
     */
    public SemanticsResultBean(String seesionId, String messageId, String arsText, String nlgResultText, Boolean keepSession) {
        this.seesionId = seesionId;
        this.messageId = messageId;
        this.arsText = arsText;
        this.nlgResultText = nlgResultText;
        this.keepSession = keepSession;
    }

    public String getSeesionId() {
        return seesionId;
    }

    public void setSeesionId(String seesionId) {
        this.seesionId = seesionId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public CharSequence getArsText() {
        return arsText;
    }

    public void setArsText(String arsText) {
        this.arsText = arsText;
    }

    public String getNlgResultText() {
        return nlgResultText;
    }

    public void setNlgResultText(String nlgResultText) {
        this.nlgResultText = nlgResultText;
    }

    public Boolean getKeepSession() {
        return keepSession;
    }

    public void setKeepSession(Boolean keepSession) {
        this.keepSession = keepSession;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public String getDeviceIcon() {
        return mDeviceIcon;
    }

    public void setDeviceIcon(String deviceIcon) {
        mDeviceIcon = deviceIcon;
    }


    public String getDeviceHomeName() {
        return mDeviceHomeName;
    }

    public void setDeviceHomeName(String deviceHomeName) {
        mDeviceHomeName = deviceHomeName;
    }

    public String getDeviceRoomName() {
        return mDeviceRoomName;
    }

    public void setDeviceRoomName(String deviceRoomName) {
        mDeviceRoomName = deviceRoomName;
    }

    public String getQaInfoTitle() {
        return mQaInfoTitle;
    }

    public void setQaInfoTitle(String qaInfoTitle) {
        mQaInfoTitle = qaInfoTitle;
    }

    public String getQaInfoContent() {
        return mQaInfoContent;
    }

    public void setQaInfoContent(String qaInfoContent) {
        mQaInfoContent = qaInfoContent;
    }

    public String getQaInfoUrl() {
        return mQaInfoUrl;
    }

    public void setQaInfoUrl(String qaInfoUrl) {
        mQaInfoUrl = qaInfoUrl;
    }

    /**
     * Checks run in priority order: device id, then QA URL, then QA content. A bean with device id
     * "d1" and a QA URL set returns DEVICE (1). One with only a QA title or only a device name
     * returns NONE (0), since those fields are not consulted. TextUtils.isEmpty treats null and a
     * zero-length string alike.
     */
    public int getNlgResultType() {
        if (!TextUtils.isEmpty(getDeviceId())) {
            return TYPE_NLG_RESULT_DEVICE;
        } else if (!TextUtils.isEmpty(getQaInfoUrl())) {
            return TYPE_NLG_RESULT_QAINFO_URL;
        } else if (!TextUtils.isEmpty(getQaInfoContent())) {
            return TYPE_NLG_RESULT_QAINFO_CONTENT;
        }
        return TYPE_NLG_RESULT_NONE;
    }

    public Boolean getPraise() {
        return praise;
    }

    public void setPraise(Boolean praise) {
        this.praise = praise;
    }

    /**
     * String fields are wrapped in single quotes, and null values print as null.
     */
    @Override
    public String toString() {
        return "SemanticsResultBean{" +
                "seesionId='" + seesionId + '\'' +
                ", messageId='" + messageId + '\'' +
                ", arsText='" + arsText + '\'' +
                ", nlgResultText='" + nlgResultText + '\'' +
                ", mDeviceId='" + mDeviceId + '\'' +
                ", mDeviceName='" + mDeviceName + '\'' +
                ", mDeviceIcon='" + mDeviceIcon + '\'' +
                ", mDeviceHomeName='" + mDeviceHomeName + '\'' +
                ", mDeviceRoomName='" + mDeviceRoomName + '\'' +
                ", mQaInfoTitle='" + mQaInfoTitle + '\'' +
                ", mQaInfoContent='" + mQaInfoContent + '\'' +
                ", mQaInfoUrl='" + mQaInfoUrl + '\'' +
                ", keepSession=" + keepSession +
                "', praise=" + praise +
                '}';
    }
}
