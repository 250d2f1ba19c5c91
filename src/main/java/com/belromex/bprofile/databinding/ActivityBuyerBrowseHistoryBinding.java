/*
 * Holds final references to eight views of the activity_buyer_browse_history layout, which include
 * a toolbar, a refresh layout, a RecyclerView, a checkbox, two buttons, a text view and a
 * LinearLayout. It also offers static factories that produce the binding. The inflate overloads
 * all end in inflateInternal with this layout id and differ only in whether a parent is given,
 * whether the tree is attached to it, and which component is used. The bind overloads wrap an
 * already inflated view. Every field is set once by the constructor and kept for the binding's
 * lifetime.
 */
package com.belromex.bprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belromex.bprofile.R;

/**
 * References to the views of activity_buyer_browse_history.
 */
public abstract class ActivityBuyerBrowseHistoryBinding extends ViewDataBinding {
  /**
   * This and every view field below come from the constructor and are final.
   */
  @NonNull
  public final android.widget.Button abbhBtnClear;

  @NonNull
  public final android.widget.Button abbhBtnDelete;

  @NonNull
  public final android.widget.CheckBox abbhCbSelectAll;

  @NonNull
  public final android.widget.LinearLayout abbhLlEditContent;

  /**
   * The binding only holds this RecyclerView. No adapter or layout manager is set anywhere in this
   * class.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView abbhRvHistoryList;

  @NonNull
  public final android.widget.TextView abbhTxtEditProduct;

  /**
   * The reference comes from a third-party refresh layout class, and this binding configures
   * nothing on it.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smart;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * _localFieldCount goes to ViewDataBinding as is. The eight view arguments must keep this order,
   * because the subclass passes its casts positionally.
   */
  protected ActivityBuyerBrowseHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button abbhBtnClear, android.widget.Button abbhBtnDelete, android.widget.CheckBox abbhCbSelectAll, android.widget.LinearLayout abbhLlEditContent, androidx.recyclerview.widget.RecyclerView abbhRvHistoryList, android.widget.TextView abbhTxtEditProduct, com.scwang.smart.refresh.layout.SmartRefreshLayout smart, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abbhBtnClear = abbhBtnClear;
    this.abbhBtnDelete = abbhBtnDelete;
    this.abbhCbSelectAll = abbhCbSelectAll;
    this.abbhLlEditContent = abbhLlEditContent;
    this.abbhRvHistoryList = abbhRvHistoryList;
    this.abbhTxtEditProduct = abbhTxtEditProduct;
    this.smart = smart;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBuyerBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses the default component and returns a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflating with a null parent gives the root no parent layout params, and false means the
    // caller attaches binding.getRoot() itself.
    return ViewDataBinding.<ActivityBuyerBrowseHistoryBinding>inflateInternal(inflater, R.layout.activity_buyer_browse_history, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityBuyerBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the intended parent as root so its layout params apply. Set attachToRoot to add the
    // tree immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The parent and attach flag reach the inflater unchanged.
    return ViewDataBinding.<ActivityBuyerBrowseHistoryBinding>inflateInternal(inflater, R.layout.activity_buyer_browse_history, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBuyerBrowseHistoryBinding bind(@NonNull View view) {
    // Binds to an existing view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyerBrowseHistoryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the binding built by ViewDataBinding.bind, and the result is cast to
    // this type.
    return (ActivityBuyerBrowseHistoryBinding)bind(bindingComponent, view, R.layout.activity_buyer_browse_history);
  }
}
