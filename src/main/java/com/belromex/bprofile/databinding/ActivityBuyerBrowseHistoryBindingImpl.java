/*
 * Builds the activity_buyer_browse_history binding. A static table assigns eight id'd views to
 * slots 1 through 8, and mapBindings collects them with the root LinearLayout in slot 0. The
 * constructor then casts each slot into the parent's fields. Because no variables or observed
 * fields exist, the dirty-flag cycle never writes a view. In that cycle, invalidateAll sets 0x1
 * and requests a rebind, and executeBindings clears the flags. mDirtyFlags is read and changed by
 * these methods only under synchronized(this).
 */
package com.belromex.bprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belromex.bprofile.R;

public class ActivityBuyerBrowseHistoryBindingImpl extends ActivityBuyerBrowseHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.abbh_txt_edit_product, 2);
    sViewsWithIds.put(R.id.smart, 3);
    sViewsWithIds.put(R.id.abbh_rv_history_list, 4);
    sViewsWithIds.put(R.id.abbh_ll_edit_content, 5);
    sViewsWithIds.put(R.id.abbh_cb_select_all, 6);
    sViewsWithIds.put(R.id.abbh_btn_clear, 7);
    // For example, R.id.abbh_btn_delete takes slot 8, the highest slot, which is why the array
    // needs nine entries.
    sViewsWithIds.put(R.id.abbh_btn_delete, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityBuyerBrowseHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 9 covers slots 0 through 8. Adding a view means adding a table entry, raising this
    // count and adding a cast.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityBuyerBrowseHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent's parameter order rather than slot order. For example,
    // abbhBtnClear is slot 7 and toolbar is slot 1. A mismatched view type throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[7]
        , (android.widget.Button) bindings[8]
        , (android.widget.CheckBox) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the root LinearLayout's tag, then records this binding on the root view.
    setRootTag(root);
    // Runs after the field initializers, replacing the all-ones start value with 0x1, and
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
      // Returns true until executeBindings next clears the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Accepts any variable id but keeps nothing and asks for no rebind.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable can report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, and no view is updated.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
