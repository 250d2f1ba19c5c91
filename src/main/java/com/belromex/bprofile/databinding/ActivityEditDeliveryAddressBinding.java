/*
 * Holds typed references to the eight views of the delivery-address editing layout and offers
 * static factories that either inflate R.layout.activity_edit_delivery_address or attach to a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which return the concrete subclass whose constructor fills all final
 * fields at once. After a factory returns, callers reach the views through the fields, which are
 * never reassigned.
 */
package com.belromex.bprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belromex.bprofile.R;

public abstract class ActivityEditDeliveryAddressBinding extends ViewDataBinding {
  @NonNull
  public final Button aedaBtnSave;

  @NonNull
  public final EditText aedaEdAddress;

  @NonNull
  public final EditText aedaEdAddressText;

  @NonNull
  public final EditText aedaEdName;

  @NonNull
  public final EditText aedaEdPhone;

  @NonNull
  public final TextView aedaTxtAddressCount;

  @NonNull
  public final TextView aedaTxtArea;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses must pass the views in exactly this parameter order; swapping two EditText
   * arguments would still compile but would wire the wrong field. _localFieldCount tells the base
   * class how many observed fields to track.
   */
  protected ActivityEditDeliveryAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button aedaBtnSave, EditText aedaEdAddress,
      EditText aedaEdAddressText, EditText aedaEdName, EditText aedaEdPhone,
      TextView aedaTxtAddressCount, TextView aedaTxtArea, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aedaBtnSave = aedaBtnSave;
    this.aedaEdAddress = aedaEdAddress;
    this.aedaEdAddressText = aedaEdAddressText;
    this.aedaEdName = aedaEdName;
    this.aedaEdPhone = aedaEdPhone;
    this.aedaTxtAddressCount = aedaTxtAddressCount;
    this.aedaTxtArea = aedaTxtArea;
    this.toolbar = toolbar;
  }

  /**
   * Uses the app-wide default binding component; with attachToRoot true the inflated layout is
   * added to root, with false root only supplies layout parameters.
   */
  @NonNull
  public static ActivityEditDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Routes through the caller's component object instead of the default one; the other inflate
   * overloads taking a parent end up here.
   */
  @Deprecated
  @NonNull
  public static ActivityEditDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditDeliveryAddressBinding>inflateInternal(inflater, R.layout.activity_edit_delivery_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root view is detached and the caller must add
   * it to a hierarchy itself.
   */
  @Deprecated
  @NonNull
  public static ActivityEditDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditDeliveryAddressBinding>inflateInternal(inflater, R.layout.activity_edit_delivery_address, null, false, component);
  }

  /**
   * For a view already inflated from activity_edit_delivery_address; the cast in the overload
   * below expects the base class to return a binding for that layout id.
   */
  public static ActivityEditDeliveryAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditDeliveryAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The three-argument call resolves to the inherited ViewDataBinding.bind, not to the
    // two-argument overload above, so it does not recurse.
    return (ActivityEditDeliveryAddressBinding)bind(component, view, R.layout.activity_edit_delivery_address);
  }
}
