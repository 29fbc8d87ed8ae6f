/*
 * Lets the user choose a scene delay with three number pickers and hands the choice to
 * DelayViewModel. The view model loads the delay at the given index and emits it as an hours,
 * minutes, seconds triple, which the pickers show. Pressing Next saves the picker values under the
 * same index, sets RESULT_OK and closes the page.
 */
package com.tuya.smart.scene.action.delay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.action.R
import com.tuya.smart.scene.action.databinding.DelayActivityBinding
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/** Sets how long the scene waits before its next actions: hours (up to 5), minutes and seconds. */
@AndroidEntryPoint(AppCompatActivity::class)
class DelayActivity : Hilt_DelayActivity() {
    private val viewModel: DelayViewModel by viewModels()
    private lateinit var binding: DelayActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DelayActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Gives -1 when the extra is missing, the same value launchDelay sends for a new delay, so
        // both paths reach the view model alike.
        val index = intent.getIntExtra(EXTRA_INDEX, -1)
        // These ranges cap a saved delay at 5 h 59 min 59 s. For example, pickers at 1, 30 and 0
        // save one hour and thirty minutes.
        binding.pickerHour.apply { minValue = 0; maxValue = 5 }
        binding.pickerMinute.apply { minValue = 0; maxValue = 59 }
        binding.pickerSecond.apply { minValue = 0; maxValue = 59 }
        binding.toolbar.setTitle(R.string.scene_action_delay).addBackAction { finish() }
            .addRightAction(ToolbarBean(ToolbarActionType.Text, R.string.next, TextType.Bold) {
                viewModel.saveDelay(binding.pickerHour.value, binding.pickerMinute.value, binding.pickerSecond.value, index)
                // Set straight after saveDelay is called, so the caller sees success for every
                // press of Next.
                setResult(Activity.RESULT_OK)
                finish()
            })
        // The pickers are set only while the activity is at least started, because
        // launchWhenStarted suspends the collection otherwise.
        lifecycleScope.launchWhenStarted {
            viewModel.delay.collect { (hours, minutes, seconds) ->
                binding.pickerHour.value = hours
                binding.pickerMinute.value = minutes
                binding.pickerSecond.value = seconds
            }
        }
        // Called after the collector is launched, and with the same index that the save uses.
        viewModel.loadDelay(index)
    }

    companion object {
        private const val EXTRA_INDEX = "extra_delay_index"

        /** index: the delay action edited, or none for a new one. */
        @JvmStatic
        fun launchDelay(context: Context, index: Int = -1) {
            context.startActivity(Intent(context, DelayActivity::class.java).putExtra(EXTRA_INDEX, index))
        }
    }
}
