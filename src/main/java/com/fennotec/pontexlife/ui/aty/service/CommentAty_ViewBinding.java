/*
 * Connects CommentAty's annotated fields to views in its layout and routes clicks on the back
 * button, the five stars and the submit button to CommentAty.onClick. The constructor looks up
 * each id under the source view, stores it into the target's field and keeps its own reference to
 * each clickable view. unbind later nulls the target's fields and detaches those listeners, and
 * may run only once. Binding needs the layout already set, so it must follow setContentView.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class CommentAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  private CommentAty target;

  /**
   * Clickable views kept here so unbind can still remove their listeners after the target's fields
   * are nulled.
   */
  private View btnLeftView;
  private View cmimage1View;
  private View cmimage2View;
  private View cmimage3View;
  private View cmimage4View;
  private View cmimage5View;
  private View sumbitCommentView;

  public CommentAty_ViewBinding(CommentAty target) {
    // Uses the window's decor view as the root, so the lookups search the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CommentAty_ViewBinding(final CommentAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // missing from the layout; castView does the same when the found view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame after one is handled,
    // so a fast double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in a single call, with the same failure on
    // a missing id or wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cmimage1, "field 'cmimage1' and method 'onClick'");
    target.cmimage1 = Utils.castView(view, R.id.cmimage1, "field 'cmimage1'", ImageView.class);
    cmimage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmimage2, "field 'cmimage2' and method 'onClick'");
    target.cmimage2 = Utils.castView(view, R.id.cmimage2, "field 'cmimage2'", ImageView.class);
    cmimage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmimage3, "field 'cmimage3' and method 'onClick'");
    target.cmimage3 = Utils.castView(view, R.id.cmimage3, "field 'cmimage3'", ImageView.class);
    cmimage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmimage4, "field 'cmimage4' and method 'onClick'");
    target.cmimage4 = Utils.castView(view, R.id.cmimage4, "field 'cmimage4'", ImageView.class);
    cmimage4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmimage5, "field 'cmimage5' and method 'onClick'");
    target.cmimage5 = Utils.castView(view, R.id.cmimage5, "field 'cmimage5'", ImageView.class);
    cmimage5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.describeedit = Utils.findRequiredViewAsType(source, R.id.describeedit, "field 'describeedit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sumbit_comment, "field 'sumbitComment' and method 'onClick'");
    target.sumbitComment = Utils.castView(view, R.id.sumbit_comment, "field 'sumbitComment'", TextView.class);
    sumbitCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.commentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'commentText'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentAty target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.cmimage1 = null;
    target.cmimage2 = null;
    target.cmimage3 = null;
    target.cmimage4 = null;
    target.cmimage5 = null;
    target.describeedit = null;
    target.sumbitComment = null;
    target.commentText = null;

    // Removing the listeners drops the anonymous objects that still reference the target, so the
    // views no longer keep the activity reachable.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    cmimage1View.setOnClickListener(null);
    cmimage1View = null;
    cmimage2View.setOnClickListener(null);
    cmimage2View = null;
    cmimage3View.setOnClickListener(null);
    cmimage3View = null;
    cmimage4View.setOnClickListener(null);
    cmimage4View = null;
    cmimage5View.setOnClickListener(null);
    cmimage5View = null;
    sumbitCommentView.setOnClickListener(null);
    sumbitCommentView = null;
  }
}
