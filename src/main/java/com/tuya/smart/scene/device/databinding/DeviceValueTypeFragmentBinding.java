/*
 * Binds the value-type fragment layout, a LinearLayout holding a seek section, a picker section,
 * an operator list, range labels and icons, an editable value field, and tip and unit texts.
 * Either inflate overload builds the tree and passes it to bind, which looks up all twelve
 * children by id in a fixed order before any binding object exists. The result is all-or-nothing:
 * a binding is returned only when every child was found, otherwise a NullPointerException names
 * the first id that failed. Callers then read these public final references for the life of the
 * binding.
 */
package com.tuya.smart.scene.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.device.R;
import com.tuya.smart.scene.device.datapoint.detail.widget.LastInputEditText;
import com.tuya.smart.uispecs.component.SeekBar;
import com.tuya.smart.uispecs.component.iviewImpl.TimeNumberPicker;

public final class DeviceValueTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container found under cl_picker; like every field here it is set once in the constructor and
   * is non-null because bind checks it first.
   */
  @NonNull
  public final ConstraintLayout clPicker;

  @NonNull
  public final ConstraintLayout clSeek;

  @NonNull
  public final ImageView ivDeviceEnd;

  @NonNull
  public final ImageView ivDeviceStart;

  @NonNull
  public final RecyclerView rvDeviceOperator;

  @NonNull
  public final SeekBar sbDeviceValue;

  @NonNull
  public final TimeNumberPicker timeNumberPicker;

  /**
   * Declared as LastInputEditText, so the view under tv_device_value must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final LastInputEditText tvDeviceValue;

  @NonNull
  public final TextView tvRangeEnd;

  @NonNull
  public final TextView tvRangeStart;

  @NonNull
  public final TextView tvValueTip;

  @NonNull
  public final TextView tvValueUnit;

  /**
   * Private, and its argument order must match the call in bind; several parameters share a type
   * (two ConstraintLayouts, two ImageViews, four TextViews), so a reorder would swap views without
   * any compile error.
   */
  private DeviceValueTypeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPicker, @NonNull ConstraintLayout clSeek,
      @NonNull ImageView ivDeviceEnd, @NonNull ImageView ivDeviceStart,
      @NonNull RecyclerView rvDeviceOperator, @NonNull SeekBar sbDeviceValue,
      @NonNull TimeNumberPicker timeNumberPicker, @NonNull LastInputEditText tvDeviceValue,
      @NonNull TextView tvRangeEnd, @NonNull TextView tvRangeStart, @NonNull TextView tvValueTip,
      @NonNull TextView tvValueUnit) {
    this.rootView = rootView;
    this.clPicker = clPicker;
    this.clSeek = clSeek;
    this.ivDeviceEnd = ivDeviceEnd;
    this.ivDeviceStart = ivDeviceStart;
    this.rvDeviceOperator = rvDeviceOperator;
    this.sbDeviceValue = sbDeviceValue;
    this.timeNumberPicker = timeNumberPicker;
    this.tvDeviceValue = tvDeviceValue;
    this.tvRangeEnd = tvRangeEnd;
    this.tvRangeStart = tvRangeStart;
    this.tvValueTip = tvValueTip;
    this.tvValueUnit = tvValueUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceValueTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceValueTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here so the returned view is the inflated LinearLayout; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.device_value_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceValueTypeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching, so when a lookup returns null the break leaves id
    // pointing at that view. For example, if cl_picker and cl_seek are found but iv_device_end is
    // absent, id equals R.id.iv_device_end, the message names it, and the later views are never
    // searched.
    missingId: {
      id = R.id.cl_picker;
      ConstraintLayout clPicker = (ConstraintLayout) rootView.findViewById(id);
      if (clPicker == null) {
        break missingId;
      }

      id = R.id.cl_seek;
      ConstraintLayout clSeek = (ConstraintLayout) rootView.findViewById(id);
      if (clSeek == null) {
        break missingId;
      }

      id = R.id.iv_device_end;
      ImageView ivDeviceEnd = (ImageView) rootView.findViewById(id);
      if (ivDeviceEnd == null) {
        break missingId;
      }

      id = R.id.iv_device_start;
      ImageView ivDeviceStart = (ImageView) rootView.findViewById(id);
      if (ivDeviceStart == null) {
        break missingId;
      }

      id = R.id.rv_device_operator;
      RecyclerView rvDeviceOperator = (RecyclerView) rootView.findViewById(id);
      if (rvDeviceOperator == null) {
        break missingId;
      }

      id = R.id.sb_device_value;
      // SeekBar here is the uispecs component type, not android.widget.SeekBar, so the cast checks
      // against that class.
      SeekBar sbDeviceValue = (SeekBar) rootView.findViewById(id);
      if (sbDeviceValue == null) {
        break missingId;
      }

      id = R.id.time_number_picker;
      // A view of another class under time_number_picker throws ClassCastException here instead of
      // the missing-view error.
      TimeNumberPicker timeNumberPicker = (TimeNumberPicker) rootView.findViewById(id);
      if (timeNumberPicker == null) {
        break missingId;
      }

      id = R.id.tv_device_value;
      LastInputEditText tvDeviceValue = (LastInputEditText) rootView.findViewById(id);
      if (tvDeviceValue == null) {
        break missingId;
      }

      id = R.id.tv_range_end;
      TextView tvRangeEnd = (TextView) rootView.findViewById(id);
      if (tvRangeEnd == null) {
        break missingId;
      }

      id = R.id.tv_range_start;
      TextView tvRangeStart = (TextView) rootView.findViewById(id);
      if (tvRangeStart == null) {
        break missingId;
      }

      id = R.id.tv_value_tip;
      TextView tvValueTip = (TextView) rootView.findViewById(id);
      if (tvValueTip == null) {
        break missingId;
      }

      id = R.id.tv_value_unit;
      TextView tvValueUnit = (TextView) rootView.findViewById(id);
      if (tvValueUnit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and the arguments follow the constructor's parameter
      // order exactly.
      return new DeviceValueTypeFragmentBinding((LinearLayout) rootView, clPicker, clSeek,
          ivDeviceEnd, ivDeviceStart, rvDeviceOperator, sbDeviceValue, timeNumberPicker,
          tvDeviceValue, tvRangeEnd, tvRangeStart, tvValueTip, tvValueUnit);
    }
    // getResourceName gives the package-qualified name in package:type/entry form and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
