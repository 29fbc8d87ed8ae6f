/*
 * Lets the user view, edit, scan or pick the app's active server, given as a name plus an address,
 * and stores it in LocalManager and the local server table. Fields start from LocalManager's
 * stored values, and the QR dialog encodes the current field text. A scanned code fills the
 * fields, and Save then goes through validation and saveServer. Choosing from ServerListActivity
 * is handled in onActivityResult, which closes this screen with RESULT_OK when the list reports
 * success.
 */
package com.brirador.user.server

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.brirador.base.executor.Executor
import com.brirador.base.utils.DisplayUtil
import com.brirador.common.global.LocalManager
import com.brirador.common.ui.activity.ScanActivity
import com.brirador.common.utils.BitmapUtils
import com.brirador.core.base.activity.SmartLifeActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.dialog.DialogManager
import com.brirador.user.R
import com.brirador.user.databinding.UserActivityServerSettingBinding

class ServerSettingActivity : SmartLifeActivity(), View.OnClickListener {

    private lateinit var binding: UserActivityServerSettingBinding

    /**
     * Assigned in initView, which onCreate runs before any click listener can fire, so saveServer
     * always finds it set.
     */
    private lateinit var serverDao: ServerDao

    companion object {
        /**
         * Used as the request code when opening ServerListActivity, and matched against
         * requestCode in onActivityResult.
         */
        private const val RESULT_SELECT_SERVER_SUCCESS = 100

        fun start(context: Context) {
            context.startActivity(Intent(context,
                ServerSettingActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserActivityServerSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initView() {
        serverDao = AppDatabase.getDatabase(this).serverDao()
        binding.btnUserServerScan.setOnClickListener(this)
        binding.btnUserServerSelector.setOnClickListener(this)
        binding.btnUserServerSave.setOnClickListener(this)

        binding.titleView.setTitle("服务器设置")
            .setRightText("二维码").setRightTextClickListener { v: View? ->
                val serverQrCode = binding.tvUserServerName.text.toString() + ", " +
                        binding.tvUserServerAddress.text.toString() + ", "
                showServerQrDialog(serverQrCode)
            }
    }

    private fun initData() {
        binding.tvUserServerName.setText(LocalManager.getInstance().serverName)
        binding.tvUserServerAddress.setText(LocalManager.getInstance().serverUrl)
    }

    private fun showServerQrDialog(serverQrCode: String) {
        val qrImgWidth = DisplayUtil.dp2px(200f)
        val bitmap = BitmapUtils.getBitmapFromQrCodeStr(serverQrCode, qrImgWidth)
        // When no bitmap is produced, no dialog is shown and the user gets no message.
        if (bitmap != null) {
            val layout = LinearLayout(this)
            layout.setBackgroundResource(R.drawable.user_server_corner_bg)
            val padding = DisplayUtil.dp2px(20f)
            layout.setPadding(padding, padding, padding, padding)
            val imageView = ImageView(this)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.setImageBitmap(bitmap)
            layout.addView(imageView, qrImgWidth, qrImgWidth)

            val dialog = AlertDialog.Builder(this, R.style.MyDialogDefault)
                .create()
            // setContentView is called after show() so that it replaces the layout AlertDialog
            // installs when it is first shown.
            dialog.show()
            dialog.setContentView(layout)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_user_server_scan -> {
                scanQRCode()
            }
            R.id.btn_user_server_save -> {
                // Both fields are trimmed and checked here, and saveServer reads and trims them
                // again, so it only ever sees non-empty values.
                val name = binding.tvUserServerName.text.toString().trim()
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("请填写完整服务器信息")
                    return
                }
                val address = binding.tvUserServerAddress.text.toString().trim()
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.show("请填写完整服务器信息")
                    return
                }
                saveServer()
            }
            R.id.btn_user_server_selector -> {
                startActivityForResult(Intent(this,
                    ServerListActivity::class.java),
                    RESULT_SELECT_SERVER_SUCCESS)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_SELECT_SERVER_SUCCESS) {
            // Any other result code leaves this screen open with the fields unchanged.
            if (resultCode == RESULT_OK) {
                ToastUtil.show("保存成功")
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun saveServer() {
        val name = binding.tvUserServerName.text.toString().trim()
        val address = binding.tvUserServerAddress.text.toString().trim()
        val server = Server(name, address)

        // A differing name or address replaces the stored server only after the user confirms,
        // because the change also clears cached login data.
        if (server.name != LocalManager.getInstance().serverName || server.address != LocalManager.getInstance().serverUrl) {
            DialogManager.showConfirmNoTitleDialog(this, "更换服务器将清空手机缓存数据，确认操作？", false) { dialog, view ->
                LocalManager.getInstance().storeServerName(name)
                LocalManager.getInstance().storeServerUrl(address)

                // The insert-or-update runs on a background thread, matched by name so one row per
                // name is kept, while the toast, the cache clear and finish() run at once without
                // waiting for it.
                Executor.execute {
                    val saved = serverDao.findByName(name)
                    if (saved == null) {
                        server.id = serverDao.insert(server)
                    } else {
                        server.id = saved.id
                        serverDao.update(server)
                    }
                }
                ToastUtil.show("保存成功")
                LocalManager.clearCacheDataLogin()
                setResult(RESULT_OK)
                finish()
            }
        } else {
            // Name and address already match the stored values. If a row with this name exists,
            // the screen just closes with RESULT_CANCELED. Otherwise the row is inserted first, so
            // the table holds the current server.
            serverDao.getByName(name).observe(this) {
                if (it != null) {
                    // 服务器地址未修改
                    setResult(RESULT_CANCELED)
                    finish()
                } else {
                    Executor.execute {
                        val id = serverDao.insert(server)
                        runOnUiThread {
                            server.id = id
                            // A negative id from insert counts as failure: the preferences are
                            // left unchanged and the screen stays open.
                            if (server.id >= 0) {
                                LocalManager.getInstance().storeServerName(name)
                                LocalManager.getInstance().storeServerUrl(address)
                                setResult(RESULT_CANCELED)
                                finish()
                            } else {
                                ToastUtil.show("保存失败")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun scanQRCode() {
        activityLauncher.launch(ScanActivity.callingIntent(this)) {
            if (it.resultCode == RESULT_OK) {
                val data = it.data
                val result = data?.getStringExtra("result")
                scanSuccess(result)
            }
        }
    }

    private fun scanSuccess(result: String?) {
        if (result != null && !TextUtils.isEmpty(result)) {
            // An address that itself contains a comma produces more than three parts and is
            // rejected. The third part, which is blank in codes from this screen, is ignored.
            val split = result.split(",")
            if (split.size != 3) {
                ToastUtil.show("二维码格式不正确")
            } else {
                binding.tvUserServerName.setText(split[0])
                binding.tvUserServerAddress.setText(split[1])

                ToastUtil.show("扫描成功，请点击保存")
            }
        }
    }
}
