/*
 * Feeds scene execution log entries to a RecyclerView as two kinds of row: day headers and report
 * rows. submitList rebuilds the incoming list, dropping any day entries it holds and inserting a
 * new header before each run of entries that share a day and month. getItemViewType reads each
 * item's type so that onCreateViewHolder and onBindViewHolder pick the matching holder. Report
 * rows are also told whether they close a day group, and their clicks go to the listener given at
 * construction.
 */
package com.tuya.smart.scene.record.list

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.record.databinding.SceneLogsItemDayBinding
import com.tuya.smart.scene.record.databinding.SceneLogsItemReportBinding

internal class SceneLogsAdapter(private val mOnClickListener: SceneLogItemClickListener) :
    ListAdapter<LogStatus, RecyclerView.ViewHolder>(SceneLogsDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == LogType.TYPE_DAY.value) {
            SceneLogsDayViewHolder(
                SceneLogsItemDayBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        } else {
            SceneLogsReportViewHolder(
                SceneLogsItemReportBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = getItem(position)
        when (getItemViewType(position)) {
            LogType.TYPE_DAY.value -> {
                (holder as SceneLogsDayViewHolder).binding(model)
            }

            LogType.TYPE_MESSAGE.value -> {
                var isShowLine = false
                // A report row closes its group when it is the last item or when the next item is
                // a day header; in both cases isShowLine becomes true and is passed to the holder.
                if (itemCount - 1 == position) {
                    isShowLine = true
                } else {
                    if (position + 1 < itemCount && getItem(position + 1).type == LogType.TYPE_DAY.value) {
                        isShowLine = true
                    }
                }
                (holder as SceneLogsReportViewHolder).binding(model, isShowLine, mOnClickListener)
            }
        }
    }

    override fun submitList(list: List<LogStatus>?) {
        if (list == null) {
            // A null list is passed straight through to ListAdapter without any header processing.
            super.submitList(list)
        } else {
            val data = mutableListOf<LogStatus>()
            var dayData: LogStatus? = null
            // Insert a day header whenever the day or month changes between consecutive entries
            list.forEach {
                // Day entries in the input are skipped, so headers come only from this loop and
                // are compared against the latest header. Example: entries dated 3/5, 3/5 and 4/5
                // become header 3/5, two entries, header 4/5 and one entry.
                if (it.type != LogType.TYPE_DAY.value) {
                    if (dayData == null || !TextUtils.equals(it.day, dayData!!.day) || !TextUtils.equals(
                            it.month,
                            dayData!!.month
                        )
                    ) {
                        dayData = LogStatus()
                        dayData?.type = LogType.TYPE_DAY.value
                        dayData?.day = it.day
                        dayData?.month = it.month
                        dayData?.weekend = it.weekend
                        data.add(dayData!!)
                    }
                    data.add(it)
                }
            }
            super.submitList(data)
        }
    }

    override fun getItemViewType(position: Int): Int = getItem(position).type

}
