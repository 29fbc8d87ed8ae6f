package com.tuya.smart.scene.device.choose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tuya.smart.scene.device.R
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * The devices a scene condition (by condition type: 1 a device's data point, 11 a lock's member, 9 a face) or an
 * action may use, one page a room (all devices first). A device's page of data points, or the lock's members, goes
 * on from a row; what it saves closes this screen with RESULT_OK.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class DeviceChooseActivity : Hilt_DeviceChooseActivity() {

    companion object {
        private const val EXTRA_CONDITION_TYPE = "extra_condition_type"
        private const val EXTRA_GW_ID = "extra_gw_id"

        /** Devices for a condition of the type. */
        @JvmStatic
        fun launchConditionDevices(context: Context, conditionType: Int) {
            context.startActivity(Intent(context, DeviceChooseActivity::class.java).putExtra(EXTRA_CONDITION_TYPE, conditionType))
        }

        /** Devices (and groups) for an action; a local scene of the gateway gwId offers its sub-devices. */
        @JvmStatic
        fun launchActionDevices(context: Context, gwId: String?) {
            context.startActivity(Intent(context, DeviceChooseActivity::class.java).putExtra(EXTRA_GW_ID, gwId))
        }
    }

    private val viewModel: DeviceChooseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.device_choose_activity)
        findViewById<TYCommonToolbar>(R.id.toolbar).setTitle(R.string.scene_choose_device).addBackAction { finish() }
        val pager = findViewById<ViewPager2>(R.id.vp_device_choose)
        val tabs = findViewById<TabLayout>(R.id.tab_room)

        if (intent.hasExtra(EXTRA_CONDITION_TYPE)) {
            viewModel.loadConditionDeviceList(intent.getIntExtra(EXTRA_CONDITION_TYPE, 1))
        } else {
            viewModel.loadActionDeviceList(intent.getStringExtra(EXTRA_GW_ID))
        }
        // Each list of rooms (a new one comes whenever the edited scene changes) builds the pages again.
        var mediator: TabLayoutMediator? = null
        lifecycleScope.launchWhenStarted {
            viewModel.roomDeviceListMap.collect { rooms ->
                if (rooms.isEmpty()) return@collect
                val names = rooms.keys.map { it.roomName }
                mediator?.detach()
                pager.adapter = object : FragmentStateAdapter(this@DeviceChooseActivity) {
                    override fun getItemCount(): Int = names.size
                    override fun createFragment(position: Int): Fragment = DeviceChooseFragment.newInstance(position)
                }
                mediator = TabLayoutMediator(tabs, pager) { tab, position -> tab.text = names[position] }.also { it.attach() }
            }
        }
    }
}
