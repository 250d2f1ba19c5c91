/*
 * Holds typed, non-null references to the order-area screen's back icon, tab strip, title and
 * pager. Callers get an instance from inflate or bind, never from the constructor. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one. Those go through ViewDataBinding, which asks the registered mappers for
 * the concrete class.
 */
package com.belromex.eorderarea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.belromex.eorderarea.R;

/**
 * References to the views of orderarea_activity_order_area.
 */
public abstract class OrderareaActivityOrderAreaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout magicIndicator;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called by the BindingImpl, which passes in the views it found through their ids; the local
   * field count is the number of observed fields.
   */
  protected OrderareaActivityOrderAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TabLayout magicIndicator, TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Inflates without a parent, so the layout's root layout parameters are not applied until a
   * parent adds the view.
   */
  @NonNull
  public static OrderareaActivityOrderAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderareaActivityOrderAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates through the binding-aware path, so the mapper checks the root's tag
    // and builds the BindingImpl.
    return ViewDataBinding.<OrderareaActivityOrderAreaBinding>inflateInternal(inflater, R.layout.orderarea_activity_order_area, null, false, bindingComponent);
  }

  @NonNull
  public static OrderareaActivityOrderAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderareaActivityOrderAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<OrderareaActivityOrderAreaBinding>inflateInternal(inflater, R.layout.orderarea_activity_order_area, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static OrderareaActivityOrderAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderareaActivityOrderAreaBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already-inflated view. The mapper throws if the view has no tag or carries another
    // layout's tag, and the cast relies on it returning this layout's class.
    return (OrderareaActivityOrderAreaBinding)bind(bindingComponent, view, R.layout.orderarea_activity_order_area);
  }
}
