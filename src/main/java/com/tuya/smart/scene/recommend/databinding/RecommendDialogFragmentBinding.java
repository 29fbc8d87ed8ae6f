/*
 * Binds the recommend dialog layout, whose RelativeLayout root contains an ImageView, a
 * RecyclerView and a title TextView. The inflate methods create the tree and call bind. bind
 * resolves iv_close, rv_card and tv_title in that order and throws naming the first one that is
 * absent. The root itself is stored a second time as the parent field rather than being looked up.
 */
package com.tuya.smart.scene.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.recommend.R;

public final class RecommendDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The same object as getRoot(): bind assigns the root view here, not a child found by id.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RecyclerView rvCard;

  @NonNull
  public final TextView tvTitle;

  private RecommendDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RelativeLayout parent, @NonNull RecyclerView rvCard,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.parent = parent;
    this.rvCard = rvCard;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This parent argument is the caller's container and is unrelated to the parent field; it must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recommend_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendDialogFragmentBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root always exists; this cast and the one in
      // the return both require a RelativeLayout root.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.rv_card;
      RecyclerView rvCard = rootView.findViewById(id);
      if (rvCard == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RecommendDialogFragmentBinding((RelativeLayout) rootView, ivClose, parent, rvCard,
          tvTitle);
    }
    // Worked case: if only rv_card is missing, iv_close passes, id is then set to R.id.rv_card and
    // the break fires before tv_title is tried, so the message names rv_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
