/*
 * Lists every service group beneath a block of home-screen menus and lets the user edit which
 * menus sit on the home screen, saving or dropping that choice. The start call packs the menus,
 * component and template ids and a show count into the intent. onCreate attaches the click
 * listeners, then initData, then the observers. initData fills mHomeMenuIds and the home list from
 * LocalManager's stored map before any group result can reach onLoadSuccess, which reads those
 * ids. The activity's groupMenuList and its view model's LiveData are the state that the item
 * adapter reads and changes.
 */
package com.brirador.home.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.get
import androidx.lifecycle.ViewModelProviders
import com.brirador.common.bean.home.Data
import com.brirador.common.bean.home.GroupMenuReq
import com.brirador.common.global.LocalManager
import com.brirador.common.model.home.GroupMenuResponse
import com.brirador.core.base.activity.SmartLifeActivity
import com.brirador.home.databinding.HomeActivityMoreServiceBinding

class MoreServiceActivity1 : SmartLifeActivity() {

    private lateinit var binding: HomeActivityMoreServiceBinding
    /**
     * Scoped to this activity, so the adapters reach the same instance through their context.
     */
    val viewModel: MoreServiceViewModel by lazy {
        ViewModelProviders.of(this)
            .get(MoreServiceViewModel::class.java)
    }

    /**
     * Grows with each successful group load; the adapter scans it to clear or collect home flags
     * across all groups.
     */
    val groupMenuList = mutableListOf<GroupMenuResponse>()
    private lateinit var mHomeMenuIds: List<Int>

    companion object {
        private const val INTENT_KEY_MENU_LIST = "menu_list"
        private const val INTENT_KEY_COMPONENT_ID = "component_id"
        private const val INTENT_KEY_TEMPLATE_ID = "template_id"
        private const val INTENT_KEY_SHOW_COUNT = "show_count"

        fun start(
            context: Context,
            menuList: ArrayList<Data>,
            componentId: String,
            templateId: String,
            showCount: Int
        ) {
            val intent = Intent(context, MoreServiceActivity1::class.java)
            intent.putExtra(INTENT_KEY_MENU_LIST, menuList)
            intent.putExtra(INTENT_KEY_COMPONENT_ID, componentId)
            intent.putExtra(INTENT_KEY_TEMPLATE_ID, templateId)
            intent.putExtra(INTENT_KEY_SHOW_COUNT, showCount)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivityMoreServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initListener()
        initData()
        initObserve()
    }

    private fun initListener() {
        binding.vidSave.setOnClickListener {
            // The edited home list is copied, so appending the kept item does not change the
            // LiveData's own list.
            val homeMenuList = (viewModel.homeMenuListLiveData.value ?: emptyList()).toMutableList()
            val map = LocalManager.getInstance().homeMenuMap
            //保留已存列表的最后一项
            val submitList = map?.get(LocalManager.getInstance().precinctId) ?: emptyList()
            if (submitList.isNotEmpty()) {
                homeMenuList.add(submitList.last())
            }
            // After the two writes the stored map holds only the current precinct's entry.
            LocalManager.getInstance()
                .storeHomeMenuMap(emptyMap())
            LocalManager.getInstance()
                .storeHomeMenuMap(
                    mutableMapOf(
                        LocalManager.getInstance().precinctId to homeMenuList
                    )
                )
            // Setting NORMAL hides the save/cancel bar through the observer below and resets every
            // item row's edit icons.
            viewModel.editTypeLiveData.value = EditType.NORMAL
        }
        binding.vidCancel.setOnClickListener {
            viewModel.editTypeLiveData.value = EditType.NORMAL
        }
    }

    private fun initObserve() {
        viewModel.groupMenuListLiveData.observe(this) {
            val response = it.getOrNull()
            // A successful but empty result also takes this branch; error is then null and
            // showErrorMsg receives null.
            if (response.isNullOrEmpty()) {
                val error = it.exceptionOrNull()
                error?.printStackTrace()
                showErrorMsg(error?.message)
            } else {
                onLoadSuccess(response)
            }
        }
        viewModel.editTypeLiveData.observe(this) {
            when (it) {
                EditType.EDIT -> binding.vidOperate.visibility = View.VISIBLE
                else -> binding.vidOperate.visibility = View.GONE
            }
        }
    }

    private fun onLoadSuccess(response: List<GroupMenuResponse>) {
        //移除数据中的更多选项
        response.forEach { groupMenu ->
            groupMenu.value.removeAll { it.tcode == "MORE" || it.iconCode == "MORE" }
        }
        //标记首页服务
        response.map {
            it.value
        }.flatten().forEach { data ->
            if (mHomeMenuIds.contains(data.id)) {
                data.localHomeGroup = 1
            }
        }
        groupMenuList.addAll(response)
        binding.llContent.removeAllViews()//保证数据展示每次都是重新加载的
        // Index 0 of llContent is kept for the home block: each new home list removes the view at
        // index 0 and inserts a fresh block there, while the group blocks follow it.
        viewModel.homeMenuListLiveData.observe(this) { list ->
            if (binding.llContent.childCount > 0) {
                binding.llContent.removeView(binding.llContent[0])
            }
            val menuBlock = MenuBlock(this, "首页", list)
            binding.llContent.addView(menuBlock, 0)
        }
        groupMenuList.forEach { group ->
            val menuBlock = MenuBlock(this, group.label, group.value)
            binding.llContent.addView(menuBlock)
        }
    }

    private fun initData() {
        val componentId = intent.getStringExtra(INTENT_KEY_COMPONENT_ID) ?: ""
        val templateId = intent.getStringExtra(INTENT_KEY_TEMPLATE_ID) ?: ""
        viewModel.mShowCount = intent.getIntExtra(INTENT_KEY_SHOW_COUNT, 0)
        //初始化首页tab，-1是因为加上了一个更多
        val homeMenuMap = LocalManager.getInstance().homeMenuMap ?: emptyMap()
        val originHomeMenus = homeMenuMap[LocalManager.getInstance().precinctId] ?: emptyList()
        // The show count includes the trailing "more" slot, so at most count - 1 items are kept.
        // With count 5, seven stored menus keep the first 4, five stored menus keep 4, and three
        // keep 2. An empty store gives subList(0, 0), which is empty.
        val homeMenuList = if (originHomeMenus.size > viewModel.mShowCount) {
            originHomeMenus.subList(0, viewModel.mShowCount - 1).toMutableList()
        } else {
            originHomeMenus.subList(0, (originHomeMenus.size - 1).coerceAtLeast(0)).toMutableList()
        }
        homeMenuList.forEach { it.localHomeGroup = 1 }
        mHomeMenuIds = homeMenuList.map { it.id }
        // This must be set before the group load so that onItemAdd's size check and the home block
        // have a list to work from.
        viewModel.homeMenuListLiveData.value = homeMenuList
        //初始化其他服务
        viewModel.loadGroupMenuList(GroupMenuReq("1", componentId, templateId))
        //初始化编辑状态
        viewModel.editTypeLiveData.value = EditType.NORMAL
    }
}
