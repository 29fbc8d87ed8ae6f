/*
 * ButterKnife binding for NewMyActivityAty: the constructor looks up the title bar, list and
 * empty-state views in the given root and assigns them to the activity's fields. It also wires
 * btn_left to onViewClicked through a debouncing listener. unbind reverses this by clearing every
 * field and the click listener.
 */
package com.fennotec.pontexlife.ui.aty.mine;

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

public class NewMyActivityAty_ViewBinding implements Unbinder {
  private NewMyActivityAty target;

  private View btnLeftView;

  @UiThread
  public NewMyActivityAty_ViewBinding(NewMyActivityAty target) {
    // With no root given, the window's decor view is used, so the layout must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMyActivityAty_ViewBinding(final NewMyActivityAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    // The raw view is kept so unbind can remove its click listener even after target.btnLeft has
    // been cleared.
    btnLeftView = view;
    // DebouncingOnClickListener drops extra clicks that come in a quick burst, so a double tap
    // calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.baseTrecycler = Utils.findRequiredViewAsType(source, R.id.base_trecycler, "field 'baseTrecycler'", RecyclerView.class);
    target.noRelease = Utils.findRequiredViewAsType(source, R.id.no_release, "field 'noRelease'", LinearLayout.class);
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'baseLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMyActivityAty target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.baseTrecycler = null;
    target.noRelease = null;
    target.baseLayout = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
