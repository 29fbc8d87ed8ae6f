/*
 * Binds the inflated tips popup layout, whose root is a CardView, to typed references for its icon
 * and message views. Both inflate overloads build the view tree and end in bind, and bind can also
 * be called directly on an existing view. bind looks up each child by resource id and fails fast
 * when one is absent.
 */
package com.brirador.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brirador.common.R;

public final class CommonTipsPopupViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivTipsIcon;

  @NonNull
  public final AppCompatTextView tvTipsMessage;

  private CommonTipsPopupViewBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivTipsIcon, @NonNull AppCompatTextView tvTipsMessage) {
    this.rootView = rootView;
    this.ivTipsIcon = ivTipsIcon;
    this.tvTipsMessage = tvTipsMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTipsPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTipsPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and then adds the view by hand, so root is the inflated
    // layout itself rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.common_tips_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTipsPopupViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labeled block at the first missing view. id still holds that
    // view's resource id, so the exception names it. A root that is not a CardView fails the cast
    // instead.
    missingId: {
      id = R.id.iv_tips_icon;
      AppCompatImageView ivTipsIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivTipsIcon == null) {
        break missingId;
      }

      id = R.id.tv_tips_message;
      AppCompatTextView tvTipsMessage = (AppCompatTextView) rootView.findViewById(id);
      if (tvTipsMessage == null) {
        break missingId;
      }

      return new CommonTipsPopupViewBinding((CardView) rootView, ivTipsIcon, tvTipsMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
