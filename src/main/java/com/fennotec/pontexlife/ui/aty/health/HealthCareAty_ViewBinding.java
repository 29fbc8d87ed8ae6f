/*
 * Binds the views of a HealthCareAty screen to the activity's fields and routes clicks on eight of
 * them to its single onViewClicked handler, passing the clicked view along. The constructor looks
 * each view up by id under a source view and casts it to the field's type. For each clickable view
 * it also keeps the view in a private field, so that unbind can detach the listener later. unbind
 * must come after binding and only once: it clears the activity's fields and the listeners, and a
 * second call throws.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class HealthCareAty_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here marks the binding as already
   * released.
   */
  private HealthCareAty target;

  /**
   * Each private view field below keeps a clickable view only so unbind can remove its click
   * listener; views bound without a listener are not kept here.
   */
  private View viewBtnLeft;

  private View viewTvTitle;

  private View viewPicHe;

  private View viewBinding;

  private View viewSportLayout;

  private View viewSleepLayout;

  private View viewDietLayout;

  private View viewHealthRecord;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must exist somewhere in the
   * activity's content.
   */
  public HealthCareAty_ViewBinding(HealthCareAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are found under source. findRequiredView throws when an id is absent, and castView
   * throws when the view is not of the field's class, so a layout change that drops or retypes one
   * of these views fails here at bind time rather than later.
   */
  public HealthCareAty_ViewBinding(final HealthCareAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    viewBtnLeft = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.pic_he, "field 'picHe' and method 'onViewClicked'");
    target.picHe = Utils.castView(view, R.id.pic_he, "field 'picHe'", CircleImageView.class);
    viewPicHe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // nameHeal, like topRecy and healthJl below, is bound for display only and gets no click
    // listener.
    target.nameHeal = Utils.findRequiredViewAsType(source, R.id.name_heal, "field 'nameHeal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.binding, "field 'binding' and method 'onViewClicked'");
    target.binding = Utils.castView(view, R.id.binding, "field 'binding'", TextView.class);
    viewBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sport_layout, "field 'sportLayout' and method 'onViewClicked'");
    target.sportLayout = Utils.castView(view, R.id.sport_layout, "field 'sportLayout'", RelativeLayout.class);
    viewSportLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sleep_layout, "field 'sleepLayout' and method 'onViewClicked'");
    target.sleepLayout = Utils.castView(view, R.id.sleep_layout, "field 'sleepLayout'", RelativeLayout.class);
    viewSleepLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.diet_layout, "field 'dietLayout' and method 'onViewClicked'");
    target.dietLayout = Utils.castView(view, R.id.diet_layout, "field 'dietLayout'", RelativeLayout.class);
    viewDietLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topRecy = Utils.findRequiredViewAsType(source, R.id.top_recy, "field 'topRecy'", DiscreteScrollView.class);
    target.healthJl = Utils.findRequiredViewAsType(source, R.id.health_jl, "field 'healthJl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.health_record, "field 'healthRecord' and method 'onViewClicked'");
    target.healthRecord = Utils.castView(view, R.id.health_record, "field 'healthRecord'", TextView.class);
    viewHealthRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HealthCareAty target = this.target;
    // Because target is nulled right after this check, a second unbind call throws here instead of
    // clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.picHe = null;
    target.nameHeal = null;
    target.binding = null;
    target.sportLayout = null;
    target.sleepLayout = null;
    target.dietLayout = null;
    target.topRecy = null;
    target.healthJl = null;
    target.healthRecord = null;

    // Detaching the listeners drops their reference to the activity, so the view tree no longer
    // keeps it reachable through them.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewPicHe.setOnClickListener(null);
    viewPicHe = null;
    viewBinding.setOnClickListener(null);
    viewBinding = null;
    viewSportLayout.setOnClickListener(null);
    viewSportLayout = null;
    viewSleepLayout.setOnClickListener(null);
    viewSleepLayout = null;
    viewDietLayout.setOnClickListener(null);
    viewDietLayout = null;
    viewHealthRecord.setOnClickListener(null);
    viewHealthRecord = null;
  }
}
