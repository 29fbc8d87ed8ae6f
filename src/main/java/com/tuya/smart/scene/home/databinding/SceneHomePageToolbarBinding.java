/*
 * Binds the scene_home_page_toolbar layout, a LinearLayout root with a head image, an add-menu
 * icon, a TYSceneNav and a Toolbar, to typed fields. It is used on its own through inflate and
 * also nested: SceneViewPagerFragmentBinding passes its included toolbar view to bind, so a
 * failure here also surfaces from that caller. bind looks up four ids in order and throws on the
 * first missing one.
 */
package com.tuya.smart.scene.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.scene.home.R;
import com.tuya.smart.uibizcomponents.home.nav.TYSceneNav;

public final class SceneHomePageToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView draweeViewHead;

  @NonNull
  public final ImageView ivMenuAddSmart;

  @NonNull
  public final TYSceneNav navHomeName;

  @NonNull
  public final Toolbar toolbarTopView;

  private SceneHomePageToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView draweeViewHead, @NonNull ImageView ivMenuAddSmart,
      @NonNull TYSceneNav navHomeName, @NonNull Toolbar toolbarTopView) {
    this.rootView = rootView;
    this.draweeViewHead = draweeViewHead;
    this.ivMenuAddSmart = ivMenuAddSmart;
    this.navHomeName = navHomeName;
    this.toolbarTopView = toolbarTopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneHomePageToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneHomePageToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater does not attach the view; it is added to parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.scene_home_page_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneHomePageToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so at a break id names the view that came back null;
    // for example, if only nav_home_name is absent, the first two lookups succeed and the message
    // names nav_home_name.
    missingId: {
      id = R.id.drawee_view_head;
      SimpleDraweeView draweeViewHead = rootView.findViewById(id);
      if (draweeViewHead == null) {
        break missingId;
      }

      id = R.id.iv_menu_add_smart;
      ImageView ivMenuAddSmart = rootView.findViewById(id);
      if (ivMenuAddSmart == null) {
        break missingId;
      }

      id = R.id.nav_home_name;
      TYSceneNav navHomeName = rootView.findViewById(id);
      if (navHomeName == null) {
        break missingId;
      }

      id = R.id.toolbar_top_view;
      Toolbar toolbarTopView = rootView.findViewById(id);
      if (toolbarTopView == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type shows up as a
      // ClassCastException only when all four children exist.
      return new SceneHomePageToolbarBinding((LinearLayout) rootView, draweeViewHead, ivMenuAddSmart,
          navHomeName, toolbarTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
