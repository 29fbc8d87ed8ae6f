/*
 * Finds each scene module service in the registry by the name of its abstract class. Nothing is
 * cached: every call and every property read searches again, so a service registered later is
 * still found, and callers must handle null each time.
 */
package com.tuya.smart.scene.business.util

import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.service.SceneConditionService
import com.tuya.smart.scene.business.service.SceneRnRouterService

/** The module services the scene screens reach through the service registry (null when none is registered). */
object MicroServiceUtil {
    @JvmStatic
    fun getConditionService(): SceneConditionService? =
        MicroContext.findServiceByInterface(SceneConditionService::class.java.name)

    @JvmStatic
    fun getConstructService(): com.tuya.smart.scene.business.service.SceneConstructService? =
        MicroContext.findServiceByInterface(com.tuya.smart.scene.business.service.SceneConstructService::class.java.name)

    @JvmStatic
    fun getRnRouterService(): SceneRnRouterService? =
        MicroContext.findServiceByInterface(SceneRnRouterService::class.java.name)

    @JvmStatic
    fun getRecommendService(): com.tuya.smart.scene.business.service.SceneRecommendService? =
        MicroContext.findServiceByInterface(com.tuya.smart.scene.business.service.SceneRecommendService::class.java.name)

    /**
     * The JvmName is needed because this property's default getter would take the JVM name
     * getConditionService and clash with the function above.
     */
    val conditionService: SceneConditionService?
        @JvmName("conditionServiceValue") get() = getConditionService()

    val rnRouterService: SceneRnRouterService?
        @JvmName("rnRouterServiceValue") get() = getRnRouterService()
}
