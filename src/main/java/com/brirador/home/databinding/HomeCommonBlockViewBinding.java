/*
 * Wraps the home_common_block_view layout: a LinearLayout root with a title row, a RecyclerView, a
 * "more" text and a title text. bind treats the root itself as llCommonView, so getRoot() and
 * llCommonView return the same object. It then looks up ll_title, recyclerView, tv_more and
 * tv_title in turn, throwing with the first absent ID.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeCommonBlockViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, so a change made through one applies to the other.
   */
  @NonNull
  public final LinearLayout llCommonView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvTitle;

  private HomeCommonBlockViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCommonView, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvMore,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llCommonView = llCommonView;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCommonBlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCommonBlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout parameters here. With attachToParent true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.home_common_block_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCommonBlockViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      // This cast comes before any lookup. If the root is not a LinearLayout it throws
      // ClassCastException, not the missing-view error.
      LinearLayout llCommonView = (LinearLayout) rootView;
      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // findViewById searches the whole tree under the root, so the RecyclerView may sit at any
      // depth.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // llCommonView is passed twice, once as the root and once as the public field.
      return new HomeCommonBlockViewBinding(llCommonView, llCommonView, llTitle, recyclerView,
          tvMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
