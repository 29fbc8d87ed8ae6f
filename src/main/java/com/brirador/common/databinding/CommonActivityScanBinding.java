/*
 * View binding for common_activity_scan, with a title view and a ZXingView under a LinearLayout
 * root. inflate inflates the layout unattached and adds it to a parent only when asked, then
 * passes it to bind. bind looks up both children and throws on the first one that is missing.
 */
package com.brirador.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.brirador.common.R;
import com.brirador.core.ui.widget.CommonTitleView;

public final class CommonActivityScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final ZXingView zxingview;

  private CommonActivityScanBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView titleView, @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned root is the layout's own view; passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.common_activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityScanBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, report its id.
    int id;
    // Leaving this labelled block by break skips the constructor call and keeps the failing id for
    // the error below.
    missingId: {
      id = R.id.title_view;
      CommonTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException.
      return new CommonActivityScanBinding((LinearLayout) rootView, titleView, zxingview);
    }
    // The id left by the last lookup is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
