/*
 * Shows a dialog listing how each action of one scene executed. The scene id travels through the
 * fragment arguments, is read in onCreateView, and is handed to the view model in onViewCreated so
 * it starts monitoring results. Two coroutines then collect view model flows while the fragment is
 * started: result lists go to the adapter, and the scene's name goes to the title. Dismissing the
 * dialog tells the view model to release its device monitor.
 */
package com.tuya.smart.scene.home.execute

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.ExecuteResultFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint(DialogFragment::class)
class ExecuteResultFragment : Hilt_ExecuteResultFragment() {

    private val viewModel: ExecuteResultViewModel by viewModels()

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it, so it is always
     * initialised by then.
     */
    private lateinit var sceneId: String

    lateinit var binding: ExecuteResultFragmentBinding

    companion object {
        private const val EXTRA_MANUAL_ID = "extra_manual_id"

        @JvmStatic
        fun newInstance(sceneId: String): ExecuteResultFragment {
            val executeResultFragment = ExecuteResultFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_MANUAL_ID, sceneId)
            executeResultFragment.arguments = bundle
            return executeResultFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        sceneId = arguments?.getString(EXTRA_MANUAL_ID) ?: ""
        binding = ExecuteResultFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the dialog style must be set before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.DialogActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val executeResultAdapter = ExecuteResultAdapter()
        binding.rvExecuteResult.adapter = executeResultAdapter
        binding.tvExecuteOk.setOnClickListener { dismiss() }
        // Monitoring starts before collection begins, so the flows below have a source to emit
        // from.
        viewModel.monitorExecuteResult(sceneId)
        // launchWhenStarted suspends collection while the fragment is below STARTED and resumes it
        // afterwards.
        lifecycleScope.launchWhenStarted {
            viewModel.executeResultList.collect {
                // Empty lists are skipped, so the adapter keeps its previous rows and the layout
                // is not resized.
                if (it.isNotEmpty()) {
                    resetContentLayoutHeight()
                    executeResultAdapter.submitList(it)
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.manualScene.collect {
                it?.name?.let {
                    binding.tvExecuteSceneName.text = it
                }
            }
        }
    }

    private fun resetContentLayoutHeight() {
        val clContentLayoutParams = binding.clContent.layoutParams
        // Only in pad mode is the width replaced, by the first entry of the popup size spec;
        // otherwise the unchanged params are set back.
        if (PadWrapperUtil.isPadMode()) {
            val padPopupSizeSpec = PadWrapperUtil.getPadPopupSizeSpec(requireActivity())
            padPopupSizeSpec.firstOrNull()?.run {
                clContentLayoutParams.width = this
            }
        }
        binding.clContent.layoutParams = clContentLayoutParams
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The monitor is released before the default dismiss handling runs.
        viewModel.releaseDeviceMonitor()
        super.onDismiss(dialog)
    }

}
