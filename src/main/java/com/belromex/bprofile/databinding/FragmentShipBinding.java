/*
 * Gives typed access to the one recycler view, rvShip, of fragment_ship. The concrete subclass
 * supplies it. Instances come from the inflate overloads or from bind on a root view that already
 * exists, and the short overloads add DataBindingUtil's default component.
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
 * References to the views of fragment_ship.
 */
public abstract class FragmentShipBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvShip;

  /**
   * rvShip is passed in from the subclass's slot 1 and is final from here on.
   */
  protected FragmentShipBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvShip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvShip = rvShip;
  }

  @NonNull
  public static FragmentShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false for attaching, so the inflated root comes back detached.
    return ViewDataBinding.<FragmentShipBinding>inflateInternal(inflater, R.layout.fragment_ship, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The view joins root only when attachToRoot is true. Otherwise root serves only as the parent
    // during inflation.
    return ViewDataBinding.<FragmentShipBinding>inflateInternal(inflater, R.layout.fragment_ship, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentShipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShipBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from fragment_ship. The static bind in
    // ViewDataBinding picks the concrete binding from this layout id and the view.
    return (FragmentShipBinding)bind(bindingComponent, view, R.layout.fragment_ship);
  }
}
