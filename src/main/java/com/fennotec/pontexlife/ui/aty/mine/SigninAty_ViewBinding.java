/*
 * Connects SigninAty's twenty bound fields to its layout views and sends clicks on the back view
 * and the sign-in button to the activity's onClick. unbind then clears every field and both
 * listeners. The activity's ButterKnife.bind call in onCreate leads to these constructors, after
 * setContentView, so all lookups run against the inflated layout.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.HorizontalListView;

public class SigninAty_ViewBinding implements Unbinder {
  private SigninAty target;

  /**
   * Kept, along with siginBtnView, only so unbind can detach the two click listeners.
   */
  private View btnLeftView;

  private View siginBtnView;

  /**
   * Searches under the activity's decor view, so it finds views only once the content view has
   * been set.
   */
  @UiThread
  public SigninAty_ViewBinding(SigninAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of another type throws IllegalStateException
   * naming the field, so the layout must keep all twenty ids with matching types.
   */
  @UiThread
  public SigninAty_ViewBinding(final SigninAty target, View source) {
    this.target = target;

    View view;
    // The back view is found untyped first, so the same View can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // The debouncing listener drops a click that follows another too closely, so one tap leads to
    // one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.zRent = Utils.findRequiredViewAsType(source, R.id.z_rent, "field 'zRent'", TextView.class);
    target.hRent = Utils.findRequiredViewAsType(source, R.id.h_rent, "field 'hRent'", TextView.class);
    target.parkingSpace = Utils.findRequiredViewAsType(source, R.id.parking_space, "field 'parkingSpace'", TextView.class);
    target.rentLayout = Utils.findRequiredViewAsType(source, R.id.rent_layout, "field 'rentLayout'", LinearLayout.class);
    target.sellSecondary = Utils.findRequiredViewAsType(source, R.id.sell_secondary, "field 'sellSecondary'", TextView.class);
    target.sellPspace = Utils.findRequiredViewAsType(source, R.id.sell_pspace, "field 'sellPspace'", TextView.class);
    target.sellLayout = Utils.findRequiredViewAsType(source, R.id.sell_layout, "field 'sellLayout'", LinearLayout.class);
    target.locate = Utils.findRequiredViewAsType(source, R.id.locate, "field 'locate'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.signednum = Utils.findRequiredViewAsType(source, R.id.signednum, "field 'signednum'", TextView.class);
    target.signlist = Utils.findRequiredViewAsType(source, R.id.signlist, "field 'signlist'", HorizontalListView.class);
    // The sign-in button gets the same kind of listener. Its clicks reach onClick, which starts
    // the sign-in request, so debouncing limits repeated requests from a double tap.
    view = Utils.findRequiredView(source, R.id.sigin_btn, "field 'siginBtn' and method 'onClick'");
    target.siginBtn = Utils.castView(view, R.id.sigin_btn, "field 'siginBtn'", Button.class);
    siginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The activity later gives this list a horizontal layout manager in initView and an adapter in
    // getSgn's callback.
    target.recyclerviewHorizontal = Utils.findRequiredViewAsType(source, R.id.recyclerview_horizontal, "field 'recyclerviewHorizontal'", RecyclerView.class);
    target.sginOne = Utils.findRequiredViewAsType(source, R.id.sgin_one, "field 'sginOne'", TextView.class);
    target.sginTwo = Utils.findRequiredViewAsType(source, R.id.sgin_two, "field 'sginTwo'", TextView.class);
    target.sginThree = Utils.findRequiredViewAsType(source, R.id.sgin_three, "field 'sginThree'", TextView.class);
    target.sginFour = Utils.findRequiredViewAsType(source, R.id.sgin_four, "field 'sginFour'", TextView.class);
    target.sginFive = Utils.findRequiredViewAsType(source, R.id.sgin_five, "field 'sginFive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SigninAty target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no view references, and any later use of one of
    // these fields throws NullPointerException.
    target.btnLeft = null;
    target.tvTitle = null;
    target.zRent = null;
    target.hRent = null;
    target.parkingSpace = null;
    target.rentLayout = null;
    target.sellSecondary = null;
    target.sellPspace = null;
    target.sellLayout = null;
    target.locate = null;
    target.title = null;
    target.signednum = null;
    target.signlist = null;
    target.siginBtn = null;
    target.recyclerviewHorizontal = null;
    target.sginOne = null;
    target.sginTwo = null;
    target.sginThree = null;
    target.sginFour = null;
    target.sginFive = null;

    // Removing the listeners drops the anonymous listeners, which hold target, from the views.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    siginBtnView.setOnClickListener(null);
    siginBtnView = null;
  }
}
