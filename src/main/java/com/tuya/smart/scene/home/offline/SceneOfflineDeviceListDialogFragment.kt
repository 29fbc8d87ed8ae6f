/*
 * Shows which devices of a scene's actions are offline. The dialog reads the scene id from its
 * arguments, asks its own OfflineDeviceListModel to load it, and rebuilds the list's adapter each
 * time the device list changes. newInstance puts the id into the arguments the dialog reads.
 */
package com.tuya.smart.scene.home.offline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailParam
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.SceneDialogFragmentOfflineDeviceItemBinding
import com.tuya.smart.scene.home.databinding.SceneDialogFragmentOfflineDeviceListBinding
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.sdk.bean.DeviceBean
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** The devices of a scene's actions that are offline now. */
@HiltViewModel
class OfflineDeviceListModel @Inject constructor(
    private val loadSceneDetailUseCase: LoadSceneDetailUseCase
) : ViewModel() {
    private val _offlineDevices = MutableStateFlow<List<DeviceBean>>(emptyList())
    val offlineDevices: StateFlow<List<DeviceBean>> = _offlineDevices

    fun loadOfflineDevices(sceneId: String) {
        viewModelScope.launch {
            // A scene that can't be loaded gives an empty list.
            val scene = loadSceneDetailUseCase(LoadSceneDetailParam(RelationUtil.getRelationId(), sceneId)).data
            // Each action's entityId is looked up as a device; ids that find none are dropped, a
            // device whose isOnline isn't true counts as offline, and a device in several actions
            // is listed once, e.g. actions on A, A, B with only A offline give [A].
            _offlineDevices.value = scene?.actions.orEmpty().mapNotNull { DeviceUtil.getDevice(it.entityId) }
                .filter { it.isOnline != true }.distinctBy { it.devId }
        }
    }
}

/** Lists the offline devices of a scene. */
@AndroidEntryPoint(DialogFragment::class)
class SceneOfflineDeviceListDialogFragment : Hilt_SceneOfflineDeviceListDialogFragment() {
    /**
     * Scoped to this dialog, so each dialog loads its own list.
     */
    private val viewModel: OfflineDeviceListModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SceneDialogFragmentOfflineDeviceListBinding.inflate(inflater, container, false)
        binding.tvTitle.setText(R.string.ty_scene_view_offline_device)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.rvOfflineDevice.layoutManager = LinearLayoutManager(requireContext())
        // Collects only while the dialog is at least started, pausing when it stops.
        lifecycleScope.launchWhenStarted {
            // Every new list gets a fresh adapter over that list rather than an update of the old
            // one.
            viewModel.offlineDevices.collect { devices ->
                binding.rvOfflineDevice.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                        SceneDialogFragmentOfflineDeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                    ) {}

                    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                        // Rows are bound straight from the item layout; the cell shows only the
                        // device name.
                        SceneDialogFragmentOfflineDeviceItemBinding.bind(holder.itemView).tyDeviceCell.title = devices[position].name
                    }

                    override fun getItemCount() = devices.size
                }
            }
        }
        // A missing argument becomes an empty id, which the load passes on as is.
        viewModel.loadOfflineDevices(requireArguments().getString(EXTRA_SCENE_ID).orEmpty())
        return binding.root
    }

    companion object {
        private const val EXTRA_SCENE_ID = "extra_scene_id"

        @JvmStatic
        fun newInstance(sceneId: String) = SceneOfflineDeviceListDialogFragment().apply {
            // The id goes into the arguments, so the dialog still finds it when the system
            // recreates it.
            arguments = Bundle().apply { putString(EXTRA_SCENE_ID, sceneId) }
        }
    }
}
