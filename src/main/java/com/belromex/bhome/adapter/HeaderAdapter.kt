/*
 * Supplies one header row to a vlayout DelegateAdapter section, laid out by the LayoutHelper
 * passed in. Each bind may first swap the top icons of four text entries according to a stored
 * setting. It then routes taps on six views of the holder to one shared listener. Taps before
 * setOnItemClickListener is called do nothing, because of the safe call.
 */
package com.belromex.bhome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.luck.picture.lib.listener.OnItemClickListener
import com.luck.picture.lib.tools.SPUtils
import com.belromex.bhome.R
import com.belromex.bhome.viewholder.HeaderViewHolder

class HeaderAdapter(private val helper: LayoutHelper) : DelegateAdapter.Adapter<HeaderViewHolder>() {

    /**
     * Each click lambda reads this field at tap time, so a listener set after binding still
     * receives later taps.
     */
    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder =
        HeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_home_header_view,
                parent, false
            )
        )

    override fun onCreateLayoutHelper(): LayoutHelper = helper

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        // Only when the int stored under "skin_id" equals 1 are the drawables replaced; any other
        // value leaves them as they already are.
        if (SPUtils.getInstance().getInt("skin_id") == 1){
            // The four arguments are start, top, end and bottom; only top gets a drawable, and 0
            // clears the other sides.
            holder.itemView.findViewById<TextView>(R.id.hhv_txt_find_store).setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_cun,
                0,
                0
            )
            holder.itemView.findViewById<TextView>(R.id.hhv_txt_find_product).setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_jie,
                0,
                0
            )
            holder.itemView.findViewById<TextView>(R.id.hhv_txt_vip_store).setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_kuai,
                0,
                0
            )
            holder.itemView.findViewById<TextView>(R.id.hhv_txt_quick_replenishment).setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_le,
                0,
                0
            )
        }
        // Each view passes itself as it, so the listener tells taps apart by view; position is
        // always 0 because the count is 1.
        holder.locationName.setOnClickListener {
            onItemClickListener?.onItemClick(it, position)
        }
        holder.scan.setOnClickListener {
            onItemClickListener?.onItemClick(it, position)
        }
        holder.findStore.setOnClickListener {
            onItemClickListener?.onItemClick(it, position)
        }
        holder.findProduct.setOnClickListener {
            onItemClickListener?.onItemClick(it, position)
        }
        holder.vipStore.setOnClickListener {
            onItemClickListener?.onItemClick(it, position)
        }
        holder.quickReplenishment.setOnClickListener {
            onItemClickListener?.onItemClick(it, position)
        }
    }

    override fun getItemCount(): Int = 1

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
