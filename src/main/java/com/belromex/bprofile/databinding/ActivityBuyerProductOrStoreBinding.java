/*
 * Holds final references to the toolbar, a text view, a TabLayout and a ViewPager of the
 * activity_buyer_product_or_store layout, with static inflate and bind factories. Each inflate
 * overload reaches inflateInternal with this layout id, and the shorter forms only add defaults:
 * the default component, and no parent with no attachment. Each bind overload hands an existing
 * view to ViewDataBinding.bind and casts the result. The constructor sets every field once.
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
 * References to the views of activity_buyer_product_or_store.
 */
public abstract class ActivityBuyerProductOrStoreBinding extends ViewDataBinding {
  /**
   * Like the other view fields, this is assigned only in the constructor. This class does not
   * attach the tabs to abposVpContent.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout abposTbContent;

  @NonNull
  public final android.widget.TextView abposTxtEditProduct;

  @NonNull
  public final androidx.viewpager.widget.ViewPager abposVpContent;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The subclass supplies the four views positionally, so this parameter order fixes its cast
   * order.
   */
  protected ActivityBuyerProductOrStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout abposTbContent, android.widget.TextView abposTxtEditProduct, androidx.viewpager.widget.ViewPager abposVpContent, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abposTbContent = abposTbContent;
    this.abposTxtEditProduct = abposTxtEditProduct;
    this.abposVpContent = abposVpContent;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBuyerProductOrStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and leaves the tree unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerProductOrStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root gets no parent layout params. The caller must add binding.getRoot()
    // to the screen.
    return ViewDataBinding.<ActivityBuyerProductOrStoreBinding>inflateInternal(inflater, R.layout.activity_buyer_product_or_store, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityBuyerProductOrStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Gives the root layout params from root, and attaches it there when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerProductOrStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityBuyerProductOrStoreBinding>inflateInternal(inflater, R.layout.activity_buyer_product_or_store, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBuyerProductOrStoreBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerProductOrStoreBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding.bind which binding to create, and the result is cast to
    // this type.
    return (ActivityBuyerProductOrStoreBinding)bind(bindingComponent, view, R.layout.activity_buyer_product_or_store);
  }
}
