/*
 * Holds typed references to the views of the fragment_buyer_profile_main layout, which include a
 * SmartRefreshLayout, a RecyclerView, a Toolbar, several ImageViews and TextViews, and the layouts
 * that contain them. It also holds one bindable variable of type BuyerProfileFragment.ProxyClick.
 * Callers create an instance through the static inflate or bind overloads, each of which ends in a
 * ViewDataBinding call keyed to that layout id, and then pass a click object to setClick. The
 * variable lives in the protected mClick field. setClick is abstract here, so storing the value
 * and any rebinding that follows are left to the concrete subclass, while getClick only reads the
 * field back.
 */
package com.belromex.bprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belromex.bprofile.R;
import com.belromex.bprofile.ui.BuyerProfileFragment;

public abstract class FragmentBuyerProfileMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fbpmClUserInfoContent;

  @NonNull
  public final ImageView fbpmIvAd;

  @NonNull
  public final ImageView fbpmIvAvatar;

  /**
   * Typed as a plain View rather than ImageView, so only View methods are available on it.
   */
  @NonNull
  public final View fbpmIvDivider;

  @NonNull
  public final ImageView fbpmIvSetting;

  @NonNull
  public final LinearLayout fbpmLlFunContent;

  /**
   * The only SmartRefreshLayout in this binding, exposed so the fragment can drive refresh on it.
   */
  @NonNull
  public final SmartRefreshLayout fbpmRefreshLayout;

  /**
   * The only RecyclerView in this binding.
   */
  @NonNull
  public final RecyclerView fbpmRvProductList;

  @NonNull
  public final TextView fbpmTxtName;

  @NonNull
  public final TextView fbpmTxtProductCollectNum;

  @NonNull
  public final TextView fbpmTxtProductViewHistoryNum;

  @NonNull
  public final TextView fbpmTxtRecSubTitle;

  @NonNull
  public final TextView fbpmTxtRecTitle;

  @NonNull
  public final TextView fbpmTxtStoreCollectNum;

  @NonNull
  public final TextView fbpmTxtVipStoreCollectNum;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout llInvite;

  @NonNull
  public final LinearLayout llJiangdou;

  /**
   * Typed as the AppCompat Toolbar, so it can be handed to AppCompat APIs that expect that class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvJiangdou;

  @Bindable
  protected BuyerProfileFragment.ProxyClick mClick;

  /**
   * The view arguments must arrive in the declared order. Many of them share the TextView,
   * ImageView, LinearLayout or ConstraintLayout types, so a mismatched order would still compile
   * and put the wrong views in these fields.
   */
  protected FragmentBuyerProfileMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout fbpmClUserInfoContent, ImageView fbpmIvAd,
      ImageView fbpmIvAvatar, View fbpmIvDivider, ImageView fbpmIvSetting,
      LinearLayout fbpmLlFunContent, SmartRefreshLayout fbpmRefreshLayout,
      RecyclerView fbpmRvProductList, TextView fbpmTxtName, TextView fbpmTxtProductCollectNum,
      TextView fbpmTxtProductViewHistoryNum, TextView fbpmTxtRecSubTitle,
      TextView fbpmTxtRecTitle, TextView fbpmTxtStoreCollectNum,
      TextView fbpmTxtVipStoreCollectNum, LinearLayout linearLayout, ConstraintLayout llInvite,
      LinearLayout llJiangdou, Toolbar toolbar, TextView tv1, TextView tv2, TextView tvCount,
      TextView tvCoupon, TextView tvJiangdou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbpmClUserInfoContent = fbpmClUserInfoContent;
    this.fbpmIvAd = fbpmIvAd;
    this.fbpmIvAvatar = fbpmIvAvatar;
    this.fbpmIvDivider = fbpmIvDivider;
    this.fbpmIvSetting = fbpmIvSetting;
    this.fbpmLlFunContent = fbpmLlFunContent;
    this.fbpmRefreshLayout = fbpmRefreshLayout;
    this.fbpmRvProductList = fbpmRvProductList;
    this.fbpmTxtName = fbpmTxtName;
    this.fbpmTxtProductCollectNum = fbpmTxtProductCollectNum;
    this.fbpmTxtProductViewHistoryNum = fbpmTxtProductViewHistoryNum;
    this.fbpmTxtRecSubTitle = fbpmTxtRecSubTitle;
    this.fbpmTxtRecTitle = fbpmTxtRecTitle;
    this.fbpmTxtStoreCollectNum = fbpmTxtStoreCollectNum;
    this.fbpmTxtVipStoreCollectNum = fbpmTxtVipStoreCollectNum;
    this.linearLayout = linearLayout;
    this.llInvite = llInvite;
    this.llJiangdou = llJiangdou;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCount = tvCount;
    this.tvCoupon = tvCoupon;
    this.tvJiangdou = tvJiangdou;
  }

  /**
   * Abstract here, so the concrete subclass decides how the value is stored and when the views are
   * refreshed. Call it after inflate or bind, because getClick returns null until then.
   */
  public abstract void setClick(@Nullable BuyerProfileFragment.ProxyClick click);

  /**
   * Returns whatever mClick currently holds, which may be null.
   */
  @Nullable
  public BuyerProfileFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static FragmentBuyerProfileMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBuyerProfileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, no parent layout params are applied during inflation.
    return ViewDataBinding.<FragmentBuyerProfileMainBinding>inflateInternal(inflater, R.layout.fragment_buyer_profile_main, null, false, bindingComponent);
  }

  /**
   * Passes root and attachToRoot through together with the default binding component.
   */
  @NonNull
  public static FragmentBuyerProfileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBuyerProfileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentBuyerProfileMainBinding>inflateInternal(inflater, R.layout.fragment_buyer_profile_main, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps an existing view from fragment_buyer_profile_main, using the default binding component.
   */
  @NonNull
  public static FragmentBuyerProfileMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBuyerProfileMainBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id decides which binding the library builds around the view, so the view must
    // have been inflated from this layout.
    return (FragmentBuyerProfileMainBinding)bind(bindingComponent, view, R.layout.fragment_buyer_profile_main);
  }
}
