/*
 * Connects a CommentDetailsAty to the views of its layout. Each required view is looked up by id,
 * cast and stored in a field of the activity. The back button and the send button both forward
 * their clicks to the activity's onViewClicked. Both clickable views are also kept here, so unbind
 * can detach their listeners after it clears the fields.
 */
package com.fennotec.pontexlife.ui.aty.community;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class CommentDetailsAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already released.
   */
  private CommentDetailsAty target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view2131296476;

  /**
   * Kept only so unbind can remove the send button's click listener.
   */
  private View view2131297978;

  public CommentDetailsAty_ViewBinding(CommentDetailsAty target) {
    // Binds against the window's decor view, so setContentView must already have installed the
    // layout, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CommentDetailsAty_ViewBinding(final CommentDetailsAty target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source, this throws with the quoted description instead of leaving
    // the field null.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    view2131296476 = view;
    // The debouncing listener drops repeat clicks fired before the first has been dispatched, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cmDetailRecy = Utils.findRequiredViewAsType(source, R.id.cm_detail_recy, "field 'cmDetailRecy'", RecyclerView.class);
    target.replyWho = Utils.findRequiredViewAsType(source, R.id.reply_who, "field 'replyWho'", TextView.class);
    target.commentSend = Utils.findRequiredViewAsType(source, R.id.comment_send, "field 'commentSend'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    view2131297978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentDetailsAty target = this.target;
    // A second unbind call fails here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.cmDetailRecy = null;
    target.replyWho = null;
    target.commentSend = null;
    target.send = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // callbacks.
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131297978.setOnClickListener(null);
    view2131297978 = null;
  }
}
