/*
 * Supplies the speech chat model for the assistant. It reads the isForeignUseTuyaCloud flag from
 * the speech config (default false), logs it, and checks whether the account is foreign. In both
 * branches the result is a new TuyaChatModel bound to the given context and handler, and the
 * loader manager is not used.
 */
package com.tuya.smart.tuyaspeech;

import android.content.Context;

import androidx.loader.app.LoaderManager;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.tangram.api.TuyaConfig;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.speech.api.AbsTuyaSpeechService;
import com.tuya.smart.speech.api.model.IChatModel;
import com.tuya.smart.tuyaspeech.model.TuyaChatModel;

/**
 * Tuya Speech Entrance
 *
 */
public class TuyaSpeechService extends AbsTuyaSpeechService {
    private static final String TAG = "TuyaSpeechService";


    @Override
    public IChatModel getSpeechModel(Context context, SafeHandler handler, LoaderManager loaderManager) {
        boolean isForeignUseTuyaCloud = TuyaConfig.path("speech:config")
                .valueBoolean("isForeignUseTuyaCloud", false);
        L.d(TAG, "isForeignUseTuyaCloud:" + isForeignUseTuyaCloud);
        if (TuyaSdk.isForeignAccount() && !isForeignUseTuyaCloud) {
            return new TuyaChatModel(context, handler);
        } else {
            return new TuyaChatModel(context, handler);
        }
    }
}
