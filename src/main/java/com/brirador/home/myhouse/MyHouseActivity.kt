/*
 * Shows the current precinct name and offers three entries: two web pages opened in
 * BrowserActivity, and a precinct switch through CitySelectActivity. Each web page URL is built by
 * cutting the stored server URL at "property-service", appending a fixed hash route, then passing
 * the result through UrlUtils.urlWithParam. The precinct label is read from LocalManager in
 * onCreate and again in every onResume, so a name stored by another screen appears when this one
 * is visible again. The switch result callback may also set the label directly.
 */
package com.brirador.home.myhouse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.brirador.common.global.LocalManager
import com.brirador.common.global.WebRoute
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.UrlUtils
import com.brirador.core.base.activity.SmartLifeActivity
import com.brirador.home.R
import com.brirador.home.databinding.HomeActivityMyHouseBinding

class MyHouseActivity : SmartLifeActivity(), View.OnClickListener {
    companion object {
        private const val MINE_FAMILY = "O2OH5/dist/index.html#/subPackages/myFamily/index"
        private const val MINE_ADDRESS = "O2OH5/dist/index.html#/subPackages/myAddress/index"
        private const val EXTRA_PRECINCT_NAME = "extra_precinct_name"
        /**
         * Non-activity contexts get FLAG_ACTIVITY_NEW_TASK because Android requires a new task
         * when an activity is started from outside an activity.
         */
        fun start(context: Context) {
            val intent = Intent(context, MyHouseActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: HomeActivityMyHouseBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivityMyHouseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initView() {
        binding.llMineFamily.setOnClickListener(this)
        binding.llMineAddress.setOnClickListener(this)
        binding.llChangePrecinct.setOnClickListener(this)
    }

    /**
     * Re-reads the precinct name so the label is current after returning from any screen that
     * stored a new one.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_mine_address -> {
                // H5 pages are served from the same host, before the "property-service" path
                var url = LocalManager.getInstance().serverUrl
                // Keeps only the text before the first "property-service", so a base of
                // X/property-service/api becomes X/ plus the route; a URL without that marker is
                // kept whole.
                url = url.split("property-service")[0] + MINE_ADDRESS
                url = UrlUtils.urlWithParam(url).toString()
                activityLauncher.launch(BrowserActivity.callingIntent(this, url))
            }

            R.id.ll_change_precinct -> {
                activityLauncher.launch(CitySelectActivity.callingIntent(this)){
                    if (it.resultCode == RESULT_OK && null != it.data) {
                        val projectName = it.data?.getStringExtra("projectName")
                        // TextUtils.isEmpty covers both null and "", so a missing or blank
                        // projectName falls back to the stored precinct name.
                        findViewById<TextView>(R.id.tv_precinct_name).text = if (TextUtils.isEmpty(projectName)) LocalManager.getInstance().precinctName else projectName
                    }
                }
            }

            R.id.ll_mine_family -> {
                // The family page opens only when house info exists and its Status is "1"; every
                // other case goes to the identity flow instead.
                if (LocalManager.getInstance().houseInfo == null) {
                    WebRoute.startIdentity(this)
                    return
                }
                if (LocalManager.getInstance().houseInfo.Status != "1") {
                    WebRoute.startIdentity(this)
                    return
                }
                var url = LocalManager.getInstance().serverUrl
                url = url.split("property-service")[0] + MINE_FAMILY
                url = UrlUtils.urlWithParam(url).toString()
                BrowserActivity.start(this, url, "我的家庭")
            }
        }
    }

    private fun initData() {
        findViewById<TextView>(R.id.tv_precinct_name).text = LocalManager.getInstance().precinctName
    }
}
