package com.tuya.smart.speech.api;

import android.app.Dialog;
import android.content.Context;

import com.tuya.smart.api.service.MicroService;

/** The assistant's home-screen widget guide: shows it when due, and tells whether the assistant is supported. */
public abstract class AbsTuyaAssisantGuideService extends MicroService {
    public abstract Dialog checkAssisantGuideDialog(Context context);

    public abstract boolean isSupportAssisantSpeech();
}
