/*
 * Collects microphone audio into one byte buffer from the start of listening until speech ends,
 * then uploads it for cloud speech recognition and reports either the recognized text or an error.
 * startListen empties the buffer, each onAudioDataReceived call appends a chunk, and onSpeechEnd
 * either reports 9216 for an empty buffer or starts the upload. The upload checks the network,
 * reads the current group id, reports 9214, then posts the audio; both callbacks empty the buffer
 * and report a result. Cancelling also discards the buffered audio.
 */
package com.tuya.smart.tuyaspeech.model;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.relation.api.AbsRelationService;
import com.tuya.smart.speech.base.BaseTuyaChatModel;
import com.tuya.smart.speech.speech.R;
import com.tuya.smart.tuyaspeech.business.TuyaSpeechBusiness;

import java.util.HashMap;

import org.json.JSONObject;

public class TuyaChatModel extends BaseTuyaChatModel {
    /**
     * Holds every audio byte received since the last reset; each chunk replaces it with a new,
     * larger array, so every append copies all the bytes gathered so far.
     */
    byte[] mCache = new byte[0];
    private final TuyaSpeechBusiness speechBusiness;
    private final static String TAG = "TuyaChatModel";

    public TuyaChatModel(Context context, SafeHandler mHandler) {
        super(context, mHandler);
        speechBusiness = new TuyaSpeechBusiness();
        initVad();
    }

    @Override
    public void startListen() {
        // Emptied first so a new session never carries bytes left over from an earlier one.
        mCache = new byte[0];
        super.startListen();
    }

    @Override
    public void onAudioDataReceived(byte[] buffer, int len) {
        L.d(TAG, "onAudioDataReceived size:" + buffer.length + "::" + len + ":::::" + mCache.length);
        // Only the first len bytes of buffer are used. For example, 3200 cached bytes plus len 640
        // give a 3840-byte array with the new chunk at offset 3200.
        byte[] cacheTemp = new byte[mCache.length + len];
        try {
            if (mCache.length > 0) {
                System.arraycopy(mCache, 0, cacheTemp, 0, mCache.length);
            }
            System.arraycopy(buffer, 0, cacheTemp, mCache.length, len);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mCache = cacheTemp;
    }

    @Override
    public void onSpeechEnd() {
        super.onSpeechEnd();
        // No audio arrived, so error 9216 is reported and the server is never contacted.
        if (mCache == null || mCache.length == 0) {
            resultError(9216, "9216", mContext.getString(R.string.voice_time_error));
        } else {
            sendTuyaCloudRecognize();
        }
    }

    private void sendTuyaCloudRecognize() {
        if (!NetworkUtil.networkAvailable(mContext)) {
            resultError(103, null, null);
            return;
        }
        // Stays 0 when no relation service is registered.
        long gid = 0;
        AbsRelationService absRelationService = MicroServiceManager.getInstance()
                .findServiceByInterface(AbsRelationService.class.getName());
        if (absRelationService != null) {
            gid = absRelationService.getCurrentGid();
        }
        try {
            // Reports 9214 before the request is posted.
            resultSuccess(9214, null);
            speechBusiness.requestAsr(gid, String.valueOf(sampleRate), audioType, mCache, new Business.ResultListener<String>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, String s, String s1) {
                    String errorCode = bizResponse.getErrorCode();
                    String errorMsg = bizResponse.getErrorMsg();
                    L.d(TAG, "recoginzeFinal:::error:" + errorMsg);
                    resultError(9216, String.valueOf(errorCode), errorMsg);
                    // The buffer is emptied once the server has answered, so the uploaded audio is
                    // no longer held.
                    mCache = new byte[0];
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, String s, String s1) {
                    String result = bizResponse.getResult();
                    L.d(TAG, "recoginzeFinal:::" + result);
                    mCache = new byte[0];
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws if the key is absent, which lands in the catch below
                        // and reports 9216.
                        String text = jsonObject.getString("asrText");
                        // An empty text and a missing current message bean both count as a failed
                        // recognition.
                        if (TextUtils.isEmpty(text) || mCurMessageBean == null) {
                            resultError(9216, "9216", mContext.getString(R.string.voice_time_error));
                        } else {
                            if (null != mStatService) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("speechText", text);
                                mStatService.event("f8277f0eef6e22e16c5dc924bdb52707", map);
                            }
                            // The recognized text is stored on the current message bean, which is
                            // then delivered with code 9212.
                            mCurMessageBean.setText(text);
                            resultSuccess(9212, mCurMessageBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        resultError(9216, "9216", mContext.getString(R.string.voice_time_error));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSpeechCancel() {
        super.onSpeechCancel();
        // Dropping the audio here means a later onSpeechEnd finds an empty buffer and uploads
        // nothing.
        mCache = new byte[0];
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the business object release its own resources when the model is destroyed.
        if (null != speechBusiness) {
            speechBusiness.onDestroy();
        }
    }
}
