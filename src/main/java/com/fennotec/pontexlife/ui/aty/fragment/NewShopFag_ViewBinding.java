/*
 * Binds NewShopFag's view fields to views in its inflated layout and routes clicks on four tile
 * layouts to target.onClick; unbind undoes both. The constructor looks up each id in source,
 * failing with a message naming the field when a view is missing or of the wrong type. It keeps
 * the clickable views so their listeners can be removed later. unbind clears the target's fields
 * and listeners and may run only once.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.banner.ImgScroll;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewShopFag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NewShopFag target;

  /**
   * These four references exist only so unbind can detach the click listeners.
   */
  private View zytglClickView;
  private View jplyClickView;
  private View jfscClickView;
  private View othershopClickView;

  /**
   * The quoted strings name the field and handler, and appear in the error raised when a lookup
   * fails.
   */
  public NewShopFag_ViewBinding(final NewShopFag target, View source) {
    this.target = target;

    View view;
    target.morenimage = Utils.findRequiredViewAsType(source, R.id.morenimage, "field 'morenimage'", ImageView.class);
    target.imgSroll = Utils.findRequiredViewAsType(source, R.id.imgSroll, "field 'imgSroll'", ImgScroll.class);
    target.vb = Utils.findRequiredViewAsType(source, R.id.vb, "field 'vb'", LinearLayout.class);
    target.imgSrolllayout = Utils.findRequiredViewAsType(source, R.id.imgSrolllayout, "field 'imgSrolllayout'", RelativeLayout.class);
    target.collapsingToolBarTestCtl = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar_test_ctl, "field 'collapsingToolBarTestCtl'", CollapsingToolbarLayout.class);
    target.zytgimgs = Utils.findRequiredViewAsType(source, R.id.zytgimgs, "field 'zytgimgs'", ImageView.class);
    // The tile view is looked up once, stored in the fragment field, kept for unbind and given a
    // debouncing listener that filters rapid repeat clicks before calling onClick.
    view = Utils.findRequiredView(source, R.id.zytglayout, "field 'zytglayout' and method 'onClick'");
    target.zytglayout = Utils.castView(view, R.id.zytglayout, "field 'zytglayout'", RelativeLayout.class);
    zytglClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.jplyimg = Utils.findRequiredViewAsType(source, R.id.jplyimg, "field 'jplyimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jplylayout, "field 'jplylayout' and method 'onClick'");
    target.jplylayout = Utils.castView(view, R.id.jplylayout, "field 'jplylayout'", RelativeLayout.class);
    jplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.jfscimg = Utils.findRequiredViewAsType(source, R.id.jfscimg, "field 'jfscimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jfsclayout, "field 'jfsclayout' and method 'onClick'");
    target.jfsclayout = Utils.castView(view, R.id.jfsclayout, "field 'jfsclayout'", RelativeLayout.class);
    jfscClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.othershopimg = Utils.findRequiredViewAsType(source, R.id.othershopimg, "field 'othershopimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.othershoplayout, "field 'othershoplayout' and method 'onClick'");
    target.othershoplayout = Utils.castView(view, R.id.othershoplayout, "field 'othershoplayout'", RelativeLayout.class);
    othershopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.idAppbarlayout = Utils.findRequiredViewAsType(source, R.id.id_appbarlayout, "field 'idAppbarlayout'", AppBarLayout.class);
    target.xsqglist = Utils.findRequiredViewAsType(source, R.id.xsqglist, "field 'xsqglist'", RecyclerView.class);
    target.noxsqgtext = Utils.findRequiredViewAsType(source, R.id.noxsqgtext, "field 'noxsqgtext'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CoordinatorLayout.class);
    // The field refreshView is bound to the layout id refreshLayout.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshView'", SmartRefreshLayout.class);
  }

  /**
   * The target reference is cleared before the fields, so a repeated call throws
   * IllegalStateException instead of touching nulled state.
   */
  @Override
  public void unbind() {
    NewShopFag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.morenimage = null;
    target.imgSroll = null;
    target.vb = null;
    target.imgSrolllayout = null;
    target.collapsingToolBarTestCtl = null;
    target.zytgimgs = null;
    target.zytglayout = null;
    target.jplyimg = null;
    target.jplylayout = null;
    target.jfscimg = null;
    target.jfsclayout = null;
    target.othershopimg = null;
    target.othershoplayout = null;
    target.idAppbarlayout = null;
    target.xsqglist = null;
    target.noxsqgtext = null;
    target.scrollview = null;
    target.refreshView = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    zytglClickView.setOnClickListener(null);
    zytglClickView = null;
    jplyClickView.setOnClickListener(null);
    jplyClickView = null;
    jfscClickView.setOnClickListener(null);
    jfscClickView = null;
    othershopClickView.setOnClickListener(null);
    othershopClickView = null;
  }
}
