/*
 * Connects MyinfoAty's thirteen fields to the views of its layout. Taps on the back button and on
 * the edit button both go to the activity's single onClick, which tells them apart by view id. The
 * one-argument constructor uses the window's decor view as the search root. Each lookup fails with
 * an error naming the field if the view is absent or of another type. unbind nulls every field,
 * detaches both click listeners and throws if called a second time.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class MyinfoAty_ViewBinding implements Unbinder {
  private MyinfoAty target;

  /**
   * The two clickable views are kept here because unbind must detach their listeners after the
   * activity's fields are already null.
   */
  private View btnLeftView;

  private View editinfoView;

  public MyinfoAty_ViewBinding(MyinfoAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyinfoAty_ViewBinding(final MyinfoAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // The debouncing wrapper drops a tap that arrives while an earlier one is still pending, so a
    // fast double tap on the back button does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editinfo, "field 'editinfo' and method 'onClick'");
    target.editinfo = Utils.castView(view, R.id.editinfo, "field 'editinfo'", TextView.class);
    editinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mypic must be a CircleImageView; any other view type under that id makes binding fail.
    target.mypic = Utils.findRequiredViewAsType(source, R.id.mypic, "field 'mypic'", CircleImageView.class);
    target.myname = Utils.findRequiredViewAsType(source, R.id.myname, "field 'myname'", TextView.class);
    target.mysex = Utils.findRequiredViewAsType(source, R.id.mysex, "field 'mysex'", TextView.class);
    target.myage = Utils.findRequiredViewAsType(source, R.id.myage, "field 'myage'", TextView.class);
    target.myphone = Utils.findRequiredViewAsType(source, R.id.myphone, "field 'myphone'", TextView.class);
    target.myadr = Utils.findRequiredViewAsType(source, R.id.myadr, "field 'myadr'", TextView.class);
    target.myprofession = Utils.findRequiredViewAsType(source, R.id.myprofession, "field 'myprofession'", TextView.class);
    target.myworkingplace = Utils.findRequiredViewAsType(source, R.id.myworkingplace, "field 'myworkingplace'", TextView.class);
    target.myinterest = Utils.findRequiredViewAsType(source, R.id.myinterest, "field 'myinterest'", TextView.class);
    target.mynikname = Utils.findRequiredViewAsType(source, R.id.mynikname, "field 'mynikname'", TextView.class);
  }

  @Override
  public void unbind() {
    MyinfoAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.editinfo = null;
    target.mypic = null;
    target.myname = null;
    target.mysex = null;
    target.myage = null;
    target.myphone = null;
    target.myadr = null;
    target.myprofession = null;
    target.myworkingplace = null;
    target.myinterest = null;
    target.mynikname = null;

    // The listeners are removed through the separately held views, since the activity's fields
    // were cleared just above.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    editinfoView.setOnClickListener(null);
    editinfoView = null;
  }
}
