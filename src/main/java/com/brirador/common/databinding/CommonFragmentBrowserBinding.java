/*
 * Abstract data-binding class for common_fragment_browser, exposing the refresh layout and the
 * BrowserView. The overloads without a component fetch DataBindingUtil.getDefaultComponent() and
 * pass it to the Object-typed overloads. Those overloads hand the layout id to
 * ViewDataBinding.inflateInternal or bind. The concrete object then comes from the registered
 * mapper, which builds CommonFragmentBrowserBindingImpl once the root tag matches. Code reaches
 * the views only through these final fields, which are set once in the constructor.
 */
package com.brirador.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirador.common.R;
import com.brirador.common.widget.BrowserView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CommonFragmentBrowserBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout slBrowserRefresh;

  @NonNull
  public final BrowserView wvBrowserView;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * CommonFragmentBrowserBindingImpl passes 0.
   */
  protected CommonFragmentBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout slBrowserRefresh, BrowserView wvBrowserView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slBrowserRefresh = slBrowserRefresh;
    this.wvBrowserView = wvBrowserView;
  }

  @NonNull
  public static CommonFragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false gives a detached view, the same as the single-argument
    // inflate below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_fragment_browser, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonFragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonFragmentBrowserBinding>inflateInternal(inflater, R.layout.common_fragment_browser, root, attachToRoot, component);
  }

  @NonNull
  public static CommonFragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the Object-typed overload, which inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_fragment_browser, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonFragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal resolves the binding class from R.layout.common_fragment_browser, so the
    // cast type depends on the mapper registered for that layout.
    return ViewDataBinding.<CommonFragmentBrowserBinding>inflateInternal(inflater, R.layout.common_fragment_browser, null, false, component);
  }

  @NonNull
  public static CommonFragmentBrowserBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CommonFragmentBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns CommonFragmentBrowserBindingImpl for this layout
    // id; a view whose tag does not match makes the mapper throw IllegalArgumentException before
    // the cast is reached.
    return (CommonFragmentBrowserBinding)bind(component, view, R.layout.common_fragment_browser);
  }
}
