/*
 * Gives typed access to a layout with three buttons, a title view and two edit fields under a
 * LinearLayout root. inflate creates the view tree and passes its root to bind, which looks up the
 * six views by ID in a fixed order. The first view not found ends the lookup, and its resource
 * name goes into a NullPointerException message. Otherwise the private constructor stores each
 * reference once in a final field.
 */
package com.brirador.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.ui.widget.CommonTitleView;
import com.brirador.user.R;

public final class UserActivityServerSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUserServerSave;

  @NonNull
  public final Button btnUserServerScan;

  @NonNull
  public final Button btnUserServerSelector;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final EditText tvUserServerAddress;

  @NonNull
  public final EditText tvUserServerName;

  private UserActivityServerSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUserServerSave, @NonNull Button btnUserServerScan,
      @NonNull Button btnUserServerSelector, @NonNull CommonTitleView titleView,
      @NonNull EditText tvUserServerAddress, @NonNull EditText tvUserServerName) {
    this.rootView = rootView;
    this.btnUserServerSave = btnUserServerSave;
    this.btnUserServerScan = btnUserServerScan;
    this.btnUserServerSelector = btnUserServerSelector;
    this.titleView = titleView;
    this.tvUserServerAddress = tvUserServerAddress;
    this.tvUserServerName = tvUserServerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityServerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityServerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and addView does it below instead. A null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.user_activity_server_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityServerSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out past the return, and id keeps the ID that was being searched for.
    missingId: {
      // The lookup order decides which ID is reported when several views are absent. For example,
      // with both the scan button and the title view missing, the message names
      // btn_user_server_scan, because it is checked first.
      id = R.id.btn_user_server_save;
      Button btnUserServerSave = rootView.findViewById(id);
      if (btnUserServerSave == null) {
        break missingId;
      }

      id = R.id.btn_user_server_scan;
      Button btnUserServerScan = rootView.findViewById(id);
      if (btnUserServerScan == null) {
        break missingId;
      }

      id = R.id.btn_user_server_selector;
      Button btnUserServerSelector = rootView.findViewById(id);
      if (btnUserServerSelector == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_user_server_address;
      EditText tvUserServerAddress = rootView.findViewById(id);
      if (tvUserServerAddress == null) {
        break missingId;
      }

      id = R.id.tv_user_server_name;
      EditText tvUserServerName = rootView.findViewById(id);
      if (tvUserServerName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // when all six views exist.
      return new UserActivityServerSettingBinding((LinearLayout) rootView, btnUserServerSave,
          btnUserServerScan, btnUserServerSelector, titleView, tvUserServerAddress,
          tvUserServerName);
    }
    // getResourceName gives the package:type/name form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
