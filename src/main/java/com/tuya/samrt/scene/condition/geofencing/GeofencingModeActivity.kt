/*
 * Shows the geofence modes from GeofencingModeViewModel as a checkable list and turns the checked
 * one into a scene condition. The view model owns the list. A row tap asks it to update, and the
 * new list comes back through the collector started in onCreate, which swaps the adapter's data
 * and redraws. The launch index goes to the view model for both loading and saving, and the screen
 * returns nothing to its caller.
 */
package com.tuya.samrt.scene.condition.geofencing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.GeofencingModeActivityBinding
import com.tuya.smart.scene.condition.databinding.GeofencingModeItemBinding
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * The geofence condition (type 10): leaving or reaching the place. "Next" puts the chosen mode into
 * the edited scene, at the index given or at the end; with no mode chosen it does nothing.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class GeofencingModeActivity : Hilt_GeofencingModeActivity() {

    companion object {
        private const val EXTRA_INDEX = "extra_geofence_index"

        /**
         * -1, the default, means no stored condition. The screen is started with startActivity, so
         * the saved condition reaches the scene through the view model rather than as an activity
         * result.
         */
        fun launchGeofencingMode(context: Context, index: Int = -1) {
            context.startActivity(Intent(context, GeofencingModeActivity::class.java).putExtra(EXTRA_INDEX, index))
        }
    }

    private val viewModel: GeofencingModeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = GeofencingModeActivityBinding.inflate(layoutInflater).also { setContentView(it.root) }
        // A missing extra reads as -1, the same as the launch default.
        val index = intent.getIntExtra(EXTRA_INDEX, -1)
        viewModel.loadGeofenceCondition(index)

        binding.toolbar.setTitle(R.string.scene_condition_geofence).addBackAction { finish() }
            .addRightAction(ToolbarBean(ToolbarActionType.Text, R.string.next, TextType.Bold) {
                // The first checked mode is taken, and finish runs only inside this let.
                viewModel.geofencingModes.value.find { it.checked }?.let { mode ->
                    val condition = SceneCondition().apply {
                        entityType = 10
                        entityId = mode.type.entityId
                        entitySubIds = mode.type.entityId
                        entityName = getString(R.string.scene_condition_geofence)
                        exprDisplay = getString(mode.geofencingName)
                        extraInfo = viewModel.extraInfo
                    }
                    viewModel.saveGeoCondition(condition, index)
                    finish()
                }
            })

        // A snapshot of the list as it is now, so the first layout has rows before the collector
        // emits. The collector replaces it later.
        var modes = viewModel.geofencingModes.value
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    GeofencingModeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

            override fun getItemCount() = modes.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val mode = modes[position]
                val item = GeofencingModeItemBinding.bind(holder.itemView)
                item.cellGeofencingMode.setTitle(getString(mode.geofencingName))
                item.cellGeofencingMode.setInfoFunctionButtonImage(ContextCompat.getDrawable(this@GeofencingModeActivity,
                    if (mode.checked) R.drawable.scene_ic_checkbox_checked else R.drawable.scene_ic_checkbox_uncheck))
                // The row does not redraw itself. Its checkbox changes only when the updated list
                // reaches the collector below.
                holder.itemView.setOnClickListener { viewModel.updateGeofencingModes(mode.type) }
            }
        }
        binding.rvGeofencingMode.adapter = adapter
        // launchWhenStarted suspends collection while the activity is below STARTED, and the
        // latest list is picked up when it starts again.
        lifecycleScope.launchWhenStarted {
            viewModel.geofencingModes.collect {
                modes = it
                // The whole list is redrawn because each new list replaces the old one wholesale,
                // with no per-row diff.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
