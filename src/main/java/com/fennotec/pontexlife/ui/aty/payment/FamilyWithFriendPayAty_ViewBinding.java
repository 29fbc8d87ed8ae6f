/*
 * Connects FamilyWithFriendPayAty's layout views to its fields and click handler in ButterKnife's
 * binding form. The constructor looks each id up under source, which defaults to the window's
 * decor view, and stores the view in the matching field. It routes clicks on ff_add, top_up,
 * btn_left and ff_sumbit to target.onViewClicked. The clickable views are also kept here, so
 * unbind can detach their listeners after clearing the target's fields.
 */
package com.fennotec.pontexlife.ui.aty.payment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class FamilyWithFriendPayAty_ViewBinding implements Unbinder {
  private FamilyWithFriendPayAty target;

  private View ffAddView;
  private View topUpView;
  private View btnLeftView;
  private View ffSumbitView;

  public FamilyWithFriendPayAty_ViewBinding(FamilyWithFriendPayAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyWithFriendPayAty_ViewBinding(final FamilyWithFriendPayAty target, View source) {
    this.target = target;

    View view;
    // The findRequired and castView helpers throw IllegalStateException when an id is missing or
    // has another view type, so a layout without one of these views fails at bind time.
    target.qf = Utils.findRequiredViewAsType(source, R.id.qf, "field 'qf'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.ffList = Utils.findRequiredViewAsType(source, R.id.ff_list, "field 'ffList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ff_add, "field 'ffAdd' and method 'onViewClicked'");
    target.ffAdd = Utils.castView(view, R.id.ff_add, "field 'ffAdd'", TextView.class);
    ffAddView = view;
    // DebouncingOnClickListener lets through only one click per main-thread frame across all its
    // instances. This keeps a quick double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_up, "field 'topUp' and method 'onViewClicked'");
    target.topUp = Utils.castView(view, R.id.top_up, "field 'topUp'", LinearLayout.class);
    topUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ff_sumbit, "field 'ffSumbit' and method 'onViewClicked'");
    target.ffSumbit = Utils.castView(view, R.id.ff_sumbit, "field 'ffSumbit'", TextView.class);
    ffSumbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FamilyWithFriendPayAty target = this.target;
    // Unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qf = null;
    target.top = null;
    target.ffList = null;
    target.ffAdd = null;
    target.topUp = null;
    target.btnLeft = null;
    target.tvTitle = null;
    target.ffSumbit = null;

    // Detaching the listeners stops the views from holding the anonymous listeners that reference
    // target.
    ffAddView.setOnClickListener(null);
    ffAddView = null;
    topUpView.setOnClickListener(null);
    topUpView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    ffSumbitView.setOnClickListener(null);
    ffSumbitView = null;
  }
}
