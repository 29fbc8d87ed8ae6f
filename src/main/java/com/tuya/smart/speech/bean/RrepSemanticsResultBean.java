/*
 * Has getters only, with no setters or value-taking constructors, so every field stays null until
 * its private field is written by something outside the class.
 */
package com.tuya.smart.speech.bean;

import java.util.List;

/** The cloud's answer to a command: its kind (smartHome, qa, ...), the reply text and the devices or answer it concerns. */
public class RrepSemanticsResultBean {
    /**
     * A static nested class, so it can be created without an outer instance; devInfos holds one
     * per device.
     */
    public static class DeviceInfo {
        private String id;
        private String name;
        private String location;
        private String homeName;
        private String icon;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLocation() {
            return location;
        }

        public String getHomeName() {
            return homeName;
        }

        public String getIcon() {
            return icon;
        }
    }

    /**
     * Filled only for replies that carry an answer; otherwise qaInfo stays null.
     */
    public static class QAInfo {
        private String title;
        private String content;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }

    private String sessionId;
    private String messageId;
    private String type;
    private String nlg;
    /**
     * A boxed Boolean that may be null, so unboxing getKeepSession() in a condition throws
     * NullPointerException when the reply lacks it.
     */
    private Boolean keepSession;
    /**
     * May be null rather than empty when the reply names no devices.
     */
    private List<DeviceInfo> devInfos;
    private QAInfo qaInfo;

    public String getSessionId() {
        return sessionId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getType() {
        return type;
    }

    public String getNlg() {
        return nlg;
    }

    public Boolean getKeepSession() {
        return keepSession;
    }

    public List<DeviceInfo> getDevInfos() {
        return devInfos;
    }

    public QAInfo getQaInfo() {
        return qaInfo;
    }
}
