/*
 * Connects BingsHealthAty's view fields to its layout and sends clicks to onViewClicked. The
 * constructor looks up each id under the source view, stores it in the activity's field, and gives
 * btn_left, test_this and scan a debouncing listener. unbind undoes all of this once and throws if
 * it is called a second time.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class BingsHealthAty_ViewBinding implements Unbinder {
  private BingsHealthAty target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * own fields have been set to null.
   */
  private View btnLeftView;
  private View testThisView;
  private View scanView;

  public BingsHealthAty_ViewBinding(BingsHealthAty target) {
    // The window's decor view is used as the root, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public BingsHealthAty_ViewBinding(final BingsHealthAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // DebouncingOnClickListener swallows rapid repeat taps, so one quick double tap cannot start
    // two scans or two bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_title and set_num are only assigned, with a type check, because they have no click
    // handling.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.setNum = Utils.findRequiredViewAsType(source, R.id.set_num, "field 'setNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.test_this, "field 'testThis' and method 'onViewClicked'");
    target.testThis = Utils.castView(view, R.id.test_this, "field 'testThis'", TextView.class);
    testThisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'onViewClicked'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", TextView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BingsHealthAty target = this.target;
    // A null target shows that unbind has already run, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.setNum = null;
    target.testThis = null;
    target.scan = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it alive.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    testThisView.setOnClickListener(null);
    testThisView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
