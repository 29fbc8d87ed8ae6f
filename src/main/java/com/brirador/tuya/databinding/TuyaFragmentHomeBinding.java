/*
 * Exposes the refresh layout and content list of tuya_fragment_home as fields and offers the
 * static inflate and bind entry points, all routed through ViewDataBinding with the default
 * binding component.
 */
package com.brirador.tuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirador.tuya.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Data-binding base for tuya_fragment_home. The concrete object is TuyaFragmentHomeBindingImpl,
 * which DataBinderMapperImpl picks from the root's layout tag.
 */
public abstract class TuyaFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContentView;

  /**
   * Subclasses pass the views already found in the layout; the fields are final and set once here.
   */
  protected TuyaFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvContentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvContentView = rvContentView;
  }

  @NonNull
  public static TuyaFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TuyaFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which creates the binding class
    // mapped to this layout.
    return ViewDataBinding.<TuyaFragmentHomeBinding>inflateInternal(inflater, R.layout.tuya_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static TuyaFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuyaFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TuyaFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // bind maps the view by this layout id; the cast expects the mapped class to be of this type.
    return (TuyaFragmentHomeBinding)bind(component, view, R.layout.tuya_fragment_home);
  }
}
