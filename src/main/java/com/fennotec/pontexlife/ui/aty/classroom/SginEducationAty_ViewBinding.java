/*
 * Binds a SginEducationAty's nine view fields to views found by id, and sends clicks on the
 * next-question and back views to its onViewClicked. Each lookup throws if the id is missing from
 * the layout or the view has an unexpected class. The two clickable views are also kept here, so
 * that unbind can remove their listeners after it clears the activity's fields. unbind works only
 * once: it nulls target, and a repeat call throws.
 */
package com.fennotec.pontexlife.ui.aty.classroom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class SginEducationAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is the only sign used to reject a second unbind.
   */
  private SginEducationAty target;

  /**
   * Kept so that unbind can still reach this view to remove its listener after target.nextQuestion
   * has been nulled.
   */
  private View viewNextQuestion;

  private View viewBtnLeft;

  public SginEducationAty_ViewBinding(SginEducationAty target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SginEducationAty_ViewBinding(final SginEducationAty target, View source) {
    this.target = target;

    View view;
    target.browseTitle = Utils.findRequiredViewAsType(source, R.id.browse_title, "field 'browseTitle'", TextView.class);
    target.browsePosition = Utils.findRequiredViewAsType(source, R.id.browse_position, "field 'browsePosition'", TextView.class);
    target.browseList = Utils.findRequiredViewAsType(source, R.id.browse_list, "field 'browseList'", ListView.class);
    target.onATopic = Utils.findRequiredViewAsType(source, R.id.on_a_topic, "field 'onATopic'", TextView.class);
    // Uses findRequiredView and then castView, not findRequiredViewAsType, because the raw View is
    // also needed to attach the listener below.
    view = Utils.findRequiredView(source, R.id.next_question, "field 'nextQuestion' and method 'onViewClicked'");
    target.nextQuestion = Utils.castView(view, R.id.next_question, "field 'nextQuestion'", TextView.class);
    viewNextQuestion = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the current click has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.browseType = Utils.findRequiredViewAsType(source, R.id.browse_type, "field 'browseType'", TextView.class);
    target.correctAnswer = Utils.findRequiredViewAsType(source, R.id.correct_answer, "field 'correctAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    viewBtnLeft = view;
    // Both listeners call the same onViewClicked, which must tell the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SginEducationAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.browseTitle = null;
    target.browsePosition = null;
    target.browseList = null;
    target.onATopic = null;
    target.nextQuestion = null;
    target.browseType = null;
    target.correctAnswer = null;
    target.btnLeft = null;
    target.tvTitle = null;

    // Each listener's closure holds the activity, so it is removed before the stored view
    // reference is dropped.
    viewNextQuestion.setOnClickListener(null);
    viewNextQuestion = null;
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
  }
}
