/*
 * Attaches the three text views of a reply row's holder to views found by id in a row layout, and
 * nulls them again on unbind. ButterKnife.bind in the holder's constructor finds this class from
 * the holder's class name, so the two names must stay in step.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class CmLeaveMsgReplyAdpter$ViewHolder_ViewBinding implements Unbinder {
  private CmLeaveMsgReplyAdpter.ViewHolder target;

  /**
   * Each lookup throws if its id is absent from source or the view has another type, with the
   * quoted field name in the message.
   */
  public CmLeaveMsgReplyAdpter$ViewHolder_ViewBinding(CmLeaveMsgReplyAdpter.ViewHolder target,
      View source) {
    this.target = target;

    target.msgName = Utils.findRequiredViewAsType(source, R.id.msg_name, "field 'msgName'", TextView.class);
    target.msgContent = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'msgContent'", TextView.class);
    target.szie_reply = Utils.findRequiredViewAsType(source, R.id.szie_reply, "field 'szie_reply'", TextView.class);
  }

  @Override
  public void unbind() {
    CmLeaveMsgReplyAdpter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgName = null;
    target.msgContent = null;
    target.szie_reply = null;
  }
}
