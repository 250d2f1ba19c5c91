/*
 * Supplies one fixed header row for a vlayout DelegateAdapter, positioned by the LayoutHelper
 * passed in. It inflates item_rec_product_root_view into a RecProductRootModuleViewHolder and
 * binds nothing, so only the layout's static content is shown.
 */
package com.belromex.bhome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.belromex.bhome.R
import com.belromex.bhome.viewholder.RecProductRootModuleViewHolder

class RecProductRootAdapter(private val layoutHelper: LayoutHelper) :
    DelegateAdapter.Adapter<RecProductRootModuleViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecProductRootModuleViewHolder {
        val inflate =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_rec_product_root_view, parent, false)
        return RecProductRootModuleViewHolder(inflate)
    }

    override fun onCreateLayoutHelper(): LayoutHelper = layoutHelper

    /**
     * Always one row, whatever data the other adapters hold.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: RecProductRootModuleViewHolder, position: Int) {

    }
}
