/*
 * Declares how outside code obtains this layout's binding. The inflate forms inflate the layout
 * and bind it through the default component, and bind wraps a view that is already inflated. All
 * three end in the data-binding mappers, which check the root tag and build
 * ActivityBSelectProductAttributesBindingImpl.
 */
package com.belromex.bfindproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belromex.bfindproduct.R;

/**
 * The binding of activity_b_select_product_attributes. It holds no view fields: the code reaches the views through synthetics.
 */
public abstract class ActivityBSelectProductAttributesBinding extends ViewDataBinding {

  protected ActivityBSelectProductAttributesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBSelectProductAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against a container.
    return ViewDataBinding.<ActivityBSelectProductAttributesBinding>inflateInternal(inflater, R.layout.activity_b_select_product_attributes, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBSelectProductAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityBSelectProductAttributesBinding>inflateInternal(inflater, R.layout.activity_b_select_product_attributes, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBSelectProductAttributesBinding bind(@NonNull View view) {
    // A view whose tag does not match this layout throws in the mapper rather than returning null.
    return (ActivityBSelectProductAttributesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_b_select_product_attributes);
  }
}
