/*
 * Turns the callback-based recommend service from ISceneService into suspend functions and holds
 * two state flows: recommended scenes and collected scenes. Each request builds an IResultCallback
 * inside suspendCoroutine, so the caller stays suspended until onSuccess resumes it with the
 * result or onError throws an Exception. Several reads first call requireRecommendMatch and return
 * an empty list, without querying further, when it yields false. The refresh methods write freshly
 * fetched lists into the flows. Null list results are turned into empty lists throughout.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.ext.ProductUrl
import com.tuya.smart.scene.repository.api.RecommendRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * With Singleton scope every injection point gets one shared instance, so both state flows are
 * shared by all their collectors.
 */
@Singleton
class DefaultRecommendRepository @Inject constructor(
    private val sceneService: ISceneService
): RecommendRepository {

    /**
     * Starts as an empty list, so a new collector sees an empty list until refreshRecommendAll has
     * succeeded once; StateFlow also skips an emission equal to the current list.
     */
    private val _recommendListData = MutableStateFlow(emptyList<RecommendScene>())
    /**
     * Exposed only as a read-only Flow so that emitting stays inside this class.
     */
    override val recommendListData: Flow<List<RecommendScene>>
        get() = _recommendListData

    /**
     * Filled only by refreshCollectAll; no match check guards it.
     */
    private val _collectListData = MutableStateFlow(emptyList<RecommendScene>())
    override val collectListData: Flow<List<RecommendScene>>
        get() = _collectListData

    /**
     * Serves as the gate for getRecommendAll, getRecommendsByDevice, refreshRecommendAll and
     * getHomeRecommend. A second resume of the same continuation would throw
     * IllegalStateException.
     */
    suspend fun requireRecommendMatch(relationId: Long): Boolean = suspendCoroutine { continuation ->
        val callback = object : IResultCallback<Boolean> {
            override fun onSuccess(result: Boolean) {
                // The service's result decides whether recommendations match.
                continuation.resume(result)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                // The error code is dropped; the exception carries only errorMessage, and that
                // message is null when the service passes null.
                continuation.resumeWithException(Exception(errorMessage))
            }
        }
        sceneService.recommendService().requireRecommendMatch(relationId, callback)
    }

    /**
     * Calls the service's requireRecommendMatchTwo variant; no other method here uses its result
     * as a gate.
     */
    override suspend fun requireRecommendMatchTwo(relationId: Long): Boolean = suspendCoroutine { continuation->
        val callback = object : IResultCallback<Boolean> {
            override fun onSuccess(result: Boolean) {
                continuation.resume(result)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                continuation.resumeWithException(Exception(errorMessage))
            }
        }
        sceneService.recommendService().requireRecommendMatchTwo(relationId, callback)
    }

    override suspend fun getRecommendAll(relationId: Long): List<RecommendScene> {
        // requireRecommendMatch returns false when there is no match, or throws on error. A failed
        // match check propagates its exception here rather than producing an empty list.
        if (requireRecommendMatch(relationId).not()) {
            return emptyList()
        }
        return getRecommendList(relationId)
    }

    override suspend fun getRecommendsByDevice(
        relationId: Long,
        deviceId: String,
        size: Int
    ): List<RecommendScene> {
        // When there is no match the device query is never sent, so size and deviceId have no
        // effect.
        if (requireRecommendMatch(relationId).not()) {
            return emptyList()
        }
        return suspendCoroutine { continuation ->
            val callback = object : IResultCallback<List<RecommendScene>> {
                override fun onSuccess(result: List<RecommendScene>?) {
                    // A null list from the service becomes an empty list, so callers never see
                    // null.
                    continuation.resume(result ?: emptyList())
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            }
            sceneService.recommendService().getRecommendsByDevice(
                relationId,
                deviceId,
                size,
                callback
            )
        }
    }

    /**
     * No match check here; a detail request goes straight to the service.
     */
    override suspend fun requestRecommendDetail(relationId: Long, sceneId: String): RecommendScene {
        return suspendCoroutine { continuation ->
            val callback = object : IResultCallback<RecommendScene> {
                override fun onSuccess(result: RecommendScene) {
                    continuation.resume(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            }
            sceneService.recommendService().requestRecommendDetail(
                relationId,
                sceneId,
                callback
            )
        }
    }

    /**
     * On no match the flow keeps its previous value; if it held three scenes, collectors still see
     * those three.
     */
    override suspend fun refreshRecommendAll(relationId: Long) {
        if (requireRecommendMatch(relationId).not()) {
            return
        }
        // The fetch finishes before emitting, so an error from getRecommendList propagates to the
        // caller and leaves the flow unchanged.
        _recommendListData.emit(getRecommendList(relationId))
    }

    /**
     * Unlike refreshRecommendAll this refresh skips requireRecommendMatch, and errors from
     * getCollectAll leave the flow unchanged.
     */
    override suspend fun refreshCollectAll(relationId: Long) {
        _collectListData.emit(getCollectAll(relationId))
    }

    /**
     * Shared by getRecommendAll and refreshRecommendAll, both of which call it only after a
     * positive match check.
     */
    private suspend fun getRecommendList(relationId: Long): List<RecommendScene> = suspendCoroutine { continuation ->
        val callback = object : IResultCallback<List<RecommendScene>> {
            override fun onSuccess(result: List<RecommendScene>?) {
                continuation.resume(result ?: emptyList())
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                continuation.resumeWithException(Exception(errorMessage))
            }
        }
        sceneService.recommendService().getRecommendAll(relationId, callback)
    }

    /**
     * Used only by refreshCollectAll.
     */
    private suspend fun getCollectAll(relationId: Long): List<RecommendScene> = suspendCoroutine { continuation ->
        val callback = object : IResultCallback<List<RecommendScene>> {
            override fun onSuccess(result: List<RecommendScene>?) {
                continuation.resume(result ?: emptyList())
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                continuation.resumeWithException(Exception(errorMessage))
            }
        }
        sceneService.recommendService().getCollectAll(relationId, callback)
    }

    /**
     * Same gate-then-fetch pattern as getRecommendAll, but reads the service's home list through
     * getHomeRecommendList.
     */
    override suspend fun getHomeRecommend(relationId: Long): List<RecommendScene> {
        if (requireRecommendMatch(relationId).not()) {
            return emptyList()
        }
        return getHomeRecommendList(relationId)
    }

    /**
     * This can never return false: a result of false from the service still yields true, and a
     * failure arrives as an exception.
     */
    override suspend fun unlikeRecommend(relationId: Long, recommendId: Long): Boolean = suspendCoroutine { continuation ->
        val callback = object : IResultCallback<Boolean> {
            override fun onSuccess(result: Boolean) {
                // Any successful response counts as done.
                continuation.resume(true)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                continuation.resumeWithException(Exception(errorMessage))
            }
        }
        sceneService.recommendService().unlikeRecommend(relationId, recommendId, callback)
    }

    /**
     * Passes relationId, productId and countryCode through unchanged; the ProductUrl result is
     * handed back as is.
     */
    override suspend fun getProductUrl(relationId: Long, productId: String, countryCode: String): ProductUrl = suspendCoroutine { continuation ->
        val callback = object : IResultCallback<ProductUrl> {
            override fun onSuccess(result: ProductUrl) {
                continuation.resume(result)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                continuation.resumeWithException(Exception(errorMessage))
            }
        }
        sceneService.recommendService().getProductUrl(relationId, productId, countryCode, callback)
    }

    /**
     * Same as getProductUrl except that it calls the service's getOemProductUrl.
     */
    override suspend fun getOemProductUrl(relationId: Long, productId: String, countryCode: String): ProductUrl = suspendCoroutine { continuation ->
        val callback = object : IResultCallback<ProductUrl> {
            override fun onSuccess(result: ProductUrl) {
                continuation.resume(result)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                continuation.resumeWithException(Exception(errorMessage))
            }
        }
        sceneService.recommendService().getOemProductUrl(relationId, productId, countryCode, callback)
    }

    /**
     * Used only by getHomeRecommend, after its match check.
     */
    private suspend fun getHomeRecommendList(relationId: Long): List<RecommendScene> = suspendCoroutine { continuation ->
        val callback = object : IResultCallback<List<RecommendScene>> {
            override fun onSuccess(result: List<RecommendScene>?) {
                continuation.resume(result ?: emptyList())
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                continuation.resumeWithException(Exception(errorMessage))
            }
        }
        sceneService.recommendService().getHomeRecommend(relationId, callback)
    }
}
