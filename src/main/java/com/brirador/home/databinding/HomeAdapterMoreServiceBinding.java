/*
 * Wraps the home_adapter_more_service layout: a LinearLayout root with an edit text, a nested
 * RecyclerView, a name text and a tips text. Inflation goes through bind, which resolves the four
 * IDs in the order vid_edit, vid_item_rv, vid_name, vid_tips. It stops at the first ID that is
 * absent.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeAdapterMoreServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here vid_edit is a TextView, while HomeAdapterGridMenuBinding maps the same ID to an
   * AppCompatImageView. Each binding casts by the type in its own layout.
   */
  @NonNull
  public final TextView vidEdit;

  @NonNull
  public final RecyclerView vidItemRv;

  @NonNull
  public final TextView vidName;

  @NonNull
  public final TextView vidTips;

  private HomeAdapterMoreServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView vidEdit,
      @NonNull RecyclerView vidItemRv, @NonNull TextView vidName, @NonNull TextView vidTips) {
    this.rootView = rootView;
    this.vidEdit = vidEdit;
    this.vidItemRv = vidItemRv;
    this.vidName = vidName;
    this.vidTips = vidTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdapterMoreServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdapterMoreServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only. Attaching is a separate addView call that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_adapter_more_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdapterMoreServiceBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      id = R.id.vid_edit;
      TextView vidEdit = rootView.findViewById(id);
      if (vidEdit == null) {
        break missingId;
      }

      id = R.id.vid_item_rv;
      RecyclerView vidItemRv = rootView.findViewById(id);
      if (vidItemRv == null) {
        break missingId;
      }

      id = R.id.vid_name;
      TextView vidName = rootView.findViewById(id);
      if (vidName == null) {
        break missingId;
      }

      id = R.id.vid_tips;
      TextView vidTips = rootView.findViewById(id);
      if (vidTips == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast to LinearLayout throws if the root
      // has another type.
      return new HomeAdapterMoreServiceBinding((LinearLayout) rootView, vidEdit, vidItemRv, vidName,
          vidTips);
    }
    // If, say, vid_name is missing, id still holds R.id.vid_name and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
