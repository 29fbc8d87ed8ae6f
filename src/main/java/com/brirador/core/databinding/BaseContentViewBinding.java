/*
 * Binds the shared base content layout: a LinearLayout root with nested FrameLayout and
 * LinearLayout sections, all exposed as public fields. inflate reads the layout and passes the
 * root to bind. bind resolves six children by id in field order; the seventh field, vidRootLl, is
 * the root itself, so it needs no lookup. The first missing view ends binding with a
 * NullPointerException carrying its resource name.
 */
package com.brirador.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.R;

public final class BaseContentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout vidBodyFl;

  @NonNull
  public final LinearLayout vidContentLl;

  @NonNull
  public final FrameLayout vidFloatFl;

  @NonNull
  public final LinearLayout vidRootLl;

  @NonNull
  public final LinearLayout vidStateLl;

  @NonNull
  public final LinearLayout vidStatusBarLl;

  @NonNull
  public final LinearLayout vidTitleLl;

  private BaseContentViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout vidBodyFl,
      @NonNull LinearLayout vidContentLl, @NonNull FrameLayout vidFloatFl,
      @NonNull LinearLayout vidRootLl, @NonNull LinearLayout vidStateLl,
      @NonNull LinearLayout vidStatusBarLl, @NonNull LinearLayout vidTitleLl) {
    this.rootView = rootView;
    this.vidBodyFl = vidBodyFl;
    this.vidContentLl = vidContentLl;
    this.vidFloatFl = vidFloatFl;
    this.vidRootLl = vidRootLl;
    this.vidStateLl = vidStateLl;
    this.vidStatusBarLl = vidStatusBarLl;
    this.vidTitleLl = vidTitleLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseContentViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each lookup searches the whole tree under the root, so nesting depth does not matter, only
      // that the id is present.
      id = R.id.vid_body_fl;
      FrameLayout vidBodyFl = rootView.findViewById(id);
      if (vidBodyFl == null) {
        break missingId;
      }

      id = R.id.vid_content_ll;
      LinearLayout vidContentLl = rootView.findViewById(id);
      if (vidContentLl == null) {
        break missingId;
      }

      id = R.id.vid_float_fl;
      FrameLayout vidFloatFl = rootView.findViewById(id);
      if (vidFloatFl == null) {
        break missingId;
      }

      // The root layout itself is the vid_root_ll view.
      LinearLayout vidRootLl = (LinearLayout) rootView;

      // Because vidRootLl needs no lookup, vid_root_ll can never be the id named in the exception.
      id = R.id.vid_state_ll;
      LinearLayout vidStateLl = rootView.findViewById(id);
      if (vidStateLl == null) {
        break missingId;
      }

      id = R.id.vid_status_bar_ll;
      LinearLayout vidStatusBarLl = rootView.findViewById(id);
      if (vidStatusBarLl == null) {
        break missingId;
      }

      id = R.id.vid_title_ll;
      LinearLayout vidTitleLl = rootView.findViewById(id);
      if (vidTitleLl == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once as vidRootLl, so getRoot() and
      // vidRootLl are the same object.
      return new BaseContentViewBinding((LinearLayout) rootView, vidBodyFl, vidContentLl, vidFloatFl,
          vidRootLl, vidStateLl, vidStatusBarLl, vidTitleLl);
    }
    // id holds the failed lookup. For example, a missing vid_title_ll yields its full
    // package:id/vid_title_ll name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
