/*
 * Links TestResultAty's eight view fields to the views in its layout. The back area is the only
 * view that gets a click listener. unbind clears the fields and that listener, and it can run once
 * only.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class TestResultAty_ViewBinding implements Unbinder {
  private TestResultAty target;

  private View btnLeftView;

  public TestResultAty_ViewBinding(TestResultAty target) {
    // The decor view holds the layout only after setContentView, so this runs after it.
    this(target, target.getWindow().getDecorView());
  }

  public TestResultAty_ViewBinding(final TestResultAty target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception when btn_left is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onViewClicked takes no argument, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each lookup throws if its id is missing or the view is not of the stated type. The remaining
    // fields are plain lookups with no listeners.
    target.testOnetime = Utils.findRequiredViewAsType(source, R.id.test_onetime, "field 'testOnetime'", TextView.class);
    target.testTwotime = Utils.findRequiredViewAsType(source, R.id.test_twotime, "field 'testTwotime'", TextView.class);
    target.suz = Utils.findRequiredViewAsType(source, R.id.suz, "field 'suz'", TextView.class);
    target.ssy = Utils.findRequiredViewAsType(source, R.id.ssy, "field 'ssy'", TextView.class);
    target.szySebar = Utils.findRequiredViewAsType(source, R.id.szy_sebar, "field 'szySebar'", SeekBar.class);
    target.ssySebar = Utils.findRequiredViewAsType(source, R.id.ssy_sebar, "field 'ssySebar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    TestResultAty target = this.target;
    // Reading target and then clearing it makes a repeated unbind throw instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.testOnetime = null;
    target.testTwotime = null;
    target.suz = null;
    target.ssy = null;
    target.szySebar = null;
    target.ssySebar = null;

    // Only the back view had a listener, so only it needs clearing here.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
