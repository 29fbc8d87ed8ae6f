package com.tuya.smart.scene.widget

import android.content.Context
import com.tuya.smart.scene.business.service.SceneWidgetService

/** The scene module's widget service: refreshing the home-screen widget (after a login or logout, an icon load). */
class SceneWidgetServiceImpl : SceneWidgetService() {
    override fun refreshWidgetWithAction(context: Context, action: String) {
        SceneAppWidget.refreshWidgetWithAction(context, action)
    }
}
