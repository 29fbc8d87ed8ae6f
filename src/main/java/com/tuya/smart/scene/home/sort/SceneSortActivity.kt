/*
 * Lets the user reorder or delete the home's tap-to-run scenes or automations. The activity asks
 * SceneSortViewModel for the list of the type in its intent, redraws it on each change, and passes
 * up-moves, deletes and the final done to it. A successful sort closes the screen; sort and delete
 * failures show their message as a toast.
 */
package com.tuya.smart.scene.home.sort

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.SceneSortActivityBinding
import com.tuya.smart.scene.home.databinding.SceneSortItemBinding
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * Puts the home's tap-to-run scenes (or automations) in a new order, or deletes one; "done" sends the order to the
 * cloud and closes once it is taken.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SceneSortActivity : Hilt_SceneSortActivity() {
    /**
     * Kept by the activity's ViewModelStore, so the list and results outlive a rotation.
     */
    private val viewModel: SceneSortViewModel by viewModels()
    /**
     * Set in onCreate before anything reads it.
     */
    private lateinit var binding: SceneSortActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SceneSortActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back leaves without sending; only the bold text action sends the order.
        binding.toolbar.setTitle(R.string.scene_sort_title).addBackAction { finish() }
            .addRightAction(ToolbarBean(ToolbarActionType.Text, R.string.finish, TextType.Bold) {
                viewModel.sortNormalList()
            })
        binding.rvSortList.layoutManager = LinearLayoutManager(this)
        lifecycleScope.launchWhenStarted {
            viewModel.normalList.collect { scenes ->
                binding.tvSceneEmpty.visibility = if (scenes.isEmpty()) View.VISIBLE else View.GONE
                // A new adapter for each list, so every reorder or delete redraws all rows.
                binding.rvSortList.adapter = SortAdapter(scenes)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.sortResult.collect {
                // A success whose data is false keeps the screen open with no message; other
                // result kinds are ignored.
                when (it) {
                    is Result.Success -> if (it.data) finish()
                    is Result.Error -> UIUtil.showToast(this@SceneSortActivity, it.exception.message.orEmpty())
                    else -> Unit
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.deleteResult.collect {
                // Only failed deletes show anything here.
                if (it is Result.Error) UIUtil.showToast(this@SceneSortActivity, it.exception.message.orEmpty())
            }
        }
        // A missing or wrong extra falls back to tap-to-run scenes.
        viewModel.loadNormalList(intent.getSerializableExtra(EXTRA_SCENE_TYPE) as? SceneType ?: SceneType.SCENE_TYPE_MANUAL)
    }

    /** Each row: the scene's name, "up" (before the row above it) and "delete" (after asking). */
    private inner class SortAdapter(private val scenes: List<NormalScene>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = object :
            RecyclerView.ViewHolder(SceneSortItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // position is captured by the click listeners below, so they act on this row's place
            // in this adapter's list.
            val scene = scenes[position]
            SceneSortItemBinding.bind(holder.itemView).cellSortScene.apply {
                title = scene.name
                // The row's info area is replaced by a horizontal pair of text buttons built in
                // code.
                setInfoCustomView(android.widget.LinearLayout(context).apply {
                    addView(TextView(context).apply {
                        setText(R.string.scene_sort_up)
                        // Padding values are pixels, not dp.
                        setPadding(16, 0, 16, 0)
                        setOnClickListener {
                            if (position > 0) {
                                // Moves the scene one place up in a copy, e.g. position 2 of [A,
                                // B, C] gives [A, C, B]; the first row's up does nothing.
                                viewModel.updateNormalList(scenes.toMutableList().apply { add(position - 1, removeAt(position)) })
                            }
                        }
                    })
                    addView(TextView(context).apply {
                        setText(R.string.ty_delete)
                        setOnClickListener {
                            // The delete runs only after the user confirms the dialog naming the
                            // scene.
                            UIUtil.showConfirmDialog(context, null, getString(R.string.scene_sort_delete_tip, scene.name),
                                onConfirm = { viewModel.deleteScene(scene.id) })
                        }
                    })
                })
            }
        }

        override fun getItemCount(): Int = scenes.size
    }

    companion object {
        private const val EXTRA_SCENE_TYPE = "extra_scene_type"

        @JvmStatic
        fun launchSceneSort(context: Context, sceneType: SceneType) {
            // The type travels as a Serializable extra, read back in onCreate.
            context.startActivity(Intent(context, SceneSortActivity::class.java).putExtra(EXTRA_SCENE_TYPE, sceneType))
        }
    }
}
