/*
 * Uploads a recorded audio clip for speech recognition and delivers the result string
 * asynchronously to the listener. The request uses a custom URL builder that signs the query
 * parameters and points at the audio host instead of the default API host.
 */
package com.tuya.smart.tuyaspeech.business;

import com.tuya.sdk.network.TuyaApiSignManager;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.SHA256Util;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.util.TimeStampManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TuyaSpeechBusiness extends Business {
    private static final String API_TUYA_SPEECH_ASR = "tuya.ai.speech.appHelper.asr";

    public void requestAsr(long gid, String sampleRate, String audioType, byte[] audioData, ResultListener<String> listener){
        // Adds a fresh timestamp to the URL params, then signs a concurrent copy merged with the
        // sign body. It appends postData and the signature to the query string; the copy is taken
        // before postData is added.
        ApiParams apiParams = new ApiParams(API_TUYA_SPEECH_ASR, "1.0") {
            @Override
            public String getRequestUrl() {
                Map<String, String> urlParams = getUrlParams();
                urlParams.put("time", String.valueOf(TimeStampManager.instance().getCurrentTimeStamp()));
                Map<String, String> mapTmp = new ConcurrentHashMap<>(urlParams);
                mapTmp.putAll(getRequestSignBody());
                String postData = getRequestBody().get("postData");
                if (postData != null) {
                    urlParams.put("postData", postData);
                }
                urlParams.put("sign", TuyaApiSignManager.generateSignature(mapTmp, this));
                return TuyaApiSignManager.getUrlWithQueryString(true, getServerHostUrl(), urlParams);
            }

            @Override
            public String getServerHostUrl() {
                return TuyaSmartNetWork.mApiUrlProvider.getAudioUrl();
            }
        };
        apiParams.setEtVersion("0.0.1");
        apiParams.setSignWhitEncryptedBody(false);
        apiParams.putPostData("sample_rate", sampleRate);
        apiParams.putPostData("audio_type", audioType);
        // The audio is described as mono with two bytes per sample.
        apiParams.putPostData("audio_channel", "1");
        apiParams.putPostData("sample_bytes", "2");
        apiParams.putPostData("ai_type", "asr");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("source", "appHelper");
        // A SHA-256 digest of the raw bytes is sent as post data, while the bytes themselves are
        // attached separately.
        apiParams.putPostData("audio_sign", SHA256Util.sha256(audioData));
        apiParams.setDataBytes(audioData);
        apiParams.setGid(gid);
        asyncRequest(apiParams, String.class,listener);
    }
}
