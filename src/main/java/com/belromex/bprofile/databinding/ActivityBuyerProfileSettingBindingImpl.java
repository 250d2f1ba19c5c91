/*
 * Concrete binding for activity_buyer_profile_setting that finds its seventeen views once and
 * keeps only a dirty flag, since it binds no variables or expressions. The public constructor has
 * mapBindings walk the root and fill an 18-slot array, with slot 0 for the root LinearLayout and
 * slots 1 to 17 from sViewsWithIds. The private constructor then casts the slots into the parent's
 * fields. invalidateAll sets mDirtyFlags and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it, all under the instance lock.
 */
package com.belromex.bprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belromex.bprofile.R;

public class ActivityBuyerProfileSettingBindingImpl extends ActivityBuyerProfileSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to its slot, for example abps_btn_logout to 17. The super call reads slots in
    // the parent's parameter order, so bindings[17] comes first and bindings[1], the toolbar,
    // comes last.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.abps_iv_avatar, 2);
    sViewsWithIds.put(R.id.abps_txt_name, 3);
    sViewsWithIds.put(R.id.abps_txt_user_no, 4);
    sViewsWithIds.put(R.id.abps_fl_change_password, 5);
    sViewsWithIds.put(R.id.fl_permission_setting, 6);
    sViewsWithIds.put(R.id.fl_mobile, 7);
    sViewsWithIds.put(R.id.abps_txt_phone, 8);
    sViewsWithIds.put(R.id.fl_photo, 9);
    sViewsWithIds.put(R.id.photo_status, 10);
    sViewsWithIds.put(R.id.fl_account, 11);
    sViewsWithIds.put(R.id.fl_auth, 12);
    sViewsWithIds.put(R.id.abps_txt_auth_status, 13);
    sViewsWithIds.put(R.id.switch_yf, 14);
    sViewsWithIds.put(R.id.abps_txt_appa_version, 15);
    sViewsWithIds.put(R.id.abps_txt_logout_user, 16);
    sViewsWithIds.put(R.id.abps_btn_logout, 17);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityBuyerProfileSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is one more than the largest slot, 17, because slot 0 holds the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ActivityBuyerProfileSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[17]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.FrameLayout) bindings[12]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (androidx.appcompat.widget.SwitchCompat) bindings[14]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared, then setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Field initializers run after super() returns, so the all-ones starting value of mDirtyFlags
    // is replaced by 1 here before any rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Returns true for every id and stores nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
