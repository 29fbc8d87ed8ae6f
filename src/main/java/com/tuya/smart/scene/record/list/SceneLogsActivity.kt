/*
 * Shows the home's scene runs as a list of rows that the view model builds. The view model is
 * driven by a pull to refresh, by scrolling to the end to load more, and by taps on a run or on a
 * failed result. The view model answers through flows collected while the activity is started:
 * load state, the rows, a scene to open, a run's action results, and toast requests. A run's
 * action results are shown in a dialog with one row per action.
 */
package com.tuya.smart.scene.record.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.detail.SceneDetailActivity
import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.record.R
import com.tuya.smart.scene.record.databinding.LogDetailListBinding
import com.tuya.smart.scene.record.databinding.SceneLogDetailDialogItemBinding
import com.tuya.smart.scene.record.databinding.SceneLogsActivityBinding
import com.tuyasmart.stencil.base.activity.BaseEditActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * The home's scene runs, newest first under their days: pull to refresh, more at the end of the list; a run opens its
 * scene, a failed run's result shows how each of its actions went.
 */
@AndroidEntryPoint(BaseEditActivity::class)
class SceneLogsActivity : Hilt_SceneLogsActivity() {
    private val viewModel: SceneLogsViewModel by viewModels()
    private lateinit var binding: SceneLogsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SceneLogsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.scene_log_title).addBackAction { finish() }
        // Row taps go straight to the view model. Their answers arrive through normalScene,
        // executeLogDetailList and logNavigationAction below.
        val adapter = SceneLogsAdapter(object : SceneLogItemClickListener {
            override fun onItemClick(sceneId: String?) = viewModel.checkSceneAndAutoDetail(sceneId)
            override fun onClickCheckLogDetail(eventId: String?) = viewModel.getSceneLogDetail(eventId)
        })
        binding.rvMessage.layoutManager = LinearLayoutManager(this)
        binding.rvMessage.adapter = adapter
        binding.rvMessage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // More runs are asked for only once scrolling has stopped, the list cannot move
                // further down, and no load is running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) &&
                    !viewModel.loadState.value.first
                ) {
                    // true asks for the next runs after those already shown.
                    viewModel.loadSceneLogs(true)
                }
            }
        })
        // A pull asks for the list again without the load-more flag.
        binding.refreshMessage.setOnRefreshListener { viewModel.loadSceneLogs() }

        lifecycleScope.launchWhenStarted {
            // The pair is (loading, loadMore). The spinner shows only for a load that is not a
            // load-more. For example, (true, true) shows no spinner, and (true, false) shows it.
            viewModel.loadState.collect { (loading, loadMore) ->
                binding.refreshMessage.isRefreshing = loading && !loadMore
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.logStatusList.collect {
                // An empty list shows the "no runs" text instead of rows.
                binding.tvMessageNone.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                adapter.submitList(it)
            }
        }
        lifecycleScope.launchWhenStarted {
            // A null scene opens nothing. A non-null one opens that scene's detail screen.
            viewModel.normalScene.collect { scene ->
                scene?.let { SceneDetailActivity.launchSceneDetail(this@SceneLogsActivity, it.id) }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.executeLogDetailList.collect {
                // Success opens the dialog of action results, and Error shows a generic failure
                // toast. Any other state is ignored.
                when (it) {
                    is Result.Success -> showLogDetail(it.data)
                    is Result.Error -> UIUtil.showToast(this@SceneLogsActivity, getString(R.string.get_data_failure))
                    else -> Unit
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            // Each toast request carries a string resource id and a style passed on to UIUtil.
            viewModel.logNavigationAction.collect { (resId, style) ->
                UIUtil.showToast(this@SceneLogsActivity, getString(resId), style)
            }
        }
        // The first page is asked for after all collectors are set up. They begin collecting once
        // the activity is started.
        viewModel.loadSceneLogs()
    }

    /**
     * Builds a new dialog each time it is called, listing the given details in order.
     */
    private fun showLogDetail(details: List<ExecuteLogDetail>) {
        val list = LogDetailListBinding.inflate(layoutInflater)
        list.root.layoutManager = LinearLayoutManager(this)
        list.root.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item = SceneLogDetailDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return object : RecyclerView.ViewHolder(item.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val detail = details[position]
                SceneLogDetailDialogItemBinding.bind(holder.itemView).cellLog.apply {
                    title = detail.actionEntityName
                    // A successful action shows the success text. Any other status shows the
                    // action's own errorMsg, or the generic failure text when that is null.
                    caption = if (detail.execStatus == ExecuteStatus.EXECUTE_SUCCESS_TYPE.value) {
                        getString(R.string.scene_log_action_success)
                    } else {
                        detail.errorMsg ?: getString(R.string.scene_log_action_failure)
                    }
                }
            }

            override fun getItemCount(): Int = details.size
        }
        // The positive button has no listener, so it only closes the dialog.
        AlertDialog.Builder(this).setTitle(R.string.scene_log_detail).setView(list.root)
            .setPositiveButton(R.string.finish, null).show()
    }

    companion object {
        @JvmStatic
        fun launchSceneLogs(context: Context) {
            context.startActivity(Intent(context, SceneLogsActivity::class.java))
        }
    }
}
