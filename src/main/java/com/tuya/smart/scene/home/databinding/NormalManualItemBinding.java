/*
 * Wraps the normal_manual_item layout, whose root is a LinearLayout, and holds the view found
 * under card_manual. Either inflate method produces the root and binds it; bind also works on a
 * row inflated elsewhere and throws a NullPointerException naming card_manual if that view is
 * absent.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;
import com.tuya.smart.uibizcomponents.oneClickGo.TYOneClickGoItemView;

public final class NormalManualItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TYOneClickGoItemView cardManual;

  private NormalManualItemBinding(@NonNull LinearLayout rootView,
      @NonNull TYOneClickGoItemView cardManual) {
    this.rootView = rootView;
    this.cardManual = cardManual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalManualItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalManualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done not by the inflater but by addView below, which fails with a null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.normal_manual_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalManualItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.card_manual;
      TYOneClickGoItemView cardManual = rootView.findViewById(id);
      if (cardManual == null) {
        break missingId;
      }

      // bind accepts only a root that is a LinearLayout; any other type fails this cast.
      return new NormalManualItemBinding((LinearLayout) rootView, cardManual);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
