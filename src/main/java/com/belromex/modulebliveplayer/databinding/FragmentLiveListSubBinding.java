/*
 * Gives typed access to the three views of fragment_live_list_sub: a banner view pager, a
 * SmartRefreshLayout and a RecyclerView. The constructor sets each final field once, in name
 * order, from views that FragmentLiveListSubBindingImpl has mapped. inflate builds the view tree
 * and this binding together. bind wraps a tree that was already inflated from this layout.
 */
package com.belromex.modulebliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belromex.modulebliveplayer.R;

/**
 * Typed view holder for the fragment_live_list_sub layout: one field for each view with an id.
 */
public abstract class FragmentLiveListSubBinding extends ViewDataBinding {
  @NonNull
  public final com.zhpan.bannerview.BannerViewPager liveListBannerViewpager;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView llsfRvList;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout llsfSrlContent;

  protected FragmentLiveListSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zhpan.bannerview.BannerViewPager liveListBannerViewpager, androidx.recyclerview.widget.RecyclerView llsfRvList, com.scwang.smart.refresh.layout.SmartRefreshLayout llsfSrlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveListBannerViewpager = liveListBannerViewpager;
    this.llsfRvList = llsfRvList;
    this.llsfSrlContent = llsfSrlContent;
  }

  @NonNull
  public static FragmentLiveListSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentLiveListSubBinding>inflateInternal(inflater, R.layout.fragment_live_list_sub, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveListSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the tree is not attached and its root's layout params are not taken from a
    // container.
    return ViewDataBinding.<FragmentLiveListSubBinding>inflateInternal(inflater, R.layout.fragment_live_list_sub, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLiveListSubBinding bind(@NonNull View view) {
    // The layout id lets the mapper check the view's tag; a view from another layout throws
    // IllegalArgumentException there.
    return (FragmentLiveListSubBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_live_list_sub);
  }
}
