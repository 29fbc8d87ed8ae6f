/*
 * Binds the shared title-bar layout used by the medal list. The back button, the title text and
 * the recycler view are written into the activity's fields, and a click on the back button calls
 * onViewClicked, which closes the screen. unbind() nulls those fields, detaches the back button's
 * listener, and throws if the bindings were already cleared.
 */
package com.fennotec.pontexlife.ui.aty.community;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class CmMedalListAty_ViewBinding implements Unbinder {
  private CmMedalListAty target;

  private View view2131296476;

  public CmMedalListAty_ViewBinding(CmMedalListAty target) {
    // When no root view is given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CmMedalListAty_ViewBinding(final CmMedalListAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    view2131296476 = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.baseTrecycler = Utils.findRequiredViewAsType(source, R.id.base_trecycler, "field 'baseTrecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CmMedalListAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.baseTrecycler = null;

    // Detaching the listener stops the button from keeping the activity reachable.
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
  }
}
