/*
 * Feeds one section of a vlayout DelegateAdapter with product cards, one per ProductInfo in
 * recProductList, all placed by the LayoutHelper given to the constructor. onBindViewHolder fills
 * each RecProductModuleViewHolder from the item at its position. It sets the picture (blurred when
 * is_show is 0), the new marker, the shop name, the title and the price, then connects three tap
 * targets to the optional OnRecItemClickListener. setData swaps in the caller's list without a
 * refresh, while addData appends to whichever list is current and redraws the whole adapter.
 */
package com.belromex.bhome.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.invisible
import com.belromex.base.ext.view.visible
import com.belromex.bhome.R
import com.belromex.bhome.viewholder.RecProductModuleViewHolder
import com.belromex.common.bean.ProductInfo
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.android.synthetic.main.item_rec_product_view.view.tv_new

class RecProductAdapter(private val helper: LayoutHelper) :
    DelegateAdapter.Adapter<RecProductModuleViewHolder>() {

    /**
     * Starts empty, so the section has no rows until setData or addData supplies items.
     */
    private var recProductList: MutableList<ProductInfo> = arrayListOf()


    /**
     * While this is null, taps on a card do nothing.
     */
    private var onRecItemClickListener: OnRecItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecProductModuleViewHolder {
        val inflate =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_rec_product_view, parent, false)
        return RecProductModuleViewHolder(inflate)
    }

    override fun getItemCount(): Int = recProductList.size

    override fun onCreateLayoutHelper(): LayoutHelper = helper

    override fun onBindViewHolder(holder: RecProductModuleViewHolder, position: Int) {
        // Items not shown to the user get a blurred picture and the VIP-only marker
        if(recProductList[position].is_show == 0){
            Glide.with(holder.itemView)
                .load(recProductList[position].product_img)
                .placeholder(R.drawable.ic_default_image)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
                .into(holder.productPic)
            holder.vipOnly.visibility = View.VISIBLE
        }else{
            Glide.with(holder.itemView)
                .load(recProductList[position].product_img)
                .placeholder(R.drawable.ic_default_image)
                .into(holder.productPic)
            holder.vipOnly.visibility = View.GONE
        }
        recProductList[position].is_new.let {
            if(it){
                holder.itemView.tv_new.visible()
            }else{
                holder.itemView.tv_new.invisible()
            }
        }
        holder.storeName.text = recProductList[position].shop_name
        holder.productTitle.text = recProductList[position].product_title
        holder.price.text = "¥${recProductList[position].sell_price}"
        // The text is compared exactly: a sell_price of "0" hides the price, while "12.5" shows as
        // "¥12.5", and another spelling of zero such as "0.00" stays visible.
        if(recProductList[position].sell_price == "0"){
            holder.price.gone()
        }else{
            holder.price.visible()
        }

        // Listeners are replaced on every bind; each one looks up recProductList at this bind's
        // position when tapped, so it reports whatever item is stored there at that moment.
        holder.toStoreBtn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                onRecItemClickListener?.toStore(recProductList[position])
            }
        })
        holder.askPrice.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                onRecItemClickListener?.askPrice(recProductList[position])
            }
        })
        holder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                onRecItemClickListener?.onItemClick(recProductList[position])
            }
        })

    }

    /**
     * Stores the caller's list itself and does not notify, so the caller refreshes the adapter;
     * later addData calls append to that same list.
     */
    fun setData(recProductList: MutableList<ProductInfo>) {
        this.recProductList = recProductList
    }
    fun addData(recProductList: List<ProductInfo>) {
        this.recProductList.addAll(recProductList)
        this.notifyDataSetChanged()
    }

    fun setOnRecItemClickListener(onRecItemClickListener: OnRecItemClickListener) {
        this.onRecItemClickListener = onRecItemClickListener
    }

    /**
     * Each callback receives the ProductInfo of the tapped card, from the store button, the
     * ask-price button or the whole card.
     */
    interface OnRecItemClickListener{
        fun toStore(info: ProductInfo)
        fun askPrice(info: ProductInfo)
        fun onItemClick(info: ProductInfo)
    }

}
