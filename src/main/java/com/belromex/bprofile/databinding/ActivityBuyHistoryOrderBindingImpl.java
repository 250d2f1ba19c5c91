/*
 * Connects the activity_buy_history_order layout to its binding. A static table gives each id'd
 * view a slot, and mapBindings fills a seven-slot array from the inflated tree. The private
 * constructor casts those slots into the parent's fields. The class declares no variables and no
 * observed fields, so the dirty-flag cycle updates no view: invalidateAll sets a bit,
 * requestRebind schedules executeBindings, and executeBindings clears the bit. These methods read
 * and change mDirtyFlags only inside synchronized(this).
 */
package com.belromex.bprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belromex.bprofile.R;

public class ActivityBuyHistoryOrderBindingImpl extends ActivityBuyHistoryOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Example: the view with R.id.toolbar lands in bindings[1], which the constructor casts to
    // Toolbar for the toolbar field.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.ano_txt_toolbar_title, 2);
    sViewsWithIds.put(R.id.aho_iv_search, 3);
    sViewsWithIds.put(R.id.fdm_tab_layout, 4);
    sViewsWithIds.put(R.id.view_stud, 5);
    sViewsWithIds.put(R.id.fdm_viewpager, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityBuyHistoryOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 7 is the array length, covering slots 0 through 6, which is one more than the
    // highest slot in the table. A new view needs a new slot, a larger count and a new cast.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityBuyHistoryOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent constructor's parameter order, not slot order. For example,
    // ahoIvSearch comes from slot 3 and fdmViewpager from slot 6. If a slot held another view
    // type, the cast would throw ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.view.View) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializers, so it replaces the all-ones start value with 0x1 and
    // schedules the first pass.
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
      // This stays true from invalidateAll until the next executeBindings resets the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Reports any variable id as accepted but stores nothing and requests no rebind.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is tracked (the local field count is 0), so no change can mark the binding
    // dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flags. No view is written, so a pass merely ends the pending state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
