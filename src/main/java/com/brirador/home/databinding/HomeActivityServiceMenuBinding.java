/*
 * Wraps the view tree of the home_activity_service_menu layout, whose root is a LinearLayout
 * holding a single RecyclerView. Both inflate overloads build the tree and pass it to bind. bind
 * looks the RecyclerView up by ID and returns a binding that holds both views, or throws an
 * exception naming the ID it could not find.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirador.home.R;

public final class HomeActivityServiceMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHomeGridView;

  private HomeActivityServiceMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHomeGridView) {
    this.rootView = rootView;
    this.rvHomeGridView = rvHomeGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityServiceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so the parent only supplies layout
    // parameters. When attaching is asked for, addView does it afterwards, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_activity_service_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityServiceMenuBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      id = R.id.rv_home_grid_view;
      RecyclerView rvHomeGridView = rootView.findViewById(id);
      if (rvHomeGridView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new HomeActivityServiceMenuBinding((LinearLayout) rootView, rvHomeGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
