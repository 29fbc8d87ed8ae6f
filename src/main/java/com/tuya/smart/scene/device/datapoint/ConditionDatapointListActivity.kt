/*
 * Shows the datapoints of one device as a list to choose from. The device id comes in as an intent
 * extra. The view model loads that device's list, and the collected list feeds the adapter.
 * Tapping a row opens the detail screen for that device and the tapped index through a result
 * launcher. When the detail screen returns RESULT_OK, this screen sets RESULT_OK for its own
 * caller and finishes, so the chain of screens closes together.
 */
package com.tuya.smart.scene.device.datapoint

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.databinding.ConditionDatapointListActivityBinding
import com.tuya.smart.scene.device.datapoint.detail.DeviceConditionDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint(AppCompatActivity::class)
class ConditionDatapointListActivity: Hilt_ConditionDatapointListActivity() {

    companion object {
        private const val EXTRA_DEVICE_ID = "extra_device_id"

        /**
         * jump to ConditionDatapointListActivity
         */
        fun launchConditionDatapointList(
            context: Context,
            deviceId: String,
            resultLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            val intent = Intent(context, ConditionDatapointListActivity::class.java)
            intent.putExtra(EXTRA_DEVICE_ID, deviceId)
            // With a launcher, the caller receives this screen's result. Without one, the screen
            // is started plainly and no result reaches the caller.
            resultLauncher?.let { it.launch(intent) } ?: context.startActivity(intent)
        }
    }

    private lateinit var binding: ConditionDatapointListActivityBinding
    private val viewModel by viewModels<ConditionDatapointListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConditionDatapointListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must be registered in onCreate, because the Activity Result API rejects
        // registration once the activity has reached STARTED.
        val resultLauncher = registerForActivityResult( ActivityResultContracts.StartActivityForResult() ){
            if (it.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        // 设置toolbar
        binding.toolbar.setTitle(R.string.ty_smart_scene_choose_func).addBackAction { finish() }
        val deviceId = intent.getStringExtra(EXTRA_DEVICE_ID)
        // If the extra is missing, nothing is requested and the list shows whatever the view model
        // already holds.
        deviceId?.let { viewModel.loadDatapointList(it) }
        val recyclerViewAdapter = ConditionDatapointListAdapter {
            // The Int comes from the row's view holder. deviceId is passed on even when it is
            // null.
            DeviceConditionDetailActivity.launchDeviceConditionDetail(this, deviceId, it, resultLauncher)
        }
        binding.rvDatapoint.adapter = recyclerViewAdapter

        // Collection pauses while the activity is below STARTED, so submitList runs only while the
        // screen is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.datapointList.collect {
                recyclerViewAdapter.submitList(it)
            }
        }
    }
}
