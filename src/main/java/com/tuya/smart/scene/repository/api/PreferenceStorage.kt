package com.tuya.smart.scene.repository.api

/** The scene module's settings kept on the phone. */
interface PreferenceStorage {
    /** Whether an admin chose not to see recommended scenes on the home page's scene card again. */
    suspend fun isDashboardRecommendClosed(): Boolean
    suspend fun setDashboardRecommendClosed(closed: Boolean)

    /** Whether the scene tab's first-use guide was shown. */
    suspend fun isGuideShown(): Boolean
    suspend fun setGuideShown(shown: Boolean)
}
