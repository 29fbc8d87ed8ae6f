/*
 * Abstract data-binding class for user_activity_user that exposes the layout's views as public
 * final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and bind goes through ViewDataBinding.bind. The data-binding runtime therefore creates the
 * concrete instance. Overloads that take no component use DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirador.user.R;

/**
 * Data-binding variant for R.layout.user_activity_user; UserActivityUserBindingImpl supplies the
 * views through this constructor.
 */
public abstract class UserActivityUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final ImageView ivIntegral;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RecyclerView rvContentView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvName;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding, and each view
   * argument is stored in the field of the same name.
   */
  protected UserActivityUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadImg, ImageView ivIntegral, LinearLayout llIntegral, LinearLayout llLayout,
      LinearLayout llUser, RecyclerView rvContentView, TextView tvAccount, TextView tvIntegral,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
    this.ivIntegral = ivIntegral;
    this.llIntegral = llIntegral;
    this.llLayout = llLayout;
    this.llUser = llUser;
    this.rvContentView = rvContentView;
    this.tvAccount = tvAccount;
    this.tvIntegral = tvIntegral;
    this.tvName = tvName;
  }

  @NonNull
  public static UserActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, so root must be non-null in
    // that case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityUserBinding>inflateInternal(inflater, R.layout.user_activity_user, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached; the component is the default one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityUserBinding>inflateInternal(inflater, R.layout.user_activity_user, null, false, component);
  }

  public static UserActivityUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from user_activity_user, the layout id that
    // ViewDataBinding.bind is given here.
    return (UserActivityUserBinding)bind(component, view, R.layout.user_activity_user);
  }
}
