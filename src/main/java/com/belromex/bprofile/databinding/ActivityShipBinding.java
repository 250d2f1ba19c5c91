/*
 * Gives typed access to the four id-bearing views of activity_ship (a material TabLayout, a
 * LinearLayout, a Toolbar and a ViewPager) and provides static factories that inflate the layout
 * or wrap an existing root. Component-free overloads forward with
 * DataBindingUtil.getDefaultComponent(). The others pass R.layout.activity_ship to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
 * References to the views of activity_ship.
 */
public abstract class ActivityShipBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout fdmTabLayout;

  @NonNull
  public final android.widget.LinearLayout llTab;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  /**
   * Views are stored in the parameter order TabLayout, LinearLayout, Toolbar, ViewPager, and the
   * subclass passes them in that order from its slot array.
   */
  protected ActivityShipBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout fdmTabLayout, android.widget.LinearLayout llTab, androidx.appcompat.widget.Toolbar toolbar, androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fdmTabLayout = fdmTabLayout;
    this.llTab = llTab;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking a component that may be null; it inflates with no parent and no
   * attachment.
   */
  @NonNull
  @Deprecated
  public static ActivityShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityShipBinding>inflateInternal(inflater, R.layout.activity_ship, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the new tree to root; false keeps it detached while still using root's
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityShipBinding>inflateInternal(inflater, R.layout.activity_ship, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityShipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding.bind returns, so the view should be an activity_ship
   * root.
   */
  @NonNull
  @Deprecated
  public static ActivityShipBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityShipBinding)bind(bindingComponent, view, R.layout.activity_ship);
  }
}
