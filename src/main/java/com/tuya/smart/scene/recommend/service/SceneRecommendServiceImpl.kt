/*
 * Exposes the recommend module's adapters and fragments to other modules through the
 * SceneRecommendService contract. It ties each list's taps to RecommendDetailActivity. Scene-tab
 * cards start the detail directly by id. Dashboard cards start it through the caller's launcher,
 * with the scene attached, so the result code reaches the caller.
 */
package com.tuya.smart.scene.recommend.service

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.service.SceneRecommendService
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.recommend.dashboard.DashboardRecommendAdapter
import com.tuya.smart.scene.recommend.detail.RecommendDetailActivity
import com.tuya.smart.scene.recommend.list.RecommendListAdapter
import com.tuya.smart.scene.recommend.list.RecommendListFragment
import com.tuya.smart.scene.recommend.list.RecommendListTitleAdapter

/** The recommend module's service (services.properties): its lists open a recommendation in RecommendDetailActivity. */
class SceneRecommendServiceImpl : SceneRecommendService() {
    /**
     * The automation and tap-to-run headers use the same adapter type; only the submitted text
     * tells them apart.
     */
    override fun providerAutomationTitleAdapter(textSizeSp: Int): ListAdapter<String, RecyclerView.ViewHolder> =
        RecommendListTitleAdapter(textSizeSp)

    override fun providerManualTitleAdapter(textSizeSp: Int): ListAdapter<String, RecyclerView.ViewHolder> =
        RecommendListTitleAdapter(textSizeSp)

    override fun providerRecommendAutomationAdapter(context: Context): ListAdapter<RecommendScene, RecyclerView.ViewHolder> =
        recommendAdapter(context)

    override fun providerRecommendManualAdapter(context: Context): ListAdapter<RecommendScene, RecyclerView.ViewHolder> =
        recommendAdapter(context)

    /**
     * Shared by both scene-tab lists. A tap logs the click and its position, then opens the detail
     * with source "smart" and no result expected.
     */
    private fun recommendAdapter(context: Context) = RecommendListAdapter { recommend, position ->
        RecommendAnalysisUtil.sceneRecommendClick(recommend, position)
        RecommendDetailActivity.launchRecommendDetail(context, recommend.id, "smart")
    }

    /**
     * The card's close button reports the scene id through onCloseRecommendCard. Opening a card
     * goes through launcher, so RESULT_OK (added) or RESULT_FIRST_USER (not interested) reaches
     * the caller.
     */
    override fun providerDashboardRecommendAdapter(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        onCloseRecommendCard: (Long) -> Unit
    ): ListAdapter<RecommendScene, RecyclerView.ViewHolder> = DashboardRecommendAdapter(onCloseRecommendCard) {
        // The scene goes along with the id, so the detail can use the card's data. The source is
        // "home".
        launcher.launch(RecommendDetailActivity.intentOf(context, it.id, "home", it))
    }

    /**
     * Each fragment is told which scene type its list holds.
     */
    override fun providerRecommendAutomationFragment(): Fragment = RecommendListFragment.newInstance(SceneType.SCENE_TYPE_AUTOMATION)

    override fun providerRecommendManualFragment(): Fragment = RecommendListFragment.newInstance(SceneType.SCENE_TYPE_MANUAL)

    override fun exposeTemplateRecommend(recommendScene: RecommendScene) = RecommendAnalysisUtil.exposeTemplate(recommendScene)
}
