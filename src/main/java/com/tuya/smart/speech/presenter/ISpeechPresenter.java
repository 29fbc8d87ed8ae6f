package com.tuya.smart.speech.presenter;

/** What the chat list asks of the assistant: rate an answer, stop listening. */
public interface ISpeechPresenter {
    void sendFeedback(boolean isPraise, String messageId, boolean isSubmit);

    void cancelListening();
}
