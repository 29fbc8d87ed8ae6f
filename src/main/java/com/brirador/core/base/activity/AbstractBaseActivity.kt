/*
 * Base activity that builds its content view in onCreate and logs each lifecycle step through a
 * BaseAssist tagged with the concrete class name. The content comes from the baseContentId layout
 * when inflation succeeds and from baseContentView otherwise; if both give null, the content view
 * stays unset. The init hooks only log here. Callers can also start an activity with a callback: a
 * random request code maps to the callback in a SparseArray until the matching result arrives.
 */
package com.brirador.core.base.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import com.brirador.core.base.able.IBase
import com.brirador.core.base.assist.BaseAssist
import com.brirador.core.base.utils.BetterActivityResult
import java.util.Random
import kotlin.math.pow

/**
 * @desc 用于 activity子类 对contentView进行处理
 */
abstract class AbstractBaseActivity : AppCompatActivity(), IBase {

    /**
     * Reassigned to the runtime subclass name in onCreate, before the assist is tagged.
     */
    protected var TAG: String = AbstractBaseActivity::class.java.simpleName

    private val activityCallbacks: SparseArray<OnActivityCallback> by lazy { SparseArray<OnActivityCallback>() }

    protected val activityLauncher: BetterActivityResult<Intent, ActivityResult> = BetterActivityResult.registerActivityForResult(this@AbstractBaseActivity)

    protected var mContentView: View? = null

    protected var assist = BaseAssist()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("BaseActivity", javaClass.simpleName)
        TAG = javaClass.simpleName
        assist.setTag(TAG)
            .setContext(this@AbstractBaseActivity)
            .printLog("onCreate")
        val layoutInflater = LayoutInflater.from(this@AbstractBaseActivity)
        contentInit(layoutInflater, null)
        mContentView?.let { setContentView(it) }
    }

    override fun onStart() {
        super.onStart()
        assist.printLog("onStart")
    }

    override fun onRestart() {
        super.onRestart()
        assist.printLog("onRestart")
    }

    override fun onResume() {
        super.onResume()
        assist.printLog("onResume")
    }

    override fun onPause() {
        super.onPause()
        assist.printLog("onPause")
    }

    override fun onStop() {
        super.onStop()
        assist.printLog("onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        assist.printLog("onDestroy")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        assist.printLog("onBackPressed")
    }

    private fun contentInit(inflater: LayoutInflater, container: ViewGroup?) {
        // Returns early when a view is already present, so an existing content view is kept.
        if (mContentView != null) return
        if (baseContentId() != 0) {
            try {
                mContentView = inflater.inflate(baseContentId(), container, false)
            } catch (e: Exception) {
                assist.printLog(e, "contentInit - baseContentId")
            }
        }
        // Reached with null when the id is 0 or inflation threw; baseContentView is the fallback,
        // and if it also returns null, onCreate skips setContentView.
        if (mContentView == null) {
            mContentView = baseContentView()
        }
    }

    /**
     * 初始化控件
     */
    override fun initView() {
        assist.printLog("initView")
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        assist.printLog("initValue")
    }

    /**
     * 初始化监听
     */
    override fun initListener() {
        assist.printLog("initListener")
    }

    override fun initObserve() {
        assist.printLog("initObserve")
    }

    /**
     * 进行其他操作
     */
    override fun initOther() {
        assist.printLog("initOther")
    }

    override fun showToast(text: String?, vararg formatArgs: Any?) {
        assist.showToast(text, formatArgs)
    }

    override fun showToast(resId: Int, vararg formatArgs: Any?) {
        assist.showToast(resId, formatArgs)
    }

    fun startActivityForResult(clazz: Class<out Activity>, callback: OnActivityCallback?)  {
        val intent = Intent(this@AbstractBaseActivity, clazz)
        startActivityForResult(intent, callback)
    }

    fun startActivityForResult(intent: Intent, callback: OnActivityCallback?) {
        startActivityForResult(intent, null as Bundle?, callback)
    }

    fun startActivityForResult(intent: Intent, options: Bundle?, callback: OnActivityCallback?) {
        // nextInt(65536) gives 0 to 65535, which keeps the code within the lower 16 bits that
        // androidx accepts for request codes.
        val requestCode: Int = Random().nextInt(2.0.pow(16.0).toInt())
        // A null callback is stored as null, so its result goes to super.onActivityResult.
        activityCallbacks.put(requestCode, callback)
        startActivityForResult(intent, requestCode, options)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Looks up the callback registered for this code; a callback is invoked once and then
        // removed, while unknown codes fall through to the default handling.
        val callback = activityCallbacks.get(requestCode)
        if (callback != null) {
            callback.onActivityResult(resultCode, data)
            activityCallbacks.remove(requestCode)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun interface OnActivityCallback {
        /**
         * 区域 {@link AppCompatActivity#onActivityResult(int, int, Intent)}
         * @param resultCode Activity.RESULT_OK, RESULT_CANCELED
         */
        fun onActivityResult(resultCode: Int, data: Intent?)
    }
}
