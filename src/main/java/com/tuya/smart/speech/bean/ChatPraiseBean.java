package com.tuya.smart.speech.bean;

/** A rating of one answer: liked (true) or not. */
public class ChatPraiseBean {
    private final String messageId;
    private final boolean isPraise;

    public ChatPraiseBean(String messageId, boolean isPraise) {
        this.messageId = messageId;
        this.isPraise = isPraise;
    }

    public String getMessageId() {
        return messageId;
    }

    public boolean getIsPraise() {
        return isPraise;
    }
}
