/*
 * Connects ForRecordAty's back button, title and list to the views in its window and routes
 * back-button clicks to onViewClicked. unbind reverses every assignment and detaches the click
 * listener. The one-argument constructor binds against the activity's decor view, so it must run
 * after setContentView.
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

public class ForRecordAty_ViewBinding implements Unbinder {
  private ForRecordAty target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View btnLeftView;

  @UiThread
  public ForRecordAty_ViewBinding(ForRecordAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForRecordAty_ViewBinding(final ForRecordAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive right after one has been
    // delivered, so a quick double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.baseTrecycler = Utils.findRequiredViewAsType(source, R.id.base_trecycler, "field 'baseTrecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForRecordAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.baseTrecycler = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
