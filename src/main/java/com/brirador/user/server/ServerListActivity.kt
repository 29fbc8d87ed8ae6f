/*
 * Shows the stored servers from the Room table and lets the user switch to them or delete them.
 * initData first records the currently configured server on a background executor, then observes
 * the DAO's LiveData, and each emission rebuilds the list adapter from a fresh copy. Tapping an
 * entry makes it the current server through LocalManager, clears cached login data and finishes
 * with RESULT_OK. Long-pressing asks for confirmation and deletes the entry in the background,
 * after which the observer redraws the list.
 */
package com.brirador.user.server

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.brirador.base.executor.Executor
import com.brirador.common.global.LocalManager
import com.brirador.core.base.activity.BaseViewBindingActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.user.R
import com.brirador.user.databinding.UserActivityServerListBinding

class ServerListActivity :
    BaseViewBindingActivity<UserActivityServerListBinding>() {

    private lateinit var serverDao: ServerDao

    override fun getLayoutId(): Int {
        return R.layout.user_activity_server_list
    }

    override fun isAddState(): Boolean {
        return false
    }

    override fun initData() {
        titleBar.setTitle("服务器列表")
        serverDao = AppDatabase.getDatabase(this).serverDao()
        saveServer()
        // The null check guards the emission. Each change in the table, such as the insert from
        // saveServer or a delete, runs initAdapter again.
        serverDao.getAll().observe(this) {
            if (it != null) {
                initAdapter(it.toMutableList())
            }
        }
    }

    // Records the currently configured server so that it appears in the list
    private fun saveServer() {
        val loadServerName = LocalManager.getInstance().serverName
        val loadServerUrl = LocalManager.getInstance().serverUrl
        // A blank URL stores nothing. The count check keeps a repeat visit from inserting the same
        // name and URL twice, and it runs on Executor because Room rejects queries on the main
        // thread by default.
        if (!loadServerUrl.isBlank()) {
            Executor.execute {
                val count: Int = serverDao.getCount(loadServerName, loadServerUrl)
                if (count <= 0) {
                    serverDao.insert(
                        Server(loadServerName, loadServerUrl)
                    )
                }
            }
        }
    }

    private fun initAdapter(serverList: MutableList<Server>) {
        binding.rvContentView.layoutManager = LinearLayoutManager(this)
        // initAdapter runs on every emission, so the divider is added only when none exists;
        // otherwise dividers would pile up.
        if (binding.rvContentView.itemDecorationCount == 0) binding.rvContentView.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.rvContentView.adapter = object : BaseQuickAdapter<Server, BaseViewHolder>(
            R.layout.user_item_server_list,
            serverList
        ) {
            override fun convert(helper: BaseViewHolder, item: Server) {
                // The current-server mark compares names only, so every row that shares the stored
                // name is marked.
                helper.getView<ImageView>(R.id.iv_server_status).visibility =
                    if (item.name == LocalManager.getInstance().serverName) View.VISIBLE else View.GONE
                helper.setText(R.id.tv_server_name, item.name);
                helper.setText(R.id.tv_server_address, item.address);
                helper.getView<View>(R.id.ll_item_content).setOnClickListener {
                    LocalManager.getInstance().storeServerName(item.name);
                    LocalManager.getInstance().storeServerUrl(item.address);
                    LocalManager.clearCacheDataLogin()
                    setResult(RESULT_OK)
                    finish()
                }
                helper.getView<View>(R.id.ll_item_content).setOnLongClickListener {
                    if (item.name == LocalManager.getInstance().serverName) {
                        ToastUtil.show("不允许删除当前服务器")
                    } else {
                        XPopup.Builder(context)
                            .asConfirm("", "确定要删除该服务器吗") {
                                Executor.execute {
                                    serverDao.delete(item)
                                }
                                notifyDataSetChanged()
                            }
                            .show()
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // switch servers.
                    true
                }
            }
        }
    }

}
