/*
 * Connects PedometerAty's view fields to its layout and wires its clickable views. Each required
 * id is looked up under the root view, cast and assigned into the activity's package-private
 * fields. btn_left, text_right and lkm each get a debouncing listener that forwards the view to
 * the activity's onClick, which switches on its id. unbind nulls all fourteen fields, detaches
 * those three listeners and throws if run a second time.
 */
package com.fennotec.pontexlife.ui.aty.sports;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.ui.widget.RoundView;

public class PedometerAty_ViewBinding implements Unbinder {
  private PedometerAty target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View btnLeftView;

  private View textRightView;

  private View lkmView;

  public PedometerAty_ViewBinding(PedometerAty target) {
    // The decor view is the root, so every id from setContentView can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public PedometerAty_ViewBinding(final PedometerAty target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate because the same view object also receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onClick'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    textRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views only need lookup and a typed cast; a missing id or a wrong type throws at bind
    // time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", LinearLayout.class);
    target.pedometerPic = Utils.findRequiredViewAsType(source, R.id.pedometer_pic, "field 'pedometerPic'", CircleImageView.class);
    target.namePed = Utils.findRequiredViewAsType(source, R.id.name_ped, "field 'namePed'", TextView.class);
    target.numPed = Utils.findRequiredViewAsType(source, R.id.num_ped, "field 'numPed'", TextView.class);
    target.pedomterList = Utils.findRequiredViewAsType(source, R.id.pedomter_list, "field 'pedomterList'", ListView.class);
    // lkm is clickable, so it follows the same lookup, cast and listener steps as the back button.
    view = Utils.findRequiredView(source, R.id.lkm, "field 'lkm' and method 'onClick'");
    target.lkm = Utils.castView(view, R.id.lkm, "field 'lkm'", TextView.class);
    lkmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nameS = Utils.findRequiredViewAsType(source, R.id.name_s, "field 'nameS'", TextView.class);
    target.www = Utils.findRequiredViewAsType(source, R.id.www, "field 'www'", RoundView.class);
    target.myRank = Utils.findRequiredViewAsType(source, R.id.my_rank, "field 'myRank'", TextView.class);
    // All lookups run while the activity binds its views, so a layout missing any id fails before
    // initView is called.
    target.phoneNo = Utils.findRequiredViewAsType(source, R.id.phone_no, "field 'phoneNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PedometerAty target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.textRight = null;
    target.tvTitle = null;
    target.ranking = null;
    target.count = null;
    target.pedometerPic = null;
    target.namePed = null;
    target.numPed = null;
    target.pedomterList = null;
    target.lkm = null;
    target.nameS = null;
    target.www = null;
    target.myRank = null;
    target.phoneNo = null;

    // Detaching the listeners drops their references to the activity that was captured as target.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    textRightView.setOnClickListener(null);
    textRightView = null;
    lkmView.setOnClickListener(null);
    lkmView = null;
  }
}
