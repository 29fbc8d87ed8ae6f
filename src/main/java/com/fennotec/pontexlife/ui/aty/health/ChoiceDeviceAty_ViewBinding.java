/*
 * Binds the device-choice screen's six views onto fields of ChoiceDeviceAty and sends clicks on
 * each of them to the activity's single onViewClicked handler, which tells them apart by view id.
 * The constructor looks up each id under a root view, casts it to the field's type and attaches a
 * debouncing listener. It also keeps each view so unbind can later detach that listener. unbind
 * may run only once; it clears the activity's fields and every listener so the views no longer
 * reach the activity.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class ChoiceDeviceAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ChoiceDeviceAty target;

  /**
   * Each of these view fields keeps a bound view only so unbind can remove its click listener;
   * nothing else reads them.
   */
  private View viewBtnLeft;

  private View viewTvTitle;

  private View viewHealthLr;

  private View viewHealthZh;

  private View viewHealthBpm;

  private View viewHealthGm;

  public ChoiceDeviceAty_ViewBinding(ChoiceDeviceAty target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window and the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceDeviceAty_ViewBinding(final ChoiceDeviceAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent under source, and
    // castView throws if the view is not a LinearLayout. A layout without btn_left therefore fails
    // at bind time instead of leaving a null field to fail later.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    viewBtnLeft = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_lr, "field 'healthLr' and method 'onViewClicked'");
    target.healthLr = Utils.castView(view, R.id.health_lr, "field 'healthLr'", LinearLayout.class);
    viewHealthLr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_zh, "field 'healthZh' and method 'onViewClicked'");
    target.healthZh = Utils.castView(view, R.id.health_zh, "field 'healthZh'", LinearLayout.class);
    viewHealthZh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_bpm, "field 'healthBpm' and method 'onViewClicked'");
    target.healthBpm = Utils.castView(view, R.id.health_bpm, "field 'healthBpm'", LinearLayout.class);
    viewHealthBpm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_gm, "field 'healthGm' and method 'onViewClicked'");
    target.healthGm = Utils.castView(view, R.id.health_gm, "field 'healthGm'", LinearLayout.class);
    viewHealthGm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceDeviceAty target = this.target;
    // A second call throws instead of silently running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.healthLr = null;
    target.healthZh = null;
    target.healthBpm = null;
    target.healthGm = null;

    // Removing the listeners matters because each anonymous listener holds the activity, so a view
    // that outlives it would otherwise keep it reachable.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewHealthLr.setOnClickListener(null);
    viewHealthLr = null;
    viewHealthZh.setOnClickListener(null);
    viewHealthZh = null;
    viewHealthBpm.setOnClickListener(null);
    viewHealthBpm = null;
    viewHealthGm.setOnClickListener(null);
    viewHealthGm = null;
  }
}
