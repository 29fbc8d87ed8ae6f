/*
 * Hosts HomeFragment for debugging. It clears stored house and login data, requests house info
 * with fixed arguments, and adds the fragment once the requester's house list emits.
 */
package com.brirador.home.ui

import android.os.Bundle
import com.brirador.base.activity.BaseActivity
import com.brirador.common.global.LocalManager
import com.brirador.home.R
import com.brirador.home.domain.request.HomeRequester
import com.brirador.home.ui.fragment.HomeFragment

class DebugActivity : BaseActivity(){

    /**
     * Assigned in initViewModel. Reading it earlier throws, so the observer in onCreate depends on
     * initViewModel having already run.
     */
    private lateinit var mHomeRequester: HomeRequester

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHomeRequester.houseList.observe(this) {
            // This lookup keeps repeated house-list emissions from adding more than one
            // HomeFragment to the container.
            if (supportFragmentManager.findFragmentById(R.id.home_fragment) == null) {
                supportFragmentManager.beginTransaction().add(R.id.home_fragment, HomeFragment.newInstance()).commit()
            }
        }
    }

    override fun initViewModel() {
        mHomeRequester = getActivityScopeViewModel(HomeRequester::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.home_activity_debug
    }

    override fun initData() {
        // Stored house info and cached login data are cleared before the request is sent.
        LocalManager.getInstance().storeHouseInfo(null)
        LocalManager.clearCacheDataLogin()
        mHomeRequester.requestHouseInfo("10000000000", "PASSWORD_PLACEHOLDER")
    }

    override fun initView() {
    }
}
