/*
 * Gives typed access to the three id-bearing views of activity_delivery_address (a Button, a
 * com.yanzhenjie SwipeRecyclerView and a Toolbar) and offers static factories that inflate the
 * layout or wrap an existing root. Overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(). The component-taking ones pass
 * R.layout.activity_delivery_address to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
 * References to the views of activity_delivery_address.
 */
public abstract class ActivityDeliveryAddressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button adaBtnAdd;

  @NonNull
  public final com.yanzhenjie.recyclerview.SwipeRecyclerView addRvAddressList;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Fields are assigned once from the arguments, in the order Button, SwipeRecyclerView, Toolbar,
   * and a subclass must match that order.
   */
  protected ActivityDeliveryAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button adaBtnAdd, com.yanzhenjie.recyclerview.SwipeRecyclerView addRvAddressList, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adaBtnAdd = adaBtnAdd;
    this.addRvAddressList = addRvAddressList;
    this.toolbar = toolbar;
  }

  /**
   * No parent is given, so layout_* attributes on the layout's root are not applied at inflation.
   */
  @NonNull
  public static ActivityDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityDeliveryAddressBinding>inflateInternal(inflater, R.layout.activity_delivery_address, null, false, bindingComponent);
  }

  /**
   * Pass the future container as root with attachToRoot false to keep the root's layout parameters
   * without adding the view.
   */
  @NonNull
  public static ActivityDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityDeliveryAddressBinding>inflateInternal(inflater, R.layout.activity_delivery_address, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of a tree inflated from activity_delivery_address for the cast in
   * the two-argument form to hold.
   */
  @NonNull
  public static ActivityDeliveryAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliveryAddressBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityDeliveryAddressBinding)bind(bindingComponent, view, R.layout.activity_delivery_address);
  }
}
