/*
 * Shows VIP store records in a RecyclerView, one row per record, with the store image loaded by
 * Glide, the name, the floor, a certification badge and a count of new items. The owning screen
 * replaces or appends to the public data list and then calls notifyDataSetChanged. It may register
 * one click listener, which receives the tapped view and the row's position.
 */
package com.belromex.bvipstore.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.luck.picture.lib.listener.OnItemClickListener
import com.belromex.bvipstore.R
import com.belromex.bvipstore.bean.VipStoreInfo
import com.belromex.bvipstore.viewholder.VipStoreViewHolder

class VipStoreAdapter: RecyclerView.Adapter<VipStoreViewHolder>() {

    /**
     * Binding and getItemCount read this list directly, so callers must notify the adapter after
     * changing it.
     */
    var data: MutableList<VipStoreInfo> = ArrayList()

    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipStoreViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return VipStoreViewHolder(inflater.inflate(R.layout.item_vip_store_view, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VipStoreViewHolder, position: Int) {
        Glide.with(holder.itemView).load(data[position].headImg)
            .placeholder(R.drawable.ic_default_image).into(holder.storePic)
        holder.storeName.text = data[position].shopName
        holder.storeAddress.text = data[position].shopFloor
        // An isCert of 0 gives the uncertified badge; any other value gives the certified one.
        holder.storeCert.setImageResource(if (data[position].isCert == 0) R.drawable.ic_unidentific else R.drawable.ic_identific)
        // Counts above 10 are capped in the text, so 11 shows as "10+" while 10 shows as "10".
        holder.storeState.text =
            if (data[position].newNum > 10) "10+件  上新" else "${data[position].newNum}件  上新"
        // The listener is read at click time, so one set after binding still applies; with none
        // set, a tap does nothing.
        holder.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(it, position)
            }
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
