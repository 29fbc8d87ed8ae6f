/*
 * Wires FfDialogAty's layout to its fields and clicks. The constructor looks up each view by id,
 * stores it on the activity, and for the contact icon, the submit button and the close area
 * attaches a DebouncingOnClickListener that forwards to onViewClicked. unbind reverses all of
 * this.
 */
package com.fennotec.pontexlife.ui.aty.payment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class FfDialogAty_ViewBinding implements Unbinder {
  private FfDialogAty target;

  private View paymentRoleClickView;
  private View dSumbitClickView;
  private View ffdolaOncClickView;

  public FfDialogAty_ViewBinding(FfDialogAty target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FfDialogAty_ViewBinding(final FfDialogAty target, View source) {
    this.target = target;

    target.dPhone = Utils.findRequiredViewAsType(source, R.id.d_phone, "field 'dPhone'", EditText.class);
    View view;
    // A required lookup throws, naming the field and method in its message, when the id is absent,
    // and castView throws likewise when the view has another type.
    view = Utils.findRequiredView(source, R.id.payment_role, "field 'paymentRole' and method 'onViewClicked'");
    target.paymentRole = Utils.castView(view, R.id.payment_role, "field 'paymentRole'", ImageView.class);
    // The clicked view is kept so that unbind can detach its listener.
    paymentRoleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dName = Utils.findRequiredViewAsType(source, R.id.d_name, "field 'dName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.d_sumbit, "field 'dSumbit' and method 'onViewClicked'");
    target.dSumbit = Utils.castView(view, R.id.d_sumbit, "field 'dSumbit'", TextView.class);
    dSumbitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toplayout = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'toplayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ffdola_onc, "field 'ffdolaOnc' and method 'onViewClicked'");
    target.ffdolaOnc = Utils.castView(view, R.id.ffdola_onc, "field 'ffdolaOnc'", LinearLayout.class);
    ffdolaOncClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running again; afterwards the
    // activity's fields are null and the views no longer call back into it.
    FfDialogAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dPhone = null;
    target.paymentRole = null;
    target.dName = null;
    target.dSumbit = null;
    target.toplayout = null;
    target.ffdolaOnc = null;

    paymentRoleClickView.setOnClickListener(null);
    paymentRoleClickView = null;
    dSumbitClickView.setOnClickListener(null);
    dSumbitClickView = null;
    ffdolaOncClickView.setOnClickListener(null);
    ffdolaOncClickView = null;
  }
}
