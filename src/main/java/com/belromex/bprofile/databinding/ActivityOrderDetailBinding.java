/*
 * Exposes the thirty-seven views of the order-detail layout as final, non-null fields and supplies
 * static factories that inflate R.layout.activity_order_detail or bind to a view already inflated
 * from it. Every factory path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, and
 * the concrete subclass these return fills all fields through the protected constructor in a
 * single step. The fields cover a toolbar, a NestedScrollView, two RecyclerViews, several
 * LinearLayout and RelativeLayout groups and many TextViews. This type declares no binding
 * variables, so any content must be set on the views directly.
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

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout implEditContainer;

  @NonNull
  public final TextView implTxtSearchText;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final ImageView ivShop;

  /**
   * Declared only as View, so code that needs a specific widget API must cast it; viewShop below
   * is typed the same way.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPb;

  @NonNull
  public final NestedScrollView nes;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl11;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTime;

  /**
   * rvGoods and rvLogistics are separate RecyclerView instances, so each list is configured on its
   * own field.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvLogistics;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvExpAdr;

  @NonNull
  public final TextView tvFold;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPaytype;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvShopAddress;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvYh;

  @NonNull
  public final View viewShop;

  /**
   * Subclasses pass all thirty-seven views in exactly this order; several neighbouring parameters
   * share a type, such as the run of TextViews, so a misplaced argument compiles but binds the
   * wrong view. _localFieldCount is the number of observed fields the base class should track.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout implEditContainer, TextView implTxtSearchText, ImageView ivEdit, ImageView ivPay,
      ImageView ivShop, View line, LinearLayout llBottom, LinearLayout llPb, NestedScrollView nes,
      RelativeLayout rl1, RelativeLayout rl11, RelativeLayout rl2, RelativeLayout rl3,
      RelativeLayout rlBottom, RelativeLayout rlTime, RecyclerView rvGoods, RecyclerView rvLogistics,
      Toolbar toolbar, TextView tv1, TextView tvAddress, TextView tvDec, TextView tvExpAdr,
      TextView tvFold, TextView tvLeft, TextView tvName, TextView tvOrderTime, TextView tvPaytype,
      TextView tvRight, TextView tvShop, TextView tvShopAddress, TextView tvState, TextView tvTel,
      TextView tvTime, TextView tvTotal, TextView tvTotalPrice, TextView tvYh, View viewShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.implEditContainer = implEditContainer;
    this.implTxtSearchText = implTxtSearchText;
    this.ivEdit = ivEdit;
    this.ivPay = ivPay;
    this.ivShop = ivShop;
    this.line = line;
    this.llBottom = llBottom;
    this.llPb = llPb;
    this.nes = nes;
    this.rl1 = rl1;
    this.rl11 = rl11;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rlBottom = rlBottom;
    this.rlTime = rlTime;
    this.rvGoods = rvGoods;
    this.rvLogistics = rvLogistics;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tvAddress = tvAddress;
    this.tvDec = tvDec;
    this.tvExpAdr = tvExpAdr;
    this.tvFold = tvFold;
    this.tvLeft = tvLeft;
    this.tvName = tvName;
    this.tvOrderTime = tvOrderTime;
    this.tvPaytype = tvPaytype;
    this.tvRight = tvRight;
    this.tvShop = tvShop;
    this.tvShopAddress = tvShopAddress;
    this.tvState = tvState;
    this.tvTel = tvTel;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
    this.tvTotalPrice = tvTotalPrice;
    this.tvYh = tvYh;
    this.viewShop = viewShop;
  }

  /**
   * Uses the default binding component; with attachToRoot true the layout is added to root, with
   * false root only supplies layout parameters.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Routes through the caller's component object; the other inflate overload taking a parent
   * delegates here.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller receives a detached root
   * view and must add it to a hierarchy.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  /**
   * For a view already inflated from activity_order_detail; the cast in the overload below expects
   * the base class to return a binding for that layout id.
   */
  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Three arguments select the inherited ViewDataBinding.bind rather than the two-argument
    // overload above, so the call does not recurse.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
