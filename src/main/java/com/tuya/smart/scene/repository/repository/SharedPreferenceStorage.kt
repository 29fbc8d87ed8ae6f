/*
 * Keeps two scene flags in the private "scene_preferences" file, and both read false until they
 * are set. Writes use apply(), which updates the in-memory copy at once and saves to disk in the
 * background, so a read right after a set sees the new value.
 */
package com.tuya.smart.scene.repository.repository

import android.content.Context
import com.tuya.smart.scene.repository.api.PreferenceStorage

/** PreferenceStorage in the app's shared preferences. */
class SharedPreferenceStorage(context: Context) : PreferenceStorage {
    /**
     * MODE_PRIVATE keeps the file readable by this app only.
     */
    private val preferences = context.getSharedPreferences("scene_preferences", Context.MODE_PRIVATE)

    override suspend fun isDashboardRecommendClosed(): Boolean = preferences.getBoolean(DASHBOARD_RECOMMEND_CLOSED, false)

    override suspend fun setDashboardRecommendClosed(closed: Boolean) {
        preferences.edit().putBoolean(DASHBOARD_RECOMMEND_CLOSED, closed).apply()
    }

    override suspend fun isGuideShown(): Boolean = preferences.getBoolean(GUIDE_SHOWN, false)

    override suspend fun setGuideShown(shown: Boolean) {
        preferences.edit().putBoolean(GUIDE_SHOWN, shown).apply()
    }

    private companion object {
        const val DASHBOARD_RECOMMEND_CLOSED = "dashboard_recommend_closed"
        const val GUIDE_SHOWN = "guide_shown"
    }
}
