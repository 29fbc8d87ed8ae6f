/*
 * Shows a web page in a lazily created fragment, loading the URL passed to newInstance once the
 * fragment first becomes visible. initView ties the web view to this fragment's lifecycle, links
 * pull-to-refresh to a reload and adds a JavaScript bridge, and only then does initData install
 * the page clients and load the URL. The page client ends the refresh animation whenever a page
 * finishes and intercepts every link: http and https links open in a new BrowserActivity, other
 * schemes are dropped, and the embedded view never follows a link itself.
 */
package com.brirador.common.ui.fragment

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import com.brirador.base.fragment.MvvmLazyFragment
import com.brirador.base.viewmodel.IMvvmBaseViewModel
import com.brirador.common.R
import com.brirador.common.databinding.CommonFragmentBrowserBinding
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.widget.BrowserView
import com.brirador.common.widget.WebAppInterface
import com.orhanobut.logger.Logger
import java.util.Locale

class BrowserFragment : MvvmLazyFragment<CommonFragmentBrowserBinding, IMvvmBaseViewModel<Any>>() {

    companion object {
        private const val INTENT_KEY_IN_URL = "url"
        /**
         * The URL is kept in the arguments bundle rather than a field, so it is still there if the
         * framework recreates the fragment.
         */
        fun newInstance(url: String): BrowserFragment{
            val fragment = BrowserFragment()
            val args = Bundle()
            args.putString(INTENT_KEY_IN_URL, url)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.common_fragment_browser
    }

    override fun getBindingVariable(): Int {
       return 0
    }

    /**
     * No view model is used; the fragment works directly on viewDataBinding.
     */
    override fun getViewModel(): IMvvmBaseViewModel<Any>? {
        return null
    }

    override fun onRetryBtnClick() {

    }

    /**
     * Setup waits for the first visibility, and initView runs before initData so the refresh
     * listener and bridge exist before any page loads.
     */
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        initView()
        initData()
    }

    private fun initView(){
        viewDataBinding.wvBrowserView.setLifecycleOwner(this)
        viewDataBinding.slBrowserRefresh.setOnRefreshListener {
            reload()
        }
        // Pages can call this bridge's methods through the JavaScript object named android.
        viewDataBinding.wvBrowserView.addJavascriptInterface(WebAppInterface(viewDataBinding.wvBrowserView, activityLauncher), "android")
    }

    private fun initData(){
        // If there are no arguments or no URL, no clients are installed and nothing loads.
        arguments?.let{
            it.getString(INTENT_KEY_IN_URL)?.let{ url ->
                Logger.d("url: $url")
                viewDataBinding.wvBrowserView.setBrowserViewClient(AppBrowserViewClient(viewDataBinding))
                viewDataBinding.wvBrowserView.setBrowserChromeClient(BrowserView.BrowserChromeClient(viewDataBinding.wvBrowserView))
                viewDataBinding.wvBrowserView.loadUrl(url)
            }
        }
    }


    private class AppBrowserViewClient(val viewDataBinding: CommonFragmentBrowserBinding): BrowserView.BrowserViewClient() {
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            Logger.d("onReceivedError ================")
        }
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {

        }

        /**
         * Called for every finished page, including the first load, so the refresh animation also
         * stops after a pull-to-refresh reload.
         */
        override fun onPageFinished(view: WebView, url: String?) {
            viewDataBinding.slBrowserRefresh.finishRefresh()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Logger.d("shouldOverrideUrlLoading: $url")
            // A URL without a scheme, such as a bare relative path, is swallowed here without
            // opening anything.
            val scheme = Uri.parse(url).scheme ?: return true
            when (scheme.lowercase(Locale.ROOT)) {
                "http", "https" -> {
                    BrowserActivity.start(view.context, url)
                }
                else -> { }
            }
            // True on every path, so the current view never navigates away from its first page.
            return true
        }

    }

    private fun reload(){
        viewDataBinding.wvBrowserView.reload()
    }

}
