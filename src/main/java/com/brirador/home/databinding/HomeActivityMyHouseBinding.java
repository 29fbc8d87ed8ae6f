/*
 * Holds references to the title view, three row containers and two text views of the
 * home_activity_my_house layout. inflate builds the layout, adds it to a parent if asked, and
 * passes the root to bind. bind resolves six ids in a fixed order and builds the binding only when
 * every one is found; otherwise it throws NullPointerException naming the first missing id. The
 * root itself is exposed only through getRoot.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.ui.widget.CommonTitleView;
import com.brirador.home.R;

public final class HomeActivityMyHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChangePrecinct;

  @NonNull
  public final LinearLayout llMineAddress;

  @NonNull
  public final LinearLayout llMineFamily;

  @NonNull
  public final CommonTitleView titleView;

  /**
   * Its id is tv_myHouse in mixed case, unlike the snake-case ids around it; the name in bind must
   * match the layout exactly.
   */
  @NonNull
  public final TextView tvMyHouse;

  @NonNull
  public final TextView tvPrecinctName;

  /**
   * Private and all fields are final, so a binding never changes which views it refers to.
   */
  private HomeActivityMyHouseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChangePrecinct, @NonNull LinearLayout llMineAddress,
      @NonNull LinearLayout llMineFamily, @NonNull CommonTitleView titleView,
      @NonNull TextView tvMyHouse, @NonNull TextView tvPrecinctName) {
    this.rootView = rootView;
    this.llChangePrecinct = llChangePrecinct;
    this.llMineAddress = llMineAddress;
    this.llMineFamily = llMineFamily;
    this.titleView = titleView;
    this.tvMyHouse = tvMyHouse;
    this.tvPrecinctName = tvPrecinctName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityMyHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityMyHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_activity_my_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityMyHouseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: ll_change_precinct
      // is reported before the rest.
      id = R.id.ll_change_precinct;
      LinearLayout llChangePrecinct = rootView.findViewById(id);
      if (llChangePrecinct == null) {
        break missingId;
      }

      id = R.id.ll_mine_address;
      LinearLayout llMineAddress = rootView.findViewById(id);
      if (llMineAddress == null) {
        break missingId;
      }

      id = R.id.ll_mine_family;
      LinearLayout llMineFamily = rootView.findViewById(id);
      if (llMineFamily == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_myHouse;
      TextView tvMyHouse = rootView.findViewById(id);
      if (tvMyHouse == null) {
        break missingId;
      }

      id = R.id.tv_precinct_name;
      TextView tvPrecinctName = rootView.findViewById(id);
      if (tvPrecinctName == null) {
        break missingId;
      }

      // The unchecked root cast comes after all lookups; a root of another type throws
      // ClassCastException here.
      return new HomeActivityMyHouseBinding((LinearLayout) rootView, llChangePrecinct, llMineAddress,
          llMineFamily, titleView, tvMyHouse, tvPrecinctName);
    }
    // Reached only by a break, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
