/*
 * Connects BrowseFragment to its layout. The constructor looks up each required view by id, casts
 * it and stores it in the fragment's package-private fields, then routes clicks on on_a_topic and
 * next_question to onViewClicked. unbind reverses this by nulling the fields and detaching both
 * click listeners; it must follow the constructor and can run only once.
 */
package com.fennotec.pontexlife.ui.aty.classroom;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class BrowseFragment_ViewBinding implements Unbinder {
  private BrowseFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the fragment's fields
   * are cleared.
   */
  private View onATopicView;

  private View nextQuestionView;

  public BrowseFragment_ViewBinding(final BrowseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has a different type.
    target.browseTitle = Utils.findRequiredViewAsType(source, R.id.browse_title, "field 'browseTitle'", TextView.class);
    target.browsePosition = Utils.findRequiredViewAsType(source, R.id.browse_position, "field 'browsePosition'", TextView.class);
    target.browseList = Utils.findRequiredViewAsType(source, R.id.browse_list, "field 'browseList'", ListView.class);
    target.test = Utils.findRequiredViewAsType(source, R.id.test_, "field 'test'", TextView.class);
    view = Utils.findRequiredView(source, R.id.on_a_topic, "field 'onATopic' and method 'onViewClicked'");
    target.onATopic = Utils.castView(view, R.id.on_a_topic, "field 'onATopic'", TextView.class);
    onATopicView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // double tap produces a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_question, "field 'nextQuestion' and method 'onViewClicked'");
    target.nextQuestion = Utils.castView(view, R.id.next_question, "field 'nextQuestion'", TextView.class);
    nextQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.browseType = Utils.findRequiredViewAsType(source, R.id.browse_type, "field 'browseType'", TextView.class);
    target.correctAnswer = Utils.findRequiredViewAsType(source, R.id.correct_answer, "field 'correctAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    BrowseFragment target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.browseTitle = null;
    target.browsePosition = null;
    target.browseList = null;
    target.test = null;
    target.onATopic = null;
    target.nextQuestion = null;
    target.browseType = null;
    target.correctAnswer = null;

    onATopicView.setOnClickListener(null);
    onATopicView = null;
    nextQuestionView.setOnClickListener(null);
    nextQuestionView = null;
  }
}
