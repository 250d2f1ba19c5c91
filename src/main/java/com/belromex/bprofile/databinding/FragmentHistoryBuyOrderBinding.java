/*
 * Gives typed access to seven views of fragment_history_buy_order: a refresh layout, a nested
 * scroll view, two recycler views, two text views and a constraint layout. The concrete subclass
 * looks these up and passes them to the constructor. Instances come from the inflate overloads,
 * which build the layout, or from bind, which wraps a root view that already exists. The short
 * overloads add DataBindingUtil's default component and defer to the deprecated ones.
 */
package com.belromex.bprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belromex.bprofile.R;

/**
 * References to the views of fragment_history_buy_order.
 */
public abstract class FragmentHistoryBuyOrderBinding extends ViewDataBinding {
  /**
   * Holds a TextView; the field's type is what the layout defines, whatever the prefix suggests.
   */
  @NonNull
  public final android.widget.TextView clLike;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clUnfold;

  /**
   * Also a TextView, not a LinearLayout.
   */
  @NonNull
  public final android.widget.TextView llEmpty;

  @NonNull
  public final androidx.core.widget.NestedScrollView nes;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHistory;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProduct;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smart;

  /**
   * The subclass passes slots 6, 5, 3, 2, 4, 7 and 1 in this parameter order. Adding or moving a
   * view means changing this signature and that call together.
   */
  protected FragmentHistoryBuyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView clLike, androidx.constraintlayout.widget.ConstraintLayout clUnfold, android.widget.TextView llEmpty, androidx.core.widget.NestedScrollView nes, androidx.recyclerview.widget.RecyclerView rvHistory, androidx.recyclerview.widget.RecyclerView rvProduct, com.scwang.smart.refresh.layout.SmartRefreshLayout smart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLike = clLike;
    this.clUnfold = clUnfold;
    this.llEmpty = llEmpty;
    this.nes = nes;
    this.rvHistory = rvHistory;
    this.rvProduct = rvProduct;
    this.smart = smart;
  }

  @NonNull
  public static FragmentHistoryBuyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBuyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false for attaching, so the root comes back detached.
    return ViewDataBinding.<FragmentHistoryBuyOrderBinding>inflateInternal(inflater, R.layout.fragment_history_buy_order, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentHistoryBuyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBuyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root is used as the parent while inflating, and the view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentHistoryBuyOrderBinding>inflateInternal(inflater, R.layout.fragment_history_buy_order, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHistoryBuyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBuyOrderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from fragment_history_buy_order. The static
    // bind in ViewDataBinding picks the concrete binding from this layout id and the view.
    return (FragmentHistoryBuyOrderBinding)bind(bindingComponent, view, R.layout.fragment_history_buy_order);
  }
}
