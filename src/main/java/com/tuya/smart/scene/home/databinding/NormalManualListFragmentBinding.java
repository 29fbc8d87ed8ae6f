/*
 * Binds the normal_manual_list_fragment layout, a LinearLayout root with a container, a
 * RecyclerView for manual items, an empty-state group with image and text views, and an included
 * title section under view_invalid. bind checks seven children in a fixed order and throws at the
 * first absent one, naming it by resource name; the included section is then handed to
 * SceneUiItemInvalidTitleBinding.bind. Both inflate methods end in bind, so inflating and binding
 * an existing view go through the same checks.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.home.R;

public final class NormalManualListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llManualEmpty;

  @NonNull
  public final RecyclerView rvNormalManual;

  @NonNull
  public final TextView tvAddScene;

  @NonNull
  public final TextView tvNoScene;

  /**
   * Wraps the included view_invalid section in its own binding, so its children are reached
   * through this field.
   */
  @NonNull
  public final SceneUiItemInvalidTitleBinding viewInvalid;

  private NormalManualListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llManualEmpty, @NonNull RecyclerView rvNormalManual,
      @NonNull TextView tvAddScene, @NonNull TextView tvNoScene,
      @NonNull SceneUiItemInvalidTitleBinding viewInvalid) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivEmpty = ivEmpty;
    this.llManualEmpty = llManualEmpty;
    this.rvNormalManual = rvNormalManual;
    this.tvAddScene = tvAddScene;
    this.tvNoScene = tvNoScene;
    this.viewInvalid = viewInvalid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalManualListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalManualListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here stops the inflater from attaching; addView does it instead and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.normal_manual_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalManualListFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookup order decides which id gets reported: with both fl_container and rv_normal_manual
      // absent, the block exits here and only fl_container is named.
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_manual_empty;
      LinearLayout llManualEmpty = rootView.findViewById(id);
      if (llManualEmpty == null) {
        break missingId;
      }

      id = R.id.rv_normal_manual;
      RecyclerView rvNormalManual = rootView.findViewById(id);
      if (rvNormalManual == null) {
        break missingId;
      }

      id = R.id.tv_add_scene;
      TextView tvAddScene = rootView.findViewById(id);
      if (tvAddScene == null) {
        break missingId;
      }

      id = R.id.tv_no_scene;
      TextView tvNoScene = rootView.findViewById(id);
      if (tvNoScene == null) {
        break missingId;
      }

      id = R.id.view_invalid;
      // Kept as a plain View since its children are bound by the included layout's own bind below.
      View viewInvalid = rootView.findViewById(id);
      if (viewInvalid == null) {
        break missingId;
      }
      // A view missing inside the included section is reported by that nested bind, not by this
      // method's error path.
      SceneUiItemInvalidTitleBinding binding_viewInvalid = SceneUiItemInvalidTitleBinding.bind(viewInvalid);

      return new NormalManualListFragmentBinding((LinearLayout) rootView, flContainer, ivEmpty,
          llManualEmpty, rvNormalManual, tvAddScene, tvNoScene, binding_viewInvalid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
