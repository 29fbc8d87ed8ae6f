/*
 * Screen that lists linkage types and lets the user pick one. While the screen is started, it
 * collects the view model's linkageTypeList and submits each emission to the adapter. Tapping a
 * type either shows a toast or opens ChooseLinkageActivity through a result launcher. When that
 * screen returns RESULT_OK, this one also sets RESULT_OK and finishes, so the success passes on to
 * its own caller.
 */
package com.tuya.smart.scene.action.linkage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.action.R
import com.tuya.smart.scene.action.databinding.LinkageTypeListActivityBinding
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.model.constant.SceneType
import com.tuyasmart.stencil.base.activity.BaseEditActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint(BaseEditActivity::class)
class LinkageTypeListActivity : Hilt_LinkageTypeListActivity() {
    private val viewModel: LinkageTypeViewModel by viewModels()
    private lateinit var binding: LinkageTypeListActivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LinkageTypeListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The launcher is registered here because registerForActivityResult must be called before
        // the activity reaches the started state.
        val launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        binding.toolbar.setTitle(R.string.scene_execute_smart).addBackAction {
            finish()
        }
        val adapter = LinkageTypeAdapter {
            val (type, _, available) = it
            // Only unavailable manual types are blocked. An unavailable automation still opens the
            // chooser.
            if (!available && type == SceneType.SCENE_TYPE_MANUAL) {
                UIUtil.showToast(this, getString(R.string.scene_manual_not_support_one_click_execute))
            } else {
                ChooseLinkageActivity.launchChooseLinkage(this, type, launcher)
            }
        }
        binding.rvLinkageType.adapter = adapter
        // launchWhenStarted suspends collection while the activity is stopped and resumes it when
        // the activity starts again.
        lifecycleScope.launchWhenStarted {
            viewModel.linkageTypeList.collect {
                adapter.submitList(it)
            }
        }
    }

    companion object {

        fun launchLinkAgeTypeList(
            context: Context,
            resultLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            val intent = Intent(context, LinkageTypeListActivity::class.java)
            // With a launcher, the caller receives this screen's result. Without one, the null
            // check falls back to startActivity, and no result reaches anyone.
            resultLauncher?.launch(intent) ?: context.startActivity(intent)
        }
    }
}
