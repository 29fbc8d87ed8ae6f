/*
 * A WebView with JavaScript, DOM storage and wide-viewport layout enabled. Its default client
 * keeps web links inside the view and sends other schemes to the system. After setLifecycleOwner
 * it pauses, resumes and destroys itself with the owner, and the client setters swap in subclasses
 * of the nested clients.
 */
package com.brirador.common.widget

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * H5 容器：开启 JS 和 DOM 存储，随页面生命周期暂停、恢复和销毁
 */
class BrowserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs) {

    init {
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        webViewClient = BrowserViewClient()
        webChromeClient = BrowserChromeClient(this)
    }

    fun setLifecycleOwner(owner: LifecycleOwner) {
        // Each call adds another observer, so call it once per owner. After ON_DESTROY the WebView
        // is destroyed and must not be used again.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> onResume()
                Lifecycle.Event.ON_PAUSE -> onPause()
                Lifecycle.Event.ON_DESTROY -> {
                    stopLoading()
                    destroy()
                }
                else -> {}
            }
        })
    }

    /**
     * Replacing the client drops the scheme handling unless the subclass still calls this class's
     * implementation.
     */
    fun setBrowserViewClient(client: BrowserViewClient) {
        webViewClient = client
    }

    fun setBrowserChromeClient(client: BrowserChromeClient) {
        webChromeClient = client
    }

    /**
     * http/https 在本页打开，其它协议（电话、支付 App 等）交给系统
     */
    open class BrowserViewClient : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // A URL without a scheme returns false, so the WebView loads it itself. The check is
            // case-sensitive, so only lowercase http and https stay in the view.
            val scheme = Uri.parse(url).scheme ?: return false
            if (scheme == "http" || scheme == "https") return false
            try {
                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
            // Returns true even when no app handles the scheme, so the WebView never tries to load
            // it.
            return true
        }
    }

    open class BrowserChromeClient(protected val webView: BrowserView) : WebChromeClient()
}
