/*
 * Binds the notice section layout to typed fields: a LinearLayout root holding a card, a list and
 * a title. inflate builds the tree from home_item_notice_view and passes its root to bind. bind
 * checks ids in the order cv_notice, rv_home_notice_view, tv_title and throws on the first one
 * that is absent. llContainer is the root view itself, stored alongside the private rootView that
 * getRoot returns.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeItemNoticeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvNotice;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvHomeNoticeView;

  @NonNull
  public final TextView tvTitle;

  private HomeItemNoticeViewBinding(@NonNull LinearLayout rootView, @NonNull CardView cvNotice,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView rvHomeNoticeView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvNotice = cvNotice;
    this.llContainer = llContainer;
    this.rvHomeNoticeView = rvHomeNoticeView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the view is added
    // afterward with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_notice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemNoticeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cv_notice;
      CardView cvNotice = rootView.findViewById(id);
      if (cvNotice == null) {
        break missingId;
      }

      // llContainer is the root, so it is cast rather than looked up. The cast sits between the id
      // checks, so a wrong root type shows up only after cv_notice has been found.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.rv_home_notice_view;
      RecyclerView rvHomeNoticeView = rootView.findViewById(id);
      if (rvHomeNoticeView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeItemNoticeViewBinding((LinearLayout) rootView, cvNotice, llContainer,
          rvHomeNoticeView, tvTitle);
    }
    // getResourceName turns the id of the failed lookup back into its package:type/entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
