/*
 * Binds MypropertyAty's view fields to views found by id in a source view, and sends clicks on the
 * back button and the add-house button to the activity's onClick. The constructor fills the fields
 * and registers both listeners, and unbind undoes both. Unbind works only once: a second call
 * finds target already cleared and throws IllegalStateException.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class MypropertyAty_ViewBinding implements Unbinder {
  private MypropertyAty target;

  private View viewBtnLeft;

  private View viewAddhouse;

  public MypropertyAty_ViewBinding(MypropertyAty target) {
    // The decor view is the lookup root here, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MypropertyAty_ViewBinding(final MypropertyAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    // The raw view is kept so that unbind can still detach its listener after the target field has
    // been nulled.
    viewBtnLeft = view;
    // ButterKnife's debouncing listener drops taps that follow one another too quickly, so they do
    // not all reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.nowimg = Utils.findRequiredViewAsType(source, R.id.nowimg, "field 'nowimg'", ImageView.class);
    target.nowline = Utils.findRequiredView(source, R.id.nowline, "field 'nowline'");
    target.myvillagename = Utils.findRequiredViewAsType(source, R.id.myvillagename, "field 'myvillagename'", TextView.class);
    target.mybuildingnum = Utils.findRequiredViewAsType(source, R.id.mybuildingnum, "field 'mybuildingnum'", TextView.class);
    target.nowlayout = Utils.findRequiredViewAsType(source, R.id.nowlayout, "field 'nowlayout'", RelativeLayout.class);
    target.otherpropertylist = Utils.findRequiredViewAsType(source, R.id.otherpropertylist, "field 'otherpropertylist'", ListView.class);
    view = Utils.findRequiredView(source, R.id.addhouse, "field 'addhouse' and method 'onClick'");
    target.addhouse = Utils.castView(view, R.id.addhouse, "field 'addhouse'", Button.class);
    viewAddhouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MypropertyAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the null check above.
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.nowimg = null;
    target.nowline = null;
    target.myvillagename = null;
    target.mybuildingnum = null;
    target.nowlayout = null;
    target.otherpropertylist = null;
    target.addhouse = null;

    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewAddhouse.setOnClickListener(null);
    viewAddhouse = null;
  }
}
