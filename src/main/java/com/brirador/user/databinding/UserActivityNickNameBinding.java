/*
 * Binds the user_activity_nick_name layout, exposing its AppCompatEditText and its CommonTitleView
 * under a LinearLayout root. bind checks et_nick_name, then title_view, and builds the instance
 * only when both exist. The inflate overloads inflate the layout unattached and pass the root to
 * bind.
 */
package com.brirador.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.ui.widget.CommonTitleView;
import com.brirador.user.R;

public final class UserActivityNickNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etNickName;

  @NonNull
  public final CommonTitleView titleView;

  private UserActivityNickNameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etNickName, @NonNull CommonTitleView titleView) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added to it afterwards, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityNickNameBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.et_nick_name;
      AppCompatEditText etNickName = rootView.findViewById(id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new UserActivityNickNameBinding((LinearLayout) rootView, etNickName, titleView);
    }
    // If both ids are absent, the message names et_nick_name, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
