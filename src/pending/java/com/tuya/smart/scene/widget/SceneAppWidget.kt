package com.tuya.smart.scene.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import com.tuya.smart.theme.TyTheme

/**
 * Broadcasts an update request for all scene widgets.
 */
internal fun updateWidget(context: Context) {
    // The explicit intent carries every widget id currently placed for SceneAppWidget, so all
    // instances are refreshed. With none placed, the id array is empty.
    Intent(context.applicationContext, SceneAppWidget::class.java).apply {
        action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        putExtra(
            AppWidgetManager.EXTRA_APPWIDGET_IDS,
            AppWidgetManager.getInstance(context.applicationContext)
                .getAppWidgetIds(
                    ComponentName(context.applicationContext, SceneAppWidget::class.java)
                )
        )
        context.applicationContext.sendBroadcast(this)
    }
}

fun updateAppWidget(
    context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?,
    isLogin: Boolean
) {
    val views = RemoteViews(context.packageName, R.layout.scene_app_widget)
    resetColor(views)
    // When logged in, this tip doubles as the list's empty view, so it reads "no scene" and shows
    // only when the list has no items.
    views.setTextViewText(
        R.id.tv_widget_tip,
        context.getString(if (isLogin) R.string.widget_scene_no_scene else R.string.widget_scene_unlogin)
    )

    val intent1 = Intent(context, SceneAppWidget::class.java).apply {
        action = "scene_widget_action_launch_app"
    }
    // From Android 12, a PendingIntent must declare its mutability. Both broadcasts use request
    // code 0 but differ by action, so they stay separate PendingIntents.
    val pendingIntent1 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT);
    } else {
        PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
    };
    views.setOnClickPendingIntent(R.id.ll_title, pendingIntent1)

    if (isLogin) {
        views.setViewVisibility(R.id.gv_widget_scene, View.VISIBLE)
        // Set up the intent that starts the SceneWidgetRemoteService, which will
        // provide the views for this collection.
        val intent = Intent(context, SceneWidgetRemoteService::class.java)
        views.setRemoteAdapter(R.id.gv_widget_scene, intent)
        views.setEmptyView(R.id.gv_widget_scene, R.id.tv_widget_tip)

        val intent2 = Intent(context, SceneAppWidget::class.java).apply {
            action = "scene_widget_action_execute_manual"
        }
        // This must be mutable so each item's fill-in intent can add its scene id to the template.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(context, 0, intent2, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            PendingIntent.getBroadcast(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
        };
        views.setPendingIntentTemplate(R.id.gv_widget_scene, pendingIntent);
    } else {
        views.setViewVisibility(R.id.gv_widget_scene, View.GONE)
        views.setViewVisibility(R.id.tv_widget_tip, View.VISIBLE)
        // When logged out, the whole content area opens the app, not just the title.
        views.setOnClickPendingIntent(R.id.fl_widget_content, pendingIntent1)
    }

    // Instruct the widget manager to update the widget
    appWidgetManager?.updateAppWidget(appWidgetIds, views)
}

/**
 * Theme colours are pushed through setInt on every update because RemoteViews holds no view
 * references to restyle later.
 */
private fun resetColor(views: RemoteViews) {
    views.setInt(R.id.tv_widget_app_name, "setTextColor", TyTheme.B2().n1)
    views.setInt(R.id.tv_widget_connector, "setTextColor", TyTheme.B2().n1)
    views.setInt(R.id.tv_widget_name, "setTextColor", TyTheme.B2().n1)
    views.setInt(R.id.tv_widget_tip, "setTextColor", TyTheme.B1().n2)
    views.setInt(R.id.tv_line, "setBackgroundColor", TyTheme.B2().n7)
    views.setInt(R.id.ll_title, "setBackgroundColor", TyTheme.b2)
    views.setInt(R.id.ll_scene_content, "setBackgroundColor", TyTheme.b1)
}
