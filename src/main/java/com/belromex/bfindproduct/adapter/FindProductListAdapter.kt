/*
 * Binds each ProductInfo into a product card row. The title line is built with SpanUtils from flag
 * icons followed by the title text. Labels, price, shop name and image are then filled in and
 * shown or hidden for each item. Items whose isShow is 0 get a blurred image and a VIP-only
 * overlay. The store button opens the store screen through ARouter with the item's shopId.
 */
package com.belromex.bfindproduct.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belromex.base.base.appContext
import com.belromex.base.ext.util.dp2px
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.base.util.SpanUtils
import com.belromex.bfindproduct.R
import com.belromex.bfindproduct.bean.ProductInfo
import com.belromex.bfindproduct.viewholder.FindProductViewHolder

import jp.wasabeef.glide.transformations.BlurTransformation

class FindProductListAdapter :
    BaseQuickAdapter<ProductInfo, FindProductViewHolder>(R.layout.item_find_product_list_view) {
    /**
     * Runs on every bind, including recycled holders, so each view's visibility is set in both
     * branches to clear state left by a previous item.
     */
    override fun convert(holder: FindProductViewHolder, item: ProductInfo) {
        val utils = SpanUtils(appContext)
        // Each code in iconList adds a flag image in list order. A code outside 1 to 6 adds no
        // image but still adds the 5dp gap.
        item.iconList.forEach {
            when (it) {
                1 -> {
                    utils.appendImage(R.drawable.ic_product_vip_flag)
                }
                2 -> {
                    utils.appendImage(R.drawable.ic_product_active_flag)
                }
                3 -> {
                    utils.appendImage(R.drawable.ic_product_have_flag)
                }
                4 -> {
                    utils.appendImage(R.drawable.ic_product_prepered_flag)
                }
                5 -> {
                    utils.appendImage(R.drawable.ic_product_custom_flag)
                }
                6 -> {
                    utils.appendImage(R.drawable.ic_product_deliver_free)
                }
            }
            utils.appendSpace(context.dp2px(5))
        }
        utils.append(item.productTitle)
        holder.productTitle.text = utils.create()
        // The label text is assigned even when the label is hidden, so an empty label stays gone
        // with blank text.
        if (item.mainLabel.isEmpty()) {
            holder.productLabel1.gone()
        } else {
            holder.productLabel1.visible()
        }
        if (item.subLabel.isEmpty()) {
            holder.productLabel2.gone()
        } else {
            holder.productLabel2.visible()
        }
        holder.productLabel1.text = item.mainLabel

        holder.productLabel2.text = item.subLabel
        holder.price.text = "¥"+item.sellPrice
        holder.storeName.text = item.shopName
        // Only the exact string "0" hides the price. For example, "0.00" stays visible and reads
        // "¥0.00".
        if (item.sellPrice == "0") {
            holder.price.gone()
        } else {
            holder.price.visible()
        }
        // An isShow of 0 loads the image with a blur transformation and shows the overlay. Any
        // other value loads the image centre-cropped and hides the overlay.
        if (item.isShow == 0) {
            holder.vipOnlyView.visible()
            Glide.with(holder.itemView)
                .load(item.productImg)
                .apply(
                    RequestOptions.bitmapTransform(
                        BlurTransformation(
                            25,
                            3
                        )
                    )
                )
                .into(holder.productPic)
        } else {
            Glide.with(holder.itemView)
                .load(item.productImg)
                .centerCrop()
                .into(holder.productPic)
            holder.vipOnlyView.gone()
        }
        // The click listener is replaced on each bind, so it captures this item's shopId rather
        // than one from a recycled row.
        holder.toStoreBtn.setOnClickListener {
            ARouter.getInstance().build("/storeModule/storeMain")
                .withString("shopId", item.shopId.toString())
                .navigation()
        }
    }
}
