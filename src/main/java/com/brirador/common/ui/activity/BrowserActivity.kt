/*
 * Hosts a web page in a WebView inside an activity. The launching intent carries the URL, an
 * optional title, a JavaScript bridge name and a title-bar flag, which isAddTitleBar and initData
 * read back. Page events come back through the view and chrome clients. These clients drive the
 * progress bar, the end of pull-to-refresh, the title and image picking. A download listener
 * either hands invoice links to another app or caches files in the app's files directory and opens
 * them. Back navigation walks the page history before finishing, and the companion object builds
 * the intents that start the activity, with or without a result callback.
 */
package com.brirador.common.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.LinearLayout

import com.brirador.ability.Ability
import com.brirador.ability.share.ShareBundle
import com.brirador.base.activity.BaseActivity
import com.brirador.common.R
import com.brirador.common.contract.ActivityResultContract
import com.brirador.common.databinding.CommonActivityBrowserBinding
import com.brirador.common.global.LocalManager
import com.brirador.common.network.ApiRetrofit
import com.brirador.common.utils.PackageUtils
import com.brirador.common.widget.BrowserView
import com.brirador.common.widget.WebAppInterface
import com.brirador.core.app.AppContext
import com.brirador.core.base.activity.BaseViewBindingActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.dialog.DialogManager
import com.brirador.core.http.download.DownloadManager
import com.brirador.core.http.download.DownloadModel
import com.brirador.core.http.download.DownloadObserver
import com.brirador.core.utils.FileUtils
import com.brirador.http.observer.HttpObserver
import com.brirador.http.observer.RxHelper
import com.brirador.common.bean.charge.BillBean
import com.orhanobut.logger.Logger

import java.io.ByteArrayOutputStream
import java.io.File

import unnamed.KeyboardListener

class BrowserActivity : BaseViewBindingActivity<CommonActivityBrowserBinding>() {

    /**
     * Title passed by the caller; while it is non-empty, titles reported by the page are ignored
     * in onReceivedTitle.
     */
    private var mTitle: String? = null
    /**
     * Holds true until isAddTitleBar reads the extra; it guards every titleBar access in this
     * class.
     */
    private var mIsShow: Boolean = true


    override fun isAddTitleBar(): Boolean {
        // A missing extra counts as true, so only callers that pass false hide the bar.
        mIsShow = intent.getBooleanExtra(INTENT_KEY_TITLE_BAR_SHOW, true)
        return mIsShow
    }

    override fun getLayoutId(): Int {
        return R.layout.common_activity_browser
    }

    override fun initData() {
        // 设置原生和web共享的生命周期
        binding.vidWv.setLifecycleOwner(this)
        // Any of these extras may be absent; a null URL simply loads nothing.
        val url = intent.getStringExtra(INTENT_KEY_IN_URL)
        mTitle = intent.getStringExtra(INTENT_KEY_IN_TITLE)
        val jsNamespace = intent.getStringExtra(JS_NAMESPACE)

        mTitle?.run {
            updateTitle(this)
        }
        Logger.d("url:$url")
        if (url != null) {
            binding.vidWv.loadUrl(url)
        }

        // An absent or empty namespace falls back to AndroidWebView, e.g. for an intent from the
        // two-argument callingIntent, which never sets it.
        val jsNamespaceOrDefault = if (jsNamespace == null || TextUtils.isEmpty(jsNamespace)) {
            "AndroidWebView"
        } else {
            jsNamespace
        }
        Logger.d("jsNamespace:$jsNamespaceOrDefault")
        binding.vidWv.addJavascriptInterface(WebAppInterface(binding.vidWv, activityLauncher), jsNamespaceOrDefault)


        // The builders below store android when no namespace is given. In that case a second
        // bridge instance is also registered as AndroidWebView, so pages written for either name
        // find one.
        if ("android" == jsNamespaceOrDefault) {
            binding.vidWv.addJavascriptInterface(WebAppInterface(binding.vidWv, activityLauncher), "AndroidWebView")
        }
    }

    fun initKeyboard(){
        //注册监听
        val mainView = findViewById<LinearLayout>(R.id.ly_all)
        // Keyboard changes are forwarded to the page's global keyboardUp and keyboardDown
        // functions. The height is quoted, so the script receives a string, e.g.
        // keyboardUp('540').
        KeyboardListener(mainView,
            { height: Int ->
                binding.vidWv.loadUrl("javascript:keyboardUp('$height')")
            },
            {
                binding.vidWv.loadUrl("javascript:keyboardDown()")
            })
    }


    override fun initListener() {
        super.initListener()
        initKeyboard()
        if (mIsShow) {
            // Only wired when the bar exists; otherwise back presses arrive only through
            // onKeyDown.
            titleBar.setBackListener { onBackClick() }
        }
        // The share button needs both the package check and a visible bar.
        if (PackageUtils.isPackageBT() && mIsShow) {
            titleBar.setRightText("分享")
            titleBar.showRightView()
            titleBar.setRightListener { goShowShare() }
        }
        // The refresh indicator started here is stopped in onPageFinished.
        binding.vidSrl.setOnRefreshListener { reload() }
    }

    /**
     * 展示分享操作
     */
    fun goShowShare() {
        val shareBundle = ShareBundle()
        // Removing every # exposes the query of hash-routed URLs: .../index.html#/p?id=5 becomes
        // .../index.html/p?id=5, where getQueryParameter("id") returns 5.
        val uri = Uri.parse(binding.vidWv.url?.replace("#", ""))

        if (binding.vidWv.url?.contains("newsDetailBT") == true) {

            // NoticeID is tried first; NoticeId is read only when the first is missing or empty.
            val noticeId =
                uri.getQueryParameter(if (TextUtils.isEmpty(uri.getQueryParameter("NoticeID"))) "NoticeId" else "NoticeID")
            shareBundle.path =
                "/subPackagesB/newsDetailBT/index?PrecinctID=" + LocalManager.getInstance().precinctId + "&NoticeId=" + noticeId
        } else if (binding.vidWv.url?.contains("O2OH5/index.html#/subPackagesB/BTserviceStarDetail/index") == true) {

            // The detail id comes from the same de-hashed URL and is sent with the precinct under
            // SharePrecinctID.
            val noticeId =
                Uri.parse(binding.vidWv.url?.replace("#", "")).getQueryParameter("id")
            shareBundle.title = binding.vidWv.title.toString()
            shareBundle.path =
                "/subPackagesB/BTserviceStarDetail/index?SharePrecinctID=" + LocalManager.getInstance().precinctId + "&id=" + noticeId
        }
        // The page title is used for every branch; URLs matching neither pattern leave the path as
        // ShareBundle constructs it.
        shareBundle.title = binding.vidWv.title.toString()
        // The launcher icon is re-encoded as lossless PNG bytes for the share thumbnail.
        val bmp = BitmapFactory.decodeResource(this.resources, R.drawable.ic_launcher)
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        val bs = output.toByteArray()
        shareBundle.thumbData = bs
         shareBundle.userName = "YOUR_MINI_PROGRAM_ID"
        shareBundle.channels = listOf("发送给朋友")
        Ability.share(this, shareBundle)
        // Reports the share with the SHARE code right after Ability.share returns. Both callbacks
        // are empty, so the outcome is ignored, and the catch covers only exceptions thrown while
        // building the request.
        try{
            ApiRetrofit.getInstance().seedIntegral("SHARE")
                .compose(RxHelper.transformer())
                .subscribe(object :
                    HttpObserver<List<BillBean>>() {
                    override fun onSuccess(t: List<BillBean>) {
                    }

                    override fun onFailure(errorCode: String, throwable: Throwable) {
                    }
                })

        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    override fun initOther() {
        super.initOther()
        setViewClient()
        setChromeClient()
        binding.vidWv.setDownloadListener { url, _, contentDisposition, mimetype, _ ->
            if (url.startsWith("https://api.fpyun.com.cn/getInvoice")) {
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                ).also {
                    binding.vidWv.context.startActivity(it)
                }
                return@setDownloadListener
            }
            // 处理带有 attachment 的下载Url
            var fileName = URLUtil.guessFileName(url, contentDisposition, mimetype)
            if (TextUtils.isEmpty(fileName)) {
                showFailure("无效的下载链接")
                return@setDownloadListener
            }

            openOrDownloadFile(url, fileName)
        }
    }

    private fun updateTitle(title: String) {
        if (mIsShow) {
            this.titleBar.setTitle(
                title
            )
        }
    }

    /**
     * Steps back in page history, or closes the activity when there is none.
     */
    private fun onBackClick() {
        if (binding.vidWv.canGoBack()) {
            webBack()
        } else {
            finish()
        }
    }

    /**
     * The back key goes to the page history first. With no history, the default handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.vidWv.canGoBack()) {
            webBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 网页回退
     */
    private fun webBack() {
        val currentUrl = binding.vidWv.getUrl()
        // A URL containing app_exit closes the activity on back instead of returning to the
        // previous page.
        if (currentUrl != null && currentUrl.contains("app_exit")) {
            finish()
            return
        }
        binding.vidWv.goBack()
    }

    /**
     * 刷新
     */
    private fun reload() {
        binding.vidWv.reload()
    }

    override fun isAddState(): Boolean {
        return false
    }

    /**
     * 设置webview的视图
     */
    private fun setViewClient() {
        binding.vidWv.setBrowserViewClient(object : BrowserView.BrowserViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Runs for navigations and reloads alike, ending the progress bar and any refresh
                // animation.
                binding.vidPb.visibility = View.GONE
                binding.vidSrl.finishRefresh()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.vidPb.visibility = View.VISIBLE
            }
        })
    }

    /**
     * 设置webchromeClient
     */
    private fun setChromeClient() {
        binding.vidWv.setBrowserChromeClient(object :
            BrowserView.BrowserChromeClient(binding.vidWv) {
            override fun onReceivedTitle(view: WebView, title: String?) {
                if (title != null && !title.contains("http://") && !title.contains("https://") && TextUtils.isEmpty(
                        mTitle
                    )
                ) {
                    updateTitle(title)
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // WebView reports 0 to 100, which is copied straight into the bar.
                binding.vidPb.progress = newProgress
            }

            override fun onShowFileChooser(
                webView: WebView?,
                callback: ValueCallback<Array<Uri?>?>?,
                params: WebChromeClient.FileChooserParams?
            ): Boolean {
                if (params != null) {
                    openSystemFileChooser(params, callback)
                }
                // Returning true tells the WebView this client takes over the chooser request.
                return true
            }
        })
    }

    /**
     * 选择图片
     */
    private fun openSystemFileChooser(
        params: WebChromeClient.FileChooserParams,
        callback: ValueCallback<Array<Uri?>?>?
    ) {
        params.createIntent()
        val acceptTypes = params.acceptTypes
        val mode = params.mode
        if (acceptTypes != null && acceptTypes.isNotEmpty() && !TextUtils.isEmpty(acceptTypes[0]) && acceptTypes.size == 1 && acceptTypes[0] == "image/*") {
            DialogManager.showPhotoOptionDialog(
                this,
                activityLauncher
            ) {
                // The dialog returns a local path, which is wrapped as a one-element file Uri
                // array, the shape onReceiveValue expects.
                val arrayOfNulls = arrayOfNulls<Uri>(1)
                val fromFile = Uri.fromFile(File(it))
                arrayOfNulls[0] = fromFile
                callback?.onReceiveValue(arrayOfNulls)

            }
        } else {
            // Passing null completes the request with no selection, so the page's file input does
            // not stay waiting.
            callback?.onReceiveValue(null)
        }
    }

    /**
     * Builds a path under Brirador/o2o in the app's private files directory and creates the folder
     * on first use; the result of mkdirs is not checked.
     */
    private fun getFilePath(fileName: String): String {
        val dir =
            applicationContext.filesDir.absolutePath + File.separator + "Brirador" + File.separator + "o2o"
        val f = File(dir)
        if (!f.exists()) {
            f.mkdirs()
        }
        return f.absolutePath + File.separator + fileName
    }

    private fun openOrDownloadFile(url: String, fileName: String) {
        // The guessed name gets the URL's hex hash as a prefix. A hashCode of 255 with a.pdf gives
        // ff_a.pdf, and a hashCode of -1 gives ffffffff_a.pdf. An existing file at that path is
        // opened without downloading again, so the same URL always reopens the first copy.
        var filePath = getFilePath(Integer.toHexString(url.hashCode()) + "_" + fileName)
        var file = File(filePath)
        if (file.exists()) {
            FileUtils.openFile(AppContext.context(), filePath)
        } else {
            downloadFile(url, filePath)
        }
    }

    /**
     * 下载文件
     */
    private fun downloadFile(url: String, filePath: String) {
        // The loading dialog is closed on both success and failure.
        val dialog = DialogManager.showLoading(this, "下载中...")
        DownloadManager.getInstance()
            .download(url, filePath, DownloadModel.RE_DOWNLOAD, object : DownloadObserver() {
                // Progress is only logged; the dialog shows no percentage.
                override fun onProgress(totalProgress: Long, progress: Long, isDone: Boolean) {
                    Logger.d("---------->totalProgres = $totalProgress, progress = $progress, isDone = $isDone")
                }

                override fun onSuccess(filePath: String) {
                    Logger.d("下载完成$filePath")
                    // Opens the path reported by the observer, using the application context.
                    FileUtils.openFile(AppContext.context(), filePath)
                    DialogManager.closeDialog(dialog)
                }

                override fun onFailure(e: Throwable) {
                    ToastUtil.show("下载失败 ${e.message}")
                    DialogManager.closeDialog(dialog)
                    Logger.d("下载失败${e.message}")
                }
            })
    }

    companion object {
        /**
         * Extra keys written by the builders below and read back in initData and isAddTitleBar.
         */
        const val INTENT_KEY_IN_URL = "url"
        const val INTENT_KEY_IN_TITLE = "title"
        const val JS_NAMESPACE = "js_namespace"

        //控制标题的显示
        const val INTENT_KEY_TITLE_BAR_SHOW = "title_bar_show"

        /**
         * Sets only the URL, so there is no title and the bridge name falls back to
         * AndroidWebView. NEW_TASK is added for non-activity contexts, which Android requires to
         * start an activity.
         */
        fun callingIntent(context: Context, url: String): Intent {
            return Intent(context, BrowserActivity::class.java).apply {
                putExtra(INTENT_KEY_IN_URL, url)
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
        }

        fun callingIntent(
            context: Context,
            url: String,
            title: String,
            jsNamespace: String?
        ): Intent {
            return callingIntent(
                context,
                url,
                title,
                jsNamespace,
                true
            )
        }

        fun callingIntent(
            context: Context,
            url: String,
            title: String,
            jsNamespace: String?,
            isShowTitleBar: Boolean
        ): Intent {
            return Intent(context, BrowserActivity::class.java).apply {
                putExtra(INTENT_KEY_IN_URL, url)
                putExtra(INTENT_KEY_IN_TITLE, title)
                // An empty or null namespace is stored as android, which makes initData register
                // both android and AndroidWebView.
                putExtra(
                    JS_NAMESPACE,
                    if (TextUtils.isEmpty(jsNamespace)) "android" else jsNamespace
                )
                putExtra(INTENT_KEY_TITLE_BAR_SHOW, isShowTitleBar)
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
        }

        /**
         * An empty title lets the page's own title appear later through onReceivedTitle.
         */
        fun start(context: Context, url: String) {
            start(context, url, "")
        }

        fun start(context: Context, url: String, title: String) {
            start(context, url, title, "android")
        }

        /**
         * An empty URL is ignored. Unlike callingIntent, a null namespace is stored as is, and the
         * title-bar extra is left out, so it reads as true.
         */
        fun start(context: Context, url: String, title: String, jsNamespace: String?) {
            if (TextUtils.isEmpty(url)) {
                return
            }
            val intent =
                Intent(context, BrowserActivity::class.java)
            intent.putExtra(INTENT_KEY_IN_URL, url)
            intent.putExtra(INTENT_KEY_IN_TITLE, title)
            intent.putExtra(JS_NAMESPACE, jsNamespace)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        fun start(
            context: Context,
            url: String,
            title: String,
            jsNamespace: String?,
            isShowTitleBar: Boolean
        ) {
            if (TextUtils.isEmpty(url)) {
                return
            }
            val intent =
                Intent(context, BrowserActivity::class.java)
            intent.putExtra(INTENT_KEY_IN_URL, url)
            intent.putExtra(INTENT_KEY_IN_TITLE, title)
            intent.putExtra(JS_NAMESPACE, jsNamespace)
            intent.putExtra(INTENT_KEY_TITLE_BAR_SHOW, isShowTitleBar)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Starts the page through BaseActivity's result launcher. RESULT_OK calls parseResult, and
         * any other code, such as RESULT_CANCELED, calls error. The namespace is passed unchanged,
         * so null falls back to AndroidWebView.
         */
        fun startR(
            context: BaseActivity,
            url: String,
            title: String,
            jsNamespace: String?,
            isShowTitleBar: Boolean,
            contract: ActivityResultContract<String>
        ) {
            context.startActivityForResult(BrowserActivity::class, {
                putExtra(INTENT_KEY_IN_URL, url)
                putExtra(INTENT_KEY_IN_TITLE, title)
                putExtra(JS_NAMESPACE, jsNamespace)
                putExtra(INTENT_KEY_TITLE_BAR_SHOW, isShowTitleBar)
            }, callback = { resultCode, _ ->//回调
                if (resultCode == Activity.RESULT_OK) {
                    contract.parseResult("跳转")
                } else {
                    contract.error("跳转")
                }
            })
        }

    }


}
