/*
 * Connects a CommunityPostListAty to the views of its layout. Each required view is looked up by
 * id, checked against the expected widget type and stored in the activity's field. Four of them
 * also get click listeners that forward to the activity's onViewClicked handlers. The clickable
 * views are kept in this object's own fields so that unbind can later remove those listeners and
 * clear every field it filled.
 */
package com.fennotec.pontexlife.ui.aty.community;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.fennotec.pontexlife.R;

public class CommunityPostListAty_ViewBinding implements Unbinder {
  private CommunityPostListAty target;

  /**
   * Kept only so unbind can detach the click listener; the three view fields below serve the same
   * purpose.
   */
  private View btnLeftView;

  private View imgRightView;

  private View fabView;

  private View multipleStatusView;

  @UiThread
  public CommunityPostListAty_ViewBinding(CommunityPostListAty target) {
    // With no explicit root, views are searched under the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityPostListAty_ViewBinding(final CommunityPostListAty target, View source) {
    this.target = target;

    View view;
    // Fails with an exception that quotes this description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logistics, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.logistics, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cmpostlist = Utils.findRequiredViewAsType(source, R.id.cmpostlist, "field 'cmpostlist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", ImageView.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.multipleStatusView, "field 'multipleStatusView' and method 'onViewClicked'");
    target.multipleStatusView = Utils.castView(view, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    multipleStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other three listeners, this one calls the no-argument onViewClicked, so the
        // clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommunityPostListAty target = this.target;
    // A second call is an error, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.imgRight = null;
    target.tvTitle = null;
    target.cmpostlist = null;
    target.fab = null;
    target.multipleStatusView = null;

    // Removing the listeners drops their captured reference to the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    multipleStatusView.setOnClickListener(null);
    multipleStatusView = null;
  }
}
