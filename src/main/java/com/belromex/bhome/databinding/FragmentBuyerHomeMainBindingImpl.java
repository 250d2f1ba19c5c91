/*
 * Concrete binding for fragment_buyer_home_main that hands the refresh layout and the content list
 * to the base class and tracks a pending-rebind bit. The public constructor asks mapBindings for
 * two slots, placing the views listed in sViewsWithIds by id. The private one casts the slots into
 * the base fields, clears the root's plain tag and invalidates. With no variables, executeBindings
 * only clears the bit.
 */
package com.belromex.bhome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belromex.bhome.R;

/**
 * The SmartRefreshLayout is the layout root (slot 0); the list takes slot 1.
 */
public class FragmentBuyerHomeMainBindingImpl extends FragmentBuyerHomeMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the list needs an id entry, because the root is taken by position; the 2 passed below
    // counts both.
    sViewsWithIds.put(R.id.bhm_rv_content, 1);
  }

  public FragmentBuyerHomeMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentBuyerHomeMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order must match the id table: swapping these casts would throw ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        );
    this.bhmSrlContent.setTag(null);
    setRootTag(root);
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
