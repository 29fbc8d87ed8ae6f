/*
 * Connects the collection activity's views and its back button. The one-argument constructor binds
 * against the window's decor view. The two-argument constructor finds each view by id, casts it to
 * its field type, and wires btn_left to onViewClicked through DebouncingOnClickListener, which
 * drops quick repeat clicks. unbind clears the fields, detaches that listener and throws if called
 * twice.
 */
package com.fennotec.pontexlife.ui.aty.community;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CmMyCollectionAty_ViewBinding implements Unbinder {
  private CmMyCollectionAty target;

  /**
   * Kept so unbind can still remove the back button's click listener after the btnLeft field has
   * been cleared.
   */
  private View viewBtnLeft;

  @UiThread
  public CmMyCollectionAty_ViewBinding(CmMyCollectionAty target) {
    // The decor view is the root of the whole window, so every content view id can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CmMyCollectionAty_ViewBinding(final CmMyCollectionAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.baseTrecycler = Utils.findRequiredViewAsType(source, R.id.base_trecycler, "field 'baseTrecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noText = Utils.findRequiredViewAsType(source, R.id.no_text, "field 'noText'", TextView.class);
    target.gotoRelease = Utils.findRequiredViewAsType(source, R.id.goto_release, "field 'gotoRelease'", TextView.class);
    target.noRelease = Utils.findRequiredViewAsType(source, R.id.no_release, "field 'noRelease'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CmMyCollectionAty target = this.target;
    // A second unbind finds target already null and throws, so the binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.baseTrecycler = null;
    target.refreshLayout = null;
    target.noText = null;
    target.gotoRelease = null;
    target.noRelease = null;

    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
  }
}
