/*
 * Declares the recommended-scene calls of a home, each taking its relationId. The recommend and
 * collect lists are exposed as flows beside suspend calls that refresh them. Other calls fetch
 * lists directly, or by device with a size, fetch one scene's detail, dismiss one by id, and
 * return shop links.
 */
package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.ext.ProductUrl
import kotlinx.coroutines.flow.Flow

/** Scenes the cloud recommends to a home: the lists (kept as flows), one's detail, dismissing one, shop links. */
interface RecommendRepository {
    val recommendListData: Flow<List<RecommendScene>>
    val collectListData: Flow<List<RecommendScene>>

    suspend fun requireRecommendMatchTwo(relationId: Long): Boolean
    suspend fun getRecommendAll(relationId: Long): List<RecommendScene>
    suspend fun getRecommendsByDevice(relationId: Long, deviceId: String, size: Int): List<RecommendScene>
    suspend fun requestRecommendDetail(relationId: Long, sceneId: String): RecommendScene
    suspend fun refreshRecommendAll(relationId: Long)
    suspend fun refreshCollectAll(relationId: Long)
    suspend fun getHomeRecommend(relationId: Long): List<RecommendScene>
    suspend fun unlikeRecommend(relationId: Long, recommendId: Long): Boolean
    suspend fun getProductUrl(relationId: Long, productId: String, countryCode: String): ProductUrl
    suspend fun getOemProductUrl(relationId: Long, productId: String, countryCode: String): ProductUrl
}
