/*
 * Connects IntegralExchangeAty's seven view fields to the views under the given root. Clicks on
 * the back button, the right-hand text and the exchange button all go to the same onViewClicked,
 * which receives the clicked view so the activity can switch on its id. unbind nulls every field
 * and removes all three listeners. The single-argument constructor uses the window's decor view,
 * so setContentView must come first.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.NotScrollGridView;

public class IntegralExchangeAty_ViewBinding implements Unbinder {
  private IntegralExchangeAty target;

  /**
   * The three click-target views are kept separately because unbind clears the activity's fields
   * first and still needs these references to detach the listeners.
   */
  private View btnLeftView;

  private View textRightView;

  private View immediatelyChangeView;

  @UiThread
  public IntegralExchangeAty_ViewBinding(IntegralExchangeAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralExchangeAty_ViewBinding(final IntegralExchangeAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is absent from the layout,
    // so the layout and the field list must change together.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    textRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    // The grid is bound as NotScrollGridView; the layout must declare that type or the cast
    // throws.
    target.gridChange = Utils.findRequiredViewAsType(source, R.id.grid_change, "field 'gridChange'", NotScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.immediately_change, "field 'immediatelyChange' and method 'onViewClicked'");
    target.immediatelyChange = Utils.castView(view, R.id.immediately_change, "field 'immediatelyChange'", TextView.class);
    immediatelyChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.changeInstructions = Utils.findRequiredViewAsType(source, R.id.change_instructions, "field 'changeInstructions'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralExchangeAty target = this.target;
    // Calling unbind twice throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.textRight = null;
    target.tvTitle = null;
    target.score = null;
    target.gridChange = null;
    target.immediatelyChange = null;
    target.changeInstructions = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    textRightView.setOnClickListener(null);
    textRightView = null;
    immediatelyChangeView.setOnClickListener(null);
    immediatelyChangeView = null;
  }
}
