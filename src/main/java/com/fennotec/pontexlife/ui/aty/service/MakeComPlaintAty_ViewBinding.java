/*
 * Generated view binding that sets eight view fields of MakeComPlaintAty by id. Each lookup is
 * required, so a missing id throws. btnLeft, makeComplaint and makeParise get debouncing listeners
 * that pass the clicked view to onClick, which switches on its id. These three views are also kept
 * in fields so that unbind can remove their listeners. unbind nulls every bound field and throws
 * if called a second time.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.banner.ImgScroll;

public class MakeComPlaintAty_ViewBinding implements Unbinder {
  private MakeComPlaintAty target;

  private View viewBtnLeft;

  private View viewMakeComplaint;

  private View viewMakeParise;

  public MakeComPlaintAty_ViewBinding(MakeComPlaintAty target) {
    // Searches for the ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MakeComPlaintAty_ViewBinding(final MakeComPlaintAty target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message if the id is not found.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    viewBtnLeft = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // released, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed on because the target's onClick chooses its branch by view id.
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgSroll = Utils.findRequiredViewAsType(source, R.id.imgSroll, "field 'imgSroll'", ImgScroll.class);
    target.vb = Utils.findRequiredViewAsType(source, R.id.vb, "field 'vb'", LinearLayout.class);
    target.complaintlayout = Utils.findRequiredViewAsType(source, R.id.complaintlayout, "field 'complaintlayout'", RelativeLayout.class);
    // The same local variable is reused for each clickable view, so each view is stored in its own
    // field before being reassigned.
    view = Utils.findRequiredView(source, R.id.make_complaint, "field 'makeComplaint' and method 'onClick'");
    target.makeComplaint = Utils.castView(view, R.id.make_complaint, "field 'makeComplaint'", RelativeLayout.class);
    viewMakeComplaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_parise, "field 'makeParise' and method 'onClick'");
    target.makeParise = Utils.castView(view, R.id.make_parise, "field 'makeParise'", RelativeLayout.class);
    viewMakeParise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // complaintimage is bound without a listener; the activity only changes its visibility and
    // size.
    target.complaintimage = Utils.findRequiredViewAsType(source, R.id.complaintimage, "field 'complaintimage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MakeComPlaintAty target = this.target;
    // target is nulled just below, so calling unbind twice fails here rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.imgSroll = null;
    target.vb = null;
    target.complaintlayout = null;
    target.makeComplaint = null;
    target.makeParise = null;
    target.complaintimage = null;

    // Each listener captures the activity, so removing it stops the views from holding a reference
    // to the activity after unbinding.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewMakeComplaint.setOnClickListener(null);
    viewMakeComplaint = null;
    viewMakeParise.setOnClickListener(null);
    viewMakeParise = null;
  }
}
