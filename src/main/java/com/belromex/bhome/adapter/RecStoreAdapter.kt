/*
 * Renders recommended-store rows in a vlayout section, one per StoreBean in recStoreList, each
 * with an image, a name and an address. Tapping a row opens the store page through ARouter. Data
 * enters through setData, which swaps the list in without a refresh, or through addData, which
 * appends and redraws every row.
 */
package com.belromex.bhome.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.belromex.bhome.R
import com.belromex.bhome.bean.StoreBean
import com.belromex.bhome.viewholder.RecStoreViewHolder
import com.belromex.res.utils.setImageUrl

class RecStoreAdapter(private val helper: LayoutHelper) :
    DelegateAdapter.Adapter<RecStoreViewHolder>() {

    private var recStoreList: MutableList<StoreBean> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecStoreViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_rec_store_view, parent, false)
        return RecStoreViewHolder(inflate)
    }

    override fun getItemCount(): Int = recStoreList.size

    override fun onCreateLayoutHelper(): LayoutHelper = helper

    override fun onBindViewHolder(holder: RecStoreViewHolder, position: Int) {
        // The bean is fetched once at bind time, so the click listener below routes with this
        // item's shopId even if the list changes afterwards.
        val bean = recStoreList[position]
        holder.ivStore.setImageUrl(bean.shopImg, R.drawable.ic_default_image)
        holder.tvName.text = bean.name
        holder.tvAddress.text = bean.address
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Navigates to the /storeModule/storeMain route, passing shopId as a string extra.
                ARouter.getInstance()
                    .build("/storeModule/storeMain")
                    .withString("shopId", bean.shopId)
                    .navigation()
            }

        })
    }

    fun setData(recStoreList: MutableList<StoreBean>) {
        this.recStoreList = recStoreList
    }

    fun addData(recStoreList: List<StoreBean>) {
        this.recStoreList.addAll(recStoreList)
        this.notifyDataSetChanged()
    }



}
