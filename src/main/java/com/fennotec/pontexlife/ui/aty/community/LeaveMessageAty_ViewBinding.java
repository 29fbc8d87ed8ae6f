/*
 * Connects the screen's five views to the activity's fields and routes clicks on the back and
 * right buttons to onViewClicked, keeping both clickable views so unbind can detach their
 * listeners. The one-argument constructor binds against the window's decor view, and unbind clears
 * everything and may run only once.
 */
package com.fennotec.pontexlife.ui.aty.community;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class LeaveMessageAty_ViewBinding implements Unbinder {
  private LeaveMessageAty target;

  private View btnLeftView;

  private View textRightView;

  @UiThread
  public LeaveMessageAty_ViewBinding(LeaveMessageAty target) {
    // Searching from the decor view reaches every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveMessageAty_ViewBinding(final LeaveMessageAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.baseTrecycler = Utils.findRequiredViewAsType(source, R.id.base_trecycler, "field 'baseTrecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    textRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.noRelease = Utils.findRequiredViewAsType(source, R.id.no_release, "field 'noRelease'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LeaveMessageAty target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.baseTrecycler = null;
    target.textRight = null;
    target.noRelease = null;

    // Listeners are removed through the saved views, because the activity fields that held them
    // were just set to null.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    textRightView.setOnClickListener(null);
    textRightView = null;
  }
}
