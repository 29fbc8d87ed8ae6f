/*
 * Binds DevDteAty's view fields from its layout, sends clicks on three of those views to the
 * activity's onViewClicked, and undoes all of it in unbind. The constructor looks up each id under
 * the source view. It keeps its own references to the clickable views, so unbind can still detach
 * their listeners after the target's fields have been set to null.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class DevDteAty_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. A null value marks the bindings as cleared, so a second unbind throws
   * IllegalStateException.
   */
  private DevDteAty target;

  /**
   * Kept apart from the target's fields so that unbind can remove the click listener after those
   * fields are cleared.
   */
  private View btnLeftRef;
  private View glucoseMeterRef;
  private View nowTestRef;

  public DevDteAty_ViewBinding(DevDteAty target) {
    // Uses the activity window's decor view as the search root, so every id must exist somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public DevDteAty_ViewBinding(final DevDteAty target, View source) {
    this.target = target;

    View view;
    // ButterKnife uses the description string in the exception it raises when the view is missing
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftRef = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.heaBinding = Utils.findRequiredViewAsType(source, R.id.hea_binding, "field 'heaBinding'", TextView.class);
    target.heaCode = Utils.findRequiredViewAsType(source, R.id.hea_code, "field 'heaCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.glucose_meter, "field 'glucoseMeter' and method 'onViewClicked'");
    target.glucoseMeter = Utils.castView(view, R.id.glucose_meter, "field 'glucoseMeter'", TextView.class);
    glucoseMeterRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.now_test, "field 'nowTest' and method 'onViewClicked'");
    target.nowTest = Utils.castView(view, R.id.now_test, "field 'nowTest'", TextView.class);
    nowTestRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.devsName = Utils.findRequiredViewAsType(source, R.id.devs_name, "field 'devsName'", TextView.class);
    target.devElectricity = Utils.findRequiredViewAsType(source, R.id.dev_electricity, "field 'devElectricity'", TextView.class);
    target.connection = Utils.findRequiredViewAsType(source, R.id.connection, "field 'connection'", TextView.class);
  }

  @Override
  public void unbind() {
    DevDteAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.heaBinding = null;
    target.heaCode = null;
    target.glucoseMeter = null;
    target.nowTest = null;
    target.devsName = null;
    target.devElectricity = null;
    target.connection = null;

    // Uses the references saved in the constructor, because the target's fields were already set
    // to null above.
    btnLeftRef.setOnClickListener(null);
    btnLeftRef = null;
    glucoseMeterRef.setOnClickListener(null);
    glucoseMeterRef = null;
    nowTestRef.setOnClickListener(null);
    nowTestRef = null;
  }
}
