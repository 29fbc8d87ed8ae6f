/*
 * Wraps the home_footer_view layout, whose root is a single ImageView. bind checks the root for
 * null, casts it to ImageView, and stores that one object both as the root and as ivHomeBottom.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeFooterViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivHomeBottom;

  private HomeFooterViewBinding(@NonNull ImageView rootView, @NonNull ImageView ivHomeBottom) {
    this.rootView = rootView;
    this.ivHomeBottom = ivHomeBottom;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. addView attaches the view
    // separately and needs the parent to be non-null.
    View root = inflater.inflate(R.layout.home_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFooterViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no ID lookup because the root view is the image itself. The cast throws
    // ClassCastException for any other root type.
    ImageView ivHomeBottom = (ImageView) rootView;

    return new HomeFooterViewBinding((ImageView) rootView, ivHomeBottom);
  }
}
