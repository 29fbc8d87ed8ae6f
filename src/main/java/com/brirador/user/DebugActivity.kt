/*
 * Debug screen that wipes stored house info and the login cache, then requests house info for
 * fixed credentials. Once the house list LiveData emits, it swaps a UserFragment into the
 * home_fragment container.
 */
package com.brirador.user

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import com.brirador.base.activity.BaseActivity
import com.brirador.common.global.LocalManager
import com.brirador.user.domain.request.UserRequester

class DebugActivity : BaseActivity() {

    private lateinit var userRequester: UserRequester

    override fun getLayoutId(): Int {
        return R.layout.user_activity_debug;
    }

    override fun initView() {

    }

    override fun initViewModel() {
        userRequester = getActivityScopeViewModel(UserRequester::class.java)
    }

    override fun initData() {
        LocalManager.getInstance().storeHouseInfo(null);
        LocalManager.clearCacheDataLogin()


        userRequester.requestHouseInfo("13000000000", "YOUR_PASSWORD")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // userRequester is lateinit and is read right after super.onCreate, so it must be assigned
        // by then. Each emission replaces the container again with a new UserFragment.
        userRequester.getHouseList().observe(this, Observer {
            val fragmentManager: FragmentManager = supportFragmentManager
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()

            transaction.replace(R.id.home_fragment, UserFragment())
            transaction.commit()
        })
    }
}
