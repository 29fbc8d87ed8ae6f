/*
 * Shows a home screen as a pull-to-refresh list of template components, with a top picture, a
 * footer picture and buttons for house, service call and messages. Each resume and each pull calls
 * homeViewModel.refreshData. A successful templateLiveData result refills mComponentList. When
 * PackageUtils.isPackageBJ() is true, a goods request through mHomeRequester then appends one
 * SHOP_MALL row before the adapter is notified. mHomeRequester must be set before onViewCreated
 * registers its observers, and mAdapter and footerView must be set before any result arrives,
 * since all three are lateinit.
 */
package com.brirador.home.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.PhoneUtils
import com.lxj.xpopup.XPopup
import com.brirador.base.ext.viewBindingFragment
import com.brirador.base.fragment.BaseFragment
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.common.bean.home.GoodsBean
import com.brirador.common.global.LocalManager
import com.brirador.common.network.ResultX
import com.brirador.common.utils.PackageUtils
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.recyclerview.BaseDelegate
import com.brirador.core.recyclerview.MultiRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.home.R
import com.brirador.home.bean.ComponentCode
import com.brirador.home.bean.ComponentWrapperBean
import com.brirador.home.databinding.HomeFragmentHomeBinding
import com.brirador.home.delegate.ActivityDelegate
import com.brirador.home.delegate.BannerDelegate
import com.brirador.home.delegate.MallDelegate
import com.brirador.home.delegate.MessageDelegate
import com.brirador.home.delegate.NoticeDelegate
import com.brirador.home.delegate.RecommendDelegate
import com.brirador.home.delegate.ServiceMenuDelegate
import com.brirador.home.delegate.ShopMallDelegate
import com.brirador.home.domain.Component
import com.brirador.home.domain.ComponentData
import com.brirador.home.domain.ComponentStyle
import com.brirador.home.domain.request.HomeRequester
import com.brirador.home.message.MessageActivity
import com.brirador.home.myhouse.MyHouseActivity
import com.brirador.http.observer.HttpObserver
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class HomeFragment : BaseFragment(), OnRefreshListener {
    private val binding: HomeFragmentHomeBinding by viewBindingFragment(HomeFragmentHomeBinding::bind)

    /**
     * Rows of the list in display order. Each non-empty template result replaces the contents, and
     * the goods request may add one SHOP_MALL row at the end.
     */
    private val mComponentList = ArrayList<ComponentData>()

    private lateinit var footerView: ImageView
    private lateinit var mAdapter: MultiRecyclerAdapter<ComponentData>
    private lateinit var mHomeRequester: HomeRequester

    /**
     * The goods shown by the SHOP_MALL row that loadGoodsList appends to mComponentList.
     */
    private var mShopMall: ComponentWrapperBean? = null

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    private val homeViewModel: HomeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Failures from either source clear the loading state through showContent before the
        // message is shown.
        mHomeRequester.failedResult.observe(viewLifecycleOwner) {
            showContent()
            showFailure(it)
        }
        mHomeRequester.getHomeResult().observe(viewLifecycleOwner) {

        }

        // The top and footer pictures can arrive both from mHomeRequester and from the template
        // result, so whichever arrives last is the one shown.
        mHomeRequester.getTopPictureUrl().observe(viewLifecycleOwner) {
            CommonBindingAdapters.loadImageOriginal(binding.ivTop, it)
        }

        mHomeRequester.getBottomPictureUrl().observe(viewLifecycleOwner) {
            CommonBindingAdapters.loadImageOriginal(footerView, it)
        }

        homeViewModel.failedResult.observe(viewLifecycleOwner) {
            showContent()
            showFailure(it)
        }

        homeViewModel.templateLiveData.observe(viewLifecycleOwner) {
            // Only the Success and Error states act here; any other ResultX state falls through to
            // the empty else branch.
            when (it) {
                is ResultX.Success -> {
                    // This assumes a successful template result always carries a Template.
                    val data = it.data
                    CommonBindingAdapters.loadImageOriginal(binding.ivTop, data.navigationStyle.topPicture)
                    CommonBindingAdapters.loadImageOriginal(footerView, data.globalStyle.bottomPicture)
                    onLoadTemplateSuccess(data.componentDataList)
                }
                is ResultX.Error -> {
                    showContent()
                    // Passing false ends the pull-to-refresh animation as failed.
                    binding.refreshLayout.finishRefresh(false)
                    ToastUtil.show(it.exception.message.toString())
                    it.exception.printStackTrace()
                }
                else -> {}
            }
        }
    }

    /**
     * An empty list shows the empty state and leaves mComponentList as it was. A non-empty list
     * replaces the rows in place.
     */
    private fun onLoadTemplateSuccess(it: List<ComponentData>) {
        if (it.isEmpty()) {
            showEmpty()
            binding.refreshLayout.finishRefresh(true)
        } else {
            showContent()
            mComponentList.clear()
            mComponentList.addAll(it)

            // In this branch the adapter is not notified yet. loadGoodsList does that in onFinish,
            // so the template rows and the SHOP_MALL row appear in one redraw.
            if (PackageUtils.isPackageBJ()) {
                loadGoodsList()
            } else {
                mAdapter.notifyDataSetChanged()
                binding.refreshLayout.finishRefresh(true)
            }
        }
    }

    private fun loadGoodsList() {
        // Asks for goods with the arguments 1 and 8. The observer's callbacks then decide whether
        // a SHOP_MALL row is added.
        mHomeRequester.requestGoodsList(
            1, 8, object : HttpObserver<MutableList<GoodsBean>>() {
                override fun onSuccess(t: MutableList<GoodsBean>) {
                    // An empty goods list only shows a toast, so no SHOP_MALL row is added and
                    // mShopMall keeps any earlier value.
                    if (t.isEmpty()) {
                        ToastUtil.show("暂无商品信息")
                        return
                    } else {
                        // Only the first goods item, t[0], is kept in the wrapper that the
                        // shop-mall row draws from.
                        val shopMall = ComponentWrapperBean(
                            "商城精选",
                            "SHOP_MALL",
                            emptyList(),
                            emptyList(),
                            null,
                            t[0],
                            0,
                            0,
                            ""
                        )
                        mShopMall = shopMall
                        // The row carries only the name and the SHOP_MALL code, with empty data.
                        // Its content comes from mShopMall at bind time. For example, a template
                        // with 3 components yields 4 rows here, the last being SHOP_MALL.
                        mComponentList.add(
                            ComponentData(
                                Component(shopMall.componentName, shopMall.componentCode, 0, 0, "", ComponentStyle(), ""),
                                dataList = emptyList()
                            )
                        )
                    }
                }

                override fun onFailure(errorCode: String, throwable: Throwable) {
                    showContent()
                    showFailure(throwable.message.toString())
                    Logger.d("$errorCode - ${throwable.message}")
                }

                // The adapter redraw and the end of the refresh animation are placed here, not in
                // onSuccess, so they are not skipped when onSuccess returns early on an empty
                // list.
                override fun onFinish() {
                    mAdapter.notifyDataSetChanged()
                    binding.refreshLayout.finishRefresh(true)
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, not just the first, so the screen refreshes after returning
        // from MyHouseActivity or MessageActivity.
        loadHomeData()
    }

    override fun initViewModel() {
        // Gives mHomeRequester the fragment's scope; it must be set before onViewCreated registers
        // the observers on it.
        mHomeRequester = getFragmentScopeViewModel(HomeRequester::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.home_fragment_home
    }

    override fun initView() {
        // The adapter and the footer must exist before setLoadSir and showLoading take over the
        // refresh layout, and before any result is bound.
        initAdapter()
        initRefreshLayout()
        setLoadSir(binding.refreshLayout)
        showLoading()
        setOnClickListener(binding.ivHomeHouse, binding.ivHomeCall, binding.ivHomeMessage)
    }

    override fun initData() {
    }

    private fun loadHomeData() {
        homeViewModel.refreshData()
    }

    override fun onClick(view: View?) {
        if (view == binding.ivHomeHouse) {
            MyHouseActivity.start(requireContext())
        } else if (view == binding.ivHomeCall) {
            val serviceCall = LocalManager.getInstance().serviceCall
            // A null or empty number only shows a toast; no popup opens.
            if (serviceCall.isNullOrEmpty()) {
                ToastUtil.show("未设置服务电话")
                return
            }
            // The number is dialed only after the user confirms in the popup.
            XPopup.Builder(context)
                .asConfirm("提醒", "您将要拨打: $serviceCall") {
                    PhoneUtils.dial(serviceCall)
                }
                .show()
        } else if (view == binding.ivHomeMessage) {
            MessageActivity.start(requireContext())
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull runs the same load as onResume. Each result path ends the animation with
        // finishRefresh.
        loadHomeData()
    }

    private fun initAdapter() {
        // The adapter is built over mComponentList. Each row is drawn by the first delegate whose
        // isForViewType matches it, with SHOP_MALL rows matched by the anonymous delegate at the
        // end.
        mAdapter = MultiRecyclerAdapter(requireContext(), mComponentList)
            .addItemViewDelegate(BannerDelegate(viewLifecycleOwner))
            .addItemViewDelegate(MallDelegate(viewLifecycleOwner))
            .addItemViewDelegate(ServiceMenuDelegate(viewLifecycleOwner))
            .addItemViewDelegate(ActivityDelegate(viewLifecycleOwner))
            .addItemViewDelegate(MessageDelegate(viewLifecycleOwner))
            .addItemViewDelegate(NoticeDelegate(viewLifecycleOwner))
            .addItemViewDelegate(RecommendDelegate(viewLifecycleOwner))
            .addItemViewDelegate(object : BaseDelegate<ComponentData>() {
                // Draws the SHOP_MALL row with mShopMall's goods.
                private val shopMallDelegate = ShopMallDelegate()

                override fun getItemViewLayoutId() = shopMallDelegate.getItemViewLayoutId()

                // Matches by component code, so any row whose code equals
                // ComponentCode.SHOP_MALL.code uses this delegate.
                override fun isForViewType(item: ComponentData, position: Int) =
                    item.component.code == ComponentCode.SHOP_MALL.code

                override fun convert(holder: ViewHolder, t: ComponentData, position: Int) {
                    // When mShopMall is still null, the holder is left unbound.
                    mShopMall?.let { shopMallDelegate.convert(holder, it, position) }
                }
            })
        binding.rvContentView.adapter = mAdapter
        // The footer view is cast to ImageView so that the bottom picture can be loaded straight
        // into it.
        footerView =
            binding.rvContentView.addFooterView(R.layout.home_footer_view) as ImageView
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        // The fragment itself handles pulls through onRefresh.
        binding.refreshLayout.setOnRefreshListener(this)
    }
}
