/*
 * Binds the feedback screen's views into MyFeedbackAty and sends their clicks back to it, then
 * undoes that binding on unbind. The two-argument constructor finds each view by resource id under
 * a root view, casts it to the field's type and stores it on the target. Five of those views (back
 * button, title, both check boxes and the submit text) also get a debouncing click listener that
 * calls target.onViewClicked. Those five are kept in this binding's own fields so unbind can
 * remove their listeners after clearing the target's fields; unbind works once, and a second call
 * throws.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class MyFeedbackAty_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MyFeedbackAty target;

  /**
   * Keeps the back button view from the constructor so unbind can detach its listener; the other
   * View fields below do the same for their own clickable views.
   */
  private View view2131296476;

  private View view2131298306;

  private View view2131296933;

  private View view2131297573;

  private View view2131296891;

  public MyFeedbackAty_ViewBinding(MyFeedbackAty target) {
    // Searches from the window's decor view, so ids anywhere in the activity's content are found;
    // the content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyFeedbackAty_ViewBinding(final MyFeedbackAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id; the description string is used only in that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    view2131296476 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted
    // through the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131298306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // addPicGrid, editFeeb and textNum get no listener, so no View field is kept for them and
    // unbind only clears their target fields.
    target.addPicGrid = Utils.findRequiredViewAsType(source, R.id.add_pic_grid, "field 'addPicGrid'", GridView.class);
    view = Utils.findRequiredView(source, R.id.function_checx, "field 'functionChecx' and method 'onViewClicked'");
    target.functionChecx = Utils.castView(view, R.id.function_checx, "field 'functionChecx'", CheckBox.class);
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_checx, "field 'otherChecx' and method 'onViewClicked'");
    target.otherChecx = Utils.castView(view, R.id.other_checx, "field 'otherChecx'", CheckBox.class);
    view2131297573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feebalck_sumbit, "field 'feebalckSumbit' and method 'onViewClicked'");
    target.feebalckSumbit = Utils.castView(view, R.id.feebalck_sumbit, "field 'feebalckSumbit'", TextView.class);
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editFeeb = Utils.findRequiredViewAsType(source, R.id.edit_feeb, "field 'editFeeb'", EditText.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFeedbackAty target = this.target;
    // Because target is nulled on the first call, a second unbind fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.btnLeft = null;
    target.tvTitle = null;
    target.addPicGrid = null;
    target.functionChecx = null;
    target.otherChecx = null;
    target.feebalckSumbit = null;
    target.editFeeb = null;
    target.textNum = null;

    // Removing each listener drops the anonymous listener, which holds the target, from the view
    // before the saved reference is cleared.
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131298306.setOnClickListener(null);
    view2131298306 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131297573.setOnClickListener(null);
    view2131297573 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
  }
}
