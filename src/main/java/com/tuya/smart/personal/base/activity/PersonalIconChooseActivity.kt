/*
 * Shows a three-column grid of avatars and returns the chosen one to the calling screen. onCreate
 * makes the status bar transparent, registers the avatar LiveData observer, then builds the
 * adapter and asks the view model to load. Each delivered list replaces the adapter's contents.
 * Confirm puts the file name from the selected avatar's URI under the person_icon_url extra, or an
 * empty string when nothing is selected, and finishes with RESULT_OK.
 */
package com.tuya.smart.personal.base.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.personal.R
import com.tuya.smart.personal.base.adapter.AvatarAdapter
import com.tuya.smart.personal.base.bean.AvaterBeanResult
import com.tuya.smart.personal.base.model.PersonalIconViewModel
import com.tuya.smart.utils.CommonUtil
import com.tuyasmart.stencil.base.activity.BaseActivity
import com.tuyasmart.stencil.utils.ActivityUtils

class PersonalIconChooseActivity : BaseActivity() {
    private lateinit var avatarAdapter: AvatarAdapter
    private val viewModel: PersonalIconViewModel = PersonalIconViewModel()
    val person_icon_url: String = "person_icon_url"

    override fun getPageName(): String {
        return PersonalIconChooseActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(resources.getColor(R.color.transparent))
        }
        setContentView(R.layout.activity_personal_icon_choose)
        CommonUtil.initSystemBarColor(this, 0)
        dataObserver()
        initView()
    }

    fun initView() {
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            val intent = Intent()
            // A selection index of -1 means nothing is selected.
            val url: String =
                if (avatarAdapter.currentSelectIndex == -1) "" else viewModel.avatarData!!.value!![avatarAdapter.currentSelectIndex].getUri()!!
            var rUrl: String = url
            // Only the last path segment is returned, so "a/b/icon_3.png" gives "icon_3.png".
            if (rUrl != "") {
                val split: List<String> = url.split("/")
                if (split.isNotEmpty()) {
                    rUrl = split[split.size - 1]
                }
            }
            intent.putExtra(person_icon_url, rUrl)
            setResult(RESULT_OK, intent)
            finish()
            ActivityUtils.overridePendingTransition(this, 3)
        }
        initAdapter()
        viewModel.getAvatarList()
    }

    fun dataObserver() {
        // This observer is registered before initAdapter runs. LiveData delivers values only once
        // the activity is started, after onCreate has created the adapter.
        viewModel.avatarData!!.observe(this, Observer { data ->
            avatarAdapter.updateList(data as MutableList<AvaterBeanResult.AvatarBean>)
        })
    }

    fun initAdapter() {
        avatarAdapter = AvatarAdapter(this)
        val recyclerView = findViewById<RecyclerView>(R.id.rvList)
        recyclerView.adapter = avatarAdapter
        val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
    }

    override fun isDefaultScreenOrientation(): Boolean {
        // On API 26 only, the orientation is left unspecified and false is returned. Every other
        // version keeps the default orientation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            return false
        }
        return true
    }
}
