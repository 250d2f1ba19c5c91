/*
 * Holds non-null references to the order-area list fragment's root FrameLayout, its
 * SmartRefreshLayout and the RecyclerView inside it. Instances come from inflate or bind, and both
 * routes end in ViewDataBinding, where the mapper checks the root tag and builds the BindingImpl.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.belromex.eorderarea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.belromex.eorderarea.R;

/**
 * References to the views of orderarea_fragment_order_area.
 */
public abstract class OrderareaFragmentOrderAreaBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Called by the BindingImpl with the views it mapped by id, so the three fields are set once and
   * never change.
   */
  protected OrderareaFragmentOrderAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRoot, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static OrderareaFragmentOrderAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderareaFragmentOrderAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to its
    // container itself.
    return ViewDataBinding.<OrderareaFragmentOrderAreaBinding>inflateInternal(inflater, R.layout.orderarea_fragment_order_area, null, false, bindingComponent);
  }

  @NonNull
  public static OrderareaFragmentOrderAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated views are added to root, which then must not be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderareaFragmentOrderAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<OrderareaFragmentOrderAreaBinding>inflateInternal(inflater, R.layout.orderarea_fragment_order_area, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static OrderareaFragmentOrderAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderareaFragmentOrderAreaBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Expects a view inflated from this layout with its tag still in place. The mapper throws for
    // a missing or foreign tag, and the cast depends on it returning this layout's binding.
    return (OrderareaFragmentOrderAreaBinding)bind(bindingComponent, view, R.layout.orderarea_fragment_order_area);
  }
}
