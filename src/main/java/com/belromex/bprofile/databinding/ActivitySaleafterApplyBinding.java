/*
 * Gives typed access to the three id-bearing views of activity_saleafter_apply (a RecyclerView, a
 * Toolbar and a TextView) and provides static factories for instances. Factories without a
 * component forward with DataBindingUtil.getDefaultComponent(). The others give
 * R.layout.activity_saleafter_apply to ViewDataBinding.inflateInternal to build a new tree, or to
 * ViewDataBinding.bind to wrap an existing one.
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
 * References to the views of activity_saleafter_apply.
 */
public abstract class ActivitySaleafterApplyBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSaleAfter;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * Assigns the views in the order RecyclerView, Toolbar, TextView, which a subclass constructor
   * must follow.
   */
  protected ActivitySaleafterApplyBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvSaleAfter, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSaleAfter = rvSaleAfter;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Builds a detached tree with no parent, so the root's layout_* attributes take effect only once
   * it is added to a container.
   */
  @NonNull
  public static ActivitySaleafterApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaleafterApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySaleafterApplyBinding>inflateInternal(inflater, R.layout.activity_saleafter_apply, null, false, bindingComponent);
  }

  /**
   * Supplying root lets its layout parameters apply; attachToRoot decides whether the tree is also
   * added to it.
   */
  @NonNull
  public static ActivitySaleafterApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaleafterApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySaleafterApplyBinding>inflateInternal(inflater, R.layout.activity_saleafter_apply, root, attachToRoot, bindingComponent);
  }

  /**
   * Meant for a view already inflated from activity_saleafter_apply; the two-argument form casts
   * the found binding to this type.
   */
  @NonNull
  public static ActivitySaleafterApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaleafterApplyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivitySaleafterApplyBinding)bind(bindingComponent, view, R.layout.activity_saleafter_apply);
  }
}
