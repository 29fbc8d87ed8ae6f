package com.tuya.smart.speech.bean;

/** One image of the assistant's theme, by its key (state and theme) and URL. */
public class SpeechAssistantImageBean {
    private String key;
    private String url;

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }
}
