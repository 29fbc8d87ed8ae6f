/*
 * Attaches the views of the alternate message row to a MessageAdpter.ViewHolder_view and later
 * detaches them. It covers the same ids as the standard row plus view_message, so
 * item_message_view must contain all seven ids.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class MessageAdpter$ViewHolder_view_ViewBinding implements Unbinder {
  private MessageAdpter.ViewHolder_view target;

  public MessageAdpter$ViewHolder_view_ViewBinding(MessageAdpter.ViewHolder_view target,
      View source) {
    this.target = target;

    // view_message is bound with findRequiredView and no cast, because the field is typed as a
    // plain View.
    target.viewMessage = Utils.findRequiredView(source, R.id.view_message, "field 'viewMessage'");
    // The remaining lookups cast to the field types and fail, naming the quoted field, if an id is
    // absent.
    target.messageImage = Utils.findRequiredViewAsType(source, R.id.message_image, "field 'messageImage'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textSubtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'textSubtitle'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'messageTime'", TextView.class);
    target.messageNum = Utils.findRequiredViewAsType(source, R.id.message_num, "field 'messageNum'", TextView.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'messageLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageAdpter.ViewHolder_view target = this.target;
    // Calling unbind twice throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are cleared so the holder no longer references the row views.
    target.viewMessage = null;
    target.messageImage = null;
    target.textTitle = null;
    target.textSubtitle = null;
    target.messageTime = null;
    target.messageNum = null;
    target.messageLayout = null;
  }
}
