// Stand-in for a module of the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.activitypush.api;

import android.app.Activity;

import com.tuya.smart.api.service.MicroService;

/** The activity-push (advertising) module; an ad service, not rebuilt: this app registers none. */
public abstract class AbsActivityAdPushService extends MicroService {
    public abstract void changeTab(AdTabEnum tab, Activity activity);
}
