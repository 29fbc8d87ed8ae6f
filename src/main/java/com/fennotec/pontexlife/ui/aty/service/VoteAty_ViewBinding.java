/*
 * Binds `VoteAty`'s view fields by resource id and wires the back button. The constructor looks up
 * each view in the given root and assigns it straight into the activity's package-private fields.
 * `unbind` reverses this: it nulls those fields and detaches the click listener.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class VoteAty_ViewBinding implements Unbinder {
  private VoteAty target;

  private View viewBtnLeft;

  public VoteAty_ViewBinding(VoteAty target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VoteAty_ViewBinding(final VoteAty target, View source) {
    this.target = target;

    View view;
    // The ButterKnife `findRequired` helpers throw if the id is missing or the view has the wrong
    // type, so a layout without these ids fails at bind time.
    target.voteList = Utils.findRequiredViewAsType(source, R.id.vote_list, "field 'voteList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    // The view is kept so that `unbind` can remove the click listener later.
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VoteAty target = this.target;
    // `target` is cleared on the first `unbind`, so a second call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voteList = null;
    target.btnLeft = null;
    target.tvTitle = null;

    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
  }
}
