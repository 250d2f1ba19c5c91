/*
 * Gives typed access to three views of fragment_ship_not: the recycler view rvShip and the text
 * views tvToout and tvTotal. The concrete subclass supplies these views. Instances come from the
 * inflate overloads, which build the layout, or from bind on a root view that already exists. The
 * short overloads pass DataBindingUtil's default component on to the deprecated ones.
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
 * References to the views of fragment_ship_not.
 */
public abstract class FragmentShipNotBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvShip;

  @NonNull
  public final android.widget.TextView tvToout;

  @NonNull
  public final android.widget.TextView tvTotal;

  /**
   * The subclass passes its slots 1, 2 and 3 in this order. A new view needs a parameter here and
   * a matching cast there.
   */
  protected FragmentShipNotBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvShip, android.widget.TextView tvToout, android.widget.TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvShip = rvShip;
    this.tvToout = tvToout;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static FragmentShipNotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShipNotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false for attaching, so the inflated root comes back detached.
    return ViewDataBinding.<FragmentShipNotBinding>inflateInternal(inflater, R.layout.fragment_ship_not, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentShipNotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShipNotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentShipNotBinding>inflateInternal(inflater, R.layout.fragment_ship_not, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentShipNotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShipNotBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from fragment_ship_not. The static bind in
    // ViewDataBinding picks the concrete binding from this layout id and the view.
    return (FragmentShipNotBinding)bind(bindingComponent, view, R.layout.fragment_ship_not);
  }
}
