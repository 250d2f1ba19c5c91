/*
 * Binding for activity_saleafter that exposes no view fields, only the root through the base
 * class. It offers static factories that inflate the layout or wrap an existing root. Overloads
 * without a component forward with DataBindingUtil.getDefaultComponent(), and the rest pass
 * R.layout.activity_saleafter to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
 * References to the views of activity_saleafter.
 */
public abstract class ActivitySaleafterBinding extends ViewDataBinding {
  /**
   * Takes no view arguments: subclasses pass just the component, the root and the observed-field
   * count.
   */
  protected ActivitySaleafterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With no parent, layout_* attributes on the root are not applied at inflation.
   */
  @NonNull
  public static ActivitySaleafterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaleafterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySaleafterBinding>inflateInternal(inflater, R.layout.activity_saleafter, null, false, bindingComponent);
  }

  /**
   * root supplies layout parameters, and with attachToRoot true it also receives the inflated
   * tree.
   */
  @NonNull
  public static ActivitySaleafterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaleafterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySaleafterBinding>inflateInternal(inflater, R.layout.activity_saleafter, root, attachToRoot, bindingComponent);
  }

  /**
   * The view should be the root of an activity_saleafter tree, since the result is cast to this
   * type.
   */
  @NonNull
  public static ActivitySaleafterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaleafterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivitySaleafterBinding)bind(bindingComponent, view, R.layout.activity_saleafter);
  }
}
