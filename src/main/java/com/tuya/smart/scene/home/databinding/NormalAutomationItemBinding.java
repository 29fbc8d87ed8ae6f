/*
 * Wraps the normal_automation_item layout, a RelativeLayout root, and exposes the card view found
 * under card_automation. The one-argument inflate delegates with no parent and no attaching; the
 * three-argument inflate builds the view and passes it to bind, which can equally bind an already
 * inflated row and throws if the card is absent.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;
import com.tuya.smart.uibizcomponents.sceneAutoCard.TYSceneAutoCardView;

public final class NormalAutomationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TYSceneAutoCardView cardAutomation;

  private NormalAutomationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TYSceneAutoCardView cardAutomation) {
    this.rootView = rootView;
    this.cardAutomation = cardAutomation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalAutomationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalAutomationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the root is added to the parent exactly once; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.normal_automation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalAutomationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.card_automation;
      TYSceneAutoCardView cardAutomation = rootView.findViewById(id);
      if (cardAutomation == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new NormalAutomationItemBinding((RelativeLayout) rootView, cardAutomation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
