/*
 * Binds the web activity's title bar, web view and rent/sell option views to its fields, and wires
 * nine clickable views to the activity's single onClick handler. A constructor looks up each view
 * by id in a source view and casts it to the field's type. The View references that got listeners
 * are kept here so unbind can detach those listeners later. unbind clears every field the
 * constructor set on the activity and drops the reference to it, so one binding lasts from
 * construction to a single unbind.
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

public class WebViewTempAty_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private WebViewTempAty target;

  /**
   * Views that received a click listener, kept so unbind can remove the listeners; views bound
   * only as fields have no entry here.
   */
  private View leftBtnView;
  private View logisticsView;
  private View rightimgView;
  private View sharebtnView;
  private View z_rentView;
  private View h_rentView;
  private View parking_spaceView;
  private View sellsecondaryView;
  private View sellpspaceView;

  /**
   * Searches the activity's whole window through its decor view, so it must run after the
   * activity's content view is set, or the required lookups fail.
   */
  public WebViewTempAty_ViewBinding(WebViewTempAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from source, and castView throws if the view
   * is not of the field's type; the quoted strings only name the field and method in those error
   * messages.
   */
  public WebViewTempAty_ViewBinding(final WebViewTempAty target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.btn_left, "field 'leftBtn'", LinearLayout.class);
    leftBtnView = view;
    // The debouncing listener drops a click that arrives while another is still pending and
    // forwards the rest to the activity's shared onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logistics, "field 'logistics' and method 'onClick'");
    target.logistics = Utils.castView(view, R.id.logistics, "field 'logistics'", ImageView.class);
    logisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "field 'rightimg' and method 'onClick'");
    target.rightimg = Utils.castView(view, R.id.img_right, "field 'rightimg'", ImageView.class);
    rightimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rightshare, "field 'sharebtn' and method 'onClick'");
    target.sharebtn = Utils.castView(view, R.id.btn_rightshare, "field 'sharebtn'", Button.class);
    sharebtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Layout containers and the web view are bound as fields only, with no click listener.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleLayout'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.webview_layout, "field 'layout'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_webcontent, "field 'webView'", WebView.class);
    target.rentlayput = Utils.findRequiredViewAsType(source, R.id.rent_layout, "field 'rentlayput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.z_rent, "field 'z_rent' and method 'onClick'");
    target.z_rent = Utils.castView(view, R.id.z_rent, "field 'z_rent'", TextView.class);
    z_rentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.h_rent, "field 'h_rent' and method 'onClick'");
    target.h_rent = Utils.castView(view, R.id.h_rent, "field 'h_rent'", TextView.class);
    h_rentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parking_space, "field 'parking_space' and method 'onClick'");
    target.parking_space = Utils.castView(view, R.id.parking_space, "field 'parking_space'", TextView.class);
    parking_spaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selllayput = Utils.findRequiredViewAsType(source, R.id.sell_layout, "field 'selllayput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sell_secondary, "field 'sellsecondary' and method 'onClick'");
    target.sellsecondary = Utils.castView(view, R.id.sell_secondary, "field 'sellsecondary'", TextView.class);
    sellsecondaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_pspace, "field 'sellpspace' and method 'onClick'");
    target.sellpspace = Utils.castView(view, R.id.sell_pspace, "field 'sellpspace'", TextView.class);
    sellpspaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copy the target to a local before clearing the field, so the rest of the method can still
    // reach the activity.
    WebViewTempAty target = this.target;
    // A second unbind finds target already null and fails here, before touching the cleared view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Null out every field the constructor set, so the activity holds no views after unbinding.
    target.titleTv = null;
    target.leftBtn = null;
    target.logistics = null;
    target.rightimg = null;
    target.sharebtn = null;
    target.titleLayout = null;
    target.layout = null;
    target.webView = null;
    target.rentlayput = null;
    target.z_rent = null;
    target.h_rent = null;
    target.parking_space = null;
    target.selllayput = null;
    target.sellsecondary = null;
    target.sellpspace = null;

    // Removing each listener stops the view from forwarding clicks to the activity's onClick after
    // unbinding.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    logisticsView.setOnClickListener(null);
    logisticsView = null;
    rightimgView.setOnClickListener(null);
    rightimgView = null;
    sharebtnView.setOnClickListener(null);
    sharebtnView = null;
    z_rentView.setOnClickListener(null);
    z_rentView = null;
    h_rentView.setOnClickListener(null);
    h_rentView = null;
    parking_spaceView.setOnClickListener(null);
    parking_spaceView = null;
    sellsecondaryView.setOnClickListener(null);
    sellsecondaryView = null;
    sellpspaceView.setOnClickListener(null);
    sellpspaceView = null;
  }
}
