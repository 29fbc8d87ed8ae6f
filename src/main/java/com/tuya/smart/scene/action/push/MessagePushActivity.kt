/*
 * Shows one row per notification kind from MessagePushViewModel's pushList, and routes each tap by
 * its kind, its checked state and the uses left. The rows come from loadPushList, seeded with the
 * kinds named in EXTRA_CHECKED_PUSH. Every change comes back through the pushList flow into the
 * adapter. On "next" the checked rows become SceneActions keyed by pushMap, and RESULT_OK is set
 * only after they are handed to savePushAction.
 */
package com.tuya.smart.scene.action.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.action.R
import com.tuya.smart.scene.action.databinding.MessagePushActivityBinding
import com.tuya.smart.scene.action.databinding.MessagePushItemBinding
import com.tuya.smart.scene.business.extensions.pushMap
import com.tuya.smart.scene.model.action.PushItemData
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.PushType
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * Chooses how the edited scene notifies: a message in the app, a phone call, a text message. A paid way with uses
 * left is checked after its uses are read again; one with none left offers to buy more. "Next" puts the chosen
 * ways into the scene in place of its former ones.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MessagePushActivity : Hilt_MessagePushActivity() {
    private val viewModel: MessagePushViewModel by viewModels()
    private lateinit var binding: MessagePushActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MessagePushActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.scene_action_push).addBackAction { finish() }
            .addRightAction(ToolbarBean(ToolbarActionType.Text, R.string.next, TextType.Bold) {
                // Reads the flow's current value, so the actions match the rows on screen;
                // unchecked kinds are dropped, and if none is checked the list passed is empty.
                viewModel.savePushAction(viewModel.pushList.value.filter { it.checked }.map { item ->
                    SceneAction().apply {
                        // Finds the key whose value is the row's kind, e.g. PUSH_TYPE_SMS gives
                        // "smsSend"; pushMap maps all three PushType values, so first always finds
                        // one.
                        actionExecutor = pushMap.entries.first { it.value == item.pushType }.key
                        entityName = getString(nameOf(item.pushType))
                    }
                })
                setResult(Activity.RESULT_OK)
                finish()
            })
        val adapter = PushAdapter { item ->
            when {
                // Branch order matters: the in-app message needs no uses, and a checked row goes
                // to updatePushList before its uses are looked at, even with none left.
                item.pushType == PushType.PUSH_TYPE_MESSAGE || item.checked -> viewModel.updatePushList(listOf(item.pushType))
                // With uses left, e.g. lastTimes 3, the kind's service status is loaded again
                // rather than checking the row here; with 0 the shop dialog below opens.
                item.lastTimes > 0 -> viewModel.loadServiceStatus(item.pushType)
                else -> ShoppingServiceFragment.newInstance(
                    getString(nameOf(item.pushType)), item.unableTip, viewModel.getPushUrl(item.pushType)
                ).show(supportFragmentManager, ShoppingServiceFragment::class.java.name)
            }
        }
        binding.rvMessagePush.layoutManager = LinearLayoutManager(this)
        binding.rvMessagePush.adapter = adapter
        lifecycleScope.launchWhenStarted {
            viewModel.pushList.collect { adapter.submitList(it) }
        }
        // The array is null when the screen was started through launchMessagePush, which puts no
        // extra.
        viewModel.loadPushList(intent.getStringArrayExtra(EXTRA_CHECKED_PUSH))
    }

    /**
     * Inner so it can call the activity's getString for titles and captions.
     */
    private inner class PushAdapter(private val onClick: (PushItemData) -> Unit) :
        ListAdapter<PushItemData, RecyclerView.ViewHolder>(PushDiff) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                MessagePushItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            // The item view is bound afresh on each bind, because the holder keeps no binding of
            // its own.
            MessagePushItemBinding.bind(holder.itemView).cellMessagePush.apply {
                title = getString(nameOf(item.pushType))
                caption = when {
                    item.pushType == PushType.PUSH_TYPE_MESSAGE -> ""
                    // With uses left, the row shows their count and the contacts, or blank when
                    // there are none; with none left it shows unableTip instead.
                    item.lastTimes > 0 -> getString(R.string.scene_push_left, item.lastTimes.toInt(), item.contacts.orEmpty())
                    else -> item.unableTip.orEmpty()
                }
                setInfoText(if (item.checked) getString(R.string.scene_push_checked) else "")
            }
            // The listener is set again on every bind, so it holds this bind's item;
            // areContentsTheSame compares whole items, so a changed item is bound again and clicks
            // see it.
            holder.itemView.setOnClickListener { onClick(item) }
        }
    }

    /**
     * One row per kind: two items are the same row when their pushType matches.
     */
    private object PushDiff : DiffUtil.ItemCallback<PushItemData>() {
        override fun areItemsTheSame(oldItem: PushItemData, newItem: PushItemData) = oldItem.pushType == newItem.pushType
        override fun areContentsTheSame(oldItem: PushItemData, newItem: PushItemData) = oldItem == newItem
    }

    companion object {
        /** The notification actions (pushMap's keys) a React Native panel asks to have checked. */
        const val EXTRA_CHECKED_PUSH = "extra_checked_push"

        /**
         * The when covers every PushType without an else, so a new kind must get a name here
         * before this compiles.
         */
        fun nameOf(pushType: PushType): Int = when (pushType) {
            PushType.PUSH_TYPE_MESSAGE -> R.string.scene_push_message
            PushType.PUSH_TYPE_MOBILE -> R.string.scene_push_mobile
            PushType.PUSH_TYPE_SMS -> R.string.scene_push_sms
        }

        /**
         * Callable from Java as a static; starts the screen with no EXTRA_CHECKED_PUSH and not for
         * a result.
         */
        @JvmStatic
        fun launchMessagePush(context: Context) {
            context.startActivity(Intent(context, MessagePushActivity::class.java))
        }
    }
}
