/*
 * Connects a CreateSuccessfulAty to its layout. The back button, title, message text and continue
 * button are looked up by id and checked by type. Clicks on back and continue go through
 * debouncing listeners to the activity's onViewClicked. The two clickable views are also kept here
 * so that unbind can detach their listeners.
 */
package com.fennotec.pontexlife.ui.aty.community;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class CreateSuccessfulAty_ViewBinding implements Unbinder {
  private CreateSuccessfulAty target;

  private View btnLeftView;

  private View continuesView;

  @UiThread
  public CreateSuccessfulAty_ViewBinding(CreateSuccessfulAty target) {
    // The decor view is the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateSuccessfulAty_ViewBinding(final CreateSuccessfulAty target, View source) {
    this.target = target;

    View view;
    // Throws with this description in its message if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // suText is only filled here; the activity's initView chooses its text later.
    target.suText = Utils.findRequiredViewAsType(source, R.id.su_text, "field 'suText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continues, "field 'continues' and method 'onViewClicked'");
    target.continues = Utils.castView(view, R.id.continues, "field 'continues'", TextView.class);
    continuesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateSuccessfulAty target = this.target;
    // Guards against a second unbind, which would find the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.suText = null;
    target.continues = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    continuesView.setOnClickListener(null);
    continuesView = null;
  }
}
