/*
 * Fills BrowseAty's package-private view fields by looking up ids under a root view. It also sends
 * clicks on btn_left to onViewClicked through a debouncing listener. The one-argument constructor
 * uses the window's decor view as the root. unbind clears those fields, removes the click
 * listener, and throws when called a second time.
 */
package com.fennotec.pontexlife.ui.aty.classroom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CustomViewPager;

public class BrowseAty_ViewBinding implements Unbinder {
  private BrowseAty target;

  private View btnLeftView;

  public BrowseAty_ViewBinding(BrowseAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrowseAty_ViewBinding(final BrowseAty target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout; the description string names the
    // field in that error.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    // Kept so that unbind can remove the click listener later.
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewpagerBrowse = Utils.findRequiredViewAsType(source, R.id.viewpager_browse, "field 'viewpagerBrowse'", CustomViewPager.class);
    target.basenoText = Utils.findRequiredViewAsType(source, R.id.baseno_text, "field 'basenoText'", TextView.class);
    target.baseLinlayout = Utils.findRequiredViewAsType(source, R.id.base_linlayout, "field 'baseLinlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BrowseAty target = this.target;
    // The target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.viewpagerBrowse = null;
    target.basenoText = null;
    target.baseLinlayout = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
