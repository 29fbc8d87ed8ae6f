/*
 * Captures speech through the audio engine's voice-activity detection (VAD) and hands each
 * detected utterance to a subclass as a complete WAV byte array. initVad must run first to obtain
 * and initialise the engine, and startListen then begins detection. Engine callbacks report
 * progress through resultSuccess/resultError codes, stop the engine via the handler, and end the
 * speech turn. The isInSpeech and isCanceled flags are shared between the listen calls and those
 * callbacks: they make the end hook run at most once per startListen, and they let the voice-data
 * callback skip it after cancelListen.
 */
package com.tuya.smart.speech.base;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.audioengine.AudioEngineManager;
import com.tuya.smart.audioengine.api.AudioEngineInterface;
import com.tuya.smart.audioengine.callback.TuyaAudioEngineListener;
import com.tuya.smart.speech.api.bean.MessageBean;
import com.tuya.smart.speech.api.model.IChatModel;
import com.tuya.smart.statapi.StatService;

public abstract class BaseTuyaChatModel extends BaseModel implements IChatModel {

    public static final int VAD_LEVEL_VERYLOW = 0;
    public static final int VAD_LEVEL_LOW = 1;
    public static final int VAD_LEVEL_MEDIUM = 2;
    public static final int VAD_LEVEL_HIGH = 3;
    private static final String TAG = "BaseTuyaChatModel";
    protected final StatService mStatService;
    protected String audioType = "wav";
    protected int sampleRate = 16000;
    protected int noSpeechTimeout = 5000;
    protected int vadPauseTime = 300;
    /**
     * Along with sampleRate, this value is passed to the engine only inside initVad, so it must be
     * set before initVad to take effect.
     */
    protected int maxSpeechTimeSeconds = 5000;
    protected MessageBean mCurMessageBean;
    private AudioEngineInterface tuyaAudioEngine;
    private boolean isInSpeech;
    private boolean isCanceled;
    /**
     * RESOLUTION_IN_BYTES and CHANNELS describe both the format the VAD engine is initialised with
     * and the format written into the WAV header.
     */
    private short RESOLUTION_IN_BYTES = 2; //16比特
    private short CHANNELS = 1;

    public BaseTuyaChatModel(Context context, SafeHandler mHandler) {
        super(context, mHandler);
        isInSpeech = false;
        isCanceled = false;
        mStatService = (StatService) MicroContext.getServiceManager().findServiceByInterface(StatService.class.getName());
    }

    /**
     * A null engine and a non-zero init result both report 9211; only a result of 0 reports 9210.
     * Until this succeeds, tuyaAudioEngine stays null and startListen starts nothing.
     */
    protected void initVad() {
        L.d(TAG, "initVad----");
        AudioEngineManager.Builder().build();
        tuyaAudioEngine = AudioEngineManager.getAudioEngine();
        if (tuyaAudioEngine == null) {
            resultError(9211, null, null);
            return;
        }
        tuyaAudioEngine.enableDebug(false);
        int initVadResult = tuyaAudioEngine.initVADEngine(sampleRate, CHANNELS,
                VAD_LEVEL_HIGH, maxSpeechTimeSeconds);
        if (initVadResult == 0) {
            resultSuccess(9210, null);
        } else {
            resultError(9211, null, null);
        }
    }

    /**
     * data is the WAV header followed by the samples, and length is always data.length.
     */
    public abstract void onAudioDataReceived(byte[] data, int length);

    protected void onSpeechStart() {
        resultSuccess(9201, null);
    }

    protected void onSpeechEnd() {
    }

    protected void onSpeechCancel() {
    }

    /**
     * Repeated calls from stopListen, the error callback and the voice-data callback run
     * onSpeechEnd only for the first one after startListen.
     */
    private void doEndSpeech() {
        L.d(TAG, "doEndSpeech---");
        if (!isInSpeech) {
            return;
        }
        isInSpeech = false;
        onSpeechEnd();
    }

    @Override
    public void startListen() {
        L.d(TAG, "startListen------  ");
        // The flags and a fresh timestamped MessageBean are set before the null check. Without an
        // engine, a speech turn is still marked open, but no detection starts and no code is
        // reported.
        isInSpeech = true;
        isCanceled = false;
        mCurMessageBean = new MessageBean();
        mCurMessageBean.setTimeStamp(System.currentTimeMillis());

        if (tuyaAudioEngine == null) {
            return;
        }

        int startResult = tuyaAudioEngine.startVADEngine(new TuyaAudioEngineListener() {
            @Override
            public void onVoiceDetected() {
                //检测到有voice进入，需要提示用户正在说话
                L.d(TAG, "onVoiceDetected---");
                resultSuccess(9202, null);
                onSpeechStart();
            }

            @Override
            public void onErrorHappened(int i) {
                L.d(TAG, "TuyaAudioEngine onErrorHappened error:-----" + i);
                // This reports 9202, as the voice-data path does, before stopping the engine and
                // ending the turn regardless of isCanceled.
                resultSuccess(9202, null);
                stopVadListener();
                //当收到onErrorHappen的时候，停止录音
                doEndSpeech();

            }

            @Override
            public void onVoiceData(byte[] voiceData, int voiceLength, int vadTyp) {
                resultSuccess(9202, null);
                stopVadListener();
                L.d(TAG, "------TuyaAudioEngine onVoiceData voiceLength:" + voiceLength + ",pcmType:" + vadTyp);
                final int frameSize = sampleRate * 2 * 100 / 1000;
                // The header length comes from voiceData.length; voiceLength is only logged.
                final byte[] body = AudioUtils.getRecordingAsWav(voiceData, sampleRate,
                        RESOLUTION_IN_BYTES, CHANNELS);
                onAudioDataReceived(body, body.length);
                L.d(TAG, "onEndOfSpeech--------");
                // isCanceled stays true until the next startListen. After a cancel, the audio is
                // still delivered but onSpeechEnd is skipped and isInSpeech stays true.
                if (!isCanceled) {
                    //当收到onEndOfSpeech的时候，停止录音
                    doEndSpeech();
                } else {
                    L.d(TAG, "Already canceled------");
                }

            }
        });
        // A non-zero start result is neither reported nor logged; 9200 is sent only on success.
        if (startResult == 0) {
            L.d(TAG, "startResult ==0,begin speak");
            resultSuccess(9200, null);
        }
    }

    protected void stopVadListener() {
        // The stop is posted to mHandler, so it runs on that handler's thread some time after the
        // requesting call returns.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                L.d(TAG, "------stopVadListener  thread  name:" + Thread.currentThread().getName());
                if (tuyaAudioEngine != null) {
                    tuyaAudioEngine.stopVADEngine();
                }

            }
        });
    }

    @Override
    public void stopListen() {
        // The engine stop is only posted while the turn ends immediately, so onSpeechEnd can run
        // before the engine has actually stopped.
        stopVadListener();
        doEndSpeech();
        L.d(TAG, "stopListen------");
    }

    @Override
    public void cancelListen() {
        // The flag is set first so that a voice-data callback arriving before the posted stop runs
        // will skip doEndSpeech.
        isCanceled = true;
        resultSuccess(9204, null);
        stopVadListener();
        onSpeechCancel();
        L.d(TAG, "cancelListen-------");
    }

    public void setNoSpeechTimeout(int noSpeechTimeout) {
        L.d(TAG, "set noSpeechTimeout: " + noSpeechTimeout);
        this.noSpeechTimeout = noSpeechTimeout;
    }

    public void setVadPauseTime(int vadPauseTime) {
        L.d(TAG, "set vadPauseTime: " + vadPauseTime);
        this.vadPauseTime = vadPauseTime;
    }

    public void setMaxSpeechTimeSeconds(int maxSpeechTimeSeconds) {
        L.d(TAG, "set maxSpeechTimeSeconds: " + maxSpeechTimeSeconds);
        this.maxSpeechTimeSeconds = maxSpeechTimeSeconds;
    }

    @Override
    public SafeHandler getHandler() {
        return mHandler;
    }

    @Override
    public void onDestroy() {
        L.d(TAG, "onDestroy---");
        if (tuyaAudioEngine != null) {
            // The engine is non-null only after initVad has run.
            tuyaAudioEngine.destroyVADEngine();
        }
    }

    @Override
    public void noPermission() {

    }
}
