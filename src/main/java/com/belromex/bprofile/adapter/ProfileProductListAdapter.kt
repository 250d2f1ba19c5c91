/*
 * Binds product cards whose picture height follows each item's image aspect ratio. convert builds
 * the title as a span of flag icons followed by the title text, sizes the picture view from the
 * item's image dimensions and the screen width, and toggles the labels. It then loads the image
 * through Glide, blurring it for VIP items. The store button routes to the store screen with the
 * shop id passed as a string extra.
 */
package com.belromex.bprofile.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belromex.base.base.appContext
import com.belromex.base.ext.util.dp2px
import com.belromex.base.ext.util.getScreenWidth
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.base.util.SpanUtils
import com.belromex.bprofile.R
import com.belromex.bprofile.bean.ProductInfo
import com.belromex.bprofile.viewholder.ProfileProductInfoViewHolder
import jp.wasabeef.glide.transformations.BlurTransformation
import timber.log.Timber

/**
 * 我的宝贝商品列表
 */
class ProfileProductListAdapter : BaseQuickAdapter<ProductInfo, ProfileProductInfoViewHolder>(R.layout.item_profile_recommend_view) {

    override fun convert(holder: ProfileProductInfoViewHolder, item: ProductInfo) {
        val spanUtils = SpanUtils(appContext)
        // Flags go in a fixed order, VIP then activity then at most one type flag, each followed
        // by a space of 5, and the title text comes last.
        if (item.isVip == 1) {
            spanUtils.appendImage(R.drawable.ic_product_vip_flag)
                .appendSpace(5)
        }
        if (item.isAct == 1) {
            spanUtils.appendImage(R.drawable.ic_product_active_flag)
                .appendSpace(5)
        }
        // Only productType 1, 2 or 3 adds a type flag; any other value adds none.
        when (item.productType) {
            1 -> spanUtils.appendImage(R.drawable.ic_product_have_flag)
                .appendSpace(5)
            2 -> spanUtils.appendImage(R.drawable.ic_product_prepered_flag).appendSpace(5)
            3 -> spanUtils.appendImage(R.drawable.ic_product_custom_flag).appendSpace(5)
            else -> {
            }
        }
        spanUtils.append(item.productTitle)
        holder.productTitle.text = spanUtils.create()

        // The card width is half the screen minus 10dp, and scale maps the image width onto it.
        // Example: screen 1080px and dp2px(10)=30 give (540-30)/1020 = 0.5, so imgHeight 800
        // becomes 400px.
        val with = holder.itemView.context.getScreenWidth() / 2f
        val scale =
            (with - holder.itemView.context.dp2px(10)) / item.imgWidth.toFloat()
        val scaleHeight = item.imgHeight * scale
        Timber.d("缩放比例：" + "$scale")
        Timber.d("实际高度：" + "${item.imgHeight}")
        Timber.d("缩放高度：" + "$scaleHeight")
        // Only the height is written into the view's existing params object; the width stays as
        // the layout defines it.
        val layoutParams1 = holder.productPic.layoutParams
        layoutParams1.height = scaleHeight.toInt()
        // Each label is hidden when its text is empty and shown otherwise, and its text is set in
        // both cases.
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
        holder.storeName.text = item.shopName
        //vip商品显示vip标签和进行模糊处理
        if (item.isVip == 1) {
            holder.vipOnlyView.visible()
            Glide.with(holder.itemView)
                .load(item.productImg)
                .apply(bitmapTransform(BlurTransformation(25, 3)))
                .into(holder.productPic)
        } else {
            Glide.with(holder.itemView)
                .load(item.productImg)
                .into(holder.productPic)
            // Visibility is set on both branches, so a holder recycled from a VIP item does not
            // keep showing the VIP-only view.
            holder.vipOnlyView.gone()
        }
        // A new listener is set on every bind, so the click uses the shopId of the item currently
        // bound.
        holder.toStoreBtn.setOnClickListener {
            ARouter.getInstance().build("/storeModule/storeMain").withString(
                "shopId",
                item.shopId.toString()
            ).navigation()
        }
    }

}
