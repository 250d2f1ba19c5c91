/*
 * Uses the same two field names as the buy-history binding, rvHistory and smart, but for the
 * fragment_buy_order layout. In this layout the concrete binding takes the SmartRefreshLayout as
 * the root view. Inflation and binding go through static overloads that add the default binding
 * component and then defer to ViewDataBinding with that layout id. The protected constructor
 * stores the two views.
 */
package com.belromex.bprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belromex.bprofile.R;

public abstract class FragmentBuyOrderBinding extends ViewDataBinding {
  /**
   * The RecyclerView found by the rv_history id inside this layout.
   */
  @NonNull
  public final RecyclerView rvHistory;

  /**
   * This layout's root, so it is the same view that getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout smart;

  /**
   * Takes the RecyclerView first and the SmartRefreshLayout second; the concrete subclass passes
   * slot 1, then slot 0, in that order.
   */
  protected FragmentBuyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHistory, SmartRefreshLayout smart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHistory = rvHistory;
    this.smart = smart;
  }

  @NonNull
  public static FragmentBuyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBuyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentBuyOrderBinding>inflateInternal(inflater, R.layout.fragment_buy_order, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentBuyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBuyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The only inflate path that passes the caller's parent and attach flag through, along with a
    // supplied binding component.
    return ViewDataBinding.<FragmentBuyOrderBinding>inflateInternal(inflater, R.layout.fragment_buy_order, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentBuyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBuyOrderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from fragment_buy_order, because the layout id decides which binding is
    // built around it.
    return (FragmentBuyOrderBinding)bind(bindingComponent, view, R.layout.fragment_buy_order);
  }
}
