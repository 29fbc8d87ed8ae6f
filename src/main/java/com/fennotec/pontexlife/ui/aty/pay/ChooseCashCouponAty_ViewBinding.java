/*
 * Wires ChooseCashCouponAty's title-bar views and list into the activity's fields, and routes
 * clicks on btn_left, text_right and chang_more to onViewClicked. Each clicked view is kept so
 * that unbind can remove its listener after nulling the activity's fields. unbind can run only
 * once.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class ChooseCashCouponAty_ViewBinding implements Unbinder {
  private ChooseCashCouponAty target;

  private View btnLeftClickView;

  private View textRightClickView;

  private View changMoreClickView;

  @UiThread
  public ChooseCashCouponAty_ViewBinding(ChooseCashCouponAty target) {
    // With only the activity given, views are looked up under the window's decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCashCouponAty_ViewBinding(final ChooseCashCouponAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while a previous one is
    // still pending, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    textRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_title and recyview are bound as fields only and get no click listener, so neither needs a
    // stored view for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chang_more, "field 'changMore' and method 'onViewClicked'");
    target.changMore = Utils.castView(view, R.id.chang_more, "field 'changMore'", TextView.class);
    changMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCashCouponAty target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.textRight = null;
    target.tvTitle = null;
    target.recyview = null;
    target.changMore = null;

    // Removing the listeners stops the stored views from calling back into the activity after its
    // fields have been nulled.
    btnLeftClickView.setOnClickListener(null);
    btnLeftClickView = null;
    textRightClickView.setOnClickListener(null);
    textRightClickView = null;
    changMoreClickView.setOnClickListener(null);
    changMoreClickView = null;
  }
}
