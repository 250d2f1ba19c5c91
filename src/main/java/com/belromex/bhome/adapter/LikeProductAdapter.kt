/*
 * Fills product cards from ProductInfo items: Glide loads product_img, and the shop name and title
 * go into text views. is_show decides both the blur and the vip-only badge.
 */
package com.belromex.bhome.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.bhome.R
import com.belromex.common.bean.ProductInfo

import jp.wasabeef.glide.transformations.BlurTransformation

class LikeProductAdapter(
    data: MutableList<ProductInfo>
) : BaseQuickAdapter<ProductInfo, BaseViewHolder>(
    R.layout.item_product_card_view,
    data
) {
    override fun convert(holder: BaseViewHolder, item: ProductInfo) {
        // When is_show is 0, the picture is blurred with BlurTransformation(25, 3) and the badge
        // shows. Any other value loads the picture sharp and hides the badge, so blur and badge
        // always change together.
        if (item.is_show == 0) {
            Glide.with(holder.itemView).load(item.product_img)
                .placeholder(R.drawable.ic_default_image)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
                .into(holder.getView<ImageView>(R.id.ipcv_iv_prodcut_pic))
        } else {
            Glide.with(holder.itemView).load(item.product_img)
                .placeholder(R.drawable.ic_default_image)
                .into(holder.getView<ImageView>(R.id.ipcv_iv_prodcut_pic))
        }
        // setGone hides the badge when its second argument is true, that is, for any nonzero
        // is_show.
        holder.setGone(R.id.ipcv_iv_vip_only, item.is_show != 0)
        holder.setText(R.id.ipcv_txt_store_name, item.shop_name)
        holder.setText(R.id.ipcv_txt_product_title, item.product_title)
    }
}
