/*
 * Looks up the detail screen's fourteen view fields, either from the activity window's decor view
 * or from a given root. It attaches a debounced click listener that calls onViewClicked to each of
 * the seven clickable views, and keeps those seven views so that unbind can detach their listeners
 * after the fields are nulled.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class MembersCommunityDetailAty_ViewBinding implements Unbinder {
  private MembersCommunityDetailAty target;

  /**
   * Each clicked view is held separately from the target's field, because unbind nulls the target
   * fields first and still needs these references to remove the listeners.
   */
  private View btnLeftClickedView;

  private View cmPicClickedView;

  private View cmIntroductionClickedView;

  private View cmTransferClickedView;

  private View joinTypeClickedView;

  private View logisticsClickedView;

  private View allNumClickedView;

  /**
   * Uses the window's decor view as the root, so it has to run after setContentView; onCreate
   * calls ButterKnife.bind(this) in that order.
   */
  public MembersCommunityDetailAty_ViewBinding(MembersCommunityDetailAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public MembersCommunityDetailAty_ViewBinding(final MembersCommunityDetailAty target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using this description, when the id is not in the layout, and
    // castView then checks that the view has the field's type.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftClickedView = view;
    // The debouncing listener ignores rapid repeated taps, so, for example, a double tap on the
    // more icon opens one popup instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click target are only looked up and type-checked, with no listener and no
    // kept reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cm_pic, "field 'cmPic' and method 'onViewClicked'");
    target.cmPic = Utils.castView(view, R.id.cm_pic, "field 'cmPic'", CircleImageView.class);
    cmPicClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cmName = Utils.findRequiredViewAsType(source, R.id.cm_name, "field 'cmName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cm_Introduction, "field 'cmIntroduction' and method 'onViewClicked'");
    target.cmIntroduction = Utils.castView(view, R.id.cm_Introduction, "field 'cmIntroduction'", TextView.class);
    cmIntroductionClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.numCm = Utils.findRequiredViewAsType(source, R.id.num_cm, "field 'numCm'", TextView.class);
    target.membersGrid = Utils.findRequiredViewAsType(source, R.id.members_grid, "field 'membersGrid'", GridView.class);
    view = Utils.findRequiredView(source, R.id.cm_transfer, "field 'cmTransfer' and method 'onViewClicked'");
    target.cmTransfer = Utils.castView(view, R.id.cm_transfer, "field 'cmTransfer'", RelativeLayout.class);
    cmTransferClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
    target.groupManagerLayout = Utils.findRequiredViewAsType(source, R.id.group_manager_layout, "field 'groupManagerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.join_type, "field 'joinType' and method 'onViewClicked'");
    target.joinType = Utils.castView(view, R.id.join_type, "field 'joinType'", RelativeLayout.class);
    joinTypeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.flockaudit = Utils.findRequiredViewAsType(source, R.id.flockaudit, "field 'flockaudit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logistics, "field 'logistics' and method 'onViewClicked'");
    target.logistics = Utils.castView(view, R.id.logistics, "field 'logistics'", ImageView.class);
    logisticsClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_num, "field 'allNum' and method 'onViewClicked'");
    target.allNum = Utils.castView(view, R.id.all_num, "field 'allNum'", RelativeLayout.class);
    allNumClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MembersCommunityDetailAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.cmPic = null;
    target.cmName = null;
    target.cmIntroduction = null;
    target.numCm = null;
    target.membersGrid = null;
    target.cmTransfer = null;
    target.introduction = null;
    target.groupManagerLayout = null;
    target.joinType = null;
    target.flockaudit = null;
    target.logistics = null;
    target.allNum = null;

    // Each listener is an anonymous class that holds the activity, so removing it drops the views'
    // reference back to the activity.
    btnLeftClickedView.setOnClickListener(null);
    btnLeftClickedView = null;
    cmPicClickedView.setOnClickListener(null);
    cmPicClickedView = null;
    cmIntroductionClickedView.setOnClickListener(null);
    cmIntroductionClickedView = null;
    cmTransferClickedView.setOnClickListener(null);
    cmTransferClickedView = null;
    joinTypeClickedView.setOnClickListener(null);
    joinTypeClickedView = null;
    logisticsClickedView.setOnClickListener(null);
    logisticsClickedView = null;
    allNumClickedView.setOnClickListener(null);
    allNumClickedView = null;
  }
}
