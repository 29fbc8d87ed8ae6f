/*
 * Shows one recommended scene and lets the user add it or mark it as not interesting. Taps and
 * swipes call the view model. Results come back through its flows, each collected in its own
 * coroutine while the screen is started, and are turned into views, toasts, a result code and
 * finish(). The action list reflects the view model's edit copy, so a swiped-away action is gone
 * from that copy before saving. Shop buttons lead either to a purchase dialog for paid
 * notifications or to a product page opened by URL.
 */
package com.tuya.smart.scene.recommend.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.scene.action.push.MessagePushActivity
import com.tuya.smart.scene.action.push.ShoppingServiceFragment
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.constant.PushType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.recommend.R
import com.tuya.smart.scene.recommend.databinding.RecommendDetailActivityBinding
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * A recommended scene: its look, its conditions and actions (an action may be swiped away), shop links for what
 * the home lacks; it is added as the home's own scene (RESULT_OK) or dismissed as not interesting
 * (RESULT_FIRST_USER).
 */
@AndroidEntryPoint(AppCompatActivity::class)
class RecommendDetailActivity : Hilt_RecommendDetailActivity(), OnRecommendClickListener {

    /**
     * Scoped to this activity, so the loaded detail and the edit copy outlive a configuration
     * change.
     */
    private val viewModel: RecommendDetailViewModel by viewModels()
    private lateinit var binding: RecommendDetailActivityBinding
    private lateinit var source: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecommendDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no source extra, the request is sent as coming from the scene tab ("smart").
        source = intent.getStringExtra(EXTRA_SOURCE) ?: "smart"

        binding.actionBarLayout.setNavigationIcon(R.drawable.ty_common_cell_ic_arrow_24dp)
        binding.actionBarLayout.setNavigationOnClickListener { finish() }
        // The one toolbar menu entry sends the "not interested" request. Its answer is handled in
        // the unlikeRecommendResult collector.
        binding.actionBarLayout.menu.add(R.string.scene_un_interest).setOnMenuItemClickListener {
            viewModel.unlikeRecommendScene(source)
            true
        }
        binding.ivFailBack.setOnClickListener { finish() }
        // The failure layer's reload button repeats the same request with the same intent extras.
        binding.tvReloadBtn.setOnClickListener { loadDetail() }
        binding.btnAddRecommend.setOnClickListener { viewModel.saveRecommend() }

        val conditionAdapter = RecommendConditionAdapter(this)
        val actionAdapter = RecommendActionAdapter(this)
        binding.rvCondition.layoutManager = LinearLayoutManager(this)
        binding.rvCondition.adapter = conditionAdapter
        binding.rvAction.apply {
            // Each action row gets one right swipe item, labelled delete.
            setSwipeMenuCreator { _, rightMenu, _ ->
                rightMenu.addMenuItem(SwipeMenuItem(this@RecommendDetailActivity).setText(R.string.ty_delete))
            }
            // Removes the action at the tapped row's adapter position. The shorter list comes back
            // through editScene.
            setSwipeMenuItemClickListener { menuBridge -> viewModel.removeAction(menuBridge.adapterPosition) }
            adapter = actionAdapter
        }
        // Starts loading before the collectors below are launched. They begin collecting only once
        // the activity is started, so a StateFlow still hands them the latest value.
        loadDetail()

        lifecycleScope.launchWhenStarted {
            // A null scene means nothing is loaded yet, so the header keeps its current content.
            viewModel.recommendScene.collect { scene ->
                scene ?: return@collect
                binding.tvTitle.text = scene.name
                binding.tvSubtitle.text = scene.description
                binding.tvHotLevel.text = getString(R.string.scene_recommend_hot_level, scene.hotLevel)
                // displayColor is stored without the leading '#', so one is added before parsing.
                binding.clDetailHead.setBackgroundColor(Color.parseColor("#${scene.displayColor}"))
                // A missing or empty background leaves the image view as it was.
                scene.background?.takeIf { it.isNotEmpty() }?.let { binding.ivRecommendBackground.setImageURI(it) }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.requestDetailResult.collect { result ->
                if (result is Result.Loading) return@collect
                // A successful request with no scene still counts as failed. For example, Success
                // plus a null recommendScene shows the layer.
                val failed = result !is Result.Success || viewModel.recommendScene.value == null
                binding.llLoadFailedLayer.visibility = if (failed) View.VISIBLE else View.GONE
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.editScene.collect { scene ->
                val conditions = scene.conditions.orEmpty()
                binding.tvCondition.visibility = if (conditions.isEmpty()) View.GONE else View.VISIBLE
                conditionAdapter.submitList(conditions)
                // A new list is passed each time, since ListAdapter ignores a submit of the very
                // list instance it already holds. The action diff then rebinds every row.
                actionAdapter.submitList(scene.actions.orEmpty().toList())
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.saveRecommendResult.collect { result ->
                when (result) {
                    is Result.Success -> if (result.data) {
                        UIUtil.showToast(this@RecommendDetailActivity, getString(R.string.save_success))
                        // The caller learns through RESULT_OK that the recommendation is now one
                        // of the home's scenes.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    is Result.Error -> UIUtil.showToast(this@RecommendDetailActivity, result.exception.message.orEmpty())
                    else -> {}
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.unlikeRecommendResult.collect { result ->
                when (result) {
                    is Result.Success -> if (result.data.success) {
                        UIUtil.showToast(this@RecommendDetailActivity, getString(R.string.ty_scene_recom_not_interest_toast))
                        // RESULT_FIRST_USER tells the caller that the recommendation was
                        // dismissed, not added.
                        setResult(Activity.RESULT_FIRST_USER)
                        finish()
                    }
                    is Result.Error -> UIUtil.showToast(this@RecommendDetailActivity, result.exception.message.orEmpty())
                    else -> {}
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.productUrl.collect { result ->
                when (result) {
                    is Result.Success -> UrlRouter.execute(UrlRouter.makeBuilder(this@RecommendDetailActivity, "tuyaweb",
                        Bundle().apply { putString("Uri", result.data.url) }))
                    is Result.Error -> UIUtil.showToast(this@RecommendDetailActivity, result.exception.message.orEmpty())
                    else -> {}
                }
            }
        }
    }

    /**
     * The id defaults to 0 when the extra is absent. The scene data is present only when the
     * intent came from intentOf with a scene.
     */
    private fun loadDetail() {
        // The Serializable extra is read through the deprecated getSerializableExtra(String).
        @Suppress("DEPRECATION")
        viewModel.loadRecommendDetail(
            intent.getLongExtra(EXTRA_RECOMMEND_ID, 0),
            intent.getSerializableExtra(EXTRA_RECOMMEND_DATA) as? RecommendScene
        )
    }

    /** A recommendation's rows are changed in the scene editor once it is the home's own: a tap here changes nothing. */
    override fun onConditionClick(position: Int) {
    }

    /**
     * A tap on an action row changes nothing either.
     */
    override fun onActionClick(position: Int) {
    }

    override fun onDestroy() {
        // the scene editor's store held the recommendation while it was shown
        if (isFinishing) viewModel.clearEdit()
        super.onDestroy()
    }

    override fun onShoppingService(actionExecutor: String) {
        // "mobileVoiceSend" selects mobile notifications. Any other executor, "smsSend" included,
        // selects SMS.
        val type = if (actionExecutor == "mobileVoiceSend") PushType.PUSH_TYPE_MOBILE else PushType.PUSH_TYPE_SMS
        // When the view model holds no entry of that type, the dialog gets a null tip and an empty
        // shop URL.
        val item = viewModel.pushList.firstOrNull { it.pushType == type }
        ShoppingServiceFragment.newInstance(getString(MessagePushActivity.nameOf(type)), item?.unableTip, item?.shopUrl.orEmpty())
            .show(supportFragmentManager, ShoppingServiceFragment::class.java.name)
    }

    override fun onShoppingDevice(productId: String) {
        // The URL comes back through the productUrl collector, which opens it or shows the error.
        viewModel.getProductUrl(productId)
    }

    companion object {
        /**
         * Intent extra keys, shared by intentOf and the reads in onCreate and loadDetail.
         */
        private const val EXTRA_RECOMMEND_ID = "extra_recommend_id"
        private const val EXTRA_SOURCE = "extra_source"
        private const val EXTRA_RECOMMEND_DATA = "extra_recommend_data"

        /** source: where the recommendation was shown ("smart": the scene tab, "home": the home page card). */
        fun intentOf(context: Context, recommendId: Long, source: String, recommend: RecommendScene? = null): Intent =
            Intent(context, RecommendDetailActivity::class.java)
                .putExtra(EXTRA_RECOMMEND_ID, recommendId)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_RECOMMEND_DATA, recommend)

        /**
         * Started without expecting a result and without the scene data, so the detail is loaded
         * by id alone and no caller receives the result code.
         */
        fun launchRecommendDetail(context: Context, recommendId: Long, source: String) {
            context.startActivity(intentOf(context, recommendId, source))
        }
    }
}
