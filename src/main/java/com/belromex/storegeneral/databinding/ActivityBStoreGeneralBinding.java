/*
 * Gives the screen typed ways to inflate or bind activity_b_store_general, all using the default
 * binding component.
 */
package com.belromex.storegeneral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belromex.storegeneral.R;

/**
 * The binding of activity_b_store_general. It has no variables and no view fields: the screen reads its views itself.
 */
public abstract class ActivityBStoreGeneralBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the binding watches; the implementation
   * passes 0.
   */
  protected ActivityBStoreGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBStoreGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates through DataBindingUtil, which reaches this module's mapper and so
    // its check of the root tag.
    return ViewDataBinding.<ActivityBStoreGeneralBinding>inflateInternal(inflater, R.layout.activity_b_store_general, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBStoreGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root's layout params are not applied; the caller
    // attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBStoreGeneralBinding bind(@NonNull View view) {
    // The cast holds because the mapper builds ActivityBStoreGeneralBindingImpl for this layout
    // id.
    return (ActivityBStoreGeneralBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_b_store_general);
  }
}
