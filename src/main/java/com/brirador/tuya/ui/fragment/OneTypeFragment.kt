/*
 * Shows the home's scenes as a two-column grid of cards, fed by SceneRequester.oneTypeItems.
 * Scenes are fetched through getSceneAll on every resume and on each pull-to-refresh. The observer
 * copies each result into the list the adapter holds, switches between the empty and content
 * states, and ends the refresh animation. The empty state's block calls addScene, and each card's
 * buttons call editScene or getSceneDetail. initViewModel and initView must run before the
 * observer fires, since the requester, list and adapter are lateinit.
 */
package com.brirador.tuya.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.GridLayoutManager
import com.brirador.base.ext.viewBindingFragment
import com.brirador.base.fragment.BaseFragment
import com.brirador.base.utils.DisplayUtil
import com.brirador.core.loadsir.EmptyCallback
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.core.recyclerview.decoration.RecyclerItemDecoration
import com.brirador.tuya.R
import com.brirador.tuya.databinding.TuyaFragmentSceneTypeBinding
import com.brirador.tuya.domain.request.SceneRequester
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tuya.smart.home.sdk.bean.scene.SceneBean
import java.util.ArrayList

class OneTypeFragment : BaseFragment() {

    private val binding by viewBindingFragment(TuyaFragmentSceneTypeBinding::bind)
    lateinit var mSceneRequester: SceneRequester

    private lateinit var mAdapter: SimpleRecyclerAdapter<SceneBean>
    private lateinit var mSceneBeanList: ArrayList<SceneBean>

    /**
     * Reloading on every resume means scenes added or edited on another screen show up when the
     * user returns.
     */
    override fun onResume() {
        super.onResume()
        loadScene()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both branches call finishRefresh(true), so the header stops spinning even when the
        // result is empty.
        mSceneRequester.oneTypeItems.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                showEmpty()
                binding.refreshLayout.finishRefresh(true)
            } else {
                showContent()
                // The list is refilled in place because the adapter was built around this same
                // instance; assigning a new list would leave the adapter showing stale rows.
                mSceneBeanList.clear()
                mSceneBeanList.addAll(it)
                mAdapter.notifyDataSetChanged()
                binding.refreshLayout.finishRefresh(true)
            }
        }
    }

    override fun initViewModel() {
        mSceneRequester = getFragmentScopeViewModel(SceneRequester::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.tuya_fragment_scene_type
    }

    override fun initView() {
        initRecyclerView()
        initAdapter()
        initRefreshLayout()
        // The block given here opens scene creation rather than reloading, which matches the
        // empty-state text set below.
        setLoadSir(binding.refreshLayout) {
            mSceneRequester.addScene(mActivity)
        }
        showLoading()
        // The empty view's text is replaced and its retry button is hidden, so the only action
        // left is the add-scene block.
        mLoadService?.setCallBack(
            EmptyCallback::class.java
        ) { _, view ->
            val tvEmpty = view.findViewById<TextView>(R.id.tv_empty)
            val tvRetry = view.findViewById<TextView>(R.id.tv_retry)
            tvEmpty.text = "点击创建场景"
            tvRetry.visibility = View.GONE
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        // Refresh is only started here; the observer finishes it when the data arrives.
        binding.refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            loadScene()
        }
    }

    private fun loadScene() {
        mSceneRequester.getSceneAll()
    }

    private fun initAdapter() {
        mSceneBeanList = ArrayList()
        mAdapter = object :
            SimpleRecyclerAdapter<SceneBean>(mActivity, mSceneBeanList, R.layout.tuya_item_one_type_fragment) {
            override fun convert(holder: ViewHolder, data: SceneBean, position: Int) {
                // displayColor is stored without a leading '#', so "FF8800" becomes "#FF8800".
                // parseColor throws if the value is not a valid hex colour.
                holder.getView<ImageFilterView>(R.id.iv_bg).setBackgroundColor(Color.parseColor("#" + data.displayColor))
                holder.setText(R.id.tv_name, data.name)
                // When actions is null the tag is hidden with INVISIBLE rather than GONE, so it
                // keeps its space in the card. A scene with three actions shows the count 3 before
                // the suffix.
                if (data.actions != null) {
                    holder.setText(R.id.tv_tag, "" + data.actions.size + " 个任务")
                    holder.setVisible(R.id.tv_tag, View.VISIBLE)
                } else {
                    holder.setVisible(R.id.tv_tag, View.INVISIBLE)
                }
                holder.setOnClickListener(R.id.iv_edit) {
                    mSceneRequester.editScene(mActivity, data)
                }
                // The execute button and the whole card both request the scene detail by id.
                holder.setOnClickListener(R.id.iv_execute) {
                    mSceneRequester.getSceneDetail(data.id)
                }
                holder.setOnClickListener(R.id.cl_content) {
                    mSceneRequester.getSceneDetail(data.id)
                }
            }
        }
        binding.rvContentView.adapter = mAdapter
    }

    private fun initRecyclerView() {
        binding.rvContentView.layoutManager = GridLayoutManager(context, 2)

        // 添加分隔线
        val space = DisplayUtil.dp2px(5f)
        binding.rvContentView.addItemDecoration(
            RecyclerItemDecoration(
                space,
                space,
                space,
                space
            )
        )
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance() = OneTypeFragment()

    }
}
