/*
 * Binds HealthDeviceDtalAty's back button, scan text, title and device list to its fields, and
 * sends clicks on the first two to the activity's onViewClicked, which tells them apart by id.
 * Only the two clickable views are kept, so that unbind can detach their listeners after clearing
 * the activity's fields; a second unbind throws.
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

public class HealthDeviceDtalAty_ViewBinding implements Unbinder {
  private HealthDeviceDtalAty target;

  private View viewBtnLeft;

  private View viewTextRight;

  public HealthDeviceDtalAty_ViewBinding(HealthDeviceDtalAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing or has another type,
   * so the layout set before binding must hold all four views.
   */
  public HealthDeviceDtalAty_ViewBinding(final HealthDeviceDtalAty target, View source) {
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
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    viewTextRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.healthDe = Utils.findRequiredViewAsType(source, R.id.health_de, "field 'healthDe'", ListView.class);
  }

  @Override
  public void unbind() {
    HealthDeviceDtalAty target = this.target;
    // target is nulled right after this check, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.textRight = null;
    target.tvTitle = null;
    target.healthDe = null;

    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewTextRight.setOnClickListener(null);
    viewTextRight = null;
  }
}
