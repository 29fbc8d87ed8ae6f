/*
 * Edits a seven-day repeat pattern held as a char array, one slot per row of scene_week_days. The
 * pattern comes in with the launch intent, and each row tap flips its slot and redraws that row.
 * "Next" returns the array as a string to the launcher that started the screen.
 */
package com.tuya.samrt.scene.condition.timer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.TimerOptionActivityBinding
import com.tuya.smart.scene.condition.databinding.TimerOptionItemBinding
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean

/**
 * Chooses a timer's repeat days: each weekday row (from Sunday) toggles; "next" answers the pattern
 * ("1" per chosen day) as extra_loops_result.
 */
class TimerOptionActivity : AppCompatActivity() {
    /**
     * Slot i belongs to row i. A slot reads '1' when chosen, and any other char counts as not
     * chosen.
     */
    private lateinit var loops: CharArray

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = TimerOptionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing pattern, or one that is not seven long, falls back to no days chosen. A short
        // input such as "101" is dropped, not padded.
        loops = (intent.getStringExtra(EXTRA_LOOPS)?.takeIf { it.length == 7 } ?: "0000000").toCharArray()
        binding.toolbar.setTitle(R.string.scene_repeat).addBackAction { finish() }
            .addRightAction(ToolbarBean(ToolbarActionType.Text, R.string.next, TextType.Bold) {
                // Back finishes without a result, so only "next" hands the pattern back.
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_LOOPS_RESULT, String(loops)))
                finish()
            })
        val days = resources.getStringArray(R.array.scene_week_days)
        binding.rvTimerOption.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item = TimerOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return object : RecyclerView.ViewHolder(item.root) {}
            }

            override fun getItemCount() = days.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = TimerOptionItemBinding.bind(holder.itemView)
                item.cellTimerOption.setTitle(days[position])
                item.cellTimerOption.setInfoFunctionButtonImage(ContextCompat.getDrawable(this@TimerOptionActivity,
                    if (loops[position] == '1') R.drawable.scene_ic_checkbox_checked else R.drawable.scene_ic_checkbox_uncheck))
                holder.itemView.setOnClickListener {
                    // Example: starting from "0000000", tapping rows 1 and 5 gives "0100010", and
                    // a second tap on row 1 clears it again.
                    loops[position] = if (loops[position] == '1') '0' else '1'
                    // Only the tapped row rebinds to show its new checkbox.
                    notifyItemChanged(position)
                }
            }
        }
    }

    companion object {
        private const val EXTRA_LOOPS = "extra_loops"
        /**
         * Public so callers can read the result under this key.
         */
        const val EXTRA_LOOPS_RESULT = "extra_loops_result"

        fun launchTimerOption(activity: Activity, loops: String, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(Intent(activity, TimerOptionActivity::class.java).putExtra(EXTRA_LOOPS, loops))
        }
    }
}
