/*
 * Shows the home's automation scenes in a RecyclerView backed by mSceneBeanList, which the
 * autoTypeItems observer refills before notifying the adapter. Loading starts with getSceneAll on
 * every resume and on pull-to-refresh, and each emission ends the refresh animation. An empty
 * result shows the LoadSir empty page, whose action starts creating a scene. Tapping a row opens
 * that scene for editing. Flipping a row's switch calls the Tuya scene service and then reloads
 * the list.
 */
package com.brirador.tuya.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirador.base.ext.viewBindingFragment
import com.brirador.base.fragment.BaseFragment
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.loadsir.EmptyCallback
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.tuya.R
import com.brirador.tuya.databinding.TuyaFragmentSceneTypeBinding
import com.brirador.tuya.domain.request.SceneRequester
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.scene.SceneBean
import com.tuya.smart.scene.api.IResultCallback

/**
 * 自动化：the automations of the current home, each with a switch that enables or disables it.
 */
class AutoTypeFragment : BaseFragment() {

    private val binding by viewBindingFragment(TuyaFragmentSceneTypeBinding::bind)
    /**
     * Assigned in initViewModel; onViewCreated and onResume both read it, so that assignment must
     * come first or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var mSceneRequester: SceneRequester

    private lateinit var mAdapter: SimpleRecyclerAdapter<SceneBean>
    /**
     * Handed to the adapter's constructor and afterwards only cleared and refilled, never
     * reassigned, since it is a val.
     */
    private val mSceneBeanList = ArrayList<SceneBean>()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first showing included, so the list is fetched again whenever
        // the fragment comes back into view.
        mSceneRequester.getSceneAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed, and a
        // recreated view registers only its own observer.
        mSceneRequester.autoTypeItems.observe(viewLifecycleOwner) {
            // An empty result switches to the empty page but leaves mSceneBeanList and the adapter
            // holding the previous rows.
            if (it.isEmpty()) {
                showEmpty()
            } else {
                showContent()
                mSceneBeanList.clear()
                mSceneBeanList.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
            // Reached for empty and non-empty results alike, so the pull-to-refresh spinner stops
            // once any result arrives.
            binding.refreshLayout.finishRefresh(true)
        }
    }

    override fun initViewModel() {
        mSceneRequester = getFragmentScopeViewModel(SceneRequester::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.tuya_fragment_scene_type
    }

    override fun initView() {
        binding.rvContentView.layoutManager = LinearLayoutManager(context)
        mAdapter = object :
            SimpleRecyclerAdapter<SceneBean>(mActivity, mSceneBeanList, R.layout.tuya_item_auto_type_fragment) {
            override fun convert(holder: ViewHolder, data: SceneBean, position: Int) {
                holder.setText(R.id.tv_name, data.name)
                val switch = holder.getView<SwitchCompat>(R.id.sw_enable)
                // The listener is dropped while the recycled view takes this scene's state.
                switch.setOnCheckedChangeListener(null)
                switch.isChecked = data.isEnabled
                // Each bind installs a new listener that captures this row's scene, so a recycled
                // switch acts on the scene it now shows.
                switch.setOnCheckedChangeListener { _, checked -> switchAutomation(data, checked) }
                holder.setOnClickListener(R.id.cl_content) {
                    mSceneRequester.editScene(mActivity, data)
                }
            }
        }
        binding.rvContentView.adapter = mAdapter
        binding.refreshLayout.setOnRefreshListener { mSceneRequester.getSceneAll() }
        // The lambda starts scene creation, which matches the empty page's prompt text set below.
        setLoadSir(binding.refreshLayout) {
            mSceneRequester.addScene(mActivity)
        }
        // The loading state stays until the first autoTypeItems emission replaces it with content
        // or the empty page.
        showLoading()
        mLoadService?.setCallBack(EmptyCallback::class.java) { _, view ->
            view.findViewById<TextView>(R.id.tv_empty).text = "点击创建场景"
            view.findViewById<TextView>(R.id.tv_retry).visibility = View.GONE
        }
    }

    /**
     * The list is reloaded either way, so a failed switch shows the stored state again.
     */
    private fun switchAutomation(scene: SceneBean, enable: Boolean) {
        val callback = object : IResultCallback<Boolean> {
            override fun onSuccess(result: Boolean) {
                mSceneRequester.getSceneAll()
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                ToastUtil.show(errorMessage)
                mSceneRequester.getSceneAll()
            }
        }
        val service = TuyaHomeSdk.getSceneServiceInstance().baseService()
        // The switch's new state picks the call: turning a row on calls enableAutomation with
        // scene.id, and turning it off calls disableAutomation.
        if (enable) service.enableAutomation(scene.id, callback) else service.disableAutomation(scene.id, callback)
    }

    override fun initData() {
    }

    companion object {

        fun newInstance() = AutoTypeFragment()

    }
}
