/*
 * Connects an EditCommunityIntroductionAty to its layout. It fills the back button, the save text,
 * the title, the input field and the counter text by id and type. Clicks on back and save go to
 * the activity's onViewClicked. The input field gets no listener here; the activity adds its own
 * text watcher.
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

public class EditCommunityIntroductionAty_ViewBinding implements Unbinder {
  private EditCommunityIntroductionAty target;

  private View btnLeftView;

  private View textRightView;

  @UiThread
  public EditCommunityIntroductionAty_ViewBinding(EditCommunityIntroductionAty target) {
    // Searches under the activity's decor view, which needs the layout set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCommunityIntroductionAty_ViewBinding(final EditCommunityIntroductionAty target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    // The save view is kept so unbind can remove its listener; btnLeftView is kept for the same
    // reason.
    textRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editIn = Utils.findRequiredViewAsType(source, R.id.edit_in, "field 'editIn'", EditText.class);
    // Fails with an exception if the layout lacks this id or the view is not a TextView.
    target.textsNumberi = Utils.findRequiredViewAsType(source, R.id.texts_numberi, "field 'textsNumberi'", TextView.class);
  }

  @Override
  public void unbind() {
    EditCommunityIntroductionAty target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.textRight = null;
    target.tvTitle = null;
    target.editIn = null;
    target.textsNumberi = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    // Dropping the listeners removes their captured reference to the activity.
    textRightView.setOnClickListener(null);
    textRightView = null;
  }
}
