/*
 * Gives typed, non-null references to the seven views of the user_activity_about layout. inflate()
 * builds the layout and can add it to a parent, then passes the root to bind(). bind() finds each
 * view by id and calls the private constructor only when all were found, so every instance holds
 * all seven views. A view that cannot be found makes bind() throw instead of returning an
 * instance.
 */
package com.brirador.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.ui.widget.XTextView;
import com.brirador.user.R;

public final class UserActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final XTextView tvPrivacyPolicy;

  @NonNull
  public final XTextView tvServiceDesc;

  @NonNull
  public final XTextView tvShare;

  @NonNull
  public final XTextView tvShopAgreement;

  @NonNull
  public final XTextView tvUserAgreement;

  /**
   * Private, so bind() is the only path to an instance and every argument has been checked for
   * null.
   */
  private UserActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvAppVersion, @NonNull XTextView tvPrivacyPolicy,
      @NonNull XTextView tvServiceDesc, @NonNull XTextView tvShare,
      @NonNull XTextView tvShopAgreement, @NonNull XTextView tvUserAgreement) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvAppVersion = tvAppVersion;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvServiceDesc = tvServiceDesc;
    this.tvShare = tvShare;
    this.tvShopAgreement = tvShopAgreement;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root for
    // bind() rather than the parent. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.user_activity_about, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, since addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAboutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      XTextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_service_desc;
      XTextView tvServiceDesc = rootView.findViewById(id);
      if (tvServiceDesc == null) {
        break missingId;
      }

      id = R.id.tv_share;
      XTextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_shop_agreement;
      XTextView tvShopAgreement = rootView.findViewById(id);
      if (tvShopAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      XTextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root fails this cast with
      // ClassCastException even though every lookup succeeded.
      return new UserActivityAboutBinding((LinearLayout) rootView, ivImg, tvAppVersion,
          tvPrivacyPolicy, tvServiceDesc, tvShare, tvShopAgreement, tvUserAgreement);
    }
    // id still holds the lookup that failed. If only tv_share is missing, the four earlier lookups
    // succeed, id is R.id.tv_share, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
