/*
 * Lists the home's scenes of the kind named by the SceneType extra, for the user to pick. Taps go
 * to ChooseLinkageViewModel, and its linkageList flow feeds both the adapter and the empty view.
 * An automation row that is not yet checked first asks, in an action sheet, which of two options
 * to apply. "Next" asks the view model to save, then answers and closes.
 */
package com.tuya.smart.scene.action.linkage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.action.R
import com.tuya.smart.scene.action.databinding.ChooseLinkageActivityBinding
import com.tuya.smart.scene.action.databinding.ChooseLinkageItemBinding
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.widget.common.action_sheet.TYCommonActionSheet
import com.tuya.smart.widget.common.action_sheet.api.ITYCommonActionSheet
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * Chooses the home's tap-to-run scenes to run, or its automations to switch on or off, as actions of
 * the edited scene; "next" puts them into the scene and answers RESULT_OK.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ChooseLinkageActivity : Hilt_ChooseLinkageActivity() {
    private val viewModel: ChooseLinkageViewModel by viewModels()
    private lateinit var binding: ChooseLinkageActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChooseLinkageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast needs the extra: started without it, not through launchChooseLinkage,
        // getSerializableExtra gives null and the cast throws.
        val sceneType = intent.getSerializableExtra(EXTRA_SCENE_TYPE) as SceneType
        binding.toolbar.setTitle(
            if (sceneType == SceneType.SCENE_TYPE_MANUAL) R.string.ty_execute_secene else R.string.ty_touch_smart
        ).addBackAction { finish() }
            .addRightAction(ToolbarBean(ToolbarActionType.Text, R.string.next, TextType.Bold) {
                // Saving comes before setResult, and RESULT_OK is set before finish so that the
                // caller's launcher callback receives it.
                viewModel.saveLinkageAction()
                setResult(Activity.RESULT_OK)
                finish()
            })
        // The row's third flag is ignored; only the id and whether the row is checked steer the
        // tap.
        val adapter = ChooseLinkageAdapter { linkageId, checked, _ ->
            if (sceneType == SceneType.SCENE_TYPE_AUTOMATION && !checked) {
                val options = listOf(getString(R.string.scene_excute_start), getString(R.string.scene_excute_stop))
                TYCommonActionSheet.Builder(this).setOptions(options, object : ITYCommonActionSheet.OnSelectListener {
                    override fun onSelect(actionSheet: ITYCommonActionSheet, index: Int, `object`: CharSequence) {
                        // The first option (scene_excute_start) passes true, and the second passes
                        // false.
                        viewModel.updateLinkageList(linkageId, index == 0)
                    }
                }).show()
            } else {
                // Tapping a checked row, or any tap-to-run scene, passes the id alone.
                viewModel.updateLinkageList(linkageId)
            }
        }
        binding.rvChooseLinkage.adapter = adapter
        // Collects only while the activity is at least started; each list also sets the empty
        // view, so an empty list shows rlEmpty and clears the rows.
        lifecycleScope.launchWhenStarted {
            viewModel.linkageList.collect {
                binding.rlEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                adapter.submitList(it)
            }
        }
        // Loads the scenes of the kind from the intent; they reach the screen only through the
        // linkageList collector above.
        viewModel.loadNormalList(sceneType)
    }

    /**
     * Rows are matched by linkageId through ChooseLinkageDiff, so only rows whose data changed are
     * bound again; every holder gets the same listener.
     */
    private class ChooseLinkageAdapter(private val listener: (String, Boolean, Boolean) -> Unit) :
        ListAdapter<ChooseLinkageData, ChooseLinkageViewHolder>(ChooseLinkageDiff) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChooseLinkageViewHolder(
            ChooseLinkageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener
        )

        override fun onBindViewHolder(holder: ChooseLinkageViewHolder, position: Int) = holder.binding(getItem(position))
    }

    companion object {
        private const val EXTRA_SCENE_TYPE = "extra_scene_type"

        /**
         * Starts through the caller's launcher so the RESULT_OK from "next" comes back to that
         * launcher's callback.
         */
        fun launchChooseLinkage(context: Context, sceneType: SceneType, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(Intent(context, ChooseLinkageActivity::class.java).putExtra(EXTRA_SCENE_TYPE, sceneType))
        }
    }
}
