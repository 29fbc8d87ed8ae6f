/*
 * Binds the selection part of a message row. The check box shows only when the adapter allows one
 * and the message is in edit mode. In edit mode, a row tap flips the message's checked flag and
 * updates the box before the listener hears of the tap.
 */
package com.tuya.smart.message.base.adapter.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.message.R;
import com.tuya.smart.message.base.bean.MessageStatusBean;
import com.tuya.smart.uispecs.component.CheckBoxWithAnim;

/** A message row's check box: shown in edit mode, where a tap on the row checks or unchecks the message. */
public class MessageBaseViewHolder extends RecyclerView.ViewHolder {
    private final CheckBoxWithAnim mCheck;

    public MessageBaseViewHolder(View view) {
        super(view);
        mCheck = view.findViewById(R.id.cb_message_check);
        // The box does not take taps itself; only the row's click listener changes it, which keeps
        // the bean and the box in step.
        mCheck.setClickable(false);
    }

    public void bindView(final MessageStatusBean msg, final int position, boolean hasCheckBox,
                         final MessageListAdapter.OnItemClickListener listener) {
        mCheck.setVisibility(hasCheckBox && msg.isEdit() ? View.VISIBLE : View.GONE);
        mCheck.setChecked(msg.isChecked(), false);
        itemView.setOnClickListener(v -> {
            if (msg.isEdit()) {
                msg.setChecked(!msg.isChecked());
                mCheck.setChecked(msg.isChecked(), true);
            }
            // The listener is told of the tap outside edit mode too, with the position given at
            // bind time.
            if (listener != null) listener.onItemClick(v, position, msg);
        });
    }
}
