/*
 * Feeds a recommended-product section into a vlayout DelegateAdapter, using the LayoutHelper
 * passed in for its layout. Items live in one mutable list that setData replaces and addData
 * extends. onBindViewHolder reads each item by position to fill the card, blur its image when
 * is_show is 0, and hide the price when it is "0". Clicks on the store button, the ask-price
 * button and the whole card go to an optional OnRecItemClickListener set by the host.
 */
package com.belromex.bprofile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.invisible
import com.belromex.base.ext.view.visible
import com.belromex.bprofile.R
import com.belromex.bprofile.viewholder.RecProductModuleViewHolder
import com.belromex.common.bean.ProductInfo
import jp.wasabeef.glide.transformations.BlurTransformation

class RecProductAdapter(private val helper: LayoutHelper) :
    DelegateAdapter.Adapter<RecProductModuleViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until data is set or added.
     */
    private var recProductList: MutableList<ProductInfo> = ArrayList()
    /**
     * Null until setOnRecItemClickListener is called; before that, the safe calls make every click
     * do nothing.
     */
    private var onRecItemClickListener: OnRecItemClickListener? = null

    override fun onCreateLayoutHelper(): LayoutHelper {
        return helper
    }

    override fun getItemCount() = recProductList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecProductModuleViewHolder {
        return RecProductModuleViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_rec_product_view, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecProductModuleViewHolder, position: Int) {
        // is_show 0 loads the image blurred and shows the VIP-only view; any other value loads the
        // plain image and hides that view. Both branches use the same placeholder.
        if (recProductList[position].is_show == 0) {
            Glide.with(holder.itemView)
                .load(recProductList[position].product_img)
                .placeholder(R.drawable.ic_default_image)
                .apply(bitmapTransform(BlurTransformation(25, 3)))
                .into(holder.productPic)
            holder.vipOnly.visibility = View.VISIBLE

        } else {
            Glide.with(holder.itemView)
                .load(recProductList[position].product_img)
                .placeholder(R.drawable.ic_default_image)
                .into(holder.productPic)
            holder.vipOnly.visibility = View.GONE
        }
        holder.storeName.text = recProductList[position].shop_name
        holder.productTitle.text = recProductList[position].product_title
        holder.productKind.text = recProductList[position].main_label
        // The price gets a ¥ prefix, so sell_price "99" reads ¥99.
        holder.price.text = "¥" + recProductList[position].sell_price
        // tv_new is made invisible rather than gone, so it keeps its space in the card when the
        // item is not new.
        if (recProductList[position].is_new) {
            holder.itemView.findViewById<TextView>(R.id.tv_new).visible()
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_new).invisible()
        }
        // Only the exact string "0" hides the price; "0.00" or an empty string stay visible.
        if (recProductList[position].sell_price == "0") {
            holder.price.gone()
        } else {
            holder.price.visible()
        }
        // Each listener indexes recProductList with the position captured in this bind, so it
        // reports whatever item sits at that index when clicked.
        holder.toStoreBtn.setOnClickListener {
            onRecItemClickListener?.toStore(recProductList[position])
        }
        holder.askPrice.setOnClickListener {
            onRecItemClickListener?.askPrice(recProductList[position])
        }
        holder.itemView.setOnClickListener {
            onRecItemClickListener?.onItemClick(recProductList[position])
        }
    }

    /**
     * Keeps the caller's list object itself and calls no notify method, so the view changes only
     * when a notify happens elsewhere. Later addData calls also add into the caller's list.
     */
    fun setData(recProductList: MutableList<ProductInfo>) {
        this.recProductList = recProductList
    }

    /**
     * Appends to the current list and redraws everything with notifyDataSetChanged; an empty list
     * still triggers the full refresh.
     */
    fun addData(recProductList: List<ProductInfo>) {
        this.recProductList.addAll(recProductList)
        notifyDataSetChanged()
    }

    fun setOnRecItemClickListener(onRecItemClickListener: OnRecItemClickListener) {
        this.onRecItemClickListener = onRecItemClickListener
    }

    /**
     * Each method receives the ProductInfo of the clicked card for one of the three click targets
     * bound above.
     */
    interface OnRecItemClickListener {
        fun toStore(productInfo: ProductInfo)
        fun askPrice(productInfo: ProductInfo)
        fun onItemClick(productInfo: ProductInfo)
    }
}
