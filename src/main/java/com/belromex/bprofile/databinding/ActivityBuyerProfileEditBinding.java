/*
 * Holds final references to the toolbar, an ImageView and four text views of the
 * activity_buyer_profile_edit layout, and provides static factories for the binding. The inflate
 * overloads all end in inflateInternal with this layout id and differ only in parent, attachment
 * and component. The bind overloads wrap an existing view and cast ViewDataBinding.bind's result.
 * All six fields are set once by the constructor.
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
 * References to the views of activity_buyer_profile_edit.
 */
public abstract class ActivityBuyerProfileEditBinding extends ViewDataBinding {
  /**
   * This and every other view field are final and come from the constructor arguments.
   */
  @NonNull
  public final android.widget.ImageView abpeIvAvatar;

  @NonNull
  public final android.widget.TextView abpeTxtDayOfBirth;

  @NonNull
  public final android.widget.TextView abpeTxtNikeName;

  @NonNull
  public final android.widget.TextView abpeTxtSex;

  @NonNull
  public final android.widget.TextView abpeTxtUserNo;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * _localFieldCount passes to ViewDataBinding untouched. The six views must arrive in this order,
   * because the subclass casts its slots to match it.
   */
  protected ActivityBuyerProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView abpeIvAvatar, android.widget.TextView abpeTxtDayOfBirth, android.widget.TextView abpeTxtNikeName, android.widget.TextView abpeTxtSex, android.widget.TextView abpeTxtUserNo, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abpeIvAvatar = abpeIvAvatar;
    this.abpeTxtDayOfBirth = abpeTxtDayOfBirth;
    this.abpeTxtNikeName = abpeTxtNikeName;
    this.abpeTxtSex = abpeTxtSex;
    this.abpeTxtUserNo = abpeTxtUserNo;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBuyerProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // The default-component shortcut gives a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means no parent layout params on the root, and false leaves attaching to the
    // caller.
    return ViewDataBinding.<ActivityBuyerProfileEditBinding>inflateInternal(inflater, R.layout.activity_buyer_profile_edit, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityBuyerProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload when root should supply layout params. Set attachToRoot to also add the
    // tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The parent and flag pass unchanged to the inflater.
    return ViewDataBinding.<ActivityBuyerProfileEditBinding>inflateInternal(inflater, R.layout.activity_buyer_profile_edit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBuyerProfileEditBinding bind(@NonNull View view) {
    // Binds an already inflated view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerProfileEditBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id picks the binding that ViewDataBinding.bind builds, and the result is cast to
    // this type.
    return (ActivityBuyerProfileEditBinding)bind(bindingComponent, view, R.layout.activity_buyer_profile_edit);
  }
}
