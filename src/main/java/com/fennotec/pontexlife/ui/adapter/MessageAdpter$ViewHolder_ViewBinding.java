/*
 * Attaches the icon, title, subtitle, time, count and container views of a standard message row to
 * a MessageAdpter.ViewHolder and later detaches them. ButterKnife.bind in the holder's constructor
 * runs this constructor.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class MessageAdpter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAdpter.ViewHolder target;

  public MessageAdpter$ViewHolder_ViewBinding(MessageAdpter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup resolves an id inside item_message and casts it to the field's type. If the id
    // is missing, it fails with the quoted field name in its message.
    target.messageImage = Utils.findRequiredViewAsType(source, R.id.message_image, "field 'messageImage'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textSubtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'textSubtitle'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'messageTime'", TextView.class);
    target.messageNum = Utils.findRequiredViewAsType(source, R.id.message_num, "field 'messageNum'", TextView.class);
    target.messagelayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'messagelayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageAdpter.ViewHolder target = this.target;
    // Guards against a second unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null releases the holder's hold on the row's views.
    target.messageImage = null;
    target.textTitle = null;
    target.textSubtitle = null;
    target.messageTime = null;
    target.messageNum = null;
    target.messagelayout = null;
  }
}
