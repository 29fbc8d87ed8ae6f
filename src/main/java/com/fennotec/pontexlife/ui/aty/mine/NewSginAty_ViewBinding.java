/*
 * Finds each required view by id in source, casts it, and stores it in the matching field of the
 * sign-in activity. It also wires btn_left and sgin to target.onClick through
 * DebouncingOnClickListener. The one-argument constructor uses the window's decor view as source,
 * so it works only after the content view is set. unbind clears every field it set and removes
 * both click listeners; calling it a second time throws IllegalStateException.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

/**
 * Binds the daily sign-in screen's title, the five day counters, the sign button and the gift list, and routes
 * clicks on btn_left and sgin to onClick.
 */
public class NewSginAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks a binding that has already been released.
   */
  private NewSginAty target;

  /**
   * Kept so unbind can remove the listener even though the target's own field is cleared first.
   */
  private View viewBtnLeft;

  private View viewSgin;

  public NewSginAty_ViewBinding(NewSginAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewSginAty_ViewBinding(final NewSginAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a missing view
    // fails at bind time rather than on a click.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    viewBtnLeft = view;
    // The debouncing listener keeps a quick double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.signednum = Utils.findRequiredViewAsType(source, R.id.signednum, "field 'signednum'", TextView.class);
    target.sginOne = Utils.findRequiredViewAsType(source, R.id.sgin_one, "field 'sginOne'", TextView.class);
    target.sginTwo = Utils.findRequiredViewAsType(source, R.id.sgin_two, "field 'sginTwo'", TextView.class);
    target.sginThree = Utils.findRequiredViewAsType(source, R.id.sgin_three, "field 'sginThree'", TextView.class);
    target.sginFour = Utils.findRequiredViewAsType(source, R.id.sgin_four, "field 'sginFour'", TextView.class);
    target.sginFive = Utils.findRequiredViewAsType(source, R.id.sgin_five, "field 'sginFive'", TextView.class);
    // sgin gets the same debounced routing, so onClick must tell the two views apart by id.
    view = Utils.findRequiredView(source, R.id.sgin, "field 'sgin' and method 'onClick'");
    target.sgin = Utils.castView(view, R.id.sgin, "field 'sgin'", Button.class);
    viewSgin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.thisintegral = Utils.findRequiredViewAsType(source, R.id.thisintegral, "field 'thisintegral'", TextView.class);
    target.recyclerviewHorizontal = Utils.findRequiredViewAsType(source, R.id.recyclerview_horizontal, "field 'recyclerviewHorizontal'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the fields can still be cleared after this.target is set to null.
    NewSginAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.signednum = null;
    target.sginOne = null;
    target.sginTwo = null;
    target.sginThree = null;
    target.sginFour = null;
    target.sginFive = null;
    target.sgin = null;
    target.thisintegral = null;
    target.recyclerviewHorizontal = null;

    // Listeners are removed through the saved views, because the matching target fields were set
    // to null just above.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewSgin.setOnClickListener(null);
    viewSgin = null;
  }
}
