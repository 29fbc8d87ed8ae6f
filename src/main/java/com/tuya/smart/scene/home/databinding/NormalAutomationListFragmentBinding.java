/*
 * Binds the normal_automation_list_fragment layout, a LinearLayout root holding a container, a
 * RecyclerView, an empty-state group with its image and two text views, and an included title
 * section. bind looks each required child up in a fixed order and stops at the first one absent,
 * so the error reports only that one. The included view_invalid section is wrapped in its own
 * SceneUiItemInvalidTitleBinding, whose bind does its own checks.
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

public final class NormalAutomationListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llAutomationEmpty;

  /**
   * Holds the root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout nestedScrollView;

  @NonNull
  public final RecyclerView rvNormalAutomation;

  @NonNull
  public final TextView tvAddScene;

  @NonNull
  public final TextView tvNoScene;

  /**
   * Binding of the included section found under view_invalid, so its children are reached through
   * this field rather than through a plain View.
   */
  @NonNull
  public final SceneUiItemInvalidTitleBinding viewInvalid;

  private NormalAutomationListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llAutomationEmpty, @NonNull LinearLayout nestedScrollView,
      @NonNull RecyclerView rvNormalAutomation, @NonNull TextView tvAddScene,
      @NonNull TextView tvNoScene, @NonNull SceneUiItemInvalidTitleBinding viewInvalid) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivEmpty = ivEmpty;
    this.llAutomationEmpty = llAutomationEmpty;
    this.nestedScrollView = nestedScrollView;
    this.rvNormalAutomation = rvNormalAutomation;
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
  public static NormalAutomationListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalAutomationListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only sizes the layout parameters, and addView attaches
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.normal_automation_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalAutomationListFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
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

      id = R.id.ll_automation_empty;
      LinearLayout llAutomationEmpty = rootView.findViewById(id);
      if (llAutomationEmpty == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it never leads to the missing-view error and id
      // keeps ll_automation_empty until the next assignment.
      LinearLayout nestedScrollView = (LinearLayout) rootView;

      id = R.id.rv_normal_automation;
      RecyclerView rvNormalAutomation = rootView.findViewById(id);
      if (rvNormalAutomation == null) {
        break missingId;
      }

      id = R.id.tv_add_scene;
      TextView tvAddScene = rootView.findViewById(id);
      if (tvAddScene == null) {
        break missingId;
      }

      // Example: if this lookup returns null, id still holds tv_no_scene at the break, so the
      // thrown message reads Missing required view with ID: followed by the full resource name
      // ending in id/tv_no_scene.
      id = R.id.tv_no_scene;
      TextView tvNoScene = rootView.findViewById(id);
      if (tvNoScene == null) {
        break missingId;
      }

      id = R.id.view_invalid;
      View viewInvalid = rootView.findViewById(id);
      if (viewInvalid == null) {
        break missingId;
      }
      // Any missing view inside the included layout is reported by
      // SceneUiItemInvalidTitleBinding.bind, not through the missingId path of this method.
      SceneUiItemInvalidTitleBinding binding_viewInvalid = SceneUiItemInvalidTitleBinding.bind(viewInvalid);

      return new NormalAutomationListFragmentBinding((LinearLayout) rootView, flContainer, ivEmpty,
          llAutomationEmpty, nestedScrollView, rvNormalAutomation, tvAddScene, tvNoScene,
          binding_viewInvalid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
