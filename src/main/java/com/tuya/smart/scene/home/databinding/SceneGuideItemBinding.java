/*
 * Binds the scene_guide_item layout, a CardView holding a SimpleDraweeView icon and a content
 * TextView, into a holder with typed fields. inflate builds the view tree and hands it to bind,
 * which must find both children by id before the private constructor runs; otherwise it throws
 * with the name of the missing id.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.scene.home.R;

public final class SceneGuideItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SimpleDraweeView sdvGuideIcon;

  @NonNull
  public final TextView tvGuideContent;

  private SceneGuideItemBinding(@NonNull CardView rootView, @NonNull SimpleDraweeView sdvGuideIcon,
      @NonNull TextView tvGuideContent) {
    this.rootView = rootView;
    this.sdvGuideIcon = sdvGuideIcon;
    this.tvGuideContent = tvGuideContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so it is added only when
    // attachToParent asks for it, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.scene_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneGuideItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The icon is checked first, so when both children are absent the message names
      // sdv_guide_icon.
      id = R.id.sdv_guide_icon;
      SimpleDraweeView sdvGuideIcon = rootView.findViewById(id);
      if (sdvGuideIcon == null) {
        break missingId;
      }

      id = R.id.tv_guide_content;
      TextView tvGuideContent = rootView.findViewById(id);
      if (tvGuideContent == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast, but only after both lookups have succeeded.
      return new SceneGuideItemBinding((CardView) rootView, sdvGuideIcon, tvGuideContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
