/*
 * Abstract base for the message item binding. It holds the inflated views by id and the message
 * variable, and a concrete subclass must implement setMessage. inflate and bind are the entry
 * points, and both resolve the concrete binding through DataBindingUtil.
 */
package com.brirador.home.databinding;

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

import com.brirador.home.R;
import com.brirador.home.message.bean.MessageBean;

/**
 * Data binding of home_item_message: the views and the variable message that
 * HomeItemMessageBindingImpl fills.
 */
public abstract class HomeItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llMessageItem;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLabel;

  /**
   * Null until a message is set; getMessage returns it as stored.
   */
  @Nullable
  protected MessageBean mMessage;

  protected HomeItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivType, LinearLayout llMessageItem, TextView tvTime, TextView tvTitle,
      TextView tvTitleLabel) {
    // The superclass receives the local field count, which is the number of observables this
    // binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.llMessageItem = llMessageItem;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleLabel = tvTitleLabel;
  }

  public abstract void setMessage(@Nullable MessageBean message);

  @Nullable
  public MessageBean getMessage() {
    return mMessage;
  }

  @NonNull
  public static HomeItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.home_item_message. With attachToRoot false, root only supplies layout
    // params.
    return DataBindingUtil.inflate(inflater, R.layout.home_item_message, root, attachToRoot);
  }

  public static HomeItemMessageBinding bind(@NonNull View view) {
    // The view must be the root of this layout; DataBindingUtil returns the existing binding when
    // one is present.
    return DataBindingUtil.bind(view);
  }
}
