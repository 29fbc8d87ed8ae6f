/*
 * Wires the activity's layout views to its fields and sends the back and post buttons to
 * onViewClicked. The one-argument constructor searches the window's decor view. The two-argument
 * one looks up each id, checks the view's type, and keeps the two clickable views. unbind uses
 * those to remove their listeners, nulls every bound field, and throws on a second call.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CmMyReleaseAty_ViewBinding implements Unbinder {
  private CmMyReleaseAty target;

  private View btnLeftView;
  private View gotoReleaseView;

  public CmMyReleaseAty_ViewBinding(CmMyReleaseAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public CmMyReleaseAty_ViewBinding(final CmMyReleaseAty target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, since this one view feeds a field and a
    // click handler.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.baseTrecycler = Utils.findRequiredViewAsType(source, R.id.base_trecycler, "field 'baseTrecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noRelease = Utils.findRequiredViewAsType(source, R.id.no_release, "field 'noRelease'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.goto_release, "field 'gotoRelease' and method 'onViewClicked'");
    target.gotoRelease = Utils.castView(view, R.id.goto_release, "field 'gotoRelease'", TextView.class);
    gotoReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CmMyReleaseAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.baseTrecycler = null;
    target.refreshLayout = null;
    target.noRelease = null;
    target.gotoRelease = null;

    // Removing the listeners drops their captured reference to the activity, which nulling the
    // fields alone would not.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    gotoReleaseView.setOnClickListener(null);
    gotoReleaseView = null;
  }
}
