/*
 * Connects the fields of ActivitySuccessfulAty to views in its layout and routes clicks on three
 * of them to onViewClicked, which tells them apart by view id. The title and activity_sanfang
 * views are looked up without a listener. The one-argument constructor searches from the activity
 * window's decor view. unbind nulls every bound field, then detaches the three listeners through
 * the views it kept, and refuses a second call.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class ActivitySuccessfulAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ActivitySuccessfulAty target;

  /**
   * Holds the back button view so unbind can clear its listener; seeActivityView and goBlackView
   * below serve the same purpose for their views.
   */
  private View btnLeftView;

  private View seeActivityView;

  private View goBlackView;

  public ActivitySuccessfulAty_ViewBinding(ActivitySuccessfulAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySuccessfulAty_ViewBinding(final ActivitySuccessfulAty target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id or wrong type throws an error that quotes this description,
    // which names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // Each listener only forwards the clicked view to onViewClicked. Repeated taps in quick
    // succession are filtered by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.see_activity, "field 'seeActivity' and method 'onViewClicked'");
    target.seeActivity = Utils.castView(view, R.id.see_activity, "field 'seeActivity'", TextView.class);
    seeActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_black, "field 'goBlack' and method 'onViewClicked'");
    target.goBlack = Utils.castView(view, R.id.go_black, "field 'goBlack'", TextView.class);
    goBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // activity_sanfang gets no listener; the activity only changes its visibility.
    target.activity_sanfang = Utils.findRequiredViewAsType(source, R.id.activity_sanfang, "field 'activity_sanfang'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivitySuccessfulAty target = this.target;
    // Throws on a second unbind instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.seeActivity = null;
    target.goBlack = null;
    target.activity_sanfang = null;

    // Listeners are removed after the target's fields are nulled, and each kept view reference is
    // then dropped.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    seeActivityView.setOnClickListener(null);
    seeActivityView = null;
    goBlackView.setOnClickListener(null);
    goBlackView = null;
  }
}
