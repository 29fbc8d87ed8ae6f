/*
 * Message centre screen: initView builds a RecyclerView backed by MessageAdapter, which is handed
 * the shared MessageViewModel, and hosts that list as the only page of the layout's ViewPager. The
 * screen observes the view model's list and failure LiveData, and initData asks the view model to
 * load, so every answer reaches the adapter or the toast through those observers.
 */
package com.brirador.home.message

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.brirador.core.base.activity.BaseViewBindingActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.home.R
import com.brirador.home.databinding.HomeActivityMessageBinding
import com.brirador.home.message.adapter.MessageAdapter

/**
 * 消息中心
 */
class MessageActivity : BaseViewBindingActivity<HomeActivityMessageBinding>() {
    private val viewModel: MessageViewModel by viewModels()
    private lateinit var adapter: MessageAdapter

    override fun getLayoutId() = R.layout.home_activity_message
    override fun isAddTitleBar() = false

    override fun initView() {
        adapter = MessageAdapter(R.layout.home_item_message, viewModel)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // One page: every message, newest first.
        binding.tabLayout.visibility = View.GONE
        binding.vpHomeContent.adapter = object : PagerAdapter() {
            override fun getCount() = 1
            // instantiateItem returns the page view itself as its key, so a page matches its key
            // by identity.
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(list)
                return list
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        // The state layout shows loading until an answer arrives; either answer shows the page.
        viewModel.messageList.observe(this) { adapter.setList(it); showContent() }
        // A failure toasts the prompt, which the view model turns into an empty string when the
        // model gives none.
        viewModel.failedResult.observe(this) { showContent(); ToastUtil.show(it) }
    }

    override fun initData() {
        viewModel.load()
    }

    companion object {
        /**
         * Opens the message centre; no extras are passed.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MessageActivity::class.java))
        }
    }
}
