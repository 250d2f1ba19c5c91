/*
 * Holds the views of the order area fragment layout: a FrameLayout root, a SmartRefreshLayout and
 * a RecyclerView. The public constructor has mapBindings walk the inflated tree into a three-slot
 * array, and the private constructor casts each slot into the parent's fields. The layout has
 * nothing to bind, so the dirty flag only records whether the one scheduled pass has run yet.
 */
package com.belromex.eorderarea.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belromex.eorderarea.R;

/**
 * A layout with no variables: the root fl_root takes slot 0, so only its two children are listed by id.
 */
public class OrderareaFragmentOrderAreaBindingImpl extends OrderareaFragmentOrderAreaBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.smart_refresh_layout, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  public OrderareaFragmentOrderAreaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private OrderareaFragmentOrderAreaBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow the id table (root 0, refresh layout 1, list 2), but the parent takes its views
    // in field order, so bindings[2] is passed before bindings[1].
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
    // The root's layout tag is cleared once the root has been mapped, and setRootTag then attaches
    // this binding to the root view.
    this.flRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // From here until executeBindings resets the flag to 0, hasPendingBindings reports true.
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
