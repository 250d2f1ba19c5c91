/*
 * Provides the binding type for fragment_filter_main, obtained by inflating the layout or by
 * wrapping a view already inflated from it. Every factory forwards the default binding component
 * and this layout id to ViewDataBinding, which chooses the concrete subclass.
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
 * The binding of fragment_filter_main. It holds no view fields: the code reaches the views through synthetics.
 */
public abstract class FragmentFilterMainBinding extends ViewDataBinding {

  protected FragmentFilterMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentFilterMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return ViewDataBinding.<FragmentFilterMainBinding>inflateInternal(inflater, R.layout.fragment_filter_main, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFilterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentFilterMainBinding>inflateInternal(inflater, R.layout.fragment_filter_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFilterMainBinding bind(@NonNull View view) {
    // The view must come from fragment_filter_main, because the lookup uses this layout id and the
    // result is cast to this type.
    return (FragmentFilterMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_filter_main);
  }
}
