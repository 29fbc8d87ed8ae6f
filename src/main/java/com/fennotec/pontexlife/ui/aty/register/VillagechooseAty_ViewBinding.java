/*
 * Connects VillagechooseAty's back button, title and list fields to views in its layout and sends
 * back-button clicks to onClick. unbind reverses this. The one-argument constructor searches from
 * the activity window's decor view. Each lookup is required, so a missing id or wrong view type
 * throws an error that names the quoted field.
 */
package com.fennotec.pontexlife.ui.aty.register;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class VillagechooseAty_ViewBinding implements Unbinder {
  private VillagechooseAty target;

  private View btnLeftView;

  public VillagechooseAty_ViewBinding(VillagechooseAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public VillagechooseAty_ViewBinding(final VillagechooseAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    // The clickable view is kept so that unbind can remove its listener after the target's fields
    // are cleared.
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.villagelistview = Utils.findRequiredViewAsType(source, R.id.villagelist, "field 'villagelistview'", ListView.class);
  }

  @Override
  public void unbind() {
    VillagechooseAty target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.villagelistview = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
