/*
 * Binds CreateHealthUserAty's title bar, list and save button, and sends clicks on the back
 * button, the title and the save text to the activity's onViewClicked. The list gets no listener
 * here because the activity registers itself for item clicks. unbind may run only once; it clears
 * the four fields and detaches the three click listeners.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class CreateHealthUserAty_ViewBinding implements Unbinder {
  private CreateHealthUserAty target;

  private View viewBtnLeft;

  private View viewTvTitle;

  private View viewTextRight;

  public CreateHealthUserAty_ViewBinding(CreateHealthUserAty target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public CreateHealthUserAty_ViewBinding(final CreateHealthUserAty target, View source) {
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
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound by lookup and type check only; findRequiredViewAsType throws if the id is absent or
    // the view is not a ListView.
    target.chuList = Utils.findRequiredViewAsType(source, R.id.chu_list, "field 'chuList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    viewTextRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateHealthUserAty target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.chuList = null;
    target.textRight = null;

    // Only the three clickable views were kept, because their listeners are the ones that hold the
    // activity.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTextRight.setOnClickListener(null);
    viewTextRight = null;
  }
}
