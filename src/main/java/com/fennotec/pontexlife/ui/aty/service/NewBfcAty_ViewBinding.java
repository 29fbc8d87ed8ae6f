/*
 * Connects NewBfcAty to its layout: a CategoryTabStrip, a ViewPager and a back ImageView. The
 * ImageView's clicks go to the activity's onClick(View) with that view passed in. unbind() nulls
 * the three fields and detaches the listener, and throws if it is called twice.
 */
package com.fennotec.pontexlife.ui.aty.service;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.TextDrad.CategoryTabStrip;

public class NewBfcAty_ViewBinding implements Unbinder {
  private NewBfcAty target;

  private View blackClickView;

  public NewBfcAty_ViewBinding(NewBfcAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewBfcAty_ViewBinding(final NewBfcAty target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so binding fails fast
    // on a mismatched layout.
    target.categorTab = Utils.findRequiredViewAsType(source, R.id.categor_tab, "field 'categorTab'", CategoryTabStrip.class);
    target.bfcPager = Utils.findRequiredViewAsType(source, R.id.bfc_pager, "field 'bfcPager'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.bfc_black, "field 'bfcBlack' and method 'onClick'");
    target.bfcBlack = Utils.castView(view, R.id.bfc_black, "field 'bfcBlack'", ImageView.class);
    // This view is stored because unbind() needs it to remove the click listener once the target
    // fields are gone.
    blackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so the activity can branch on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewBfcAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categorTab = null;
    target.bfcPager = null;
    target.bfcBlack = null;

    blackClickView.setOnClickListener(null);
    blackClickView = null;
  }
}
