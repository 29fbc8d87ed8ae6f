// Stand-in for the smart-home SDK, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.commonbiz.api.login;

import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.api.service.MicroService;

/** The login module's page opener (this app logs in by itself and registers none). */
public abstract class AbsLoginEventService extends MicroService {
    public abstract void goLogin(Context context, Bundle bundle);
}
