/*
 * Fills the activity's view fields from the layout by id and clears them again on unbind. Each
 * lookup goes through ButterKnife's Utils.findRequiredViewAsType, which fails with the quoted
 * field name when the id is missing or the view has another type.
 */
package com.fennotec.pontexlife.ui.aty.register;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class BuildingchooseAty_ViewBinding implements Unbinder {
  private BuildingchooseAty target;

  /**
   * Uses the window's decor view as the root to search, so the activity's content must already be
   * set.
   */
  public BuildingchooseAty_ViewBinding(BuildingchooseAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuildingchooseAty_ViewBinding(BuildingchooseAty target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'leftBtn'", LinearLayout.class);
    target.villagename = Utils.findRequiredViewAsType(source, R.id.villagename, "field 'villagename'", TextView.class);
    target.villagenametext1 = Utils.findRequiredViewAsType(source, R.id.villagenametext1, "field 'villagenametext1'", TextView.class);
    target.buildingname1 = Utils.findRequiredViewAsType(source, R.id.buildingname1, "field 'buildingname1'", TextView.class);
    target.buildingname2 = Utils.findRequiredViewAsType(source, R.id.buildingname2, "field 'buildingname2'", TextView.class);
    target.lv_buildingList = Utils.findRequiredViewAsType(source, R.id.buildinglist, "field 'lv_buildingList'", ListView.class);
  }

  @Override
  public void unbind() {
    BuildingchooseAty target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleTv = null;
    target.leftBtn = null;
    target.villagename = null;
    target.villagenametext1 = null;
    target.buildingname1 = null;
    target.buildingname2 = null;
    target.lv_buildingList = null;
  }
}
