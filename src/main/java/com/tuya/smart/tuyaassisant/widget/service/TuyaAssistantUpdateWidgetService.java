/*
 * Rebuilds the small and large assistant home-screen widgets in a queued work handler and pushes
 * the new views to every placed instance of both providers. Each build checks whether the
 * assistant is supported and whether the package config supports it. For the large widget, it also
 * checks whether a logged-in user with a Chinese config and a current home can get up to three
 * recommended phrases from a blocking network call. Each clickable area gets a broadcast
 * PendingIntent carrying an optional phrase, and building that intent also records a stat event.
 * The only state kept across calls is the network object, which is released before each new
 * request and on destroy.
 */
package com.tuya.smart.tuyaassisant.widget.service;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.SpeechJobIntentService;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.network.util.ParseHelper;
import com.tuya.smart.speech.R;
import com.tuya.smart.speech.utils.SpeechStatUtils;
import com.tuya.smart.speech.utils.SpeechUtils;
import com.tuya.smart.tuyaassisant.widget.TuyaAssistantLargeWidgetProvider;
import com.tuya.smart.tuyaassisant.widget.TuyaAssistantSmallWidgetProvider;
import com.tuya.smart.tuyaassisant.widget.utils.TuyaAssistantWidgetConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Widget service
 */
public class TuyaAssistantUpdateWidgetService extends SpeechJobIntentService {

    private static final String TAG = "TuyaAssistantUpdateWidgetService";
    /**
     * Stat values recorded with each PendingIntent: small widget open, large widget open, and
     * large widget phrase tap.
     */
    private static final int STAT_EVENT_STATUS_SMALL = 1;
    private static final int STAT_EVENT_STATUS_LARGE = 2;
    private static final int STAT_EVENT_STATUS_LARGE_ACTION = 3;
    /**
     * Distinct request codes keep the four PendingIntents apart. They share the same target and
     * action and differ only in extras, which PendingIntent matching ignores, so with one shared
     * code FLAG_UPDATE_CURRENT would make them all carry the last phrase.
     */
    private static final int REQUEST_CODE_OPEN = 1;       // start assistant
    private static final int REQUEST_CODE_CM1 = 2;        // start assistant with command 1
    private static final int REQUEST_CODE_CM2 = 3;        // start assistant with command 2
    private static final int REQUEST_CODE_CM3 = 4;        // start assistant with command 3

    /**
     * Network object for the phrase request; it is replaced on each large-widget build and
     * released in onDestroy.
     */
    private Business mBusiness;

    /**
     * Queues a refresh under the fixed job id 1000 with an empty intent; onHandleWork never reads
     * the intent, so every call does the same full rebuild.
     */
    public static void enqueueWork(Context context) {
        enqueueWork(context, TuyaAssistantUpdateWidgetService.class, 1000, new Intent());
    }

    /**
     * Builds both view trees first, then updates by ComponentName, which replaces the views of
     * every placed instance of that provider at once.
     */
    @Override
    protected void onHandleWork(Intent intent) {
        L.d(TAG, "onHandleWork");

        RemoteViews remoteViewsSmall = buildUpdateSmall();
        RemoteViews remoteViewsLarge = buildUpdateLarge();

        ComponentName componentNameSmall = new ComponentName(this, TuyaAssistantSmallWidgetProvider.class);
        ComponentName componentNameLarge = new ComponentName(this, TuyaAssistantLargeWidgetProvider.class);

        AppWidgetManager widgetManager = AppWidgetManager.getInstance(this);
        widgetManager.updateAppWidget(componentNameSmall, remoteViewsSmall);
        widgetManager.updateAppWidget(componentNameLarge, remoteViewsLarge);
    }

    private RemoteViews buildUpdateSmall() {
        // add layout
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.speech_ui_layout_widget_small);
        // Three cases: when supported, a tap opens the assistant; with no package support, a
        // notice shows and the click handler is cleared; with package support but an unsupported
        // language, a notice shows and a tap still opens the assistant.
        if (SpeechUtils.isSupportAssisant()) {
            // support speech
            remoteViews.setTextViewText(R.id.assistantName, getString(R.string.speech_desktop));
            remoteViews.setOnClickPendingIntent(R.id.smallWidgetLayout, getPendingIntent(null, REQUEST_CODE_OPEN, STAT_EVENT_STATUS_SMALL));
        } else if (!SpeechUtils.isPackConfigSupport()) {
            // not support speech
            remoteViews.setTextViewText(R.id.assistantName, getString(R.string.ty_speech_assistant_feature_not_support));
            remoteViews.setOnClickPendingIntent(R.id.smallWidgetLayout, null);
        } else {
            // not support current language
            remoteViews.setTextViewText(R.id.assistantName, getString(R.string.ty_speech_assisant_widget_language_not_support));
            remoteViews.setOnClickPendingIntent(R.id.smallWidgetLayout, getPendingIntent(null, REQUEST_CODE_OPEN, STAT_EVENT_STATUS_SMALL));
        }

        return remoteViews;
    }

    private RemoteViews buildUpdateLarge() {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.speech_ui_layout_widget_large);
        if (SpeechUtils.isSupportAssisant()) {
            // support speech
            List<String> cmds = new ArrayList<>(3);

            boolean isUserLogin = SpeechUtils.isUserLogin();
            long gid = SpeechUtils.getCurrentGid();
            // Phrases are fetched only when logged in, on a Chinese config and with a non-zero
            // home id; otherwise cmds stays empty and the default layout is used.
            if (isUserLogin && SpeechUtils.isChineseConfig() && gid != 0) {
                // login and chinese config, get statementList
                if (mBusiness != null) {
                    // Releases the previous request object before making a new one, since the
                    // service rebuilds the widget on every queued refresh.
                    mBusiness.onDestroy();
                }
                mBusiness = new Business();
                ApiParams apiParams = new ApiParams("tuya.m.assistant.recommend.statement", "1.0");
                apiParams.setSessionRequire(true);
                apiParams.putPostData("homeId", gid);
                apiParams.putPostData("size", 3);
                // Blocking call: nothing is pushed to the home screen until this response returns.
                BusinessResponse bizResponse = mBusiness.syncRequest(apiParams, String.class).getBizResponse();
                if (bizResponse.isSuccess()) {
                    // A failed response, a null parse or an empty list all leave cmds empty, which
                    // falls through to the default layout.
                    ArrayList<String> statementList = (ArrayList<String>) ParseHelper.parse2ArrayList(bizResponse, String.class, null);
                    if (statementList != null && statementList.size() > 0) {
                        for (int i = 0; i < statementList.size(); i++) {
                            // max 3 statements
                            if (i > 2) {
                                break;
                            }
                            cmds.add(statementList.get(i));
                        }
                    }
                }
            }

            // Each branch sets all four visibilities, so the shown state is fixed by code
            // whichever branch ran on the previous refresh.
            if (cmds.isEmpty()) {
                // default cmds
                remoteViews.setViewVisibility(R.id.leftLayout, View.GONE);
                remoteViews.setViewVisibility(R.id.cmdsLayout, View.GONE);
                remoteViews.setViewVisibility(R.id.assistantIcon1, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.assistantName1, View.VISIBLE);
                remoteViews.setTextViewText(R.id.assistantName1, getString(R.string.speech_desktop));
                remoteViews.setOnClickPendingIntent(R.id.largeWidgetLayout, getPendingIntent(null, REQUEST_CODE_OPEN, STAT_EVENT_STATUS_LARGE));
            } else {
                // user cmds
                remoteViews.setViewVisibility(R.id.leftLayout, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.cmdsLayout, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.assistantIcon1, View.GONE);
                remoteViews.setViewVisibility(R.id.assistantName1, View.GONE);
                // left part
                remoteViews.setOnClickPendingIntent(R.id.leftLayout, getPendingIntent(null, REQUEST_CODE_OPEN, STAT_EVENT_STATUS_LARGE));
                // right part, max 3cmds, 0 index
                remoteViews.setTextViewText(R.id.cmdView1, cmds.get(0));
                remoteViews.setOnClickPendingIntent(R.id.cmdLayout1, getPendingIntent(cmds.get(0), REQUEST_CODE_CM1, STAT_EVENT_STATUS_LARGE_ACTION));
                // Slots 2 and 3 show only if that many phrases came back: with 2 phrases,
                // cmdLayout3 is hidden.
                if (cmds.size() > 1) {
                    remoteViews.setViewVisibility(R.id.cmdLayout2, View.VISIBLE);
                    remoteViews.setTextViewText(R.id.cmdView2, cmds.get(1));
                    remoteViews.setOnClickPendingIntent(R.id.cmdLayout2, getPendingIntent(cmds.get(1), REQUEST_CODE_CM2, STAT_EVENT_STATUS_LARGE_ACTION));
                } else {
                    remoteViews.setViewVisibility(R.id.cmdLayout2, View.GONE);
                }
                if (cmds.size() > 2) {
                    remoteViews.setViewVisibility(R.id.cmdLayout3, View.VISIBLE);
                    remoteViews.setTextViewText(R.id.cmdView3, cmds.get(2));
                    remoteViews.setOnClickPendingIntent(R.id.cmdLayout3, getPendingIntent(cmds.get(2), REQUEST_CODE_CM3, STAT_EVENT_STATUS_LARGE_ACTION));
                } else {
                    remoteViews.setViewVisibility(R.id.cmdLayout3, View.GONE);
                }
            }
        } else {
            // not support speech
            remoteViews.setViewVisibility(R.id.leftLayout, View.GONE);
            remoteViews.setViewVisibility(R.id.cmdsLayout, View.GONE);
            remoteViews.setViewVisibility(R.id.assistantIcon1, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.assistantName1, View.VISIBLE);

            // Same split as the small widget: with an unsupported language the widget stays
            // tappable, and with no package support the notice shows with no click handler.
            if (SpeechUtils.isPackConfigSupport()) {
                // not support current lang
                remoteViews.setTextViewText(R.id.assistantName1, getString(R.string.ty_speech_assisant_widget_language_not_support));
                remoteViews.setOnClickPendingIntent(R.id.largeWidgetLayout, getPendingIntent(null, REQUEST_CODE_OPEN, STAT_EVENT_STATUS_LARGE));
            } else {
                // not support any lang
                remoteViews.setTextViewText(R.id.assistantName1, getString(R.string.ty_speech_assistant_feature_not_support));
                remoteViews.setOnClickPendingIntent(R.id.largeWidgetLayout, null);
            }
        }

        return remoteViews;
    }

    /**
     * Builds the broadcast fired by a widget tap; cmd is null for a plain open and holds a phrase
     * for a command tap.
     */
    private PendingIntent getPendingIntent(String cmd, int requestCode, int stat_event_status) {
        // The stat event is recorded while the intent is built, so it fires on each refresh for
        // every clickable area, not when the user taps.
        SpeechStatUtils.setStatEvent("ty_7rt16a3jm4uijd0zz24vrv4x5kkowtfl", Integer.valueOf(stat_event_status));
        // Taps from both widgets go to the small widget provider, which receives the shared action
        // and the optional command extra.
        Intent intent = new Intent(this, TuyaAssistantSmallWidgetProvider.class);
        intent.setAction(TuyaAssistantWidgetConstant.ACTION_WIDGET_START_VOICE_ASSISTANT);
        intent.putExtra(TuyaAssistantWidgetConstant.EXTRA_CMD, cmd);

        PendingIntent pendingIntent;
        // Android 12 and later require an explicit mutability flag; FLAG_UPDATE_CURRENT replaces
        // the extras of a matching existing PendingIntent, so a refreshed phrase reaches the
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(this, requestCode, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the last request object, which is still held after the build returns.
        if (mBusiness != null) {
            mBusiness.onDestroy();
        }
    }
}
