/*
 * Gives the theme main screen typed fields for its Toolbar, its SmartRefreshLayout and its theme
 * RecyclerView. All inflate and bind overloads resolve to R.layout.activity_b_theme_main through
 * ViewDataBinding.inflateInternal or bind. Where the caller gives no component, they fill in
 * DataBindingUtil.getDefaultComponent(). The Impl subclass looks the views up and passes them to
 * the protected constructor.
 */
package com.belromex.btheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.belromex.btheme.R;

/**
 * Typed view holder for the activity_b_theme_main layout. Each field is a view with an id in that layout
 * and is set once in the constructor.
 */
public abstract class ActivityBThemeMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView btmRvThemeList;

  @NonNull
  public final SmartRefreshLayout btmSrlContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The view arguments come in the order list, refresh layout, toolbar; the Impl reads each one
   * from its own slot.
   */
  protected ActivityBThemeMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView btmRvThemeList, SmartRefreshLayout btmSrlContent, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btmRvThemeList = btmRvThemeList;
    this.btmSrlContent = btmSrlContent;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBThemeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBThemeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is false, a non-null root still lends its layout params
    // to the XML root.
    return ViewDataBinding.<ActivityBThemeMainBinding>inflateInternal(inflater, R.layout.activity_b_theme_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBThemeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBThemeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached: null root and attachToRoot false, so the caller adds getRoot() to a parent.
    return ViewDataBinding.<ActivityBThemeMainBinding>inflateInternal(inflater, R.layout.activity_b_theme_main, null, false, component);
  }

  public static ActivityBThemeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBThemeMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a tree that is already inflated; the cast relies on the lookup for this layout id
    // yielding this class.
    return (ActivityBThemeMainBinding)bind(component, view, R.layout.activity_b_theme_main);
  }
}
