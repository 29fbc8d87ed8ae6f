/*
 * Binds TestrecordAty's five view fields from its layout and wires the back button to
 * onViewClicked, then undoes both in unbind. The single-argument constructor searches the activity
 * window's decor view. Each required lookup throws, naming the field, if its id is missing.
 */
package com.fennotec.pontexlife.ui.aty.classroom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class TestrecordAty_ViewBinding implements Unbinder {
  private TestrecordAty target;

  /**
   * Kept so unbind can remove the click listener from the button after the field itself is nulled.
   */
  private View btnLeftView;

  public TestrecordAty_ViewBinding(TestrecordAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestrecordAty_ViewBinding(final TestrecordAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has accepted, so a
    // burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.testRecords = Utils.findRequiredViewAsType(source, R.id.test_records, "field 'testRecords'", ListView.class);
    target.basenoText = Utils.findRequiredViewAsType(source, R.id.baseno_text, "field 'basenoText'", TextView.class);
    target.baseLinlayout = Utils.findRequiredViewAsType(source, R.id.base_linlayout, "field 'baseLinlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TestrecordAty target = this.target;
    // A second unbind throws here, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.testRecords = null;
    target.basenoText = null;
    target.baseLinlayout = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
