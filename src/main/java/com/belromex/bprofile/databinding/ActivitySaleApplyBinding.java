/*
 * Gives typed access to the four id-bearing views of activity_sale_apply (an EditText, a
 * RecyclerView, a Toolbar and a TextView) and provides static factories to create or attach an
 * instance. Each factory without a component argument forwards with
 * DataBindingUtil.getDefaultComponent(). Those with one pass R.layout.activity_sale_apply to
 * ViewDataBinding.inflateInternal for new trees or to ViewDataBinding.bind for existing ones.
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
 * References to the views of activity_sale_apply.
 */
public abstract class ActivitySaleApplyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etReason;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvImg;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvCommit;

  /**
   * Stores the views in the order EditText, RecyclerView, Toolbar, TextView. The fields are final,
   * so they point to the same views for the binding's whole life.
   */
  protected ActivitySaleApplyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etReason, androidx.recyclerview.widget.RecyclerView rvImg, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etReason = etReason;
    this.rvImg = rvImg;
    this.toolbar = toolbar;
    this.tvCommit = tvCommit;
  }

  @NonNull
  public static ActivitySaleApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null; inflation uses no parent and does not attach.
   */
  @NonNull
  @Deprecated
  public static ActivitySaleApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySaleApplyBinding>inflateInternal(inflater, R.layout.activity_sale_apply, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySaleApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the new tree is added to root; when false, root only shapes the
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivitySaleApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySaleApplyBinding>inflateInternal(inflater, R.layout.activity_sale_apply, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySaleApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind, so the view should come from activity_sale_apply.
   */
  @NonNull
  @Deprecated
  public static ActivitySaleApplyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivitySaleApplyBinding)bind(bindingComponent, view, R.layout.activity_sale_apply);
  }
}
