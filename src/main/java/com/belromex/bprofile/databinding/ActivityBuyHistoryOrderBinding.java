/*
 * Holds final references to the six id'd views of the activity_buy_history_order layout and
 * provides static factories that return them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Each bind overload wraps a view that is
 * already inflated. The short overloads only fill in DataBindingUtil's default component and
 * forward to the longer ones. The constructor assigns every field once, so one binding object
 * always refers to views of a single inflated tree.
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
 * References to the views of activity_buy_history_order.
 */
public abstract class ActivityBuyHistoryOrderBinding extends ViewDataBinding {
  /**
   * Every view field is final and is set only by the constructor from the matching constructor
   * argument.
   */
  @NonNull
  public final android.widget.ImageView ahoIvSearch;

  @NonNull
  public final android.widget.TextView anoTxtToolbarTitle;

  @NonNull
  public final com.google.android.material.tabs.TabLayout fdmTabLayout;

  /**
   * The constructor fills this from its own slot, separately from fdmTabLayout. Nothing here links
   * the two widgets.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager fdmViewpager;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.view.View viewStud;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments must arrive in this
   * declaration order, and a subclass casts its slots to match that order.
   */
  protected ActivityBuyHistoryOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ahoIvSearch, android.widget.TextView anoTxtToolbarTitle, com.google.android.material.tabs.TabLayout fdmTabLayout, androidx.viewpager.widget.ViewPager fdmViewpager, androidx.appcompat.widget.Toolbar toolbar, android.view.View viewStud) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ahoIvSearch = ahoIvSearch;
    this.anoTxtToolbarTitle = anoTxtToolbarTitle;
    this.fdmTabLayout = fdmTabLayout;
    this.fdmViewpager = fdmViewpager;
    this.toolbar = toolbar;
    this.viewStud = viewStud;
  }

  /**
   * Produces a detached tree with no parent and no attachment, using the default component. The
   * caller must add binding.getRoot() to the screen itself.
   */
  @NonNull
  public static ActivityBuyHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, LayoutInflater applies no parent layout params to the root, and
    // attachToRoot false keeps the tree detached.
    return ViewDataBinding.<ActivityBuyHistoryOrderBinding>inflateInternal(inflater, R.layout.activity_buy_history_order, null, false, bindingComponent);
  }

  /**
   * Use this overload when the root should take layout params from root. Passing attachToRoot true
   * also adds the tree to that parent.
   */
  @NonNull
  public static ActivityBuyHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passes root and attachToRoot to the inflater unchanged.
    return ViewDataBinding.<ActivityBuyHistoryOrderBinding>inflateInternal(inflater, R.layout.activity_buy_history_order, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps an existing view through the default component rather than inflating a new tree.
   */
  @NonNull
  public static ActivityBuyHistoryOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyHistoryOrderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding.bind which binding to build. The result is then cast to
    // this abstract type.
    return (ActivityBuyHistoryOrderBinding)bind(bindingComponent, view, R.layout.activity_buy_history_order);
  }
}
