/*
 * Concrete binding for fragment_b_collected_product_list: it maps the inflated views into an array
 * by id and hands them to the abstract parent. The layout has no variables and no observed fields.
 * The dirty flag therefore only records whether the one pending rebind has run: the constructor
 * sets it through invalidateAll, and executeBindings clears it without touching any view.
 */
package com.belromex.bprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belromex.bprofile.R;

public class FragmentBCollectedProductListBindingImpl extends FragmentBCollectedProductListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. For example, fbppl_btn_reset_filter goes
   * to slot 9, which the constructor casts to Button and passes as fbpplBtnResetFilter. Slot 0 is
   * kept for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fbppl_fl_title_content, 1);
    sViewsWithIds.put(R.id.fbppl_rb_product_state, 2);
    sViewsWithIds.put(R.id.fbppl_rb_market, 3);
    sViewsWithIds.put(R.id.fbppl_ll_filter_content, 4);
    sViewsWithIds.put(R.id.fbppl_srl_content, 5);
    sViewsWithIds.put(R.id.fbppl_rv_product_list, 6);
    sViewsWithIds.put(R.id.fbppl_btn_submit_cancel_collect, 7);
    sViewsWithIds.put(R.id.fbppl_rv_filter_list, 8);
    sViewsWithIds.put(R.id.fbppl_btn_reset_filter, 9);
    sViewsWithIds.put(R.id.fbppl_btn_search_by_filter, 10);
  }

  public FragmentBCollectedProductListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 11 slots cover the root at index 0 plus the ten ids in sViewsWithIds, numbered 1 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentBCollectedProductListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because nothing in this layout is observed.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[10]
        , (android.widget.Button) bindings[7]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.CheckBox) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
        );
    // Clears the root's tag after mapping, then setRootTag stores this binding on the root so a
    // later bind on that view finds it.
    this.fbpplDlContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A value of 1 marks the single pending rebind; requestRebind then schedules
        // executeBindings.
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
      // This layout has no variables, so every id is accepted and nothing is stored.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag, so hasPendingBindings turns false after the first pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
