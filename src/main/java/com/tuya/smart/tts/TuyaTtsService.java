package com.tuya.smart.tts;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.tts.api.AbsTuyaTtsService;
import com.tuya.smart.tts.api.ITtsModel;
import com.tuya.smart.tts.model.AndroidTtsModel;
import com.tuya.smart.tts.model.TuyaCloudTtsModel;

/** Spoken replies: the cloud's voice for accounts of the China region, the phone's own text-to-speech elsewhere. */
public class TuyaTtsService extends AbsTuyaTtsService {
    @Override
    public ITtsModel getTtsModel(Context context, SafeHandler handler) {
        return TuyaSdk.isForeignAccount() ? new AndroidTtsModel(context, handler) : new TuyaCloudTtsModel(context, handler);
    }
}
