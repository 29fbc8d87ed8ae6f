// Stand-in for a module of the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.advertisement.api;

import android.content.Context;

import com.tuya.smart.advertisement.api.view.IADDialog;
import com.tuya.smart.api.service.MicroService;

/** The advertisement module; an ad service, not rebuilt: this app registers none. */
public abstract class AbsAdvertisementService extends MicroService {
    public abstract IADDialog getADDialogView(Context context, String place);
}
