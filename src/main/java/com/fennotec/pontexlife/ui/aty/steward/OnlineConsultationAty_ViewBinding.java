/*
 * Binds the consultation screen's views into its fields and routes clicks on btn_left, logistics
 * and rtv_send to its onClick(View). The one-argument constructor looks the views up under the
 * window's decor view. unbind nulls the fields and removes the listeners, and it may run only
 * once.
 */
package com.fennotec.pontexlife.ui.aty.steward;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OnlineConsultationAty_ViewBinding implements Unbinder {
  private OnlineConsultationAty target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View btnLeftClickView;

  private View imgRightClickView;

  private View sendClickView;

  public OnlineConsultationAty_ViewBinding(OnlineConsultationAty target) {
    // The decor view is the lookup root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineConsultationAty_ViewBinding(final OnlineConsultationAty target, View source) {
    this.target = target;

    View view;
    // Fails if the view is missing. The description names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftClickView = view;
    // Ignores clicks that arrive in quick succession before passing them on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.messageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.logistics, "field 'imgRight' and method 'onClick'");
    target.imgRight = Utils.castView(view, R.id.logistics, "field 'imgRight'", ImageView.class);
    imgRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSubmit = Utils.findRequiredViewAsType(source, R.id.et_submit, "field 'etSubmit'", EditText.class);
    target.commentBottom = Utils.findRequiredViewAsType(source, R.id.comment_bottom, "field 'commentBottom'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // rtv_send has no field and is only given a click listener.
    view = Utils.findRequiredView(source, R.id.rtv_send, "method 'onClick'");
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineConsultationAty target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.messageList = null;
    target.imgRight = null;
    target.etSubmit = null;
    target.commentBottom = null;
    target.refreshLayout = null;

    btnLeftClickView.setOnClickListener(null);
    btnLeftClickView = null;
    imgRightClickView.setOnClickListener(null);
    imgRightClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
  }
}
