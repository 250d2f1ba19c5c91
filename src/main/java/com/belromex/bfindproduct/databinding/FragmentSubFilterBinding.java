/*
 * Binding type for fragment_sub_filter, made by inflating the layout or by wrapping a view
 * inflated from it. The factories hand the default binding component and this layout id to
 * ViewDataBinding helpers that pick the concrete subclass; the constructor just forwards its
 * arguments.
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
 * The binding of fragment_sub_filter. It holds no view fields: the code reaches the views through synthetics.
 */
public abstract class FragmentSubFilterBinding extends ViewDataBinding {

  protected FragmentSubFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSubFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout params apply.
    return ViewDataBinding.<FragmentSubFilterBinding>inflateInternal(inflater, R.layout.fragment_sub_filter, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSubFilterBinding>inflateInternal(inflater, R.layout.fragment_sub_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubFilterBinding bind(@NonNull View view) {
    // The lookup goes by this layout id, so the view must come from fragment_sub_filter.
    return (FragmentSubFilterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sub_filter);
  }
}
