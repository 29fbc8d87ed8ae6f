/*
 * Binds GoodsDetailAty's four header fields by id and sends clicks on btn_left and logistics to
 * its onClick through debouncing listeners. unbind() nulls those fields, removes the listeners,
 * and may run only once.
 */
package com.fennotec.pontexlife.ui.aty.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class GoodsDetailAty_ViewBinding implements Unbinder {
  private GoodsDetailAty target;

  private View btnLeftView;

  private View imgRightView;

  public GoodsDetailAty_ViewBinding(GoodsDetailAty target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailAty_ViewBinding(final GoodsDetailAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field in its message, if the id is missing. The view is
    // kept so unbind can remove its listener.
    target.btnLeft = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'"), R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.imgRight = Utils.castView(view = Utils.findRequiredView(source, R.id.logistics, "field 'imgRight' and method 'onClick'"), R.id.logistics, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailAty target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.textRight = null;
    target.imgRight = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
  }
}
