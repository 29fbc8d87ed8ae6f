/*
 * inflate builds the layout and hands the root to bind, which looks up the views by id in a fixed
 * order and either returns a binding holding them or throws naming the first id not found.
 */
package com.brirador.tuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.tuya.R;

/**
 * View binding for tuya_fragment_user with a LinearLayout root. All five views are required.
 */
public final class TuyaFragmentUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vidHomeTv;

  @NonNull
  public final ImageView vidIv;

  @NonNull
  public final TextView vidMessageTv;

  @NonNull
  public final TextView vidNameTv;

  @NonNull
  public final TextView vidPhoneTv;

  private TuyaFragmentUserBinding(@NonNull LinearLayout rootView, @NonNull TextView vidHomeTv,
      @NonNull ImageView vidIv, @NonNull TextView vidMessageTv, @NonNull TextView vidNameTv,
      @NonNull TextView vidPhoneTv) {
    this.rootView = rootView;
    this.vidHomeTv = vidHomeTv;
    this.vidIv = vidIv;
    this.vidMessageTv = vidMessageTv;
    this.vidNameTv = vidNameTv;
    this.vidPhoneTv = vidPhoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuyaFragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuyaFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and, when asked, added to parent before binding; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.tuya_fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuyaFragmentUserBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to the view that was missing.
    missingId: {
      id = R.id.vid_home_tv;
      // findViewById searches the whole tree under the root, not only its direct children.
      TextView vidHomeTv = rootView.findViewById(id);
      if (vidHomeTv == null) {
        break missingId;
      }

      id = R.id.vid_iv;
      ImageView vidIv = rootView.findViewById(id);
      if (vidIv == null) {
        break missingId;
      }

      id = R.id.vid_message_tv;
      TextView vidMessageTv = rootView.findViewById(id);
      if (vidMessageTv == null) {
        break missingId;
      }

      id = R.id.vid_name_tv;
      TextView vidNameTv = rootView.findViewById(id);
      if (vidNameTv == null) {
        break missingId;
      }

      id = R.id.vid_phone_tv;
      TextView vidPhoneTv = rootView.findViewById(id);
      if (vidPhoneTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new TuyaFragmentUserBinding((LinearLayout) rootView, vidHomeTv, vidIv, vidMessageTv,
          vidNameTv, vidPhoneTv);
    }
    // A missing vid_iv, for example, yields the message followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
