/*
 * Binds the scene_logs_activity layout: a LinearLayout root with a swipe-refresh container, a
 * RecyclerView, a toolbar and a TextView, tvMessageNone, all exposed as final fields. inflate
 * creates the tree and hands it to bind. bind resolves the four children by ID in a fixed order
 * and builds the binding only if all of them exist. The private constructor sets each field once,
 * so a binding always holds the views of the tree it was bound to.
 */
package com.tuya.smart.scene.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.record.R;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class SceneLogsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshMessage;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final TYCommonToolbar toolbar;

  @NonNull
  public final TextView tvMessageNone;

  private SceneLogsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshMessage, @NonNull RecyclerView rvMessage,
      @NonNull TYCommonToolbar toolbar, @NonNull TextView tvMessageNone) {
    this.rootView = rootView;
    this.refreshMessage = refreshMessage;
    this.rvMessage = rvMessage;
    this.toolbar = toolbar;
    this.tvMessageNone = tvMessageNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneLogsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneLogsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView call below, so the root is added to a parent
    // at most once.
    View root = inflater.inflate(R.layout.scene_logs_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneLogsActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // Lookups run in order: refresh_message, rv_message, toolbar, tv_message_none. If
    // refresh_message is present but rv_message is not, id holds R.id.rv_message at the break.
    // That ID is the one reported, and the last two views are never searched.
    missingId: {
      id = R.id.refresh_message;
      // findViewById searches the whole subtree, so these views need not be direct children of the
      // root.
      SwipeRefreshLayout refreshMessage = rootView.findViewById(id);
      if (refreshMessage == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = rootView.findViewById(id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_message_none;
      TextView tvMessageNone = rootView.findViewById(id);
      if (tvMessageNone == null) {
        break missingId;
      }

      return new SceneLogsActivityBinding((LinearLayout) rootView, refreshMessage, rvMessage,
          toolbar, tvMessageNone);
    }
    // Reached only by a break, when id names the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
