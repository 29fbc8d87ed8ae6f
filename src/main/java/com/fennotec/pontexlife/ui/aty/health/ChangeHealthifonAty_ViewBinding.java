/*
 * Connects ChangeHealthifonAty's view fields to its layout. btn_left and text_right get debouncing
 * listeners that call onViewClicked, while tv_title and base_list are only assigned. unbind clears
 * the fields and listeners once and throws if it is called again.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class ChangeHealthifonAty_ViewBinding implements Unbinder {
  private ChangeHealthifonAty target;

  /**
   * The click targets are kept so unbind can still reach them after the activity's fields are
   * nulled.
   */
  private View btnLeftView;
  private View textRightView;

  public ChangeHealthifonAty_ViewBinding(ChangeHealthifonAty target) {
    // The decor view root lets the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeHealthifonAty_ViewBinding(final ChangeHealthifonAty target, View source) {
    this.target = target;

    View view;
    // A missing btn_left throws here, with the description naming both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // base_list is only assigned. Its item clicks are wired by the activity itself in initView.
    target.baseList = Utils.findRequiredViewAsType(source, R.id.base_list, "field 'baseList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    textRightView = view;
    // Taps that land together on the save button collapse into one, so they do not start two
    // update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeHealthifonAty target = this.target;
    // A null target means unbind already ran, and it may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.baseList = null;
    target.textRight = null;

    // Detaching the listeners releases the activity that their anonymous classes capture.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    textRightView.setOnClickListener(null);
    textRightView = null;
  }
}
