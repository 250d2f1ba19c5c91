/*
 * Concrete binding for fragment_history_buy_order, with no variables and no expressions. It maps
 * seven views by id into slots 1 to 7 and hands them to the abstract parent in that parent's
 * parameter order. The one dirty flag is set when the binding is built and cleared by
 * executeBindings, which makes no view changes.
 */
package com.belromex.bprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belromex.bprofile.R;

public class FragmentHistoryBuyOrderBindingImpl extends FragmentHistoryBuyOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is taken by the root, so ids start at 1. The array passed to mapBindings has 8
    // entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.smart, 1);
    sViewsWithIds.put(R.id.nes, 2);
    sViewsWithIds.put(R.id.ll_empty, 3);
    sViewsWithIds.put(R.id.rv_history, 4);
    sViewsWithIds.put(R.id.cl_unfold, 5);
    sViewsWithIds.put(R.id.cl_like, 6);
    sViewsWithIds.put(R.id.rv_product, 7);
  }
  // views
  @NonNull
  private final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView0;

  public FragmentHistoryBuyOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentHistoryBuyOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are not passed in id order: 6, 5, 3, 2, 4, 7 and 1 follow the parent's parameters.
    // Changing either order without the other puts views in the wrong fields or throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
    // The root is a SmartRefreshLayout of its own, separate from the one in slot 1 that becomes
    // the smart field.
    this.mboundView0 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves flag 0x1 set and requests a rebind, so hasPendingBindings is true until
    // executeBindings clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with 0x1; any non-zero value counts as pending.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Reports every variable id as set, whatever its value, and stores nothing.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole bind; no view is touched.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
