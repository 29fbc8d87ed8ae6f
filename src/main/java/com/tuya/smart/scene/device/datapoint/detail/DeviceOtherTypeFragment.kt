/*
 * Lists the options of a data point condition and acts on a tap. It shares
 * ConditionDatapointListViewModel with its host activity through activityViewModels, collects
 * datapointDetail while its view is started, and feeds otherTypeData into a private adapter.
 * Tapping an option with virtualItem true asks the view model to move to the duration step. Any
 * other tap records the option, saves the condition, and finishes the activity with RESULT_OK.
 */
package com.tuya.smart.scene.device.datapoint.detail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.device.databinding.DeviceOtherTypeFragmentBinding
import com.tuya.smart.scene.device.databinding.OtherDatapointItemBinding
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel
import com.tuya.smart.scene.model.device.OtherTypeData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * The values a switch, enum or text data point may take, the chosen one ticked. A tap on a value saves the condition
 * and closes the detail screen; a value that must hold for a while first asks how long.
 */
@AndroidEntryPoint(DeviceDetailChildBaseFragment::class)
class DeviceOtherTypeFragment : Hilt_DeviceOtherTypeFragment() {

    /**
     * Scoped to the activity, so this fragment uses the same instance the host activity and its
     * other fragments obtain.
     */
    private val viewModel by activityViewModels<ConditionDatapointListViewModel>()
    private lateinit var binding: DeviceOtherTypeFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is set here, before onViewCreated reads it, and lives only as long as this
        // view.
        binding = DeviceOtherTypeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = OtherTypeAdapter { item ->
            if (item.virtualItem == true) {
                viewModel.gotoCalTypeFragment(item.datapointKey)
            } else {
                // The choice is recorded before the save reads it, and the activity's result is
                // set before it finishes.
                viewModel.updateOtherDatapoint(item.datapointKey)
                viewModel.saveDeviceCondition()
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }
        binding.rvOtherDatapoint.adapter = adapter
        // launchWhenStarted pauses collection while the view is stopped and is cancelled along
        // with the view's lifecycle, so no list reaches a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A null detail or a null option list clears the rows instead of leaving old ones on
            // screen.
            viewModel.datapointDetail.collect { adapter.submit(it?.otherTypeData ?: emptyList()) }
        }
    }

    private class OtherTypeAdapter(private val onClick: (OtherTypeData) -> Unit) :
        RecyclerView.Adapter<OtherTypeViewHolder>() {
        private var items: List<OtherTypeData> = emptyList()

        /**
         * Replaces the whole list and redraws every row, with no per-row diffing.
         */
        @android.annotation.SuppressLint("NotifyDataSetChanged")
        fun submit(list: List<OtherTypeData>) {
            items = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtherTypeViewHolder =
            OtherTypeViewHolder(OtherDatapointItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: OtherTypeViewHolder, position: Int) {
            val item = items[position]
            holder.binding.cellOtherDatapoint.title = item.datapointOption
            holder.binding.cellOtherDatapoint.caption = item.showText
            // The arrow appears only on options that lead to another step instead of saving.
            holder.binding.cellOtherDatapoint.setShowArrow(item.virtualItem == true)
            // The selected state shows which option the condition currently holds.
            holder.binding.cellOtherDatapoint.isSelected = item.checked
            // Each bind replaces the listener, so a recycled row reports the option it currently
            // shows.
            holder.binding.root.setOnClickListener { onClick(item) }
        }
    }

    private class OtherTypeViewHolder(val binding: OtherDatapointItemBinding) : RecyclerView.ViewHolder(binding.root)
}
