/*
 * Gives the activity_buyer_find_prodcut_main layout a binding type. Callers get it by inflating
 * the layout or by wrapping a view already inflated from it. Each factory passes the default
 * binding component and this layout id to the ViewDataBinding helpers, which look up the concrete
 * subclass; the constructor only forwards its arguments.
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
 * The binding of activity_buyer_find_prodcut_main. It holds no view fields: the code reaches the views through synthetics.
 */
public abstract class ActivityBuyerFindProdcutMainBinding extends ViewDataBinding {

  protected ActivityBuyerFindProdcutMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBuyerFindProdcutMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container.
    return ViewDataBinding.<ActivityBuyerFindProdcutMainBinding>inflateInternal(inflater, R.layout.activity_buyer_find_prodcut_main, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBuyerFindProdcutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityBuyerFindProdcutMainBinding>inflateInternal(inflater, R.layout.activity_buyer_find_prodcut_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBuyerFindProdcutMainBinding bind(@NonNull View view) {
    // The view must come from this layout: the lookup goes by its id and the result is cast to
    // this type.
    return (ActivityBuyerFindProdcutMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_buyer_find_prodcut_main);
  }
}
