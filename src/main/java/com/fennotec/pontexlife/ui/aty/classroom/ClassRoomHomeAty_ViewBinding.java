/*
 * Connects ClassRoomHomeAty's view fields to its inflated layout and wires the back button. The
 * constructor looks up each view by id, casts it to the field's type and assigns it. Clicks on
 * btn_left go through a debouncing listener to onViewClicked. unbind reverses all of this, and a
 * binding can be unbound only once.
 */
package com.fennotec.pontexlife.ui.aty.classroom;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class ClassRoomHomeAty_ViewBinding implements Unbinder {
  private ClassRoomHomeAty target;

  private View btnLeftView;

  @UiThread
  public ClassRoomHomeAty_ViewBinding(ClassRoomHomeAty target) {
    // The window's decor view is the search root, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassRoomHomeAty_ViewBinding(final ClassRoomHomeAty target, View source) {
    this.target = target;

    View view;
    target.classRoomRecy = Utils.findRequiredViewAsType(source, R.id.class_room_recy, "field 'classRoomRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRoomHomeAty target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classRoomRecy = null;
    target.btnLeft = null;
    target.tvTitle = null;

    // Detaching the listener drops its reference back to the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
