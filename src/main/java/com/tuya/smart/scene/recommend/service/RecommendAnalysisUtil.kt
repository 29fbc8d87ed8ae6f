/*
 * Sends the recommend module's usage events through AnalysisUtil: a click with its list position,
 * and showings of a list entry or a template, each keyed by the recommendation id.
 */
package com.tuya.smart.scene.recommend.service

import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.model.RecommendScene

/** The recommend module's usage events (logged, as the scene module's others). */
object RecommendAnalysisUtil {
    /**
     * The position is the one the list adapter reports at tap time.
     */
    @JvmStatic
    fun sceneRecommendClick(recommend: RecommendScene, position: Int) =
        AnalysisUtil.eventMap("recommend_click", mapOf("recommendId" to recommend.id, "position" to position))

    @JvmStatic
    fun exposeRecommendList(recommend: RecommendScene) =
        AnalysisUtil.eventMap("recommend_expose", "recommendId", recommend.id)

    @JvmStatic
    fun exposeTemplate(recommend: RecommendScene) =
        AnalysisUtil.eventMap("recommend_template_expose", "recommendId", recommend.id)
}
