/*
 * Binds tuya_fragment_device_list: a FrameLayout root with one required RecyclerView, vidRv.
 * Callers either inflate a new tree, optionally attaching it to a parent, or bind a root that is
 * already inflated. Both routes end in bind, which throws a NullPointerException naming vid_rv
 * when the list is absent.
 */
package com.brirador.tuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirador.tuya.R;

public final class TuyaFragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView vidRv;

  private TuyaFragmentDeviceListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView vidRv) {
    this.rootView = rootView;
    this.vidRv = vidRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuyaFragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuyaFragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added with addView only when asked, so a null
    // parent is fine only if attachToParent is false.
    View root = inflater.inflate(R.layout.tuya_fragment_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuyaFragmentDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the code after this block means the lookup failed, and id still holds R.id.vid_rv
    // for the error message.
    missingId: {
      id = R.id.vid_rv;
      RecyclerView vidRv = rootView.findViewById(id);
      if (vidRv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type throws ClassCastException.
      return new TuyaFragmentDeviceListBinding((FrameLayout) rootView, vidRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
