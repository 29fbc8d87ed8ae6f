/*
 * Drives a voice assistant screen. It takes a chat model from a speech service found through
 * MicroServiceManager, falling back to ChatModel, plus an optional TTS model, and the models
 * report back as numbered messages on the shared mHandler into handleMessage. One listening round
 * runs startListening, then the recognition messages, then requestSemanticsResultExecute on the
 * recognized text, and ends in requestSemanticsResultExecuteSucc. That last step shows the reply,
 * may speak it, and restarts listening when the result keeps the session. Delayed messages act as
 * timeouts for platform init and for silence, and audio focus is taken and dropped around
 * recognition and speech.
 */
package com.tuya.smart.speech.presenter;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Message;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.api.logger.LogUtil;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.speech.R;
import com.tuya.smart.speech.api.AbsTuyaSpeechService;
import com.tuya.smart.speech.api.bean.MessageBean;
import com.tuya.smart.speech.api.model.IChatModel;
import com.tuya.smart.speech.bean.ChatPraiseBean;
import com.tuya.smart.speech.bean.SemanticsResultBean;
import com.tuya.smart.speech.model.AssisantModel;
import com.tuya.smart.speech.model.AudioFocusModel;
import com.tuya.smart.speech.model.ChatModel;
import com.tuya.smart.speech.utils.SpeechStatUtils;
import com.tuya.smart.speech.utils.SpeechUtils;
import com.tuya.smart.speech.view.ISpeechAssisantView;
import com.tuya.smart.tts.api.AbsTuyaTtsService;
import com.tuya.smart.tts.api.ITtsModel;
import com.tuya.smart.tts.api.TtsSpeakListener;
import com.tuya.smart.tts.model.TuyaCloudTtsModel;
import com.tuya.smart.uispecs.component.ProgressUtils;
import com.tuya.smart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AISpeechAssisantPresenter extends BasePresenter implements ISpeechPresenter {
    private static final String TAG = "AISpeechAssisantPresenter";
    /**
     * Set in initModels from the speech service or else a new ChatModel, so it is non-null once
     * construction finishes; onDestroy casts it to BaseModel.
     */
    private IChatModel mModel;
    /**
     * Stays null when no TTS service is registered; each use checks for null, and without it
     * replies are shown but never spoken.
     */
    private ITtsModel ttsModel;
    private AssisantModel mAssisantModel;
    private AudioFocusModel audioFocusModel;
    private Context mContext;
    private ISpeechAssisantView mView;
    /**
     * Text for the error bubble built by platformInitFail, read once in the constructor from the
     * no-network string.
     */
    private String mRecognizeTip;
    private SoundPool soundPool;
    /**
     * Sample id from the latest load of the ready alert; playSound loads the sample again on each
     * call and overwrites this.
     */
    private int alertSoundId = 0;
    /**
     * Session id from the last successful semantics result, sent with the next recognized text in
     * requestRecogniseFinal; null until a result arrives.
     */
    private String mCurrentsessionId;

    /**
     * Latest feedback per message id, true for praise and false for trample; a repeated vote on
     * the same id replaces the old one, so each message counts once.
     */
    private final Map<String, Boolean> praiseMap = new HashMap<>();

    /**
     * Order matters: initModels uses mHandler from the base class and arms the init timeout, and
     * updatePraise(null) publishes counts from the still-empty map, so both start at zero.
     */
    public AISpeechAssisantPresenter(AppCompatActivity context, ISpeechAssisantView view) {
        super(context);
        mContext = context;
        mView = view;
        initModels(context);
        mRecognizeTip = context.getString(R.string.voice_nonetwork);
        initSoundPool();
        updatePraise(null);
    }

    /**
     * A single-stream pool, so at most one alert sounds at a time; before Lollipop the older
     * constructor is used on the music stream.
     */
    private void initSoundPool() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(1)
                    .build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
    }

    private void initModels(AppCompatActivity context) {
        mAssisantModel = new AssisantModel(context, mHandler);
        audioFocusModel = new AudioFocusModel(context, mHandler);

        // 初始化超时检测
        mHandler.sendEmptyMessageDelayed(1025, 5000L);

        AbsTuyaSpeechService tuyaSpeechService = (AbsTuyaSpeechService) MicroServiceManager.getInstance().findServiceByInterface(AbsTuyaSpeechService.class.getName());
        L.d(TAG, "tuyaSpeechService:" + tuyaSpeechService);
        if (tuyaSpeechService != null) {
            // The service's model posts its results to mHandler, which is why the same handler is
            // passed to every model here.
            mModel = tuyaSpeechService.getSpeechModel(context, mHandler, LoaderManager.getInstance(context));
        }

        // Fallback when the service is missing or returns no model.
        if (mModel == null)
            mModel = new ChatModel(context);

        AbsTuyaTtsService ttsService = (AbsTuyaTtsService) MicroServiceManager.getInstance()
                .findServiceByInterface(AbsTuyaTtsService.class.getName());
        if (ttsService != null) {
            ttsModel = ttsService.getTtsModel(context, mHandler);
        }

    }

    public void getQuickTextListData() {
        // Quick texts are requested for the current gid; the list comes back as message 11001.
        mAssisantModel.getQuickTextListData(String.valueOf(SpeechUtils.getCurrentGid()));
    }

    public void getAssistantImageUrl() {
        mAssisantModel.getAssistantImageUrl();
    }

    public void quickCmdExecute(String text) {
        LogUtil.d(TAG, "quickCmdExecute:" + text);
        // Skips recognition and sends the text straight to semantics with an empty session id
        // instead of mCurrentsessionId; the reply goes through the same handler path as a spoken
        // command.
        mAssisantModel.requestSemanticsResultExecute(text, "");
    }

    /**
     * 播放指示音
     */
    private void playSound() {
        try {
            if (soundPool == null) {
                initSoundPool();
            }
            // Playback waits for the load-complete callback, because a sample played before
            // loading finishes does not sound.
            alertSoundId = soundPool.load(mContext, R.raw.speech_ready_alert, 1);
            AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            // The music stream level as a fraction, e.g. 6 of 15 gives 0.4 for both channels; the
            // float cast avoids integer division, which would give 0.
            final float volume = (float) am.getStreamVolume(AudioManager.STREAM_MUSIC) / am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // Priority 1, no loop, normal rate.
                    soundPool.play(alertSoundId, volume, volume, 1, 0, 1f);
                }
            });
        } catch (Exception e) {
            // A failure is only logged, so the caller goes on with listening or result handling.
            L.e(TAG, "playSound error e=" + e.getMessage());
        }
    }

    /**
     * 1、开始播放指示音
     * 2、马达振动
     */
    private void playSoundAndVibrate() {
        playSound();
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null)
            vibrator.vibrate(300);
    }

    @Override
    public void sendFeedback(boolean isPraise, String messageId, boolean isSubmit) {
        if (mAssisantModel != null)
            mAssisantModel.sendFeedBack(isPraise, messageId, isSubmit);
    }

    public void startListening() {
        LogUtil.d(TAG, "startListening");
        // Logs a stat event with value 2 before the permission check, so attempts without
        // permission are counted too.
        SpeechStatUtils.setStatEvent("ty_n64musyy0jc52mkclllc0k6psbosnkoq", Integer.valueOf(2));
        // 检查录音权限
        if (!mView.checkAudioPermission()) {
            return;
        }
        // 当前有网
        if (NetworkUtil.networkAvailable(mContext)) {
            // Arms the silence timeout: unless 9202 or 9204 arrives within five seconds, 9203
            // stops listening.
            mHandler.sendEmptyMessageDelayed(9203, 5000L);
            playSound();
            if (ttsModel != null) {
                // Cuts off any reply still being spoken before the microphone opens.
                ttsModel.stop();
            }
            if (mModel != null)
                mModel.startListen();
        } else {    // 当前没网
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mView.networkError();
                }
            });
        }
    }

    /**
     * Unlike cancelListening, it records no stat event and leaves TTS and audio focus untouched.
     */
    public void stopListening() {
        mModel.stopListen();
        mView.stopSpeechAnimation();
    }

    @Override
    public void cancelListening() {
        LogUtil.d(TAG, "cancelListening------");
        SpeechStatUtils.setStatEvent("ty_n64musyy0jc52mkclllc0k6psbosnkoq", Integer.valueOf(1));
        if (mModel != null)
            mModel.cancelListen();
        if (ttsModel != null) {
            ttsModel.stop();
        }
        // Releases the focus taken when 9200 started speech.
        abandonAudioFocus();
        mView.stopSpeech();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes come from the models sharing mHandler; after each case the message also goes to
        // the base handler.
        switch (msg.what) {
            case 103:
                requestNetWorkFail(msg);
                break;
            // 9211 and 1025 lead to the same init-failure handling, so an explicit failure and a
            // timeout look alike to the user.
            case 9211:
                ProgressUtils.hideLoadingViewFullPage();
                mHandler.removeMessages(1025);
                platformInitFail();
                break;
            case 1025:
                ProgressUtils.hideLoadingViewFullPage();
                mHandler.removeMessages(1025);
                platformInitFail();
                break;
            case 9210:
                ProgressUtils.hideLoadingViewFullPage();
                mHandler.removeMessages(1025);
                mView.initSpeechSuccess();
                break;
            // Focus is taken only once the model reports that speech capture has begun.
            case 9200:
                mView.startSpeech();
                requestAudioFocus();
                break;
            // 9202 and 9204 cancel the silence timer set in startListening.
            case 9202:
                mHandler.removeMessages(9203);
                break;
            case 9204:
                mHandler.removeMessages(9203);
                L.d(TAG, "handleMessage----cancel speak");
                break;
            case 9203:
                L.d(TAG, "handleMessage----long time no speak");
                mHandler.removeMessages(9203);
                // No speech in time: recording is stopped and the model reports the outcome as
                // usual.
                mModel.stopListen();
                break;
            // Both codes are recognition failures, turned into a cannot-recognize reply.
            case 9216:
            case 9302:
                requestRecogniseFail(msg);
                break;
            case 9212:
                // Clears pending timers before the final text is handled, including 1025, so a
                // pending init timeout cannot fire afterwards.
                mHandler.removeMessages(9216);
                mHandler.removeMessages(9090);
                mHandler.removeMessages(1025);
                mHandler.removeMessages(9215);
                requestRecogniseFinal(msg);
                break;
            case 11001:
                Result mResultTextList = (Result) msg.obj;
                LogUtil.d(TAG, "result:" + mResultTextList.getObj());
                if (mResultTextList.getObj() instanceof ArrayList) {
                    // 添加数据
                    ArrayList mArrayList = (ArrayList) mResultTextList.getObj();
                    if (mArrayList != null) {
                        mView.showQuickTextList(mArrayList);
                    }
                }
                break;
            case 11002:
                requestSemanticsResultExecuteFail(msg);
                break;
            case 11003:
                requestSemanticsResultExecuteSucc(msg);
                break;
            // Both feedback pairs update the counts the same way and differ only in the toast
            // text.
            case 11004:
            case 11005:
                updatePraise(msg);
                ToastUtil.shortToast(mContext, mContext.getString(R.string.ty_speech_assisant_thank_feedback));
                break;
            case 11006:
            case 11007:
                updatePraise(msg);
                ToastUtil.shortToast(mContext, mContext.getString(R.string.ty_speech_assisant_modify_feedback_success));
                break;
            case 11008:
                requestImageUrlSuccess(msg);
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    private void requestImageUrlSuccess(Message msg) {
        Result result = (Result) msg.obj;
        LogUtil.d(TAG, "result:" + result.getObj());
        if (result.getObj() instanceof ArrayList) {
            ArrayList arrayList = (ArrayList) result.getObj();
            mView.showAssistantImageUrlList(arrayList);
        }
    }

    /**
     * Merges one feedback result and republishes the totals; with a null message it only
     * republishes. Example: praise on m1, trample on m2, then praise on m2 leaves {m1:true,
     * m2:true}, giving praise 2 and trample 0.
     */
    private void updatePraise(Message msg) {
        if (msg != null) {
            Result result = (Result) msg.obj;
            if (result != null && result.getObj() instanceof ChatPraiseBean) {
                ChatPraiseBean chatPraiseBean = (ChatPraiseBean) result.getObj();
                praiseMap.put(chatPraiseBean.getMessageId(), chatPraiseBean.getIsPraise());
            }
        }
        int trample = 0;
        int praise = 0;
        for (boolean option : praiseMap.values()) {
            if (option) {
                praise++;
            } else {
                trample++;
            }
        }
        SpeechUtils.setAssistantLastChatPraiseCount(praise);
        SpeechUtils.setAssistantLastChatTrampleCount(trample);
    }

    private void requestAudioFocus() {
        // The guard makes focus calls no-ops if the model was never built.
        if (null == audioFocusModel) return;
        audioFocusModel.requestAudioFocus();
    }

    private void abandonAudioFocus() {
        if (null == audioFocusModel) return;
        audioFocusModel.abandonAudioFocus();
    }

    /**
     * 处理初始化失败的结果，显示错误信息
     */
    private void platformInitFail() {
        // Shows the failure both as a view state and as a mode 2 message carrying mRecognizeTip.
        mView.initSpeechFail();

        MessageBean mBean = new MessageBean();
        mBean.setMode(2);
        mBean.setText(mRecognizeTip);
        mView.overErrorListening(mBean);
    }

    /**
     * 识别最终结果
     *
     * @param msg
     */
    private void requestRecogniseFinal(Message msg) {
        // Focus is dropped and the alert plus vibration mark the end of listening before the text
        // is shown and sent for semantics with the current session id.
        abandonAudioFocus();
        playSoundAndVibrate();
        Result result = (Result) msg.obj;
        //执行语义
        MessageBean mBean = (MessageBean) result.getObj();
        mView.OnArsSpeechResult(mBean.getText());
        mAssisantModel.requestSemanticsResultExecute(mBean.getText(), mCurrentsessionId);
    }

    /**
     * 处理本地识别错误
     *
     * @param msg
     */
    private void requestRecogniseFail(Message msg) {
        // Rewrites the result in place into a SemanticsResultBean with a bold prompt and a
        // cannot-recognize reply, then reuses the success path so it is shown and possibly spoken
        // like a normal answer.
        abandonAudioFocus();
        playSoundAndVibrate();
        Result mrResult = (Result) msg.obj;
        String mDefaultString = mContext.getString(R.string.ty_speech_assisant_empty_point);
        SpannableString text = new SpannableString(mDefaultString);
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mrResult.setObj(new SemanticsResultBean(text, mContext.getString(R.string.ty_speech_assisant_cannot_recognize)));
        requestSemanticsResultExecuteSucc(msg);
    }

    private void requestNetWorkFail(Message msg) {
        abandonAudioFocus();
        Result result = (Result) msg.obj;
        // An existing bean keeps its other fields and only its reply text is replaced; otherwise a
        // bean with an empty query is built. Either way the reply equals
        // defaultNetworkErrorResponse, which the success path can speak while offline.
        if (result.getObj() instanceof SemanticsResultBean) {
            SemanticsResultBean semanticsResultBean = (SemanticsResultBean) result.getObj();
            semanticsResultBean.setNlgResultText(defaultNetworkErrorResponse());
            result.setObj(semanticsResultBean);
        } else {
            result.setObj(new SemanticsResultBean("", defaultNetworkErrorResponse()));
        }
        requestSemanticsResultExecuteSucc(msg);
    }

    private String defaultNetworkErrorResponse() {
        return mContext.getString(R.string.ty_speech_assisant_network_error);
    }

    /**
     * 语义执行失败
     *
     * @param msg
     */
    private void requestSemanticsResultExecuteFail(Message msg) {
        // Shows the bean only when the result holds one; stopSpeech runs in every case.
        Result result = (Result) msg.obj;
        if (result.getObj() instanceof SemanticsResultBean) {
            SemanticsResultBean semanticsResultBean = (SemanticsResultBean) result.getObj();
            mView.OnSemanticsResult(semanticsResultBean);
        }

        mView.stopSpeech();
    }

    /**
     * 语义执行成功
     *
     * @param msg
     */
    private void requestSemanticsResultExecuteSucc(Message msg) {
        LogUtil.d(TAG, "requestSemanticsResultExecuteSucc");
        Result result = (Result) msg.obj;
        if (result.getObj() instanceof SemanticsResultBean) {
            final SemanticsResultBean data = (SemanticsResultBean) result.getObj();
            // Stored so the next spoken command continues this session.
            mCurrentsessionId = data.getSeesionId();
            mView.OnSemanticsResult(data);
            SpeechUtils.setAssistantHasBeenUsed();
            // Speaks only under the Chinese config with a TTS model; otherwise the else branch
            // handles the session restart.
            if (SpeechUtils.isChineseConfig() && ttsModel != null) {
                String text = data.getNlgResultText();
                String messageId = data.getMessageId();
                // Marks the fixed network-error reply, which may be spoken without network; the
                // flag is passed into the TTS source.
                boolean isDefaultError = defaultNetworkErrorResponse().equals(text);
                // With no network and an ordinary reply, nothing is spoken and no restart is
                // scheduled.
                if (NetworkUtil.networkAvailable(mContext) || isDefaultError) {
                    ttsModel.speak(new TuyaCloudTtsModel.TuyaCloudTtsSource(
                            messageId,
                            text,
                            isDefaultError
                    ), new TtsSpeakListener() {
                        @Override
                        public void onStart() {
                            requestAudioFocus();
                        }

                        @Override
                        public void onEnd() {
                            abandonAudioFocus();
                            // A null or false keep-session flag ends the round after speech.
                            if (data.getKeepSession() == null || data.getKeepSession() == false)
                                return;
                            // Listening resumes 500 ms after the reply finishes.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startListening();
                                }
                            }, 500);
                        }

                        @Override
                        public void onError() {
                            abandonAudioFocus();
                            // After a TTS error the round restarts only if the network is up and
                            // the session is kept.
                            if (NetworkUtil.networkAvailable(mContext)
                                    && data.getKeepSession() != null && data.getKeepSession()) {
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startListening();
                                    }
                                }, 500);
                            }
                        }
                    });
                }
            } else {
                // Without spoken output, a kept session resumes listening after 1000 ms.
                if (data.getKeepSession() != null && data.getKeepSession()) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startListening();
                        }
                    }, 1000);
                }
            }
        }

        // Runs whether or not the result held a bean, so the speech UI always leaves its active
        // state.
        mView.stopSpeech();
    }

    @Override
    public void onDestroy() {
        // Cancels the init and silence timers first, since their handlers call into the view and
        // mModel.
        mHandler.removeMessages(1025);
        mHandler.removeMessages(9203);
        if (null != mModel) {
            ((BaseModel) mModel).onDestroy();
        }
        if (ttsModel != null) {
            ttsModel.onDestroy();
        }

        if (soundPool != null) {
            soundPool.release();
            // Cleared so a later playSound would build a new pool.
            soundPool = null;
        }
        if (null != mAssisantModel)
            mAssisantModel.onDestroy();
        if (null != audioFocusModel)
            audioFocusModel.onDestroy();
        super.onDestroy();
    }
}
