/*
 * Generated view binding for HouseMtDetalAty that sets btnLeft, tvTitle and flipLayout by id. Each
 * lookup is required, so a missing id throws. btnLeft gets a debouncing click listener that calls
 * onViewClicked. unbind clears these fields and the listener and can succeed only once.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.snapscroll.McoySnapPageLayout;

public class HouseMtDetalAty_ViewBinding implements Unbinder {
  private HouseMtDetalAty target;

  private View viewBtnLeft;

  public HouseMtDetalAty_ViewBinding(HouseMtDetalAty target) {
    // Uses the window's decor view as the root when searching for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public HouseMtDetalAty_ViewBinding(final HouseMtDetalAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    // Kept so that unbind can remove the click listener after the target's fields are cleared.
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flipLayout = Utils.findRequiredViewAsType(source, R.id.flipLayout, "field 'flipLayout'", McoySnapPageLayout.class);
  }

  @Override
  public void unbind() {
    HouseMtDetalAty target = this.target;
    // The first call sets target to null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.flipLayout = null;

    // The listener captures the activity, so removing it drops that reference from the view.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
  }
}
