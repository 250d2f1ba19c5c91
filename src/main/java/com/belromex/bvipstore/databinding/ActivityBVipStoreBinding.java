/*
 * Typed entry points for activity_b_vip_store: both inflate forms and bind use
 * DataBindingUtil.getDefaultComponent(), and none of them accepts a component.
 */
package com.belromex.bvipstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belromex.bvipstore.R;

/**
 * The binding of activity_b_vip_store. It has no variables and no view fields: the screen reads its views itself.
 */
public abstract class ActivityBVipStoreBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes to ViewDataBinding; ActivityBVipStoreBindingImpl passes 0.
   */
  protected ActivityBVipStoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBVipStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityBVipStoreBinding>inflateInternal(inflater, R.layout.activity_b_vip_store, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBVipStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Null root and attachToRoot false, so the caller must add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBVipStoreBinding bind(@NonNull View view) {
    // The cast relies on the store module's mapper building ActivityBVipStoreBindingImpl, which it
    // does only for the tag layout/activity_b_vip_store_0.
    return (ActivityBVipStoreBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_b_vip_store);
  }
}
