/*
 * ButterKnife binder for ReplyPupwndow. It fills the popup's commentSend and send fields from the
 * inflated view and routes send clicks to onViewClicked. unbind clears those fields and the click
 * listener.
 */
package com.fennotec.pontexlife.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class ReplyPupwndow_ViewBinding implements Unbinder {
  private ReplyPupwndow target;

  private View sendView;

  /**
   * Utils.findRequired* throws if an id is missing from the layout, so binding fails at
   * construction rather than on first use.
   */
  public ReplyPupwndow_ViewBinding(final ReplyPupwndow target, View source) {
    this.target = target;

    View view;
    target.commentSend = Utils.findRequiredViewAsType(source, R.id.comment_send, "field 'commentSend'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    // The debouncing listener drops clicks that follow closely after one already handled, so a
    // fast double tap sends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplyPupwndow target = this.target;
    // Nulling target makes a second unbind throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentSend = null;
    target.send = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
