/*
 * View binding for common_activity_browser, with typed fields for the root LinearLayout, a
 * progress bar, a SmartRefreshLayout and a BrowserView. inflate always inflates without attaching
 * and adds the view to the parent by hand if asked. Both inflate paths end in bind, which finds
 * each child by id and throws if any is missing, so a returned binding has every field set.
 */
package com.brirador.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.common.R;
import com.brirador.common.widget.BrowserView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommonActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * lyAll is the root view itself, the same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout lyAll;

  @NonNull
  public final ProgressBar vidPb;

  @NonNull
  public final SmartRefreshLayout vidSrl;

  @NonNull
  public final BrowserView vidWv;

  private CommonActivityBrowserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyAll,
      @NonNull ProgressBar vidPb, @NonNull SmartRefreshLayout vidSrl, @NonNull BrowserView vidWv) {
    this.rootView = rootView;
    this.lyAll = lyAll;
    this.vidPb = vidPb;
    this.vidSrl = vidSrl;
    this.vidWv = vidWv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from the parent are not applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached so that inflate returns the layout's own root and not
    // the parent; attaching with a null parent would throw at parent.addView.
    View root = inflater.inflate(R.layout.common_activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityBrowserBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, report its id.
    LinearLayout lyAll = (LinearLayout) rootView;

    int id;
    // A break leaves this block with id holding the id that failed; the success path returns from
    // inside the block.
    missingId: {
      id = R.id.vid_pb;
      ProgressBar vidPb = rootView.findViewById(id);
      if (vidPb == null) {
        break missingId;
      }

      id = R.id.vid_srl;
      SmartRefreshLayout vidSrl = rootView.findViewById(id);
      if (vidSrl == null) {
        break missingId;
      }

      id = R.id.vid_wv;
      BrowserView vidWv = rootView.findViewById(id);
      if (vidWv == null) {
        break missingId;
      }

      return new CommonActivityBrowserBinding((LinearLayout) rootView, lyAll, vidPb, vidSrl, vidWv);
    }
    // getResourceName gives the full resource name, so the message names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
