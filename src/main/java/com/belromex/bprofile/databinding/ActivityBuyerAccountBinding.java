/*
 * Holds final references to the toolbar and two text views of the activity_buyer_account layout,
 * plus the usual inflate and bind factories. The inflate overloads differ only in parent handling
 * and component. All of them reach inflateInternal with this layout id. The bind overloads pass
 * the same id to ViewDataBinding.bind and cast the result. Fields are assigned once in the
 * constructor.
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
 * References to the views of activity_buyer_account.
 */
public abstract class ActivityBuyerAccountBinding extends ViewDataBinding {
  /**
   * This and the other view fields are never reassigned after construction.
   */
  @NonNull
  public final android.widget.TextView abaTxtAli;

  @NonNull
  public final android.widget.TextView abaTxtWx;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The arguments are stored in declaration order. Subclasses must pass their casts in this same
   * order.
   */
  protected ActivityBuyerAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView abaTxtAli, android.widget.TextView abaTxtWx, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abaTxtAli = abaTxtAli;
    this.abaTxtWx = abaTxtWx;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBuyerAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, giving an unattached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false attachToRoot leave the root without parent layout params and
    // off-screen until the caller adds it.
    return ViewDataBinding.<ActivityBuyerAccountBinding>inflateInternal(inflater, R.layout.activity_buyer_account, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityBuyerAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the root take layout params from root. With attachToRoot true, it is also added there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityBuyerAccountBinding>inflateInternal(inflater, R.layout.activity_buyer_account, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBuyerAccountBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerAccountBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Returns the ViewDataBinding.bind result cast to this type, so the view must come from this
    // layout id.
    return (ActivityBuyerAccountBinding)bind(bindingComponent, view, R.layout.activity_buyer_account);
  }
}
