/*
 * Binds the views of the MoreServiceAty screen: the back button, the title, four NotScrollGridView
 * grids, a RelativeLayout and a TextView. The constructor looks up each view by id in a source
 * view, writes it into the activity's fields and sends back-button clicks to the activity's
 * onClick(). unbind() reverses this by clearing the fields and removing the click listener, and it
 * may run only once.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.NotScrollGridView;

public class MoreServiceAty_ViewBinding implements Unbinder {
  private MoreServiceAty target;

  private View btnLeftClickView;

  /**
   * With no source given, views are searched from the activity window's decor view, so the layout
   * must already be set.
   */
  public MoreServiceAty_ViewBinding(MoreServiceAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreServiceAty_ViewBinding(final MoreServiceAty target, View source) {
    this.target = target;

    // The lookup throws if the id is missing from the layout. The view is kept in a field so
    // unbind() can take its listener off later.
    View btnLeftClickView = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(btnLeftClickView, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    this.btnLeftClickView = btnLeftClickView;
    // A debouncing listener suppresses rapid repeat clicks, so a double tap on back calls
    // onClick() once.
    btnLeftClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gridProperty = Utils.findRequiredViewAsType(source, R.id.grid_property, "field 'gridProperty'", NotScrollGridView.class);
    target.gridLife = Utils.findRequiredViewAsType(source, R.id.grid_life, "field 'gridLife'", NotScrollGridView.class);
    target.gridTrip = Utils.findRequiredViewAsType(source, R.id.grid_trip, "field 'gridTrip'", NotScrollGridView.class);
    target.lifelayout = Utils.findRequiredViewAsType(source, R.id.lifelayout, "field 'lifelayout'", RelativeLayout.class);
    target.propertytext = Utils.findRequiredViewAsType(source, R.id.propertytext, "field 'propertytext'", TextView.class);
    target.gridOher = Utils.findRequiredViewAsType(source, R.id.grid_oher, "field 'gridOher'", NotScrollGridView.class);
  }

  @Override
  public void unbind() {
    MoreServiceAty target = this.target;
    // target is nulled on the first call, so a second unbind() fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.gridProperty = null;
    target.gridLife = null;
    target.gridTrip = null;
    target.lifelayout = null;
    target.propertytext = null;
    target.gridOher = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnLeftClickView.setOnClickListener(null);
    btnLeftClickView = null;
  }
}
