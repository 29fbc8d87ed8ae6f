/*
 * Binds a picture-picker grid item layout: a MaterialCardView root holding an AppCompatCheckBox, a
 * FrameLayout, an ImageView and a TextView, exposed as public fields. inflate reads the layout,
 * with an optional parent for layout params, and hands the root to bind. bind looks up each child
 * in field order and throws at the first one missing, naming its resource.
 */
package com.brirador.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.brirador.core.R;

public final class AdapterPicturePickerItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatCheckBox cbCheck;

  @NonNull
  public final FrameLayout flCheck;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvLong;

  private AdapterPicturePickerItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatCheckBox cbCheck, @NonNull FrameLayout flCheck,
      @NonNull ImageView ivPicture, @NonNull TextView tvLong) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.flCheck = flCheck;
    this.ivPicture = ivPicture;
    this.tvLong = tvLong;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPicturePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPicturePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the addView below does it, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_picture_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPicturePickerItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookup order sets which id the exception reports. With both cb_check and tv_long absent,
      // it names cb_check.
      id = R.id.cb_check;
      AppCompatCheckBox cbCheck = rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.fl_check;
      FrameLayout flCheck = rootView.findViewById(id);
      if (flCheck == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_long;
      TextView tvLong = rootView.findViewById(id);
      if (tvLong == null) {
        break missingId;
      }

      // This line is reached only when all four children exist. The root must be a
      // MaterialCardView or the cast throws ClassCastException.
      return new AdapterPicturePickerItemBinding((MaterialCardView) rootView, cbCheck, flCheck,
          ivPicture, tvLong);
    }
    // getResourceName turns the failed id into its full resource name; an id absent from the app's
    // resources would make it throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
