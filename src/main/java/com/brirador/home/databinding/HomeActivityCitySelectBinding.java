/*
 * Holds direct references to the search field, rows, labels and list of the
 * home_activity_city_select layout. inflate builds the layout, adds it to a parent if asked, and
 * passes the root to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only when all are found; otherwise it throws NullPointerException naming the first
 * missing id. The root LinearLayout is reached through getRoot and also through clContentView.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeActivityCitySelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; it stays private, so callers reach it only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind casts the root itself and does not look up a child for
   * it.
   */
  @NonNull
  public final LinearLayout clContentView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llCurrentPosition;

  @NonNull
  public final LinearLayout llRelocation;

  @NonNull
  public final RecyclerView rvHomeCitySelect;

  @NonNull
  public final AppCompatTextView tvCityName;

  @NonNull
  public final AppCompatTextView tvRelocation;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private HomeActivityCitySelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContentView, @NonNull EditText etSearch,
      @NonNull LinearLayout llCurrentPosition, @NonNull LinearLayout llRelocation,
      @NonNull RecyclerView rvHomeCitySelect, @NonNull AppCompatTextView tvCityName,
      @NonNull AppCompatTextView tvRelocation, @NonNull AppCompatTextView tvSearch,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.clContentView = clContentView;
    this.etSearch = etSearch;
    this.llCurrentPosition = llCurrentPosition;
    this.llRelocation = llRelocation;
    this.rvHomeCitySelect = rvHomeCitySelect;
    this.tvCityName = tvCityName;
    this.tvRelocation = tvRelocation;
    this.tvSearch = tvSearch;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; attaching is done by addView below. If attachToParent
    // is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_activity_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityCitySelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout clContentView = (LinearLayout) rootView;

      // Each lookup sets id first, so when the view is missing the break leaves exactly that id
      // for the error message.
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_current_position;
      LinearLayout llCurrentPosition = rootView.findViewById(id);
      if (llCurrentPosition == null) {
        break missingId;
      }

      id = R.id.ll_relocation;
      LinearLayout llRelocation = rootView.findViewById(id);
      if (llRelocation == null) {
        break missingId;
      }

      id = R.id.rv_home_city_select;
      RecyclerView rvHomeCitySelect = rootView.findViewById(id);
      if (rvHomeCitySelect == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      AppCompatTextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_relocation;
      AppCompatTextView tvRelocation = rootView.findViewById(id);
      if (tvRelocation == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new HomeActivityCitySelectBinding((LinearLayout) rootView, clContentView, etSearch,
          llCurrentPosition, llRelocation, rvHomeCitySelect, tvCityName, tvRelocation, tvSearch,
          tvTip);
    }
    // Reached only through a break. Example: if only tv_tip is absent, id still holds R.id.tv_tip,
    // and the message gives that resource's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
