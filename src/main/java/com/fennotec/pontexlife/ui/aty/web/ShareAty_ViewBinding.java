/*
 * Wires ShareAty's views from a root view. Each required view is looked up by id and cast into the
 * matching field. A debouncing click listener that forwards to ShareAty.onClick is attached to the
 * back button, the four platform buttons and the cancel text. The clicked views are kept so unbind
 * can detach their listeners. unbind nulls the target's fields and can run only once.
 */
package com.fennotec.pontexlife.ui.aty.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class ShareAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private ShareAty target;

  private View viewBtnLeft;

  private View viewQq;

  private View viewQzone;

  private View viewWechat;

  private View viewWxcircle;

  private View viewCanceltext;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, as onCreate
   * does before binding.
   */
  public ShareAty_ViewBinding(ShareAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareAty_ViewBinding(final ShareAty target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field in that
    // error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.btn_left, "field 'leftBtn'", LinearLayout.class);
    viewBtnLeft = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // debounced, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.scancode = Utils.findRequiredViewAsType(source, R.id.scancode, "field 'scancode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");
    target.qq = Utils.castView(view, R.id.qq, "field 'qq'", RelativeLayout.class);
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qzone, "field 'qzone' and method 'onClick'");
    target.qzone = Utils.castView(view, R.id.qzone, "field 'qzone'", RelativeLayout.class);
    viewQzone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "field 'wechat' and method 'onClick'");
    target.wechat = Utils.castView(view, R.id.wechat, "field 'wechat'", RelativeLayout.class);
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxcircle, "field 'wxcircle' and method 'onClick'");
    target.wxcircle = Utils.castView(view, R.id.wxcircle, "field 'wxcircle'", RelativeLayout.class);
    viewWxcircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The cancel text has no field; only its listener is bound, and the view is kept so unbind can
    // clear it.
    view = Utils.findRequiredView(source, R.id.canceltext, "method 'onClick'");
    viewCanceltext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShareAty target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.leftBtn = null;
    target.scancode = null;
    target.qq = null;
    target.qzone = null;
    target.wechat = null;
    target.wxcircle = null;

    // Removing the listeners stops the views from holding the activity through the forwarding
    // listeners.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewQzone.setOnClickListener(null);
    viewQzone = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewWxcircle.setOnClickListener(null);
    viewWxcircle = null;
    viewCanceltext.setOnClickListener(null);
    viewCanceltext = null;
  }
}
