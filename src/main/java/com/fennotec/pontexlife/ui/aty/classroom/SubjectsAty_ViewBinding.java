/*
 * Connects SubjectsAty's eleven view fields to views found by id. Six of them (back, study, test,
 * error record, test record and rank list) forward their clicks to SubjectsAty.onViewClicked. A
 * lookup throws if an id is missing from the layout or the view has an unexpected class. Each
 * clickable view is kept in its own field, so unbind can detach its listener after clearing the
 * activity's fields. unbind works once and throws on a repeat call.
 */
package com.fennotec.pontexlife.ui.aty.classroom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class SubjectsAty_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. That null is the only sign that bindings are already cleared.
   */
  private SubjectsAty target;

  private View viewBtnLeft;

  private View viewMyTest;

  private View viewMyStudy;

  private View viewErrorRcode;

  private View viewTestRecode;

  private View viewRankList;

  public SubjectsAty_ViewBinding(SubjectsAty target) {
    // Searches the whole window, so setContentView must come first, as SubjectsAty does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public SubjectsAty_ViewBinding(final SubjectsAty target, View source) {
    this.target = target;

    View view;
    // Fetches the raw view first so it can be cast for the field, kept for unbind, and given a
    // listener. The other clickable views follow the same steps.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.studyPro = Utils.findRequiredViewAsType(source, R.id.study_pro, "field 'studyPro'", TextView.class);
    target.reading = Utils.findRequiredViewAsType(source, R.id.reading, "field 'reading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_study, "field 'myStudy' and method 'onViewClicked'");
    target.myStudy = Utils.castView(view, R.id.my_study, "field 'myStudy'", TextView.class);
    viewMyStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.testPro = Utils.findRequiredViewAsType(source, R.id.test_pro, "field 'testPro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_test, "field 'myTest' and method 'onViewClicked'");
    // setOnClickListener also makes the view clickable. So myTest accepts clicks until
    // SubjectsAty's query result calls setClickable on it.
    target.myTest = Utils.castView(view, R.id.my_test, "field 'myTest'", TextView.class);
    viewMyTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_rcode, "field 'errorRcode' and method 'onViewClicked'");
    target.errorRcode = Utils.castView(view, R.id.error_rcode, "field 'errorRcode'", LinearLayout.class);
    viewErrorRcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.test_recode, "field 'testRecode' and method 'onViewClicked'");
    target.testRecode = Utils.castView(view, R.id.test_recode, "field 'testRecode'", LinearLayout.class);
    viewTestRecode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_list, "field 'rankList' and method 'onViewClicked'");
    target.rankList = Utils.castView(view, R.id.rank_list, "field 'rankList'", LinearLayout.class);
    viewRankList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // studyNum only displays text, so it is bound directly as a TextView with no listener.
    target.studyNum = Utils.findRequiredViewAsType(source, R.id.study_num, "field 'studyNum'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectsAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first. Listeners are removed below through the views kept
    // in this class.
    target.btnLeft = null;
    target.tvTitle = null;
    target.studyPro = null;
    target.reading = null;
    target.myStudy = null;
    target.testPro = null;
    target.myTest = null;
    target.errorRcode = null;
    target.testRecode = null;
    target.rankList = null;
    target.studyNum = null;

    // Each listener's closure holds the activity, so every kept view loses its listener before
    // this class drops its reference to it.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewMyStudy.setOnClickListener(null);
    viewMyStudy = null;
    viewMyTest.setOnClickListener(null);
    viewMyTest = null;
    viewErrorRcode.setOnClickListener(null);
    viewErrorRcode = null;
    viewTestRecode.setOnClickListener(null);
    viewTestRecode = null;
    viewRankList.setOnClickListener(null);
    viewRankList = null;
  }
}
