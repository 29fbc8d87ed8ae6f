/*
 * Shows the scene screen as two tabbed pages, one-tap scenes and automations, inside a ViewPager2
 * under an immersive title bar. initView builds the title bar, then the pager, then the tab
 * mediator, because the mediator reads the pager's adapter when it attaches. The right action of
 * the title bar opens a popup menu. From it the user can create a scene through the Tuya scene
 * business service, or open scene management for the selected tab. The companion's titles array is
 * shared by the tab labels and the management screen, so its order must match the fragment order.
 */
package com.brirador.tuya.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.brirador.base.R as BaseR
import com.brirador.base.ext.viewBindingFragment
import com.brirador.base.fragment.BaseFragment
import com.brirador.common.global.LocalManager
import com.brirador.tuya.R
import com.brirador.tuya.databinding.TuyaFragmentSceneBinding
import com.brirador.tuya.ui.startSceneEditListActivity
import com.tuya.smart.api.MicroContext
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService

/**
 * 场景
 */
class SceneFragment : BaseFragment() {

    private val binding: TuyaFragmentSceneBinding by viewBindingFragment(
        TuyaFragmentSceneBinding::bind
    )

    override fun getLayoutId(): Int {
        return R.layout.tuya_fragment_scene
    }

    override fun initView() {
        initTitleBar()
        // Must run before initTabLayout: attaching a TabLayoutMediator to a ViewPager2 with no
        // adapter throws.
        initViewPager()
        initTabLayout()
    }

    private fun initTabLayout() {
        // Tab text is looked up by page position, so titles[0] labels OneTypeFragment and
        // titles[1] labels AutoTypeFragment.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    private fun initViewPager() {
        var fragmentList = ArrayList<Fragment>()
        fragmentList.add(OneTypeFragment.newInstance())
        fragmentList.add(AutoTypeFragment.newInstance())

        // Pages are served from the prebuilt list, so the item count always equals the list size,
        // which is 2 here.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }

        }
    }

    private fun initTitleBar() {
        binding.vidTb.setLeftIcon(BaseR.drawable.base_back_ic)
        createStatusBarConfig().init()
        ImmersionBar.setTitleBar(this, binding.vidTb)

        binding.vidTb.setLineVisible(false)

        //titleBar的侦听事件
        binding.vidTb.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                mActivity.onBackPressed()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                attachShow(titleBar!!)
            }

        })
    }

    /**
     * 沉浸式状态栏设置
     */
    private fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor("#FFFFFFFF")
            .autoDarkModeEnable(true, 0.2f)
    }

    /**
     * 添加场景
     */
    fun addScene() {
        // The lookup result is cast to a non-null type, so a missing service throws here instead
        // of returning.
        val service = MicroContext.findServiceByInterface<MicroService?>(
            ITuyaSceneBusinessService::class.java.name
        ) as ITuyaSceneBusinessService
        // ADD_SCENE_REQUEST_CODE tags the started flow so its result can be matched later.
        service.addScene(
            requireActivity(),
            LocalManager.getInstance().currentHome, ADD_SCENE_REQUEST_CODE
        )
    }


    private fun attachShow(view: View) {
        XPopup.Builder(context).atView(view)
            .asAttachList(arrayOf("创建场景", "场景管理"), null) { position, text ->
                when (position) {
                    0 -> {
                        addScene()
                    }
                    1 -> {
                        // Passes the title of the currently selected tab, for example titles[1]
                        // when the automation tab is showing.
                        requireContext().startSceneEditListActivity(titles[binding.tabLayout.selectedTabPosition])
                    }
                }
            }.show()
    }

    override fun initViewModel() {
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        const val ADD_SCENE_REQUEST_CODE = 1001

        private val titles = arrayOf("一键执行", "自动化")
        fun getTitles(): Array<String> {
            return titles
        }

        fun newInstance() = SceneFragment()
    }
}
