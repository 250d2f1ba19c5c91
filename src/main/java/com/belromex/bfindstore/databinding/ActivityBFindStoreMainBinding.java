/*
 * Binding type for activity_b_find_store_main, produced by inflating the layout or by wrapping a
 * view already inflated from it. The three-argument inflate does the work with the default binding
 * component; the one-argument form delegates to it, and bind looks the view up by this layout id.
 */
package com.belromex.bfindstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belromex.bfindstore.R;

/**
 * The binding of activity_b_find_store_main. It has no variables and no view fields: the screen reads its views itself.
 */
public abstract class ActivityBFindStoreMainBinding extends ViewDataBinding {
  protected ActivityBFindStoreMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBFindStoreMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityBFindStoreMainBinding>inflateInternal(inflater, R.layout.activity_b_find_store_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBFindStoreMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with no attach leaves the inflated tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBFindStoreMainBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityBFindStoreMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_b_find_store_main);
  }
}
