/*
 * Declares the holder for the recommend section layout, exposing its LinearLayout, RecyclerView
 * and title TextView as final fields. Unlike the other holders here, it extends ViewDataBinding
 * and is abstract. Every inflate and bind overload hands the layout id home_item_recommend_view to
 * the data-binding library, which supplies the instance. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(); the deprecated ones let a caller pass a
 * component explicitly.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirador.home.R;

public abstract class HomeItemRecommendViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final RecyclerView rvHomeRecommendView;

  @NonNull
  public final TextView tvHomeRecommendTitle;

  /**
   * Protected, so only subclasses construct it. The component, root and _localFieldCount are
   * passed unchanged to ViewDataBinding before the three view fields are stored.
   */
  protected HomeItemRecommendViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRecommend, RecyclerView rvHomeRecommendView, TextView tvHomeRecommendTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRecommend = llRecommend;
    this.rvHomeRecommendView = rvHomeRecommendView;
    this.tvHomeRecommendTitle = tvHomeRecommendTitle;
  }

  @NonNull
  public static HomeItemRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Routes through the deprecated four-argument overload with the default component, so both
    // paths end in one inflateInternal call.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HomeItemRecommendViewBinding>inflateInternal(inflater, R.layout.home_item_recommend_view, parent, attachToParent, component);
  }

  @NonNull
  public static HomeItemRecommendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemRecommendViewBinding>inflateInternal(inflater, R.layout.home_item_recommend_view, null, false, component);
  }

  @NonNull
  public static HomeItemRecommendViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemRecommendViewBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls ViewDataBinding's static bind(component, view, layoutId). The cast holds only if
    // the library maps home_item_recommend_view to this binding type; otherwise it throws
    // ClassCastException.
    return (HomeItemRecommendViewBinding)bind(component, view, R.layout.home_item_recommend_view);
  }
}
