/*
 * Binds CommunityHomeAty's views by id into its package-visible fields and sends clicks on three
 * views to onViewClicked. It keeps those views so that unbind can remove the listeners and null
 * every reference again.
 */
package com.fennotec.pontexlife.ui.aty.community;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class CommunityHomeAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CommunityHomeAty target;

  private View headPortraitView;

  private View cmMessageView;

  private View cmReleaseView;

  public CommunityHomeAty_ViewBinding(CommunityHomeAty target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityHomeAty_ViewBinding(final CommunityHomeAty target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view is not of the given type; the quoted
    // text names the field in that error.
    target.communtiyTab = Utils.findRequiredViewAsType(source, R.id.communtiy_tab, "field 'communtiyTab'", TabLayout.class);
    target.cViewpager = Utils.findRequiredViewAsType(source, R.id.c_viewpager, "field 'cViewpager'", ViewPager.class);
    // The portrait is looked up once and then serves as both the field and a click source, so the
    // cast is done separately.
    view = Utils.findRequiredView(source, R.id.head_portrait, "field 'headPortrait' and method 'onViewClicked'");
    target.headPortrait = Utils.castView(view, R.id.head_portrait, "field 'headPortrait'", CircleImageView.class);
    headPortraitView = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no field in the activity, only the click route.
    view = Utils.findRequiredView(source, R.id.cm_message, "method 'onViewClicked'");
    cmMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cm_release, "method 'onViewClicked'");
    cmReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityHomeAty target = this.target;
    // Calling unbind twice fails here rather than on a null view below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communtiyTab = null;
    target.cViewpager = null;
    target.headPortrait = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    headPortraitView.setOnClickListener(null);
    headPortraitView = null;
    cmMessageView.setOnClickListener(null);
    cmMessageView = null;
    cmReleaseView.setOnClickListener(null);
    cmReleaseView = null;
  }
}
