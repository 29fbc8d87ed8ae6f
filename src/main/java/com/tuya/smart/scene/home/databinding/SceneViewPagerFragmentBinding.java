/*
 * Binds the scene_view_pager_fragment layout, a LinearLayout root with a TYSceneScenesTab, an
 * included toolbar and a ViewPager. Unlike the flat lookups, the toolbar field is a nested
 * SceneHomePageToolbarBinding, built by passing the found view to that class's bind, so callers
 * reach the toolbar's children through toolbar. Lookups run tab, toolbar, pager, and the first
 * failure ends in an exception.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tuya.smart.scene.home.R;
import com.tuya.smart.uibizcomponents.scenesTab.TYSceneScenesTab;

public final class SceneViewPagerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TYSceneScenesTab tabScene;

  /**
   * Gives typed access to the included toolbar's own views; its getRoot is the view found under id
   * toolbar here.
   */
  @NonNull
  public final SceneHomePageToolbarBinding toolbar;

  @NonNull
  public final ViewPager vpSceneList;

  private SceneViewPagerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TYSceneScenesTab tabScene, @NonNull SceneHomePageToolbarBinding toolbar,
      @NonNull ViewPager vpSceneList) {
    this.rootView = rootView;
    this.tabScene = tabScene;
    this.toolbar = toolbar;
    this.vpSceneList = vpSceneList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and attached only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.scene_view_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneViewPagerFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tab_scene;
      TYSceneScenesTab tabScene = rootView.findViewById(id);
      if (tabScene == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before vp_scene_list is checked; if the toolbar lacks one of its own children,
      // the nested bind throws first and names that child's id, not vp_scene_list.
      SceneHomePageToolbarBinding binding_toolbar = SceneHomePageToolbarBinding.bind(toolbar);

      id = R.id.vp_scene_list;
      ViewPager vpSceneList = rootView.findViewById(id);
      if (vpSceneList == null) {
        break missingId;
      }

      return new SceneViewPagerFragmentBinding((LinearLayout) rootView, tabScene, binding_toolbar,
          vpSceneList);
    }
    // Reached only through a break in this method, so id is one of tab_scene, toolbar or
    // vp_scene_list; failures inside the nested toolbar binding throw from there instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
