/*
 * Supplies one fixed header row for the store section of a vlayout DelegateAdapter, inflating
 * item_rec_store_root_view. It reuses RecProductRootModuleViewHolder as a plain holder and binds
 * nothing, so only the layout's static content is shown.
 */
package com.belromex.bhome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.belromex.bhome.R
import com.belromex.bhome.viewholder.RecProductRootModuleViewHolder

class RecStoreRootAdapter (private val layoutHelper: LayoutHelper) :
    DelegateAdapter.Adapter<RecProductRootModuleViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecProductRootModuleViewHolder {
        val inflate =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_rec_store_root_view, parent, false)
        return RecProductRootModuleViewHolder(inflate)
    }

    override fun onCreateLayoutHelper(): LayoutHelper = layoutHelper

    /**
     * Always exactly one row.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: RecProductRootModuleViewHolder, position: Int) {

    }
}
