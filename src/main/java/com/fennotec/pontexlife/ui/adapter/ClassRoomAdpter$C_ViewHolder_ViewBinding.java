/*
 * Binds the eight views of a classroom content row into a ClassRoomAdpter.C_ViewHolder by id,
 * casting each to its field's type, and clears them on unbind.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class ClassRoomAdpter$C_ViewHolder_ViewBinding implements Unbinder {
  private ClassRoomAdpter.C_ViewHolder target;

  public ClassRoomAdpter$C_ViewHolder_ViewBinding(ClassRoomAdpter.C_ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the content layout lacks the id
    // or holds a view of another type.
    target.cRLearningProcess = Utils.findRequiredViewAsType(source, R.id.c_r_learning_process, "field 'cRLearningProcess'", TextView.class);
    target.cRReading = Utils.findRequiredViewAsType(source, R.id.c_r_reading, "field 'cRReading'", TextView.class);
    target.cRTest = Utils.findRequiredViewAsType(source, R.id.c_r_test, "field 'cRTest'", TextView.class);
    target.leftLay = Utils.findRequiredViewAsType(source, R.id.left_lay, "field 'leftLay'", RelativeLayout.class);
    target.cRImage = Utils.findRequiredViewAsType(source, R.id.c_r_image, "field 'cRImage'", ImageView.class);
    target.cRTitle = Utils.findRequiredViewAsType(source, R.id.c_r_title, "field 'cRTitle'", TextView.class);
    target.class_cont = Utils.findRequiredViewAsType(source, R.id.class_cont, "field 'class_cont'", RelativeLayout.class);
    // cc_topview is declared as a plain View, so it is looked up without a cast.
    target.cc_topview = Utils.findRequiredView(source, R.id.cc_topview, "field 'cc_topview'");
  }

  @Override
  public void unbind() {
    ClassRoomAdpter.C_ViewHolder target = this.target;
    // The target is cleared right after this check, so a second unbind throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cRLearningProcess = null;
    target.cRReading = null;
    target.cRTest = null;
    target.leftLay = null;
    target.cRImage = null;
    target.cRTitle = null;
    target.class_cont = null;
    target.cc_topview = null;
  }
}
