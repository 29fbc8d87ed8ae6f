/*
 * Connects HealthMyinfoAty's view fields to the inflated layout in the ButterKnife manner. Each
 * view is looked up by id under a source view and cast to the field's type. The four clickable
 * views also get a debouncing listener that forwards to onViewClicked. The clickable views are
 * kept in fields of their own so that unbind can detach their listeners, and unbind works only
 * once.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class HealthMyinfoAty_ViewBinding implements Unbinder {
  private HealthMyinfoAty target;

  private View btnLeftView;
  private View editHeView;
  private View logisticsView;
  private View delectHView;

  /**
   * Binding against the window's decor view requires setContentView to have run first, or the
   * required lookups find nothing.
   */
  public HealthMyinfoAty_ViewBinding(HealthMyinfoAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthMyinfoAty_ViewBinding(final HealthMyinfoAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the description string names the
    // field and the method so that the error points at the right binding.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap on back or delete fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are looked up and cast in a single step and are not kept for
    // unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.myInfoName = Utils.findRequiredViewAsType(source, R.id.my_info_name, "field 'myInfoName'", TextView.class);
    target.healthInfo = Utils.findRequiredViewAsType(source, R.id.health_info, "field 'healthInfo'", ListView.class);
    view = Utils.findRequiredView(source, R.id.edit_he, "field 'editHe' and method 'onViewClicked'");
    target.editHe = Utils.castView(view, R.id.edit_he, "field 'editHe'", TextView.class);
    editHeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logistics, "field 'logistics' and method 'onViewClicked'");
    target.logistics = Utils.castView(view, R.id.logistics, "field 'logistics'", ImageView.class);
    logisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delect_h, "field 'delectH' and method 'onViewClicked'");
    target.delectH = Utils.castView(view, R.id.delect_h, "field 'delectH'", TextView.class);
    delectHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HealthMyinfoAty target = this.target;
    // Clearing target before anything else makes a second call fail at once instead of running on
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.myInfoName = null;
    target.healthInfo = null;
    target.editHe = null;
    target.logistics = null;
    target.delectH = null;

    // Removing the listeners drops the views' references, through the anonymous classes, to the
    // activity, so a released activity is not kept alive by its views.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    editHeView.setOnClickListener(null);
    editHeView = null;
    logisticsView.setOnClickListener(null);
    logisticsView = null;
    delectHView.setOnClickListener(null);
    delectHView = null;
  }
}
