/*
 * Connects the activity's back button, two tab labels and list to its fields, and routes clicks on
 * the three clickable views to onViewClicked through debouncing listeners. The clickable views are
 * kept in fields so that unbind can remove their listeners; unbind also nulls the activity's
 * fields and may run only once.
 */
package com.fennotec.pontexlife.ui.aty.community;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class FansAndFousAty_ViewBinding implements Unbinder {
  private FansAndFousAty target;

  private View leftImgView;
  private View cmMyFansView;
  private View cmMyFousView;

  public FansAndFousAty_ViewBinding(FansAndFousAty target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FansAndFousAty_ViewBinding(final FansAndFousAty target, View source) {
    this.target = target;

    View view;
    // The lookup throws an exception naming both the field and the click method if the id is
    // missing, and castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    leftImgView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cm_my_fans, "field 'cmMyFans' and method 'onViewClicked'");
    target.cmMyFans = Utils.castView(view, R.id.cm_my_fans, "field 'cmMyFans'", TextView.class);
    cmMyFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cm_my_fous, "field 'cmMyFous' and method 'onViewClicked'");
    target.cmMyFous = Utils.castView(view, R.id.cm_my_fous, "field 'cmMyFous'", TextView.class);
    cmMyFousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fansRecyle = Utils.findRequiredViewAsType(source, R.id.fans_recyle, "field 'fansRecyle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FansAndFousAty target = this.target;
    // A second unbind throws instead of acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.cmMyFans = null;
    target.cmMyFous = null;
    target.fansRecyle = null;

    leftImgView.setOnClickListener(null);
    leftImgView = null;
    cmMyFansView.setOnClickListener(null);
    cmMyFansView = null;
    cmMyFousView.setOnClickListener(null);
    cmMyFousView = null;
  }
}
