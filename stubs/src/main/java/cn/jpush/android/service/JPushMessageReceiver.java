// Stand-in for the JPush SDK (see JPushInterface): the base of the app's push receiver; the SDK would call its
// callbacks, none of which the app overrides.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
