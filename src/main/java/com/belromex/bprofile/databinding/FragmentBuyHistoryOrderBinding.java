/*
 * Exposes the SmartRefreshLayout and the RecyclerView of the fragment_buy_history_order layout as
 * typed fields. The static inflate and bind overloads all end in ViewDataBinding calls keyed to
 * that one layout id, and the shorter forms supply the default binding component. The protected
 * constructor stores the two views that the concrete subclass hands in.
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

public abstract class FragmentBuyHistoryOrderBinding extends ViewDataBinding {
  /**
   * The concrete binding fills this from slot 2 of its mapped views.
   */
  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Filled from slot 1; this layout's root is a separate LinearLayout, held only by the concrete
   * subclass.
   */
  @NonNull
  public final SmartRefreshLayout smart;

  /**
   * The two views arrive in a fixed order, RecyclerView then SmartRefreshLayout, matching the
   * casts in the concrete subclass.
   */
  protected FragmentBuyHistoryOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvHistory, SmartRefreshLayout smart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHistory = rvHistory;
    this.smart = smart;
  }

  /**
   * Inflates unattached with no parent, using the default binding component.
   */
  @NonNull
  public static FragmentBuyHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBuyHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentBuyHistoryOrderBinding>inflateInternal(inflater, R.layout.fragment_buy_history_order, null, false, bindingComponent);
  }

  /**
   * A non-null root lends its layout params; attachToRoot decides whether the view is also added
   * to it.
   */
  @NonNull
  public static FragmentBuyHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBuyHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentBuyHistoryOrderBinding>inflateInternal(inflater, R.layout.fragment_buy_history_order, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps an existing view from fragment_buy_history_order; the layout id picks the binding that
   * is built and cast to this class.
   */
  @NonNull
  public static FragmentBuyHistoryOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBuyHistoryOrderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentBuyHistoryOrderBinding)bind(bindingComponent, view, R.layout.fragment_buy_history_order);
  }
}
