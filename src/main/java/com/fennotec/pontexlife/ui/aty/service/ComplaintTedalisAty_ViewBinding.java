/*
 * Connects ComplaintTedalisAty to its layout. Each of the activity's view fields is looked up by
 * id under a root view and assigned, and the back button and the status label get debounced
 * listeners that call the activity's onClick. unbind undoes every assignment and detaches both
 * listeners, after which the activity's view fields are null and must not be used.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.NotScrollGridView;
import com.fennotec.pontexlife.ui.widget.StarBarView;
import com.fennotec.pontexlife.ui.widget.oder.CustomNodeListView;

public class ComplaintTedalisAty_ViewBinding implements Unbinder {
  private ComplaintTedalisAty target;

  /**
   * Held separately so unbind can still reach these views to remove their listeners after the
   * activity's fields are cleared.
   */
  private View btnLeftView;
  private View stateView;

  public ComplaintTedalisAty_ViewBinding(ComplaintTedalisAty target) {
    // Searches from the window's decor view, which contains the content only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintTedalisAty_ViewBinding(final ComplaintTedalisAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, if the id is missing, and castView checks the
    // type before the assignment.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // The debouncing listener ignores further clicks until it re-enables itself through a post to
    // the main thread, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.psList = Utils.findRequiredViewAsType(source, R.id.ps_list, "field 'psList'", CustomNodeListView.class);
    target.ctOrder = Utils.findRequiredViewAsType(source, R.id.ct_order, "field 'ctOrder'", TextView.class);
    target.ctPeople = Utils.findRequiredViewAsType(source, R.id.ct_people, "field 'ctPeople'", TextView.class);
    target.ctPhone = Utils.findRequiredViewAsType(source, R.id.ct_phone, "field 'ctPhone'", TextView.class);
    target.ctType = Utils.findRequiredViewAsType(source, R.id.ct_type, "field 'ctType'", TextView.class);
    target.ctXq = Utils.findRequiredViewAsType(source, R.id.ct_xq, "field 'ctXq'", TextView.class);
    target.ctTime = Utils.findRequiredViewAsType(source, R.id.ct_time, "field 'ctTime'", TextView.class);
    target.ctDescribe = Utils.findRequiredViewAsType(source, R.id.ct_describe, "field 'ctDescribe'", TextView.class);
    target.ctGridvieimg = Utils.findRequiredViewAsType(source, R.id.ct_gridvieimg, "field 'ctGridvieimg'", NotScrollGridView.class);
    target.ctThispeople = Utils.findRequiredViewAsType(source, R.id.ct_thispeople, "field 'ctThispeople'", TextView.class);
    target.ctThisphone = Utils.findRequiredViewAsType(source, R.id.ct_thisphone, "field 'ctThisphone'", TextView.class);
    target.ctRelset = Utils.findRequiredViewAsType(source, R.id.ct_relset, "field 'ctRelset'", TextView.class);
    target.ctGridview = Utils.findRequiredViewAsType(source, R.id.ct_gridview, "field 'ctGridview'", NotScrollGridView.class);
    // The status label is bound both as a field and as a click source, and onClick decides from
    // its current text whether to act.
    view = Utils.findRequiredView(source, R.id.state, "field 'state' and method 'onClick'");
    target.state = Utils.castView(view, R.id.state, "field 'state'", TextView.class);
    stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.score_layout, "field 'scoreLayout'", LinearLayout.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'commentText'", TextView.class);
    target.commentMs = Utils.findRequiredViewAsType(source, R.id.comment_ms, "field 'commentMs'", TextView.class);
    target.serviceOder = Utils.findRequiredViewAsType(source, R.id.service_oder, "field 'serviceOder'", StarBarView.class);
    target.workOder = Utils.findRequiredViewAsType(source, R.id.work_oder, "field 'workOder'", StarBarView.class);
    target.stewardText = Utils.findRequiredViewAsType(source, R.id.steward_text, "field 'stewardText'", TextView.class);
    target.stewardLayout = Utils.findRequiredViewAsType(source, R.id.steward_layout, "field 'stewardLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ComplaintTedalisAty target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.psList = null;
    target.ctOrder = null;
    target.ctPeople = null;
    target.ctPhone = null;
    target.ctType = null;
    target.ctXq = null;
    target.ctTime = null;
    target.ctDescribe = null;
    target.ctGridvieimg = null;
    target.ctThispeople = null;
    target.ctThisphone = null;
    target.ctRelset = null;
    target.ctGridview = null;
    target.state = null;
    target.commentLayout = null;
    target.scoreLayout = null;
    target.commentText = null;
    target.commentMs = null;
    target.serviceOder = null;
    target.workOder = null;
    target.stewardText = null;
    target.stewardLayout = null;

    // Listeners are removed from the kept views so those views no longer hold the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    stateView.setOnClickListener(null);
    stateView = null;
  }
}
