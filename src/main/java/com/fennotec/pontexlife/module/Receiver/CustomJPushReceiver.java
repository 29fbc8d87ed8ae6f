/*
 * Subclass of JPush's JPushMessageReceiver that overrides nothing, so each callback keeps the
 * base-class behaviour.
 */
package com.fennotec.pontexlife.module.Receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class CustomJPushReceiver extends JPushMessageReceiver {

}
