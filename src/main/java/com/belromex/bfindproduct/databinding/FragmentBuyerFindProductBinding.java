/*
 * Supplies the binding type for fragment_buyer_find_product, reached by inflating that layout or
 * by wrapping a view inflated from it. The factories hand the default binding component and this
 * layout id to the ViewDataBinding helpers, which pick the concrete subclass; the constructor
 * merely forwards.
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
 * The binding of fragment_buyer_find_product. It holds no view fields: the code reaches the views through synthetics.
 */
public abstract class FragmentBuyerFindProductBinding extends ViewDataBinding {

  protected FragmentBuyerFindProductBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBuyerFindProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentBuyerFindProductBinding>inflateInternal(inflater, R.layout.fragment_buyer_find_product, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBuyerFindProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentBuyerFindProductBinding>inflateInternal(inflater, R.layout.fragment_buyer_find_product, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBuyerFindProductBinding bind(@NonNull View view) {
    // Only a view inflated from this layout works here, as the lookup goes by this layout id and
    // the result is cast to this type.
    return (FragmentBuyerFindProductBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_buyer_find_product);
  }
}
