/*
 * Binds DaySginDialog's view fields by id and sends clicks on the reward image, the sign-in layout
 * and the exit icon to its onClick. The one-argument constructor searches the activity's decor
 * view. unbind nulls the target's fields and detaches the three listeners, and calling it a second
 * time throws IllegalStateException.
 */
package com.fennotec.pontexlife.ui.widget.daily;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.R;

public class DaySginDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private DaySginDialog target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View getRedrView;
  private View sginView;
  private View sginExitView;

  public DaySginDialog_ViewBinding(DaySginDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DaySginDialog_ViewBinding(final DaySginDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted name goes into the error message.
    target.sginDay = Utils.findRequiredViewAsType(source, R.id.sgin_day, "field 'sginDay'", TextView.class);
    target.sginJf = Utils.findRequiredViewAsType(source, R.id.sgin_jf, "field 'sginJf'", TextView.class);
    target.redrStatus = Utils.findRequiredViewAsType(source, R.id.redr_status, "field 'redrStatus'", TextView.class);
    // Fetched as a plain View first because the same view supplies both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.get_redr, "field 'getRedr' and method 'onClick'");
    target.getRedr = Utils.castView(view, R.id.get_redr, "field 'getRedr'", RoundedImageView.class);
    getRedrView = view;
    // The debouncing listener passes the clicked view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sgin_, "field 'sgin' and method 'onClick'");
    target.sgin = Utils.castView(view, R.id.sgin_, "field 'sgin'", LinearLayout.class);
    sginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xz = Utils.findRequiredViewAsType(source, R.id.xz, "field 'xz'", LinearLayout.class);
    target.conter = Utils.findRequiredViewAsType(source, R.id.conter, "field 'conter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sgin_exit, "field 'sginExit' and method 'onClick'");
    target.sginExit = Utils.castView(view, R.id.sgin_exit, "field 'sginExit'", ImageView.class);
    sginExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DaySginDialog target = this.target;
    // The check comes before target is cleared, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sginDay = null;
    target.sginJf = null;
    target.redrStatus = null;
    target.getRedr = null;
    target.sgin = null;
    target.xz = null;
    target.conter = null;
    target.sginExit = null;

    // Removing the listeners means the views no longer hold references to the activity.
    getRedrView.setOnClickListener(null);
    getRedrView = null;
    sginView.setOnClickListener(null);
    sginView = null;
    sginExitView.setOnClickListener(null);
    sginExitView = null;
  }
}
