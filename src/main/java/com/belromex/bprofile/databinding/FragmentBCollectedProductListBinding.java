/*
 * Exposes typed references to the views of the fragment_b_collected_product_list layout, so a
 * fragment can reach its buttons, check boxes, lists, refresh layout and drawer without looking
 * each one up by id. Callers get an instance through the static inflate or bind overloads. Each
 * short overload fills in the default binding component and hands off to a longer one, which asks
 * ViewDataBinding to inflate or bind this one layout id. The final fields are set once, in the
 * protected constructor, which the concrete subclass calls after mapping the layout's views into
 * an array.
 */
package com.belromex.bprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belromex.bprofile.R;

/**
 * The class is abstract: it declares what callers see, and the view mapping and rebinding logic
 * live in the concrete subclass.
 */
public abstract class FragmentBCollectedProductListBinding extends ViewDataBinding {
  @NonNull
  public final Button fbpplBtnResetFilter;

  @NonNull
  public final Button fbpplBtnSearchByFilter;

  @NonNull
  public final Button fbpplBtnSubmitCancelCollect;

  /**
   * The concrete binding fills this from slot 0 of its mapped views, so it is the same view as the
   * binding's root.
   */
  @NonNull
  public final DrawerLayout fbpplDlContent;

  @NonNull
  public final FrameLayout fbpplFlTitleContent;

  @NonNull
  public final LinearLayout fbpplLlFilterContent;

  /**
   * Typed as CheckBox, so its state is read with isChecked and it toggles on its own.
   */
  @NonNull
  public final CheckBox fbpplRbMarket;

  @NonNull
  public final CheckBox fbpplRbProductState;

  @NonNull
  public final RecyclerView fbpplRvFilterList;

  @NonNull
  public final RecyclerView fbpplRvProductList;

  @NonNull
  public final SmartRefreshLayout fbpplSrlContent;

  /**
   * Hands the binding component, root and local field count to ViewDataBinding, then stores each
   * view. Two Buttons, two CheckBoxes and two RecyclerViews share types, so the argument order
   * must match the casts in the concrete subclass; a swap would still compile.
   */
  protected FragmentBCollectedProductListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button fbpplBtnResetFilter, Button fbpplBtnSearchByFilter,
      Button fbpplBtnSubmitCancelCollect, DrawerLayout fbpplDlContent,
      FrameLayout fbpplFlTitleContent, LinearLayout fbpplLlFilterContent, CheckBox fbpplRbMarket,
      CheckBox fbpplRbProductState, RecyclerView fbpplRvFilterList, RecyclerView fbpplRvProductList,
      SmartRefreshLayout fbpplSrlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbpplBtnResetFilter = fbpplBtnResetFilter;
    this.fbpplBtnSearchByFilter = fbpplBtnSearchByFilter;
    this.fbpplBtnSubmitCancelCollect = fbpplBtnSubmitCancelCollect;
    this.fbpplDlContent = fbpplDlContent;
    this.fbpplFlTitleContent = fbpplFlTitleContent;
    this.fbpplLlFilterContent = fbpplLlFilterContent;
    this.fbpplRbMarket = fbpplRbMarket;
    this.fbpplRbProductState = fbpplRbProductState;
    this.fbpplRvFilterList = fbpplRvFilterList;
    this.fbpplRvProductList = fbpplRvProductList;
    this.fbpplSrlContent = fbpplSrlContent;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component; the caller
   * adds getRoot to a parent itself.
   */
  @NonNull
  public static FragmentBCollectedProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBCollectedProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, no layout params from a parent are applied while inflating.
    return ViewDataBinding.<FragmentBCollectedProductListBinding>inflateInternal(inflater, R.layout.fragment_b_collected_product_list, null, false, bindingComponent);
  }

  /**
   * A non-null root lends its layout params, and attachToRoot decides whether the inflated view is
   * also added to it.
   */
  @NonNull
  public static FragmentBCollectedProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBCollectedProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentBCollectedProductListBinding>inflateInternal(inflater, R.layout.fragment_b_collected_product_list, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from fragment_b_collected_product_list, using the
   * default binding component.
   */
  @NonNull
  public static FragmentBCollectedProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBCollectedProductListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the library which binding to build around the view, so the view must
    // come from this layout for the cast and the view mapping to line up.
    return (FragmentBCollectedProductListBinding)bind(bindingComponent, view, R.layout.fragment_b_collected_product_list);
  }
}
