/*
 * ButterKnife binding for MyscoreAty. It finds each view by id in a source view, casts it to its
 * field type, and sends clicks on the back, shop, get-score, conversion, right-text and record
 * views to the activity's single onClick. It keeps its own references to those six clickable views
 * so unbind can remove their listeners after nulling the fields. Unbind works once and throws on a
 * second call.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyscoreAty_ViewBinding implements Unbinder {
  private MyscoreAty target;

  private View viewBtnLeft;

  private View viewScoreshop;

  private View viewGetscore;

  private View viewScoreconversion;

  private View viewTextRight;

  private View viewRecord;

  public MyscoreAty_ViewBinding(MyscoreAty target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyscoreAty_ViewBinding(final MyscoreAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id, and the description string appears in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    // castView throws if the found view is not a LinearLayout, so the layout type must match the
    // field type.
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.scorerule = Utils.findRequiredViewAsType(source, R.id.scorerule, "field 'scorerule'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scoreshop, "field 'scoreshop' and method 'onClick'");
    target.scoreshop = Utils.castView(view, R.id.scoreshop, "field 'scoreshop'", LinearLayout.class);
    viewScoreshop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getscore, "field 'getscore' and method 'onClick'");
    target.getscore = Utils.castView(view, R.id.getscore, "field 'getscore'", LinearLayout.class);
    viewGetscore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scoreconversion, "field 'scoreconversion' and method 'onClick'");
    target.scoreconversion = Utils.castView(view, R.id.scoreconversion, "field 'scoreconversion'", LinearLayout.class);
    viewScoreconversion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scorelist = Utils.findRequiredViewAsType(source, R.id.scorelist, "field 'scorelist'", ListView.class);
    target.loadmoretext = Utils.findRequiredViewAsType(source, R.id.loadmoretext, "field 'loadmoretext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onClick'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    viewTextRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout is bound here, and MyscoreAty.initView configures its header, footer and
    // listeners.
    target.refreshLayou = Utils.findRequiredViewAsType(source, R.id.refreshLayou, "field 'refreshLayou'", SmartRefreshLayout.class);
    // The record view is bound only for its click and has no target field, so viewRecord is the
    // only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.record, "method 'onClick'");
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyscoreAty target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.scorerule = null;
    target.score = null;
    target.scoreshop = null;
    target.getscore = null;
    target.scoreconversion = null;
    target.scorelist = null;
    target.loadmoretext = null;
    target.textRight = null;
    target.refreshLayou = null;

    // Listeners are removed through the kept references because the target's fields are already
    // null and one view has no field at all.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewScoreshop.setOnClickListener(null);
    viewScoreshop = null;
    viewGetscore.setOnClickListener(null);
    viewGetscore = null;
    viewScoreconversion.setOnClickListener(null);
    viewScoreconversion = null;
    viewTextRight.setOnClickListener(null);
    viewTextRight = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
  }
}
