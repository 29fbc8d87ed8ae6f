/*
 * Connects NextopenAty's view fields and its one click handler to the inflated layout, and removes
 * those connections again on unbind. The constructor fills close and voteBlack and keeps the
 * vote_black view so that unbind can detach its listener.
 */
package com.fennotec.pontexlife.ui.aty.jqqd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class NextopenAty_ViewBinding implements Unbinder {
  private NextopenAty target;

  private View voteBlackView;

  public NextopenAty_ViewBinding(NextopenAty target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NextopenAty_ViewBinding(final NextopenAty target, View source) {
    this.target = target;

    View view;
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vote_black, "field 'voteBlack' and method 'onClick'");
    target.voteBlack = Utils.castView(view, R.id.vote_black, "field 'voteBlack'", TextView.class);
    voteBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    NextopenAty target = this.target;
    // A second unbind throws here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.voteBlack = null;

    voteBlackView.setOnClickListener(null);
    voteBlackView = null;
  }
}
