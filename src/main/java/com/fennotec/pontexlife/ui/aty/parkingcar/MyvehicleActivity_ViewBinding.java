/*
 * Connects MyvehicleActivity to its layout. It finds tv_addcar and the back button by id, stores
 * tv_addcar in the activity, and sends taps on both to the activity's click(View) through
 * debounced listeners. unbind() may be called only once; it nulls the field and removes both
 * listeners.
 */
package com.fennotec.pontexlife.ui.aty.parkingcar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class MyvehicleActivity_ViewBinding implements Unbinder {
  private MyvehicleActivity target;

  /**
   * These views are kept so unbind() can remove their listeners. btn_left has no activity field,
   * so this is the only reference to it.
   */
  private View tvAddcarView;
  private View btnLeftView;

  @UiThread
  public MyvehicleActivity_ViewBinding(MyvehicleActivity target) {
    // Searches the whole window content, rooted at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyvehicleActivity_ViewBinding(final MyvehicleActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, so tv_addcar must be a TextView
    // or castView throws.
    view = Utils.findRequiredView(source, R.id.tv_addcar, "field 'tv_addcar' and method 'click'");
    target.tv_addcar = Utils.castView(view, R.id.tv_addcar, "field 'tv_addcar'", TextView.class);
    tvAddcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'click'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyvehicleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_addcar = null;

    // Detaching the listeners stops the views from calling into the activity after unbinding.
    tvAddcarView.setOnClickListener(null);
    tvAddcarView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
