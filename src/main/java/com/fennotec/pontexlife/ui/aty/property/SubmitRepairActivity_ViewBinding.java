/*
 * Binds the repair-submission activity's views into its fields and sends clicks on seven views to
 * the activity's single onClick, which receives the clicked view. The seven are the right-hand
 * text, the booking, start and end time fields, submit, back and the service description. Lookups
 * use the window decor view by default or any root passed in, and each is required, so a layout
 * missing an id fails at bind time. unbind clears the fields and detaches every listener, and it
 * may run only once.
 */
package com.fennotec.pontexlife.ui.aty.property;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class SubmitRepairActivity_ViewBinding implements Unbinder {
  private SubmitRepairActivity target;

  /**
   * Each of these View fields keeps one clicked view so unbind can remove its listener; together
   * they cover every view that gets a listener below.
   */
  private View textRightView;

  private View tvBookingTimeView;

  private View tvStarTimeView;

  private View tvEndTimeView;

  private View rtvSubmitView;

  private View btnLeftView;

  private View tvServiceDescriptionView;

  public SubmitRepairActivity_ViewBinding(SubmitRepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitRepairActivity_ViewBinding(final SubmitRepairActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_right, "field 'text_right' and method 'onClick'");
    target.text_right = Utils.castView(view, R.id.text_right, "field 'text_right'", TextView.class);
    textRightView = view;
    // ButterKnife's debouncing flag is shared by its listeners, so a second click on any of these
    // views right after a first one is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The field rv_photo is filled from the rv_image id; the field and id names differ, so
    // renaming the id in the layout must be matched here.
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_photo'", RecyclerView.class);
    target.tv_house = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tv_house'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_booking_time, "field 'tv_booking_time' and method 'onClick'");
    target.tv_booking_time = Utils.castView(view, R.id.tv_booking_time, "field 'tv_booking_time'", TextView.class);
    tvBookingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_star_time, "field 'tv_star_time' and method 'onClick'");
    target.tv_star_time = Utils.castView(view, R.id.tv_star_time, "field 'tv_star_time'", TextView.class);
    tvStarTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Both text inputs are bound as EditText, so the layout must give these ids an EditText or a
    // subclass, or the cast check fails.
    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rtv_submit, "field 'rtv_submit' and method 'onClick'");
    target.rtv_submit = Utils.castView(view, R.id.rtv_submit, "field 'rtv_submit'", TextView.class);
    rtvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // The back button and the service description get a listener but no field, so the activity
    // reaches them only through the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_description, "method 'onClick'");
    tvServiceDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitRepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws at the check above instead
    // of touching the activity again.
    this.target = null;

    target.tv_title = null;
    target.text_right = null;
    target.rv_photo = null;
    target.tv_house = null;
    target.tv_booking_time = null;
    target.tv_star_time = null;
    target.tv_end_time = null;
    target.content_et = null;
    target.et_phone = null;
    target.rtv_submit = null;
    target.ll_info = null;
    target.ll_bottom = null;

    // Removing the listeners means these views no longer hold the anonymous listeners, which refer
    // to the activity.
    textRightView.setOnClickListener(null);
    textRightView = null;
    tvBookingTimeView.setOnClickListener(null);
    tvBookingTimeView = null;
    tvStarTimeView.setOnClickListener(null);
    tvStarTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    rtvSubmitView.setOnClickListener(null);
    rtvSubmitView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    tvServiceDescriptionView.setOnClickListener(null);
    tvServiceDescriptionView = null;
  }
}
