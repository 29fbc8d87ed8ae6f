/*
 * Binds a loading dialog under a RelativeLayout root: a close button, an icon, a loading container
 * and a content text view. Both inflate overloads hand the created tree to bind, which requires
 * all four ids and throws naming the first one absent.
 */
package com.brirador.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.R;

public final class LayoutDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Button, unlike the text views in the other dialog bindings, so the view with id
   * btn_dialog_close must be a Button or subclass or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button btnDialogClose;

  @NonNull
  public final ImageView ivDialogIcon;

  @NonNull
  public final LinearLayout llDialogLoading;

  @NonNull
  public final TextView tvDialogContent;

  private LayoutDialogLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogClose, @NonNull ImageView ivDialogIcon,
      @NonNull LinearLayout llDialogLoading, @NonNull TextView tvDialogContent) {
    this.rootView = rootView;
    this.btnDialogClose = btnDialogClose;
    this.ivDialogIcon = ivDialogIcon;
    this.llDialogLoading = llDialogLoading;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keep attachToRoot false: the returned view must be the inflated root so bind can cast it to
    // RelativeLayout; a null parent is accepted only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; when, for example, ll_dialog_loading is missing, id still equals
    // R.id.ll_dialog_loading at the break and the message names it.
    missingId: {
      id = R.id.btn_dialog_close;
      Button btnDialogClose = rootView.findViewById(id);
      if (btnDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_icon;
      ImageView ivDialogIcon = rootView.findViewById(id);
      if (ivDialogIcon == null) {
        break missingId;
      }

      id = R.id.ll_dialog_loading;
      LinearLayout llDialogLoading = rootView.findViewById(id);
      if (llDialogLoading == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = rootView.findViewById(id);
      if (tvDialogContent == null) {
        break missingId;
      }

      // Constructor arguments follow field order; the root passed is the same view that was
      // searched.
      return new LayoutDialogLoadingBinding((RelativeLayout) rootView, btnDialogClose, ivDialogIcon,
          llDialogLoading, tvDialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
