/*
 * Turns text into speech through a remote service and plays the returned audio. speak takes the
 * nested source object, posts its message id and text to an API, and hands the URL it gets back to
 * playTts. A source flagged as a network error skips the request and plays a bundled audio clip
 * instead. One MediaPlayer is created lazily and then reused through reset. A 5-second handler
 * timeout guards URL preparation. All listener callbacks are posted to mHandler, and each end or
 * error clears the listener. stop sets isStopped so that late replies are ignored, and onDestroy
 * releases the player and the network client.
 */
package com.tuya.smart.tts.model;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.tts.R;
import com.tuya.smart.tts.api.ITtsModel;
import com.tuya.smart.tts.api.TtsSpeakListener;

import java.util.Locale;

/**
 * 使用涂鸦云的TTS进行文字转语音
 */
public class TuyaCloudTtsModel extends BaseModel implements ITtsModel {

    private static final String TAG = "TuyaCloudTtsModel";

    private static final String TTS_API_NAME = "tuya.m.assistant.tts";

    /**
     * Created on the first play and then reused through reset. It is set back to null in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer;

    private final Business business;

    /**
     * Set by stop and by the timeout, and cleared by each speak. playTts and onPrepared check it
     * so that a reply arriving after stop never starts playback.
     */
    private boolean isStopped = false;

    private TtsSpeakListener speakListener;

    // 准备超时后停止播放
    private final Runnable prepareTimeout = () -> {
        // Fires 5000 ms after prepareAsync on a URL. If the player is still not playing, it marks
        // the model as stopped so a late onPrepared will not start, then reports an error. It does
        // not stop the player itself.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            L.d(TAG, "MediaPlayer prepareAsync take too long(5000L)");
            isStopped = true;
            onTtsError();
        }
    };

    public TuyaCloudTtsModel(Context context, SafeHandler handler) {
        super(context, handler);
        business = new Business(mHandler);
    }

    /**
     * Always returns false, because this model offers no language selection.
     */
    @Override
    public boolean setLanguage(Locale locale) {
        return false;
    }

    @Override
    public void speak(Object text, TtsSpeakListener listener) {
        // Only the nested source class is accepted; a plain String gets onError and nothing is
        // stored.
        if (!(text instanceof TuyaCloudTtsSource)) {
            if (listener != null) {
                listener.onError();
            }
            return;
        }
        final TuyaCloudTtsSource source = (TuyaCloudTtsSource) text;
        speakListener = listener;
        // Clearing the flag here re-enables playback after an earlier stop or timeout.
        isStopped = false;
        // The network-error path skips the text check and the request, so it plays the bundled
        // clip even when the text is empty.
        if(source.isNetworkError()){
            playTts(null, true);
            return;
        }
        String messageId = source.getMessageId();
        String content = source.getText();
        if (TextUtils.isEmpty(content)) {
            if (speakListener != null) {
                listener.onError();
            }
            return;
        }

        // On success the response data is expected to be an audio URL, which is passed straight to
        // playTts.
        ApiParams params = new ApiParams(TTS_API_NAME, "1.0");
        params.putPostData("messageId", messageId);
        params.putPostData("text", content);

        business.asyncRequest(params, String.class, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse busResponse, String data, String errorMessage) {
                L.d(TAG, "Cloud tts failure: " + busResponse.getErrorMsg());
                onTtsError();
            }

            @Override
            public void onSuccess(BusinessResponse busResponse, String data, String errorMessage) {
                L.d(TAG, "Clout tts success: " + data);
                // An empty reply counts as a failure, so the caller still gets exactly one result.
                if (TextUtils.isEmpty(data)) {
                    onTtsError();
                } else {
                    playTts(data, false);
                }
            }
        });
    }

    private void playTts(String url, boolean isNetworkError) {
        // Any timeout left from a previous play is cancelled first, even when stopped, so it
        // cannot report an error for this request.
        mHandler.removeCallbacks(prepareTimeout);
        if (isStopped) return;
        // The listeners are attached only when the player is created, and reset keeps them. reset
        // returns a reused player to the idle state, which setDataSource requires.
        if (mediaPlayer == null) {
            L.d(TAG, "init MediaPlayer");

            mediaPlayer = new MediaPlayer();

            // AudioAttributes needs API level 21 or later; older devices fall back to the legacy
            // stream type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build());
            } else {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    L.d(TAG, "MediaPlayer prepared");
                    // Preparation finished in time, so the pending timeout is cancelled.
                    mHandler.removeCallbacks(prepareTimeout);
                    if (isStopped) {
                        L.d(TAG, "Already stopped");
                        return;
                    }
                    try {
                        mp.start();
                        L.d(TAG, "MediaPlayer started");
                        if (speakListener != null) {
                            // The listener is checked again inside the posted task, because stop
                            // may clear it between the post and the run.
                            mHandler.post(() -> {
                                if (speakListener != null) {
                                    speakListener.onStart();
                                }
                            });
                        }
                    } catch (IllegalStateException e) {
                        L.d(TAG, "IllegalStateException occurred starting MediaPlayer: " + e.getLocalizedMessage());
                        onTtsError();
                    }
                }
            });

            mediaPlayer.setOnCompletionListener(mp -> {
                L.d(TAG, "MediaPlayer completion");
                if (speakListener != null) {
                    // onEnd is delivered on the handler and the listener is then cleared, so a
                    // later error cannot report a second result.
                    mHandler.post(() -> {
                        if (speakListener != null) {
                            speakListener.onEnd();
                        }
                        speakListener = null;
                    });
                }
            });

            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                L.d(TAG, "MediaPlayer error: what = " + what + ", extra = " + extra);
                onTtsError();
                // Returning true marks the error as handled, so MediaPlayer does not also call
                // OnCompletionListener and report onEnd after onError.
                return true;
            });

        } else {
            L.d(TAG, "reset MediaPlayer");
            mediaPlayer.reset();
        }

        try {
            if (isNetworkError) {
                mediaPlayer.setDataSource(mContext,
                        Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.ty_speech_tts_network_error));
                mediaPlayer.prepareAsync();
            } else {
                mediaPlayer.setDataSource(url);
                // The 5000 ms timeout is armed right after prepareAsync and is cancelled by
                // onPrepared or by the next playTts.
                mediaPlayer.prepareAsync();
                // 准备超时后停止播放
                mHandler.postDelayed(prepareTimeout, 5000L);
            }
        } catch (Exception e) {
            L.d(TAG, "Exception occurred setting dataSource for MediaPlayer: " + e.getLocalizedMessage());
            // setDataSource can throw IOException, IllegalArgumentException or
            // IllegalStateException, and all of them are reported as a single TTS error.
            onTtsError();
        }
    }

    /**
     * Shared by the timeout, the request failure, the empty reply, the player error and a failed
     * start. The error is delivered on the handler, the listener is re-checked because stop may
     * clear it meanwhile, and it is then cleared.
     */
    private void onTtsError() {
        if (speakListener != null) {
            mHandler.post(() -> {
                if (speakListener != null) {
                    speakListener.onError();
                }
                speakListener = null;
            });
        }
    }


    @Override
    public void stop() {
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException when the player is idle, for example right
                // after reset, so the exception is logged and ignored.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                L.d(TAG, "IllegalStateException occurred stopping MediaPlayer: " + e.getLocalizedMessage());
            }
            speakListener = null;
        }
        // The flag is set even when no player exists yet, so a request still in flight will not
        // start playback when its reply arrives.
        isStopped = true;
    }

    @Override
    public void onDestroy() {
        // The timeout is removed so it cannot run after the player is released.
        mHandler.removeCallbacks(prepareTimeout);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // The field is set to null because a released MediaPlayer cannot be reset or reused.
            mediaPlayer = null;
        }
        if (business != null) {
            business.onDestroy();
        }
    }

    /**
     * An immutable request value; when isNetworkError is true, messageId and text are ignored.
     */
    public static class TuyaCloudTtsSource {
        private final String messageId;
        private final String text;
        private final boolean isNetworkError;

        public TuyaCloudTtsSource(String messageId, String text, boolean isNetworkError) {
            this.messageId = messageId;
            this.text = text;
            this.isNetworkError = isNetworkError;
        }

        public String getMessageId() {
            return messageId;
        }

        public String getText() {
            return text;
        }

        public boolean isNetworkError() {
            return isNetworkError;
        }
    }
}
