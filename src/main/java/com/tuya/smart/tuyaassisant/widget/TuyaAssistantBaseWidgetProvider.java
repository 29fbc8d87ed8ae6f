/*
 * An app-widget provider that refreshes widgets by queuing background work on an update service
 * instead of doing it inside the broadcast. It also sets a persisted flag when the first instance
 * of the widget is placed, and that flag can be read later through SpeechUtils.
 */
package com.tuya.smart.tuyaassisant.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.tuya.smart.speech.utils.SpeechUtils;
import com.tuya.smart.tuyaassisant.widget.service.TuyaAssistantUpdateWidgetService;

public class TuyaAssistantBaseWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        updateWidgets(context);
    }

    /**
     * This is the single refresh path for the widget. Subclasses call it after handling their own
     * actions.
     */
    protected void updateWidgets(Context context) {
        TuyaAssistantUpdateWidgetService.enqueueWork(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // onEnabled runs when the first widget of this provider is added, which marks that the
        // widget has been added.
        SpeechUtils.setAssistantWidgetHasBeenAdd(true);
    }
}
