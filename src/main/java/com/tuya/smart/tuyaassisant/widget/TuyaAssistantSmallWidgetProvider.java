/*
 * Adds a tap action to the base widget that opens the voice assistant. If the user is logged in,
 * it routes to the speech screen and passes along an optional command string. Otherwise it opens
 * the app through its own URL scheme. Every other broadcast goes to the base provider. Any
 * exception is printed rather than thrown, so a failed tap does not crash the widget process.
 */
package com.tuya.smart.tuyaassisant.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.speech.utils.SpeechUtils;
import com.tuya.smart.tuyaassisant.widget.utils.TuyaAssistantWidgetConstant;

public class TuyaAssistantSmallWidgetProvider extends TuyaAssistantBaseWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            // The widget's own action is handled here and is not passed to super. All other
            // broadcasts, such as updates and enable events, go through the normal provider
            // dispatch.
            if (TuyaAssistantWidgetConstant.ACTION_WIDGET_START_VOICE_ASSISTANT.equals(action)) {
                startVoiceAssistant(context, intent);
                // Queues a widget refresh after every handled tap, whether or not the user was
                // logged in.
                updateWidgets(context);
            } else {
                super.onReceive(context, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startVoiceAssistant(Context context, Intent intent) {
        if (SpeechUtils.isUserLogin()) {
            String cmd = intent.getStringExtra("cmd");
            Bundle bundle = new Bundle();
            // A null or empty cmd is not forwarded, so the speech screen opens with no preset
            // command.
            if (cmd != null && !cmd.isEmpty()) {
                bundle.putString("cmd", cmd);
            } else {
                bundle.remove("cmd");
            }
            UrlRouter.execute(UrlRouter.makeBuilder(context, "speech", bundle));
        } else {
            // Opens the app's own scheme root, lowercased, with the package pinned to this app so
            // no other app can resolve the intent. NEW_TASK is required when starting an activity
            // from a receiver context.
            Intent startIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(UrlRouter.getScheme().toLowerCase() + "://"));
            startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startIntent.setPackage(context.getPackageName());
            context.startActivity(startIntent);
        }
    }

}
