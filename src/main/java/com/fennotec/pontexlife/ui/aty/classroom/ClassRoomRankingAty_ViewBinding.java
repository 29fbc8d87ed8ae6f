/*
 * Connects ClassRoomRankingAty's six view fields to its inflated layout. The constructor looks
 * each one up by id, casts it to the field's type and assigns it, and it sends debounced clicks on
 * btn_left to onViewClicked. unbind clears the fields and the click listener, and may be called
 * only once per binding.
 */
package com.fennotec.pontexlife.ui.aty.classroom;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class ClassRoomRankingAty_ViewBinding implements Unbinder {
  private ClassRoomRankingAty target;

  /**
   * Kept so that unbind can remove the click listener later.
   */
  private View btnLeftView;

  @UiThread
  public ClassRoomRankingAty_ViewBinding(ClassRoomRankingAty target) {
    // The decor view contains the content set by setContentView, so this constructor only works
    // once the layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassRoomRankingAty_ViewBinding(final ClassRoomRankingAty target, View source) {
    this.target = target;

    View view;
    // btn_left is looked up before casting because both the field and the click handler need the
    // same view.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after a previous one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.myRank = Utils.findRequiredViewAsType(source, R.id.my_cr_rank, "field 'myRank'", TextView.class);
    target.myPic = Utils.findRequiredViewAsType(source, R.id.my_cr_pic, "field 'myPic'", CircleImageView.class);
    target.myScore = Utils.findRequiredViewAsType(source, R.id.my_cr_score, "field 'myScore'", TextView.class);
    target.recyCrank = Utils.findRequiredViewAsType(source, R.id.recy_crank, "field 'recyCrank'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRoomRankingAty target = this.target;
    // Clearing target first makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.myRank = null;
    target.myPic = null;
    target.myScore = null;
    target.recyCrank = null;
    target.tvTitle = null;

    // Removing the listener breaks the link from the view back to the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
