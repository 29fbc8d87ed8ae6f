/*
 * Binds home_activity_precinct: a search row with an edit field and a cancel label, and the
 * RecyclerView rv_precinct, under a LinearLayout root that clContentView also refers to. inflate
 * builds the layout, attaches it if asked, and passes the root to bind. bind finds four children
 * in order and throws NullPointerException naming the first missing id, so a returned binding has
 * every field set.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeActivityPrecinctBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clContentView;

  /**
   * Typed as AppCompatEditText, while the city-select binding's et_search is a plain EditText; the
   * field type follows the view class declared in this layout.
   */
  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * findViewById searches the whole tree below the root, so etSearch and tvCancel are found even
   * if they sit inside this row.
   */
  @NonNull
  public final LinearLayout llSearchView;

  @NonNull
  public final RecyclerView rvPrecinct;

  @NonNull
  public final AppCompatTextView tvCancel;

  private HomeActivityPrecinctBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContentView, @NonNull AppCompatEditText etSearch,
      @NonNull LinearLayout llSearchView, @NonNull RecyclerView rvPrecinct,
      @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.clContentView = clContentView;
    this.etSearch = etSearch;
    this.llSearchView = llSearchView;
    this.rvPrecinct = rvPrecinct;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityPrecinctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityPrecinctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_activity_precinct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityPrecinctBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException before any id check.
      LinearLayout clContentView = (LinearLayout) rootView;

      id = R.id.et_search;
      AppCompatEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_view;
      LinearLayout llSearchView = rootView.findViewById(id);
      if (llSearchView == null) {
        break missingId;
      }

      id = R.id.rv_precinct;
      RecyclerView rvPrecinct = rootView.findViewById(id);
      if (rvPrecinct == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new HomeActivityPrecinctBinding((LinearLayout) rootView, clContentView, etSearch,
          llSearchView, rvPrecinct, tvCancel);
    }
    // id holds the id of the lookup that returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
