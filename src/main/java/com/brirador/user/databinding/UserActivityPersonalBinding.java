/*
 * Data-binding class for the user_activity_personal layout. It exposes the avatar image, the
 * nickname text and the XTextView rows as final fields, and carries a UserInfoBean view model
 * marked @Bindable. Subclasses supply setViewModel, while getViewModel reads the stored field.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every
 * bind overload ends in ViewDataBinding.bind. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() as the binding component.
 */
package com.brirador.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirador.common.bean.user.UserInfoBean;
import com.brirador.core.ui.widget.XTextView;
import com.brirador.user.R;

public abstract class UserActivityPersonalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPersonAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final XTextView tvPersonCancellation;

  @NonNull
  public final XTextView tvPersonChangePwd;

  @NonNull
  public final XTextView tvPersonEmail;

  @NonNull
  public final XTextView tvPersonId;

  @NonNull
  public final XTextView tvPersonIdentity;

  @NonNull
  public final AppCompatTextView tvPersonLogOut;

  @NonNull
  public final XTextView tvPersonName;

  @NonNull
  public final XTextView tvPersonNickName;

  @NonNull
  public final XTextView tvPersonPhone;

  @NonNull
  public final XTextView tvPersonSex;

  /**
   * getViewModel returns this field as it stands, so callers get null until it has been assigned.
   */
  @Bindable
  protected UserInfoBean mViewModel;

  /**
   * Called by subclasses. _bindingComponent, _root and _localFieldCount go to ViewDataBinding, and
   * the views are stored as given with no null checks here.
   */
  protected UserActivityPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPersonAvatar, TextView tvNickname, XTextView tvPersonCancellation,
      XTextView tvPersonChangePwd, XTextView tvPersonEmail, XTextView tvPersonId,
      XTextView tvPersonIdentity, AppCompatTextView tvPersonLogOut, XTextView tvPersonName,
      XTextView tvPersonNickName, XTextView tvPersonPhone, XTextView tvPersonSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPersonAvatar = ivPersonAvatar;
    this.tvNickname = tvNickname;
    this.tvPersonCancellation = tvPersonCancellation;
    this.tvPersonChangePwd = tvPersonChangePwd;
    this.tvPersonEmail = tvPersonEmail;
    this.tvPersonId = tvPersonId;
    this.tvPersonIdentity = tvPersonIdentity;
    this.tvPersonLogOut = tvPersonLogOut;
    this.tvPersonName = tvPersonName;
    this.tvPersonNickName = tvPersonNickName;
    this.tvPersonPhone = tvPersonPhone;
    this.tvPersonSex = tvPersonSex;
  }

  public abstract void setViewModel(@Nullable UserInfoBean viewModel);

  @Nullable
  public UserInfoBean getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. The four-argument overload it delegates to is deprecated, so this
   * is the overload to call when a parent is needed.
   */
  @NonNull
  public static UserActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed on to inflateInternal rather than being handled here with a separate
    // addView.
    return ViewDataBinding.<UserActivityPersonalBinding>inflateInternal(inflater, R.layout.user_activity_personal, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityPersonalBinding>inflateInternal(inflater, R.layout.user_activity_personal, null, false, component);
  }

  /**
   * Uses the default component. The deprecated overload then casts the result of
   * ViewDataBinding.bind to this type.
   */
  public static UserActivityPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityPersonalBinding)bind(component, view, R.layout.user_activity_personal);
  }
}
