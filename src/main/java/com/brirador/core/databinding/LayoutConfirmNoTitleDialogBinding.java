/*
 * Binds a two-button confirm dialog without a title: content text, cancel and confirm text views
 * and a View with id line, under a LinearLayout root. Its lookups match LayoutAlertDialogBinding
 * minus tv_dialog_title, so this layout needs no title view.
 */
package com.brirador.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.R;

public final class LayoutConfirmNoTitleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogContent;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private LayoutConfirmNoTitleDialogBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogConfirm,
      @NonNull TextView tvDialogContent) {
    this.rootView = rootView;
    this.line = line;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmNoTitleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmNoTitleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the layout root; the parent argument only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_confirm_no_title_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmNoTitleDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, and any null breaks to the code after the block
    // with that id; reaching the return means all four views exist.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      TextView tvDialogConfirm = rootView.findViewById(id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = rootView.findViewById(id);
      if (tvDialogContent == null) {
        break missingId;
      }

      return new LayoutConfirmNoTitleDialogBinding((LinearLayout) rootView, line, tvDialogCancel,
          tvDialogConfirm, tvDialogContent);
    }
    // For a missing tv_dialog_confirm, id equals R.id.tv_dialog_confirm here and the exception
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
