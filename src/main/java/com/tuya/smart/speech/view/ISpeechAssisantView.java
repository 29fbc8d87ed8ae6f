/*
 * Callbacks a speech-assistant screen implements so recognition logic can drive it. They cover the
 * audio-permission check, the result of speech init and starting and stopping listening. They also
 * deliver recognized text, semantic results, error and network failures, and the quick-text and
 * assistant-image lists to display.
 */
package com.tuya.smart.speech.view;

import com.tuya.smart.speech.api.bean.MessageBean;
import com.tuya.smart.speech.bean.SemanticsResultBean;
import com.tuya.smart.speech.bean.SpeechAssistantImageBean;

import java.util.ArrayList;
import java.util.List;

public interface ISpeechAssisantView {

    /**
     * 检查录音权限
     */
    boolean checkAudioPermission();

    void initSpeechSuccess();

    void initSpeechFail();

    /**
     * 开始进行语音识别
     */
    void startSpeech();

    /**
     * 语音识别结束
     */
    void stopSpeech();

    void stopSpeechAnimation();

    /**
     * 语音识别结果返回
     *
     * @param speech 结果
     */
    void OnArsSpeechResult(String speech);

    /**
     * 语义结果
     */
    void OnSemanticsResult(SemanticsResultBean result);

    /**
     * 返回错误信息
     *
     * @param errorCode 错误码
     */
    void onError(String errorCode);

    /**
     * 网络错误
     */
    void networkError();

    void overErrorListening(MessageBean messageBean);

    void showQuickTextList(List<String> list);

    void showAssistantImageUrlList(ArrayList<SpeechAssistantImageBean> list);
}
