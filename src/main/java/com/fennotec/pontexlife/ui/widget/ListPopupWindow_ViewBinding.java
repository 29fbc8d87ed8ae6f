/*
 * Connects ListPopupWindow's coupon text, close icon and list to their views, and routes
 * close-icon clicks to onViewClicked. The one-argument constructor searches the window's decor
 * view. unbind nulls the fields, detaches the click listener, and throws IllegalStateException if
 * it runs twice.
 */
package com.fennotec.pontexlife.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class ListPopupWindow_ViewBinding implements Unbinder {
  private ListPopupWindow target;

  /**
   * Holds the close icon so unbind can remove its click listener.
   */
  private View view2131296748;

  public ListPopupWindow_ViewBinding(ListPopupWindow target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListPopupWindow_ViewBinding(final ListPopupWindow target, View source) {
    this.target = target;

    View view;
    target.goCoupon = Utils.findRequiredViewAsType(source, R.id.go_coupon, "field 'goCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delect, "field 'delect' and method 'onViewClicked'");
    target.delect = Utils.castView(view, R.id.delect, "field 'delect'", ImageView.class);
    view2131296748 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  public void unbind() {
    ListPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goCoupon = null;
    target.delect = null;
    target.list = null;

    view2131296748.setOnClickListener(null);
    view2131296748 = null;
  }
}
