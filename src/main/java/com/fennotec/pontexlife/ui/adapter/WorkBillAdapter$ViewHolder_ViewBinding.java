/*
 * Looks up every view field of WorkBillAdapter.ViewHolder in a row view by id, and later clears
 * those fields. The constructor fills each field from the source view through ButterKnife's Utils,
 * which fails with the quoted field name in its message if an id is missing. unbind nulls the same
 * fields so the holder no longer references the row's views.
 */
package com.fennotec.pontexlife.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class WorkBillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkBillAdapter.ViewHolder target;

  @UiThread
  public WorkBillAdapter$ViewHolder_ViewBinding(WorkBillAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted string names the field only for the error raised when the id is absent from the
    // layout; the AsType variant also casts the found view to the given class.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // view_line is kept as a plain View, so no cast is done.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    target.tv_scope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tv_scope'", TextView.class);
    target.tv_scope_name = Utils.findRequiredViewAsType(source, R.id.tv_scope_name, "field 'tv_scope_name'", TextView.class);
    target.iv_du = Utils.findRequiredViewAsType(source, R.id.iv_du, "field 'iv_du'", ImageView.class);
    target.tv_time_out = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tv_time_out'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
    target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  /**
   * unbind can run only once: the target is cleared first, so a second call finds null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    WorkBillAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tv_time = null;
    target.view_line = null;
    target.ll_order = null;
    target.tv_scope = null;
    target.tv_scope_name = null;
    target.iv_du = null;
    target.tv_time_out = null;
    target.tv_content = null;
    target.tv_btn = null;
    target.tv_place = null;
    target.tv_from = null;
    target.ll_layout = null;
  }
}
