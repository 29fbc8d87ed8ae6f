/*
 * View binding for common_special_tab_round, with the same three views as the square tab binding:
 * an icon, a message badge and a title, under a FrameLayout root. inflate inflates the layout
 * unattached and adds it to a parent when asked, then calls bind. bind looks up each child in turn
 * and throws a NullPointerException naming the first missing id. The layout must use the same ids
 * icon, messages and title for this to succeed.
 */
package com.brirador.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.common.R;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;

public final class CommonSpecialTabRoundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundMessageView messages;

  @NonNull
  public final TextView title;

  private CommonSpecialTabRoundBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull RoundMessageView messages, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.messages = messages;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSpecialTabRoundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSpecialTabRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_special_tab_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSpecialTabRoundBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, report its id.
    int id;
    // The first lookup that returns null breaks out of this block, and id still holds that view's
    // id.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.messages;
      RoundMessageView messages = rootView.findViewById(id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException.
      return new CommonSpecialTabRoundBinding((FrameLayout) rootView, icon, messages, title);
    }
    // The numeric id is turned into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
