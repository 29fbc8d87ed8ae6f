/*
 * Connects a CreateCommunityAty to its layout. It fills the activity's title, back button, three
 * input fields and confirm button by id and type. Clicks on the back and confirm views go to the
 * activity's onViewClicked, which tells them apart by view id. unbind reverses this, and only
 * once.
 */
package com.fennotec.pontexlife.ui.aty.community;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class CreateCommunityAty_ViewBinding implements Unbinder {
  private CreateCommunityAty target;

  private View btnLeftView;

  private View cmConfirmView;

  @UiThread
  public CreateCommunityAty_ViewBinding(CreateCommunityAty target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCommunityAty_ViewBinding(final CreateCommunityAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    // Kept so unbind can remove this view's click listener; cmConfirmView serves the same purpose.
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The three EditText fields get no listeners; they are only read when the confirm view is
    // clicked.
    target.cmName = Utils.findRequiredViewAsType(source, R.id.cm_name, "field 'cmName'", EditText.class);
    target.cmIntroduction = Utils.findRequiredViewAsType(source, R.id.cm_introduction, "field 'cmIntroduction'", EditText.class);
    target.cmReason = Utils.findRequiredViewAsType(source, R.id.cm_reason, "field 'cmReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cm_confirm, "field 'cmConfirm' and method 'onViewClicked'");
    target.cmConfirm = Utils.castView(view, R.id.cm_confirm, "field 'cmConfirm'", TextView.class);
    cmConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateCommunityAty target = this.target;
    // Calling unbind twice throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.cmName = null;
    target.cmIntroduction = null;
    target.cmReason = null;
    target.cmConfirm = null;

    // Clearing the listeners removes their captured reference to the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    cmConfirmView.setOnClickListener(null);
    cmConfirmView = null;
  }
}
