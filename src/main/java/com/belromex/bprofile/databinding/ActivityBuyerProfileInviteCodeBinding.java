/*
 * Holds final references to the toolbar, two text views and a button of the
 * activity_buyer_profile_invite_code layout, with static inflate and bind factories. Every inflate
 * overload reaches inflateInternal with this layout id. The short forms supply the default
 * component, or no parent and no attachment. The bind overloads pass an existing view and this id
 * to ViewDataBinding.bind. The constructor sets each field once.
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
 * References to the views of activity_buyer_profile_invite_code.
 */
public abstract class ActivityBuyerProfileInviteCodeBinding extends ViewDataBinding {
  /**
   * This view field, like the others, is final and is assigned from the constructor argument.
   */
  @NonNull
  public final android.widget.Button ficdBtnCopy;

  @NonNull
  public final android.widget.TextView ficdTxtInviteCode;

  @NonNull
  public final android.widget.TextView ficdTxtInviteNum;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The subclass passes its four casts in this parameter order.
   */
  protected ActivityBuyerProfileInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button ficdBtnCopy, android.widget.TextView ficdTxtInviteCode, android.widget.TextView ficdTxtInviteNum, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ficdBtnCopy = ficdBtnCopy;
    this.ficdTxtInviteCode = ficdTxtInviteCode;
    this.ficdTxtInviteNum = ficdTxtInviteNum;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBuyerProfileInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and returns an unattached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerProfileInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the root has no parent layout params and is added
    // to the screen by the caller.
    return ViewDataBinding.<ActivityBuyerProfileInviteCodeBinding>inflateInternal(inflater, R.layout.activity_buyer_profile_invite_code, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityBuyerProfileInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets root supply layout params, and attaches the tree when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerProfileInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityBuyerProfileInviteCodeBinding>inflateInternal(inflater, R.layout.activity_buyer_profile_invite_code, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBuyerProfileInviteCodeBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerProfileInviteCodeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the binding, and the result is cast to this type.
    return (ActivityBuyerProfileInviteCodeBinding)bind(bindingComponent, view, R.layout.activity_buyer_profile_invite_code);
  }
}
