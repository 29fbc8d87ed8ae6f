/*
 * Fills PropertyActivity's six view fields from source. Back, the records link, select-all and the
 * prestore button each get a debounced listener that forwards the tapped view to target.onClick.
 * unbind releases the fields and listeners; a second call throws IllegalStateException.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

/**
 * Binds PropertyActivity's views; taps on back, the records link, select-all and pay go to its onClick.
 */
public class PropertyActivity_ViewBinding implements Unbinder {
  private PropertyActivity target;

  /**
   * Holds the four tappable views, so unbind can clear their listeners after the target's fields
   * are set to null.
   */
  private View[] clickViews;

  public PropertyActivity_ViewBinding(PropertyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PropertyActivity_ViewBinding(final PropertyActivity target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.rvPay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rvPay'", RecyclerView.class);
    target.cb_all_choose = Utils.findRequiredViewAsType(source, R.id.cb_all_choose, "field 'cb_all_choose'", CheckBox.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    // Must come after the assignments above because it reads target.btnLeft, textRight and
    // cb_all_choose. prestoreBtn has no field and is kept only here; findRequiredView throws if
    // the layout lacks it.
    clickViews = new View[]{target.btnLeft, target.textRight, target.cb_all_choose,
        Utils.findRequiredView(source, R.id.prestoreBtn, "method 'onClick'")};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Every tap reaches the same target.onClick, which has to branch on the view's id.
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    PropertyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.textRight = null;
    target.rvPay = null;
    target.cb_all_choose = null;
    target.tv_total_money = null;

    // Uses the saved array, because the three fields it shares with the target are already null.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
