/*
 * Binds the leaderboard screen's header views and list to the activity's fields, and routes clicks
 * on the back arrow and on the rules view to onViewClicked. The two clickable views are kept in
 * fields so that unbind() can detach their listeners after it nulls the activity's view fields.
 * unbind() throws if it is called a second time.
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
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class CmMedaRankAty_ViewBinding implements Unbinder {
  private CmMedaRankAty target;

  private View view2131296439;

  private View view2131296987;

  public CmMedaRankAty_ViewBinding(CmMedaRankAty target) {
    // When no root view is given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CmMedaRankAty_ViewBinding(final CmMedaRankAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    view2131296439 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a rapid
    // double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cMinePic = Utils.findRequiredViewAsType(source, R.id.c_mine_pic, "field 'cMinePic'", CircleImageView.class);
    target.cMName = Utils.findRequiredViewAsType(source, R.id.c_m_name, "field 'cMName'", TextView.class);
    target.followers = Utils.findRequiredViewAsType(source, R.id.followers, "field 'followers'", TextView.class);
    target.cmName = Utils.findRequiredViewAsType(source, R.id.cm_name, "field 'cmName'", TextView.class);
    target.medaRankRecyle = Utils.findRequiredViewAsType(source, R.id.meda_rank_recyle, "field 'medaRankRecyle'", RecyclerView.class);
    // The rules view is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.guizhe, "method 'onViewClicked'");
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CmMedaRankAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.cMinePic = null;
    target.cMName = null;
    target.followers = null;
    target.cmName = null;
    target.medaRankRecyle = null;

    // Removing the listeners from the saved views stops them from holding a reference to the
    // activity.
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
  }
}
