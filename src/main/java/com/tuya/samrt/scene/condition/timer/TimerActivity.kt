/*
 * Edits a timer scene condition: it loads an existing condition by index, lets the user pick a
 * time and a repeat pattern, and saves it from the toolbar's right action. The time picker and the
 * loop cell write into the view model. Its timerExpression flow is collected while the screen is
 * started to refresh the loop subtitle and the picker. Choosing the repeat pattern is handed to
 * TimerOptionActivity, which returns a loops string through a result launcher.
 */
package com.tuya.samrt.scene.condition.timer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.extensions.getCustomTimerSubtitle
import com.tuya.smart.scene.business.extensions.timerTypeMap
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.TimerActivityBinding
import com.tuya.smart.scene.model.constant.TimerType
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import com.tuyasmart.stencil.base.activity.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import java.io.Serializable
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint(BaseActivity::class)
class TimerActivity : Hilt_TimerActivity() {
    companion object {
        private const val EXTRA_TIMER_INDEX = "extra_timer_index"
        fun launchTimer(context: Context, index: Int? = null) {
            val intent = Intent(context, TimerActivity::class.java)
            // The cast stores null as a null extra when no index is given.
            intent.putExtra(EXTRA_TIMER_INDEX, index as Serializable?)
            context.startActivity(intent)
        }
    }

    private val viewModel: TimerViewModel by viewModels()


    private lateinit var binding: TimerActivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TimerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A null or missing extra makes getInt fall back to -1; preIndex is null only if the
        // intent has no extras at all.
        val preIndex = intent.extras?.getInt(EXTRA_TIMER_INDEX, -1)
        viewModel.loadTimerCondition(preIndex)

        // The Activity Result API requires registering here, before the activity reaches STARTED.
        val launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // A cancelled option screen leaves the current loops untouched.
                if (it.resultCode == Activity.RESULT_OK) {
                    val loopsResult = it.data?.getStringExtra("extra_loops_result")
                    viewModel.updateTime(loops = loopsResult)
                }
            }

        binding.toolbar.setTitle(R.string.timer).addBackAction {
            finish()
        }.addRightAction(
            ToolbarBean(actionType = ToolbarActionType.Text, content = R.string.next, toolbarTextType = TextType.Bold) {
                // The same preIndex used for loading is passed to the save, then the screen
                // closes.
                viewModel.saveTimerCondition(getString(R.string.timer), preIndex)
                finish()
            }
        )

        binding.cellLoop.setOnClickListener {
            TimerOptionActivity.launchTimerOption(
                this,
                viewModel.getLoops() ?: TimerType.MODE_REPEAT_ONCE.type,
                launcher = launcher
            )
        }

        binding.pickerTime.apply {
            setIs24HourView(ConfigUtil.isTime24Mode(this@TimerActivity))
            setOnTimeChangedListener { _, hour, minute ->
                val hourString = String.format(Locale.getDefault(), "%02d", hour)
                val minuteString = String.format(Locale.getDefault(), "%02d", minute)
                viewModel.updateTime("$hourString:$minuteString")
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.timerExpression.collect {
                // Loops outside TimerType.types get a built custom subtitle, known types use their
                // mapped string resource, and null loops clear the text.
                binding.cellLoop.setInfoText(it.loops?.let { loops ->
                    if (!TimerType.types.contains(loops))
                        getCustomTimerSubtitle(this@TimerActivity, loops)
                    else
                        timerTypeMap[it.loops]?.let { res ->
                            getString(res)
                        }
                })
                binding.pickerTime.apply {
                    val cal = Calendar.getInstance();
                    // A null time falls back to the current clock; "07:30" yields hour 7 and
                    // minute 30.
                    val hour = it.time?.split(":")?.get(0)?.toInt() ?: cal.get(Calendar.HOUR_OF_DAY)
                    val minute = it.time?.split(":")?.get(1)?.toInt() ?: cal.get(Calendar.MINUTE)
                    // The hour and minute setters exist from API 23; older releases need
                    // currentHour and currentMinute.
                    if (Build.VERSION.SDK_INT >= 23) {
                        this.hour = hour
                        this.minute = minute
                    } else {
                        this.currentHour = hour
                        this.currentMinute = minute
                    }

                }
            }
        }


    }
}
