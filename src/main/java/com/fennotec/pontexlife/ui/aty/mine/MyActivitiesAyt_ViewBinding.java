/*
 * Binds MyActivitiesAyt's title, list, empty-state text and image to their views and sends
 * back-button clicks to the activity's onClick; unbind nulls the fields and detaches that one
 * listener, and may be called only once.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class MyActivitiesAyt_ViewBinding implements Unbinder {
  private MyActivitiesAyt target;

  /**
   * Only the back button gets a listener, so this is the one view unbind must still reach after
   * the fields are cleared.
   */
  private View btnLeftView;

  public MyActivitiesAyt_ViewBinding(MyActivitiesAyt target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyActivitiesAyt_ViewBinding(final MyActivitiesAyt target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; here the handler is onClick, not onViewClicked as in the
    // other screens.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The list, text and image are looked up without listeners; the activity registers item and
    // touch listeners on the list itself in initView.
    target.myactivitylist = Utils.findRequiredViewAsType(source, R.id.myactivitylist, "field 'myactivitylist'", ListView.class);
    target.noaty = Utils.findRequiredViewAsType(source, R.id.noaty, "field 'noaty'", TextView.class);
    target.notactivity = Utils.findRequiredViewAsType(source, R.id.notactivity, "field 'notactivity'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyActivitiesAyt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.myactivitylist = null;
    target.noaty = null;
    target.notactivity = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
