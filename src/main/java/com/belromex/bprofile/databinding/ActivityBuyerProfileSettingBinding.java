/*
 * Gives typed access to the seventeen id-bearing views of the activity_buyer_profile_setting
 * layout: a Button, six FrameLayouts, an ImageView, seven TextViews, a SwitchCompat and a Toolbar.
 * It also offers static factories that return an instance. The inflate overloads build a new view
 * tree from the layout id through ViewDataBinding.inflateInternal, while bind wraps a tree that
 * already exists. Each overload without a component argument forwards to its twin, passing
 * DataBindingUtil.getDefaultComponent(). The view fields are final and are filled once, by a
 * subclass, through the protected constructor.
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
 * References to the views of activity_buyer_profile_setting.
 */
public abstract class ActivityBuyerProfileSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button abpsBtnLogout;

  @NonNull
  public final android.widget.FrameLayout abpsFlChangePassword;

  @NonNull
  public final android.widget.ImageView abpsIvAvatar;

  @NonNull
  public final android.widget.TextView abpsTxtAppaVersion;

  @NonNull
  public final android.widget.TextView abpsTxtAuthStatus;

  @NonNull
  public final android.widget.TextView abpsTxtLogoutUser;

  @NonNull
  public final android.widget.TextView abpsTxtName;

  @NonNull
  public final android.widget.TextView abpsTxtPhone;

  @NonNull
  public final android.widget.TextView abpsTxtUserNo;

  @NonNull
  public final android.widget.FrameLayout flAccount;

  @NonNull
  public final android.widget.FrameLayout flAuth;

  @NonNull
  public final android.widget.FrameLayout flMobile;

  @NonNull
  public final android.widget.FrameLayout flPermissionSetting;

  @NonNull
  public final android.widget.FrameLayout flPhoto;

  @NonNull
  public final android.widget.TextView photoStatus;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchYf;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Assigns each view by argument position, so a subclass must pass them in exactly this order;
   * two TextViews swapped in the call would still compile but point the fields at the wrong views.
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the binding
   * tracks.
   */
  protected ActivityBuyerProfileSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button abpsBtnLogout, android.widget.FrameLayout abpsFlChangePassword, android.widget.ImageView abpsIvAvatar, android.widget.TextView abpsTxtAppaVersion, android.widget.TextView abpsTxtAuthStatus, android.widget.TextView abpsTxtLogoutUser, android.widget.TextView abpsTxtName, android.widget.TextView abpsTxtPhone, android.widget.TextView abpsTxtUserNo, android.widget.FrameLayout flAccount, android.widget.FrameLayout flAuth, android.widget.FrameLayout flMobile, android.widget.FrameLayout flPermissionSetting, android.widget.FrameLayout flPhoto, android.widget.TextView photoStatus, androidx.appcompat.widget.SwitchCompat switchYf, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abpsBtnLogout = abpsBtnLogout;
    this.abpsFlChangePassword = abpsFlChangePassword;
    this.abpsIvAvatar = abpsIvAvatar;
    this.abpsTxtAppaVersion = abpsTxtAppaVersion;
    this.abpsTxtAuthStatus = abpsTxtAuthStatus;
    this.abpsTxtLogoutUser = abpsTxtLogoutUser;
    this.abpsTxtName = abpsTxtName;
    this.abpsTxtPhone = abpsTxtPhone;
    this.abpsTxtUserNo = abpsTxtUserNo;
    this.flAccount = flAccount;
    this.flAuth = flAuth;
    this.flMobile = flMobile;
    this.flPermissionSetting = flPermissionSetting;
    this.flPhoto = flPhoto;
    this.photoStatus = photoStatus;
    this.switchYf = switchYf;
    this.toolbar = toolbar;
  }

  /**
   * Inflates without a parent, so the root element's layout_width, layout_height and other
   * layout_* attributes are not applied until the returned root is added to a container.
   */
  @NonNull
  public static ActivityBuyerProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the same inflation with an explicit binding component, which may be null and is handed
   * unchanged to inflateInternal along with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityBuyerProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityBuyerProfileSettingBinding>inflateInternal(inflater, R.layout.activity_buyer_profile_setting, null, false, bindingComponent);
  }

  /**
   * Use this form to get the layout parameters of a parent: with attachToRoot false, root only
   * supplies those parameters, and with true the inflated tree is also added to root.
   */
  @NonNull
  public static ActivityBuyerProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every public inflate path ends here or in the two-argument form, and both name
   * R.layout.activity_buyer_profile_setting, the layout whose ids the fields above refer to.
   */
  @NonNull
  @Deprecated
  public static ActivityBuyerProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityBuyerProfileSettingBinding>inflateInternal(inflater, R.layout.activity_buyer_profile_setting, root, attachToRoot, bindingComponent);
  }

  /**
   * For a view tree inflated elsewhere; the view is expected to be the root of
   * activity_buyer_profile_setting, since the result of ViewDataBinding.bind is cast to this type.
   */
  @NonNull
  public static ActivityBuyerProfileSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component, possibly null, and the layout id to ViewDataBinding.bind, which takes
   * the component first and the view second.
   */
  @NonNull
  @Deprecated
  public static ActivityBuyerProfileSettingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityBuyerProfileSettingBinding)bind(bindingComponent, view, R.layout.activity_buyer_profile_setting);
  }
}
