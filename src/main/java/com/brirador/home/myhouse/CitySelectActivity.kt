/*
 * Lets the user pick a city, from a sorted list, by keyword search or by the device's current
 * location, as the first step before choosing a precinct. On start it requests the city list and,
 * after location permission is granted, shows the located city name. Every path (list tap, current
 * location, search) ends in startPrecinctActivity, which opens PrecinctActivity and, when that
 * returns OK, passes the chosen name back as this activity's result and finishes. The list shown
 * is also kept in cityBeanList so the current-location entry can be matched against it.
 */
package com.brirador.home.myhouse

import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirador.common.bean.home.CityBean
import com.brirador.common.global.ApplicationHelper
import com.brirador.common.global.LocationCallback
import com.brirador.common.other.PermissionCallback
import com.brirador.core.base.activity.BaseMVVMActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.dialog.AlertDialog
import com.brirador.core.dialog.DialogManager
import com.brirador.core.permission.PermissionX
import com.brirador.core.utils.AppUtilsW
import com.brirador.home.R
import com.brirador.home.databinding.HomeActivityCitySelectBinding
import com.brirador.home.domain.request.HomeRequester
import com.brirador.home.myhouse.adapter.CitySelectAdapter
import com.hjq.permissions.XXPermissions
import com.tencent.map.geolocation.TencentLocation

class CitySelectActivity : BaseMVVMActivity<HomeActivityCitySelectBinding, HomeRequester>() {

    /**
     * Set inside initView; initListener registers the item click on it, so initView must run first
     * or the lateinit access throws.
     */
    private lateinit var adapter: CitySelectAdapter
    /**
     * Read from the launch intent and forwarded unchanged to PrecinctActivity.
     */
    private var isFromLogin: Boolean = false
    /**
     * Holds the sorted cities from the last cityResult; the current-position click searches it by
     * name.
     */
    private val cityBeanList: MutableList<CityBean> = mutableListOf()

    override fun getLayoutId() = R.layout.home_activity_city_select

    override fun isAddState(): Boolean = false

    override fun initView() {
        super.initView()
        titleBar.setTitle("选择小区")

        binding.rvHomeCitySelect.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@CitySelectActivity)
            adapter = CitySelectAdapter(R.layout.home_item_city_select).also {
                this@CitySelectActivity.adapter = it
            }
            // The list starts in the loading state and leaves it when initObserve receives either
            // a city result or a failure.
            setLoadSir(this)
            showLoading()
        }
    }

    override fun initData() {
        isFromLogin = intent.getBooleanExtra(INTENT_KEY_FROM_LOGIN_PAGE, false)
        viewModel.requestCityInfo()
        // City data and location are requested in parallel; the located name may appear before or
        // after the list arrives.
        onLocation()
    }

    private fun onLocation() {
        val permissionGroup: MutableList<String> = mutableListOf<String>().apply {
            add(Manifest.permission.ACCESS_FINE_LOCATION)
            add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        var permissionName = PermissionX.getPermissionHint(this, permissionGroup)
        // Falls back to a generic word when no readable name could be built for the permissions.
        if (permissionName.isEmpty()) {
            permissionName = "权限"
        }
        // The explanatory tip is shown before the system permission prompt so the user sees why
        // location is wanted.
        val dialog: AlertDialog = DialogManager.showTips(this, AppUtilsW.getAppName() +
                "需要获取${permissionName}，用于获取当前定位，即使您不授予该权限，其他功能仍可正常使用。")
        XXPermissions.with(this).permission(permissionGroup).request(object :
            PermissionCallback() {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                // Location only starts when every requested permission was granted; partial grants
                // do nothing here.
                if (all) {
                    DialogManager.closeDialog(dialog)
                    ApplicationHelper.startLocation(object : LocationCallback {
                        override fun onLocationCallback(
                            tencentLocation: TencentLocation,
                            latitude: String,
                            longitude: String,
                            errorMsg: String?
                        ) {
                            val cityName = tencentLocation.city
                            // A blank city name leaves the previously shown name in place.
                            if (cityName.isNullOrBlank()) {
                                return
                            }
                            binding.tvCityName.text = tencentLocation.city
                        }
                    })
                }
            }
        })
    }

    override fun initListener() {
        binding.etSearch.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                // Only the key-up event acts, so one press of Enter or Search launches the
                // precinct screen once instead of twice.
                if (event.action == KeyEvent.ACTION_UP) {
                    val keyword = binding.etSearch.text!!.trim().toString()
                    if (!TextUtils.isEmpty(keyword)) {
                        // A city id of 0 marks a search by keyword rather than by city.
                        startPrecinctActivity(0, keyword)
                    }
                }
            }
            // Returning false lets the edit text still handle the key itself.
            return@setOnKeyListener false
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    val keyword = binding.etSearch.text!!.trim().toString()
                    if (!TextUtils.isEmpty(keyword)) {
                        startPrecinctActivity(
                            0,
                            keyword
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.llCurrentPosition.setOnClickListener {
            val name = binding.tvCityName.text
            val filterList =
                cityBeanList.filter { bean -> bean.CityName.contains(name) }
            // Tapping before the list has loaded or with no matching city does nothing.
            if (filterList.isNotEmpty()) {
                startPrecinctActivity(filterList[0].CityID, "")
            }
        }
        binding.llRelocation.setOnClickListener {
            ToastUtil.show("正在定位中...")
            // Re-runs the whole permission flow, so the tip dialog is shown again.
            onLocation()
        }
        adapter.setOnItemClickListener { adapter, _, position ->
            startPrecinctActivity((adapter.data[position] as CityBean).CityID, "")
        }
    }

    override fun initObserve() {
        super.initObserve()
        viewModel.failedResult.observe(this) {
            showFailure(it)
        }
        viewModel.cityResult.observe(this) {
            showContent()
            // sorted uses CityBean's own comparison, which sets the order both in the list and for
            // the first match in the current-position lookup.
            val sortedList = it.sorted()
            cityBeanList.clear()
            cityBeanList.addAll(sortedList)
            adapter.setNewData(cityBeanList)
        }
    }

    private fun startPrecinctActivity(cityId: Int, keyword: String) {
        activityLauncher.launch(PrecinctActivity.callIntent(this, cityId, keyword, isFromLogin)) { result ->
            if (result.resultCode == RESULT_OK) {
                // The precinct name may be null if PrecinctActivity returned no such extra; it is
                // passed on as is.
                val projectName = result.data?.getStringExtra("precinctName")
                val intent = Intent()
                intent.putExtra(INTENT_KEY_PROJECT_NAME, projectName)
                // Reports success to whoever started this activity for a result, then closes it so
                // the user returns there directly.
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    companion object {
        /**
         * Neither start nor callingIntent puts this extra, so launches through them leave
         * isFromLogin false.
         */
        private const val INTENT_KEY_FROM_LOGIN_PAGE = "fromLoginPage"
        /**
         * Key under which callers read the chosen precinct name from this activity's result.
         */
        const val INTENT_KEY_PROJECT_NAME = "projectName"
        fun start(context: Context) {
            context.startActivity(Intent(context, CitySelectActivity::class.java))
        }

        /**
         * Builds the same plain intent as start, for callers that launch it for a result and read
         * INTENT_KEY_PROJECT_NAME.
         */
        fun callingIntent(context: Context): Intent {
            return Intent(context, CitySelectActivity::class.java)
        }
    }
}
