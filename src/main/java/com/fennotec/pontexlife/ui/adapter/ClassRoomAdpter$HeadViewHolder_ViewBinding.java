/*
 * Binds the six views of a classroom header row into a ClassRoomAdpter.HeadViewHolder by id,
 * casting each to its field's type, and clears them on unbind.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.R;

public class ClassRoomAdpter$HeadViewHolder_ViewBinding implements Unbinder {
  private ClassRoomAdpter.HeadViewHolder target;

  public ClassRoomAdpter$HeadViewHolder_ViewBinding(ClassRoomAdpter.HeadViewHolder target, View source) {
    this.target = target;

    // The header row casts c_r_image to RoundedImageView, while the content binding casts the same
    // id to a plain ImageView. Each cast must match its own layout.
    target.cRImage = Utils.findRequiredViewAsType(source, R.id.c_r_image, "field 'cRImage'", RoundedImageView.class);
    target.cRTitle = Utils.findRequiredViewAsType(source, R.id.c_r_title, "field 'cRTitle'", TextView.class);
    target.cRLearningProcess = Utils.findRequiredViewAsType(source, R.id.c_r_learning_process, "field 'cRLearningProcess'", TextView.class);
    target.cRReading = Utils.findRequiredViewAsType(source, R.id.c_r_reading, "field 'cRReading'", TextView.class);
    target.cRText = Utils.findRequiredViewAsType(source, R.id.c_r_text, "field 'cRText'", TextView.class);
    target.class_head = Utils.findRequiredViewAsType(source, R.id.class_head, "field 'class_head'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassRoomAdpter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cRImage = null;
    target.cRTitle = null;
    target.cRLearningProcess = null;
    target.cRReading = null;
    target.cRText = null;
    target.class_head = null;
  }
}
