/*
 * Shows ProductInfo items as product cards with image, price, shop name, title, main label and a
 * new tag. When is_show is 0, the image is blurred and a VIP-only badge is shown. Taps on the
 * store and ask-price buttons go to the adapter's child click listener. No list is passed at
 * construction, so items must be supplied later.
 */
package com.belromex.bprofile.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.invisible
import com.belromex.base.ext.view.visible
import com.belromex.bprofile.R
import com.belromex.common.bean.ProductInfo

import jp.wasabeef.glide.transformations.BlurTransformation

class OrderProductAdapter :
        BaseQuickAdapter<ProductInfo, BaseViewHolder>(R.layout.item_rec_product_view, null) {

    init {
        // Registers both buttons so that their taps go to the child click listener rather than the
        // item click.
        addChildClickViewIds(R.id.irpv_txt_to_store,R.id.irpv_txt_ask_price)
    }

    override fun convert(holder: BaseViewHolder, item: ProductInfo) {
        // BlurTransformation(25, 3) means blur radius 25 and sampling 3.
        if (item.is_show == 0)  {
            Glide.with(holder.itemView).load(item.product_img).placeholder(R.drawable.ic_default_image).apply(
                    RequestOptions.bitmapTransform(BlurTransformation(25, 3))).into(holder.itemView.findViewById<ImageView>(R.id.irpv_iv_product_pic))
            // Each visibility is set in both branches because rows are recycled. Otherwise a badge
            // from an earlier item would stay on a later one.
            holder.itemView.findViewById<ImageView>(R.id.irpv_iv_vip_only).visibility = View.VISIBLE
        } else {
            Glide.with(holder.itemView).load(item.product_img).placeholder(R.drawable.ic_default_image).into(holder.itemView.findViewById<ImageView>(R.id.irpv_iv_product_pic))
            holder.itemView.findViewById<ImageView>(R.id.irpv_iv_vip_only).visibility = View.GONE
        }

        holder.itemView.findViewById<TextView>(R.id.tv_price).text = "¥${item.sell_price}"
        holder.itemView.findViewById<TextView>(R.id.irpv_txt_store_name).text = item.shop_name
        holder.itemView.findViewById<TextView>(R.id.irpv_txt_product_title).text = item.product_title
        holder.itemView.findViewById<TextView>(R.id.irpv_txt_product_kind).text = item.main_label
        if (item.is_new){
            holder.itemView.findViewById<TextView>(R.id.tv_new).visible()
        }else{
            // invisible keeps the tag's space in the layout, unlike the gone used for the price
            // below.
            holder.itemView.findViewById<TextView>(R.id.tv_new).invisible()
        }

        // The price is compared as text. Only the exact string "0" removes the price view; any
        // other text, such as "0.00", stays visible.
        if (item.sell_price =="0") {
            holder.itemView.findViewById<TextView>(R.id.tv_price).gone()
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_price).visible()
        }
    }
}
