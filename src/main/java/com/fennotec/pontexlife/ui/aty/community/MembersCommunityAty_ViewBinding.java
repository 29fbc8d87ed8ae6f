/*
 * Connects the member-list activity's title bar and list views to its fields and routes clicks on
 * both title buttons into onViewClicked, undoing all of it on unbind.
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

public class MembersCommunityAty_ViewBinding implements Unbinder {
  private MembersCommunityAty target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View btnLeftView;

  private View textRightView;

  public MembersCommunityAty_ViewBinding(MembersCommunityAty target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MembersCommunityAty_ViewBinding(final MembersCommunityAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    textRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.baseTrecycler = Utils.findRequiredViewAsType(source, R.id.base_trecycler, "field 'baseTrecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MembersCommunityAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.textRight = null;
    target.tvTitle = null;
    target.baseTrecycler = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    textRightView.setOnClickListener(null);
    textRightView = null;
  }
}
