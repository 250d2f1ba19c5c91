/*
 * Binds product cards for a BaseQuickAdapter list, each showing the picture, store name, title and
 * main label. A product with is_show 0 gets a blurred picture and a VIP-only badge. Taps on the
 * to-store and ask-price views go to the child-click listener.
 */
package com.belromex.bhome.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.bhome.R
import com.belromex.common.bean.ProductInfo
import jp.wasabeef.glide.transformations.BlurTransformation

class AreaProductAdapter :
    BaseQuickAdapter<ProductInfo, BaseViewHolder>(R.layout.item_area_product_view) {
    init {
        // Registering these ids sends their clicks to the child-click listener instead of the
        // item-click listener.
        addChildClickViewIds(R.id.irpv_txt_to_store, R.id.irpv_txt_ask_price)
    }

    override fun convert(holder: BaseViewHolder, item: ProductInfo) {
        // 0 selects the blurred picture with the badge shown; any other value loads the picture
        // plainly and hides the badge. Both branches set visibility, so a recycled row does not
        // keep the badge state of a previous product.
        if (item.is_show == 0) {
            Glide.with(holder.itemView)
                .load(item.product_img)
                .placeholder(R.drawable.ic_default_image)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
                .into(holder.itemView.findViewById<ImageView>(R.id.irpv_iv_product_pic))
            holder.itemView.findViewById<ImageView>(R.id.irpv_iv_vip_only).visibility = View.VISIBLE
        } else {
            Glide.with(holder.itemView)
                .load(item.product_img)
                .placeholder(R.drawable.ic_default_image)
                .into(holder.itemView.findViewById<ImageView>(R.id.irpv_iv_product_pic))
            holder.itemView.findViewById<ImageView>(R.id.irpv_iv_vip_only).visibility = View.GONE
        }
        holder.itemView.findViewById<TextView>(R.id.irpv_txt_store_name).text = item.shop_name
        holder.itemView.findViewById<TextView>(R.id.irpv_txt_product_title).text = item.product_title
        holder.itemView.findViewById<TextView>(R.id.irpv_txt_product_kind).text = item.main_label
    }
}
