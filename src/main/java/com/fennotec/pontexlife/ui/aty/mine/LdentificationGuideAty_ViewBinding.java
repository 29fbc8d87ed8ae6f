/*
 * Connects an LdentificationGuideAty to its inflated views: the constructor looks up each required
 * view by id, stores it in the activity's field, and routes clicks on the back button, start
 * button and right-hand text to the activity's single onViewClicked handler. unbind reverses this
 * and may be called only once per instance.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class LdentificationGuideAty_ViewBinding implements Unbinder {
  private LdentificationGuideAty target;

  /**
   * Kept so unbind can detach the click listener after the activity's fields have been nulled.
   */
  private View btnLeftView;

  private View startIdentifyView;

  private View textRightView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs.
   */
  public LdentificationGuideAty_ViewBinding(LdentificationGuideAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public LdentificationGuideAty_ViewBinding(final LdentificationGuideAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the text only fills that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // The debouncing listener ignores further clicks on any debounced view until a posted
    // re-enable runs on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_identify, "field 'startIdentify' and method 'onViewClicked'");
    target.startIdentify = Utils.castView(view, R.id.start_identify, "field 'startIdentify'", TextView.class);
    startIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    textRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LdentificationGuideAty target = this.target;
    // A second unbind finds target already null and throws instead of touching stale references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.startIdentify = null;
    target.textRight = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    startIdentifyView.setOnClickListener(null);
    startIdentifyView = null;
    textRightView.setOnClickListener(null);
    textRightView = null;
  }
}
