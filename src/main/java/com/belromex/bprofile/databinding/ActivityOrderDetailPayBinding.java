/*
 * Gives typed, non-null access to the nineteen views of the order payment-detail layout and
 * provides static factories that inflate R.layout.activity_order_detail_pay or attach to a view
 * already inflated from it. Each factory path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and the concrete subclass these return sets every field through the
 * protected constructor. Among the fields are a toolbar, a NestedScrollView, a single RecyclerView
 * and a bottom bar with tvCancel and tvPay. No binding variables are declared, so view content has
 * to be set on the fields directly.
 */
package com.belromex.bprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belromex.bprofile.R;

public abstract class ActivityOrderDetailPayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout implEditContainer;

  @NonNull
  public final TextView implTxtSearchText;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final NestedScrollView nes;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * The only RecyclerView in this layout.
   */
  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFold;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvYh;

  /**
   * Subclasses pass the nineteen views in exactly this order; the long run of TextView parameters
   * means a misplaced argument compiles but binds the wrong view. _localFieldCount is the number
   * of observed fields for the base class to track.
   */
  protected ActivityOrderDetailPayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout implEditContainer, TextView implTxtSearchText,
      ImageView ivEdit, LinearLayout llBottom, NestedScrollView nes, RelativeLayout rlBottom,
      RecyclerView rvShop, Toolbar toolbar, TextView tv1, TextView tvAddress, TextView tvCancel,
      TextView tvFold, TextView tvName, TextView tvPay, TextView tvState, TextView tvTel,
      TextView tvTime, TextView tvTotal, TextView tvYh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.implEditContainer = implEditContainer;
    this.implTxtSearchText = implTxtSearchText;
    this.ivEdit = ivEdit;
    this.llBottom = llBottom;
    this.nes = nes;
    this.rlBottom = rlBottom;
    this.rvShop = rvShop;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tvAddress = tvAddress;
    this.tvCancel = tvCancel;
    this.tvFold = tvFold;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvState = tvState;
    this.tvTel = tvTel;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
    this.tvYh = tvYh;
  }

  /**
   * Uses the default component; attachToRoot true adds the inflated layout to root, while false
   * only borrows root's layout parameters.
   */
  @NonNull
  public static ActivityOrderDetailPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the caller's component object; the overload above delegates here.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderDetailPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailPayBinding>inflateInternal(inflater, R.layout.activity_order_detail_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is detached until the
   * caller adds it somewhere.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderDetailPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailPayBinding>inflateInternal(inflater, R.layout.activity_order_detail_pay, null, false, component);
  }

  /**
   * For a view already inflated from activity_order_detail_pay; the cast in the overload below
   * expects a binding for that layout id.
   */
  public static ActivityOrderDetailPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Three arguments resolve to the inherited ViewDataBinding.bind, not to the two-argument
    // overload above, so there is no recursion.
    return (ActivityOrderDetailPayBinding)bind(component, view, R.layout.activity_order_detail_pay);
  }
}
