/*
 * Gives the theme detail screen typed access to its product RecyclerView and its Toolbar. Each
 * static inflate or bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_b_theme_detail, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The Impl subclass finds the two views and hands them to
 * the protected constructor, which stores them.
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

import com.belromex.btheme.R;

/**
 * Typed view holder for the activity_b_theme_detail layout. Each field is a view with an id in that layout
 * and is set once in the constructor.
 */
public abstract class ActivityBThemeDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView abfpmRvProductList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the Impl passes 0 because nothing in the
   * layout is observed.
   */
  protected ActivityBThemeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView abfpmRvProductList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abfpmRvProductList = abfpmRvProductList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is also added to root; a non-null root supplies the
    // layout params for the XML root even when the tree is not attached.
    return ViewDataBinding.<ActivityBThemeDetailBinding>inflateInternal(inflater, R.layout.activity_b_theme_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false, so the result is detached and the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<ActivityBThemeDetailBinding>inflateInternal(inflater, R.layout.activity_b_theme_detail, null, false, component);
  }

  public static ActivityBThemeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBThemeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a tree that is already inflated; the cast holds only when the lookup for this layout
    // id yields this class.
    return (ActivityBThemeDetailBinding)bind(component, view, R.layout.activity_b_theme_detail);
  }
}
