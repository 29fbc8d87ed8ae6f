/*
 * Full-screen QR scanner that returns the first decoded text to its caller. The binding from
 * getLayoutId gets this activity as its scan delegate in initView. The camera and spotting run
 * only between onStart and onStop, and the scanner view is released in onDestroy.
 */
package com.brirador.common.ui.activity

import android.content.Context
import android.content.Intent
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.brirador.common.R
import com.brirador.common.databinding.CommonActivityScanBinding
import com.brirador.core.base.activity.BaseViewBindingActivity
import com.brirador.core.base.utils.ToastUtil

/**
 * 扫描二维码：识别成功后以 RESULT_OK 返回，结果在 extra "result" 中
 */
class ScanActivity : BaseViewBindingActivity<CommonActivityScanBinding>(), QRCodeView.Delegate {

    override fun getLayoutId(): Int = R.layout.common_activity_scan

    /**
     * BaseViewBindingActivity then skips adding its title bar.
     */
    override fun isAddTitleBar(): Boolean = false

    override fun initView() {
        super.initView()
        binding.zxingview.setDelegate(this)
    }

    override fun onStart() {
        super.onStart()
        binding.zxingview.startCamera()
        binding.zxingview.startSpotAndShowRect()
    }

    override fun onStop() {
        binding.zxingview.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        binding.zxingview.onDestroy()
        super.onDestroy()
    }

    override fun onScanQRCodeSuccess(result: String) {
        setResult(RESULT_OK, Intent().putExtra("result", result))
        finish()
    }

    /**
     * The activity stays open with no result set, so leaving it later returns the default
     * cancelled result.
     */
    override fun onScanQRCodeOpenCameraError() {
        ToastUtil.show("打开相机出错")
    }

    companion object {
        fun callingIntent(context: Context): Intent = Intent(context, ScanActivity::class.java)
    }
}
