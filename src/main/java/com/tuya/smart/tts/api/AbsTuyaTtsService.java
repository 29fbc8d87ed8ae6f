package com.tuya.smart.tts.api;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.api.service.MicroService;

/** The text-to-speech service: gives the assistant the model that speaks its replies. */
public abstract class AbsTuyaTtsService extends MicroService {
    public abstract ITtsModel getTtsModel(Context context, SafeHandler handler);
}
