package com.belromex.bhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belromex.bhome.R;

/**
 * References to the views of fragment_buyer_home_main: the load-more layout (the root) and the list of
 * home sections. No variables.
 */
public abstract class FragmentBuyerHomeMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bhmRvContent;

  @NonNull
  public final SmartRefreshLayout bhmSrlContent;

  protected FragmentBuyerHomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bhmRvContent, SmartRefreshLayout bhmSrlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bhmRvContent = bhmRvContent;
    this.bhmSrlContent = bhmSrlContent;
  }

  @NonNull
  public static FragmentBuyerHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBuyerHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentBuyerHomeMainBinding>inflateInternal(inflater, R.layout.fragment_buyer_home_main, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentBuyerHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBuyerHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentBuyerHomeMainBinding>inflateInternal(inflater, R.layout.fragment_buyer_home_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentBuyerHomeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBuyerHomeMainBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentBuyerHomeMainBinding)bind(bindingComponent, view, R.layout.fragment_buyer_home_main);
  }
}
