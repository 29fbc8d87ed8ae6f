/*
 * Connects PrestorePackageAty to its layout. The close image and the pay button are looked up by
 * id, cast, and stored in the activity. Each gets a debouncing click listener that calls the
 * activity's onClick. The package grid is only looked up and stored. Every lookup is required, so
 * a missing view or a wrong type fails during binding rather than later. unbind clears the three
 * fields and both listeners, and throws if called a second time.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class PrestorePackageAty_ViewBinding implements Unbinder {
  private PrestorePackageAty target;

  private View closeView;

  private View paybtnView;

  public PrestorePackageAty_ViewBinding(PrestorePackageAty target) {
    // The decor view is the root of the whole window, so the lookups can only find the layout's
    // views after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public PrestorePackageAty_ViewBinding(final PrestorePackageAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onClick'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
    closeView = view;
    // Both clickable views share the activity's single onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mPackageGrid = Utils.findRequiredViewAsType(source, R.id.packageGrid, "field 'mPackageGrid'", GridView.class);
    view = Utils.findRequiredView(source, R.id.paybtn, "field 'mPaybtn' and method 'onClick'");
    target.mPaybtn = Utils.castView(view, R.id.paybtn, "field 'mPaybtn'", Button.class);
    paybtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PrestorePackageAty target = this.target;
    // target is cleared just below, so a repeated unbind throws here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mPackageGrid = null;
    target.mPaybtn = null;

    closeView.setOnClickListener(null);
    closeView = null;
    paybtnView.setOnClickListener(null);
    paybtnView = null;
  }
}
