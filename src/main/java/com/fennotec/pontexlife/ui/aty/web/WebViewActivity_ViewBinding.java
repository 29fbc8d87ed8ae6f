/*
 * ButterKnife binding for WebViewActivity. The constructor looks up each required view in the
 * source view and assigns it to the target's fields. It also routes clicks on btn_left and
 * logistics to the target's onClick through debouncing listeners. unbind may run only once; it
 * clears the fields and listeners so the views stop referring to the activity.
 */
package com.fennotec.pontexlife.ui.aty.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

/**
 * Binds the web page's title bar and web view, and routes clicks on btn_left and logistics to onClick.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private WebViewActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View viewBtnLeft;

  private View viewLogistics;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type; the quoted field name appears in the message.
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.titles = Utils.findRequiredViewAsType(source, R.id.titles, "field 'titles'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // btn_left both fills a field and gets a click listener, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    viewBtnLeft = view;
    // DebouncingOnClickListener ignores clicks that arrive before the current one has been
    // handled, so a double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sharebtn = Utils.findRequiredViewAsType(source, R.id.sharebtn, "field 'sharebtn'", ImageView.class);
    // logistics only gets a listener; no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.logistics, "method 'onClick'");
    viewLogistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
    target.titles = null;
    target.layout = null;
    target.tvTitle = null;
    target.btnLeft = null;
    target.sharebtn = null;

    // Clearing the listeners drops the views' references to target through the anonymous classes.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewLogistics.setOnClickListener(null);
    viewLogistics = null;
  }
}
