/*
 * Lists the precincts of one city, optionally filtered by a typed keyword, and switches the user's
 * precinct to the row they confirm. An item click stores the chosen row in precinctBean and opens
 * a confirm popup. Confirming calls requestSwitchPrecinct, whose result observer runs
 * switchSucceed, which reads that same precinctBean, so a switch result must follow a click. On
 * success the service numbers, precinct id and name go to LocalManager, then the screen either
 * routes to the main page or returns the name as its result.
 */
package com.brirador.home.myhouse

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.brirador.common.bean.home.PrecinctBean
import com.brirador.common.bean.home.PrecinctServiceBean
import com.brirador.common.eventbus.HomeEventBus
import com.brirador.common.global.LocalManager
import com.brirador.core.base.activity.BaseMVVMActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.core.recyclerview.decoration.SimpleDividerDecoration
import com.brirador.home.R
import com.brirador.home.databinding.HomeActivityPrecinctBinding
import com.brirador.home.domain.request.HomeRequester
import org.greenrobot.eventbus.EventBus

class PrecinctActivity : BaseMVVMActivity<HomeActivityPrecinctBinding, HomeRequester>() {
    companion object {
        const val INTENT_KEY_PRECINCT_NAME = "precinctName"
        const val INTENT_KEY_CITY_ID = "cityId"
        const val INTENT_KEY_KEY_WORD = "keyWord"
        const val INTENT_KEY_FROM_LOGIN_PAGE = "fromLoginPage"

        /**
         * No keyword extra is added, so initData skips the search bar setup and requests the list
         * with an empty keyword.
         */
        fun start(context: Context, cityId: Int, fromLoginPage: Boolean) {
            val intent = Intent(context, PrecinctActivity::class.java)
            intent.putExtra(INTENT_KEY_CITY_ID, cityId)
            intent.putExtra(INTENT_KEY_FROM_LOGIN_PAGE, fromLoginPage)
            context.startActivity(intent)
        }

        /**
         * The keyword extra makes initData prefill and show the search bar and retitle the page.
         */
        fun callIntent(context: Context, cityId: Int, keyword: String, fromLoginPage: Boolean): Intent {
            val intent = Intent(context, PrecinctActivity::class.java)
            intent.putExtra(INTENT_KEY_CITY_ID, cityId)
            intent.putExtra(INTENT_KEY_KEY_WORD, keyword)
            intent.putExtra(INTENT_KEY_FROM_LOGIN_PAGE, fromLoginPage)
            return intent
        }
    }

    private lateinit var mAdapter: SimpleRecyclerAdapter<PrecinctBean>
    /**
     * This is set by the item click and read by updateProjectData and switchSucceed; because it is
     * lateinit, reading it before any click throws.
     */
    private lateinit var precinctBean: PrecinctBean
    /**
     * The adapter holds this same instance, so it is cleared and refilled in place and row indexes
     * from click events map straight into it.
     */
    private val mPrecinctBeanList = arrayListOf<PrecinctBean>()
    private var keyWord = ""
    private var cityId = 0
    interface OnSelectorListener {
        fun onSucceed(projectName: String)
        fun onCancel() {

        }
    }
    override fun getLayoutId(): Int {
        return R.layout.home_activity_precinct
    }


    override fun initView() {
        titleBar.setTitle("选择房产")
        binding.rvPrecinct.layoutManager = LinearLayoutManager(this)
        binding.rvPrecinct.addItemDecoration(SimpleDividerDecoration(this))
        initAdapter()
    }

    private fun initAdapter() {
        mAdapter = object : SimpleRecyclerAdapter<PrecinctBean>(
            this, mPrecinctBeanList, R.layout.home_item_project
        ) {
            public override fun convert(holder: ViewHolder, data: PrecinctBean, position: Int) {
                holder.setText(R.id.tv_name, data.PrecinctName)
            }
        }
        binding.rvPrecinct.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, i ->
            precinctBean = mPrecinctBeanList[i]
            val builder = XPopup.Builder(this)
            val popupInterface = builder.asConfirm("提示", "确定选择小区为： " + precinctBean.PrecinctName)
            { updateProjectData() }
            popupInterface.show()
        }
    }

    override fun initData() {
        // A missing city id falls back to 0, which is still sent to requestPrecinct.
        cityId = intent.getIntExtra(INTENT_KEY_CITY_ID, 0)
        if (intent.hasExtra(INTENT_KEY_KEY_WORD)) {
            keyWord = intent.getStringExtra(INTENT_KEY_KEY_WORD).toString()
            binding.etSearch.setText(keyWord)
            binding.llSearchView.visibility = View.VISIBLE
            titleBar.setTitle("选择项目")
        }
        viewModel.requestPrecinct(cityId, keyWord)
    }

    override fun initListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Every text change sends a new request with the full current text, so clearing the
            // field asks again for the unfiltered list.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                keyWord = s.toString()
                viewModel.requestPrecinct(cityId, keyWord)
            }
        })
        binding.tvCancel.setOnClickListener { finish() }
    }

    override fun initObserve() {
        super.initObserve()
        viewModel.getPrecinctResult().observe(this, Observer<List<PrecinctBean>> { list ->
            showContent()
            // An empty search result keeps the previous rows, because the return happens before
            // the list is cleared.
            if (list.isEmpty() && keyWord.isNotEmpty()) {
                ToastUtil.show("亲,没找到你要的小区哦")
                return@Observer
            }
            // With no keyword, an empty result means the city has no precincts. The popup finishes
            // the screen on confirm, and the code below still clears the list.
            if (list.isEmpty() && keyWord.isEmpty()) {
                XPopup.Builder(this).asConfirm("提示", "暂无该城市的小区信息") { finish() }.show()
            }
            mPrecinctBeanList.clear()
            mPrecinctBeanList.addAll(list)
            mAdapter.notifyDataSetChanged()
        })
        viewModel.getSwitchPrecinctResult().observe(this) { precinctServiceBean ->
            switchSucceed(precinctServiceBean)
        }
    }
    private fun updateProjectData() {
        viewModel.requestSwitchPrecinct(precinctBean.PrecinctID)
    }

    private fun switchSucceed(precinctServiceBean: PrecinctServiceBean) {
        ToastUtil.show("切换小区成功")
        LocalManager.getInstance().storeCompanyCall(precinctServiceBean.CompanyCall)

        LocalManager.getInstance().storeServiceCall(precinctServiceBean.ServiceCall)
        LocalManager.getInstance().storePrecinctId(precinctBean.PrecinctID)
        LocalManager.getInstance().storePrecinctName(precinctBean.PrecinctName)

        // From the login page the app routes to the main page. Otherwise a sticky event lets
        // subscribers registered later still receive the switch, and the name is returned under
        // INTENT_KEY_PRECINCT_NAME.
        if (intent.getBooleanExtra(INTENT_KEY_FROM_LOGIN_PAGE, false)) {
            ARouter.getInstance().build("/main/Main").navigation()
            finish()
        } else {
            EventBus.getDefault().postSticky(HomeEventBus(HomeEventBus.EVENT_SWITCH_PRECINCT))
            // This local intent shadows the activity's intent property for the rest of the block.
            val intent = Intent()
            intent.putExtra(INTENT_KEY_PRECINCT_NAME, precinctBean.PrecinctName)
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
