/*
 * Fills NewWebOaAty's title, button, layout and WebView fields from a root view. Clicks on four
 * views (the left button, the logistics image, the right image and the share button) go to the
 * activity's onClick(View), which tells them apart by the clicked view. Each clickable view is
 * kept in this class so that unbind can detach its listener after the activity fields are nulled.
 * unbind may run only once, and calling it again throws IllegalStateException.
 */
package com.fennotec.pontexlife.ui.aty.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class NewWebOaAty_ViewBinding implements Unbinder {
  private NewWebOaAty target;

  /**
   * Held apart from the activity fields because unbind sets those fields to null before it clears
   * the listeners.
   */
  private View leftBtnView;
  private View logisticsView;
  private View rightImgView;
  private View shareBtnView;

  public NewWebOaAty_ViewBinding(NewWebOaAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewWebOaAty_ViewBinding(final NewWebOaAty target, View source) {
    this.target = target;

    View view;
    // Field names and ids differ here, for example titleTv with tv_title, rightimg with img_right,
    // sharebtn with btn_rightshare and titleLayout with title. Match by id when changing the
    // layout.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.btn_left, "field 'leftBtn'", LinearLayout.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.logistics, "field 'logistics' and method 'onClick'");
    target.logistics = Utils.castView(view, R.id.logistics, "field 'logistics'", ImageView.class);
    logisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "field 'rightimg' and method 'onClick'");
    target.rightimg = Utils.castView(view, R.id.img_right, "field 'rightimg'", ImageView.class);
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rightshare, "field 'sharebtn' and method 'onClick'");
    target.sharebtn = Utils.castView(view, R.id.btn_rightshare, "field 'sharebtn'", Button.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleLayout'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.webview_layout, "field 'layout'", RelativeLayout.class);
    // The WebView is required, so a layout without tutorialView makes construction throw.
    target.webView = Utils.findRequiredViewAsType(source, R.id.tutorialView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    NewWebOaAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.leftBtn = null;
    target.logistics = null;
    target.rightimg = null;
    target.sharebtn = null;
    target.titleLayout = null;
    target.layout = null;
    target.webView = null;

    // Uses the saved references, because the activity's fields were already nulled above.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    logisticsView.setOnClickListener(null);
    logisticsView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
