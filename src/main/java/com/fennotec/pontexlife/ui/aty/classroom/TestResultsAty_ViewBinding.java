/*
 * Resolves TestResultsAty's five view fields by id. Clicks on the back button and the wrong-topic
 * button go to TestResultsAty.onViewClicked. A lookup throws if an id is missing or the view has
 * an unexpected class. The two clickable views are held here so unbind can remove their listeners
 * after nulling the activity's fields. A second unbind throws.
 */
package com.fennotec.pontexlife.ui.aty.classroom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class TestResultsAty_ViewBinding implements Unbinder {
  private TestResultsAty target;

  private View viewBtnLeft;

  private View viewWrongTopic;

  public TestResultsAty_ViewBinding(TestResultsAty target) {
    // Requires the content view to be set first. TestResultsAty binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TestResultsAty_ViewBinding(final TestResultsAty target, View source) {
    this.target = target;

    View view;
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
    target.testScore = Utils.findRequiredViewAsType(source, R.id.test_score, "field 'testScore'", TextView.class);
    target.testDescribe = Utils.findRequiredViewAsType(source, R.id.test_describe, "field 'testDescribe'", TextView.class);
    // wrongTopic is both a field and a click source. So the raw view is fetched first, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.wrong_topic, "field 'wrongTopic' and method 'onViewClicked'");
    target.wrongTopic = Utils.castView(view, R.id.wrong_topic, "field 'wrongTopic'", TextView.class);
    viewWrongTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TestResultsAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call fails at the check above.
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.testScore = null;
    target.testDescribe = null;
    target.wrongTopic = null;

    // Each listener's closure holds the activity, so the listener is removed before this class
    // drops its reference to the view.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewWrongTopic.setOnClickListener(null);
    viewWrongTopic = null;
  }
}
