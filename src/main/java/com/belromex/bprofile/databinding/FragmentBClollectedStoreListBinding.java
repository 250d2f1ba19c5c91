/*
 * Gives typed access to the button, swipe list and refresh layout of
 * fragment_b_clollected_store_list, through an abstract binding whose concrete subclass fills the
 * fields. Callers get an instance in one of two ways: they inflate the layout with an inflate
 * overload, or they wrap a view that is already inflated with bind. The short overloads pass
 * DataBindingUtil's default component on to the deprecated overloads, which take an explicit
 * component and do the work.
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
 * References to the views of fragment_b_clollected_store_list.
 */
public abstract class FragmentBClollectedStoreListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button fbcslBtnSubmitCancelCollect;

  @NonNull
  public final com.yanzhenjie.recyclerview.SwipeRecyclerView fbcslRvStoreList;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout fbcslSrlContent;

  /**
   * The three views come in already looked up: the subclass constructor takes them from the array
   * it maps out of the root. The fields are final, so they keep these views for the life of the
   * binding.
   */
  protected FragmentBClollectedStoreListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button fbcslBtnSubmitCancelCollect, com.yanzhenjie.recyclerview.SwipeRecyclerView fbcslRvStoreList, com.scwang.smart.refresh.layout.SmartRefreshLayout fbcslSrlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbcslBtnSubmitCancelCollect = fbcslBtnSubmitCancelCollect;
    this.fbcslRvStoreList = fbcslRvStoreList;
    this.fbcslSrlContent = fbcslSrlContent;
  }

  @NonNull
  public static FragmentBClollectedStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBClollectedStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false for attaching, so the inflated root comes back detached from
    // any ViewGroup.
    return ViewDataBinding.<FragmentBClollectedStoreListBinding>inflateInternal(inflater, R.layout.fragment_b_clollected_store_list, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentBClollectedStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBClollectedStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated view is added to root as part of this call.
    return ViewDataBinding.<FragmentBClollectedStoreListBinding>inflateInternal(inflater, R.layout.fragment_b_clollected_store_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentBClollectedStoreListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBClollectedStoreListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from fragment_b_clollected_store_list. The
    // static bind in ViewDataBinding picks the concrete binding from this layout id and the given
    // view.
    return (FragmentBClollectedStoreListBinding)bind(bindingComponent, view, R.layout.fragment_b_clollected_store_list);
  }
}
