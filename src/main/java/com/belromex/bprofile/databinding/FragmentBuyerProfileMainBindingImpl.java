/*
 * Binds the buyer profile main layout so that seventeen of its views forward clicks to a
 * BuyerProfileFragment.ProxyClick. Setting the click variable through setVariable or setClick ORs
 * in flag 0x1 and requests a rebind. invalidateAll replaces the flags with 0x2. executeBindings
 * takes the flags and clears them under the lock. If either flag was set, it walks mClickViews and
 * gives each view a listener that hands the view's array position to onClickListener, which picks
 * the ProxyClick method. The order of mClickViews and the cases in onClickListener must stay in
 * step.
 */
package com.belromex.bprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belromex.bprofile.BR;
import com.belromex.bprofile.R;
import com.belromex.bprofile.ui.BuyerProfileFragment;

/**
 * Binds fragment_buyer_profile_main: the layout's {@code @{() -> click.toX()}} handlers, each view's
 * click calling its ProxyClick entry.
 */
public class FragmentBuyerProfileMainBindingImpl extends FragmentBuyerProfileMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 24 become the parent's fields. Slots 25 to 34 have ids but no field and are
    // reached only through mClickViews. With slot 0 as the root, the array size is 35.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fbpm_cl_user_info_content, 1);
    sViewsWithIds.put(R.id.fbpm_iv_ad, 2);
    sViewsWithIds.put(R.id.fbpm_iv_avatar, 3);
    sViewsWithIds.put(R.id.fbpm_iv_divider, 4);
    sViewsWithIds.put(R.id.fbpm_iv_setting, 5);
    sViewsWithIds.put(R.id.fbpm_ll_fun_content, 6);
    sViewsWithIds.put(R.id.fbpm_refresh_layout, 7);
    sViewsWithIds.put(R.id.fbpm_rv_product_list, 8);
    sViewsWithIds.put(R.id.fbpm_txt_name, 9);
    sViewsWithIds.put(R.id.fbpm_txt_product_collect_num, 10);
    sViewsWithIds.put(R.id.fbpm_txt_product_view_history_num, 11);
    sViewsWithIds.put(R.id.fbpm_txt_rec_sub_title, 12);
    sViewsWithIds.put(R.id.fbpm_txt_rec_title, 13);
    sViewsWithIds.put(R.id.fbpm_txt_store_collect_num, 14);
    sViewsWithIds.put(R.id.fbpm_txt_vip_store_collect_num, 15);
    sViewsWithIds.put(R.id.linearLayout, 16);
    sViewsWithIds.put(R.id.ll_invite, 17);
    sViewsWithIds.put(R.id.ll_jiangdou, 18);
    sViewsWithIds.put(R.id.toolbar, 19);
    sViewsWithIds.put(R.id.tv1, 20);
    sViewsWithIds.put(R.id.tv2, 21);
    sViewsWithIds.put(R.id.tv_count, 22);
    sViewsWithIds.put(R.id.tv_coupon, 23);
    sViewsWithIds.put(R.id.tv_jiangdou, 24);
    sViewsWithIds.put(R.id.fbpm_txt_history_order, 25);
    sViewsWithIds.put(R.id.fbpm_txt_live_order, 26);
    sViewsWithIds.put(R.id.fbpm_txt_live_cart, 27);
    sViewsWithIds.put(R.id.fbpm_txt_photo_share, 28);
    sViewsWithIds.put(R.id.fbpm_txt_delivery_address, 29);
    sViewsWithIds.put(R.id.fbpm_txt_sale_after, 30);
    sViewsWithIds.put(R.id.fbpm_txt_custom_server, 31);
    sViewsWithIds.put(R.id.fbpm_txt_custom_question, 32);
    sViewsWithIds.put(R.id.fbpm_txt_logistics, 33);
    sViewsWithIds.put(R.id.fbpm_txt_logistics_search, 34);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final View[] mClickViews;

  public FragmentBuyerProfileMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }
  private FragmentBuyerProfileMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type in the layout, in the parent's parameter order. A
    // mismatch throws ClassCastException here, while the binding is being built.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[18]
        , (androidx.appcompat.widget.Toolbar) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // A view's position in this array is the index sent to onClickListener. For example,
    // bindings[10] sits at position 2 and calls toProductOrStore(0), and bindings[14] at position
    // 3 calls toProductOrStore(1). Reordering entries changes which action each view fires.
    mClickViews = new View[] {
        (View) bindings[1],
        (View) bindings[2],
        (View) bindings[10],
        (View) bindings[14],
        (View) bindings[15],
        (View) bindings[11],
        (View) bindings[23],
        (View) bindings[25],
        (View) bindings[26],
        (View) bindings[27],
        (View) bindings[28],
        (View) bindings[29],
        (View) bindings[30],
        (View) bindings[31],
        (View) bindings[32],
        (View) bindings[33],
        (View) bindings[34]
    };
    setRootTag(root);
    // Marks the first bind as pending, so the listeners are set, or cleared if no click has been
    // set yet, on the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2 over any pending bits instead of OR-ing. executeBindings tests both bits
        // with one mask, so a pending click change still rebuilds the listeners.
        mDirtyFlags = 0x2L;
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
    // Returns false for any id other than BR.click, which tells the caller that the variable is
    // not part of this layout.
    boolean variableSet = true;
    if (BR.click == variableId) {
      setClick((BuyerProfileFragment.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * A null click is accepted. After the rebind it leaves every click view with no listener.
   */
  public void setClick(@Nullable BuyerProfileFragment.ProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      // ORs the flag in under the same lock that executeBindings uses to read and clear, so a set
      // made during a bind leads to one more pass.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that click changed, before the rebind is requested.
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies the flags and then zeroes them while holding the lock. Changes made while the loop
      // below runs set new bits, and those cause another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Mask 0x3 covers the click flag and the invalidateAll flag. With neither set, the current
    // listeners stay as they are.
    if ((dirtyFlags & 0x3L) != 0) {
      // Read once, so every listener built in this pass calls the same ProxyClick, even if
      // setClick runs again before a tap.
      final BuyerProfileFragment.ProxyClick click = mClick;
      for (int i = 0; i < mClickViews.length; i++) {
        // The anonymous listener can only capture a final copy of the loop counter.
        final int index = i;
        // A new listener object is built for each view on every pass. A null click removes the
        // view's listener instead.
        mClickViews[i].setOnClickListener(click == null ? null : new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            onClickListener(click, index);
          }
        });
      }
    }
  }

  /** The ProxyClick entry of each click view, in the order of mClickViews. */
  private static void onClickListener(BuyerProfileFragment.ProxyClick click, int index) {
    // Indices 0 to 16 match mClickViews positions one to one. For example, index 5 is bindings[11]
    // and calls toBrowseHistory. An index outside that range matches no case and does nothing.
    switch (index) {
      case 0: click.toProfileEdit(); break;
      case 1: click.toWebView(); break;
      case 2: click.toProductOrStore(0); break;
      case 3: click.toProductOrStore(1); break;
      case 4: click.toVipStore(); break;
      case 5: click.toBrowseHistory(); break;
      case 6: click.toCoupon(); break;
      case 7: click.toHistoryOrder(); break;
      case 8: click.toLiveOrder(); break;
      case 9: click.toLiveCart(); break;
      case 10: click.toPhotoShare(); break;
      case 11: click.toDeliveryAddress(); break;
      case 12: click.toSaleAfter(); break;
      case 13: click.toCustomServer(); break;
      case 14: click.toCustomQuestion(); break;
      case 15: click.toLogistics(); break;
      case 16: click.toLogisticsSearch(); break;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): click
      flag 1 (0x2L): null
  flag mapping end*/
}
