/*
 * Holds the inflated invalid_manual_item layout, a LinearLayout root, together with the view found
 * under card_manual. Both inflate methods funnel into bind, which can also be called on an
 * existing view and throws a NullPointerException naming the resource when card_manual is absent.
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

public final class InvalidManualItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TYOneClickGoItemView cardManual;

  private InvalidManualItemBinding(@NonNull LinearLayout rootView,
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
  public static InvalidManualItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvalidManualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still shapes the layout
    // parameters; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.invalid_manual_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvalidManualItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.card_manual;
      TYOneClickGoItemView cardManual = rootView.findViewById(id);
      if (cardManual == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind accepts only a view whose root matches that
      // type.
      return new InvalidManualItemBinding((LinearLayout) rootView, cardManual);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
