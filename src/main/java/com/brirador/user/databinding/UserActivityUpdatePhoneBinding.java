/*
 * Gives typed access to a layout under a LinearLayout root. It holds labels and edit fields for an
 * old number, a new number and a check code, plus a title view and a CountdownView. inflate builds
 * the view tree and passes its root to bind. bind finds the eight views by ID in a fixed order and
 * either builds the binding through the private constructor or throws, naming the first ID it
 * could not find.
 */
package com.brirador.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.common.widget.CountdownView;
import com.brirador.core.ui.widget.CommonTitleView;
import com.brirador.user.R;

public final class UserActivityUpdatePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneCheckcode;

  @NonNull
  public final EditText phoneInputCheckcode;

  @NonNull
  public final EditText phoneInputNew;

  @NonNull
  public final EditText phoneInputOld;

  @NonNull
  public final TextView phoneNew;

  @NonNull
  public final TextView phoneOld;

  @NonNull
  public final CommonTitleView titleView;

  /**
   * The binding only holds this CountdownView and never calls it, so any countdown behaviour comes
   * from the code that uses the binding.
   */
  @NonNull
  public final CountdownView userGetCheckcode;

  private UserActivityUpdatePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView phoneCheckcode, @NonNull EditText phoneInputCheckcode,
      @NonNull EditText phoneInputNew, @NonNull EditText phoneInputOld,
      @NonNull TextView phoneNew, @NonNull TextView phoneOld,
      @NonNull CommonTitleView titleView, @NonNull CountdownView userGetCheckcode) {
    this.rootView = rootView;
    this.phoneCheckcode = phoneCheckcode;
    this.phoneInputCheckcode = phoneInputCheckcode;
    this.phoneInputNew = phoneInputNew;
    this.phoneInputOld = phoneInputOld;
    this.phoneNew = phoneNew;
    this.phoneOld = phoneOld;
    this.titleView = titleView;
    this.userGetCheckcode = userGetCheckcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.user_activity_update_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUpdatePhoneBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves the block with id set to the view that was searched for, skipping the
    // return.
    missingId: {
      // The first missing view in this order is the one reported. For example, if phone_input_new
      // and title_view are both absent, the message names phone_input_new.
      id = R.id.phone_checkcode;
      TextView phoneCheckcode = rootView.findViewById(id);
      if (phoneCheckcode == null) {
        break missingId;
      }

      id = R.id.phone_input_checkcode;
      EditText phoneInputCheckcode = rootView.findViewById(id);
      if (phoneInputCheckcode == null) {
        break missingId;
      }

      id = R.id.phone_input_new;
      EditText phoneInputNew = rootView.findViewById(id);
      if (phoneInputNew == null) {
        break missingId;
      }

      id = R.id.phone_input_old;
      EditText phoneInputOld = rootView.findViewById(id);
      if (phoneInputOld == null) {
        break missingId;
      }

      id = R.id.phone_new;
      TextView phoneNew = rootView.findViewById(id);
      if (phoneNew == null) {
        break missingId;
      }

      id = R.id.phone_old;
      TextView phoneOld = rootView.findViewById(id);
      if (phoneOld == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.user_get_checkcode;
      CountdownView userGetCheckcode = rootView.findViewById(id);
      if (userGetCheckcode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new UserActivityUpdatePhoneBinding((LinearLayout) rootView, phoneCheckcode,
          phoneInputCheckcode, phoneInputNew, phoneInputOld, phoneNew, phoneOld, titleView,
          userGetCheckcode);
    }
    // getResourceName resolves the ID to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
