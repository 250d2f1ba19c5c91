/*
 * Binds one product card in a grid. The title is built as a span with image badges for VIP,
 * activity and product type in front of the product name. The picture's height is scaled so that
 * the image keeps its aspect ratio at half the screen width minus a margin. Products with isShow 0
 * get a blurred image and a VIP-only overlay. The store button opens the store screen with the
 * product's shopId.
 */
package com.belromex.bfindproduct.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belromex.base.base.appContext
import com.belromex.base.ext.util.dp2px
import com.belromex.base.ext.util.getScreenWidth
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.base.util.SpanUtils
import com.belromex.bfindproduct.R
import com.belromex.bfindproduct.bean.ProductInfo
import com.belromex.bfindproduct.viewholder.FindProductViewHolder
import jp.wasabeef.glide.transformations.BlurTransformation
import timber.log.Timber

class FindProductGridAdapter:BaseQuickAdapter<ProductInfo,FindProductViewHolder>(R.layout.item_find_product_grid_view) {
    override fun convert(holder: FindProductViewHolder, item: ProductInfo) {
        // Badges and the title are added to the span one after another, and create() turns them
        // into a single text.
        val utils = SpanUtils(appContext)
        //标签
        if(item.isVip==1){
            utils.appendImage(R.drawable.ic_product_vip_flag)
                .appendSpace(5)
        }
        if(item.isAct==1) {
            utils.appendImage(R.drawable.ic_product_active_flag)
                .appendSpace(5)
        }
        // Only types 1, 2 and 3 get a badge; any other value adds none.
        when(item.productType){
            //1-现货  2-预售  3-定制
           1 -> utils.appendImage(R.drawable.ic_product_have_flag)
                .appendSpace(5)
           2 -> utils.appendImage(R.drawable.ic_product_prepered_flag)
                .appendSpace(5)
           3 -> utils.appendImage(R.drawable.ic_product_custom_flag)
                .appendSpace(5)
        }
        utils.append(item.productTitle)

        holder.productTitle.text=utils.create()

        val halfScreenWidth=holder.itemView.context.getScreenWidth()/2f
        //显示宽度与实际宽度之比*实际高度=显示高度
        val scale: Float = (halfScreenWidth - holder.itemView.context.dp2px(10)) / item.imgWidth
        val realHigh = scale * item.imgHeight
        Timber.d("缩放比例：${scale}")
        Timber.d("实际高度：${item.imgHeight}")
        Timber.d("缩放高度：${realHigh}")

        holder.productPic.layoutParams.height=realHigh.toInt()


        // Both branches set visibility because recycled holders keep the state of the previous
        // product.
        if(item.mainLabel.isEmpty()){
            holder.productLabel1.gone()
        }else{
            holder.productLabel1.visible()
        }

        holder.productLabel1.text=item.mainLabel
        holder.productLabel2.text=item.subLabel
        holder.price.text="¥${item.sellPrice}"
        holder.storeName.text=item.shopName
        // Only the exact string "0" hides the price.
        if(item.sellPrice == "0"){
            holder.price.gone()
        }else{
            holder.price.visible()
        }

        //产品VIP专享
        if(item.isShow == 0){
            // BlurTransformation(25, 3) blurs with radius 25 after downsampling by 3; the other
            // branch loads the plain image.
            holder.vipOnlyView.visible()
            //高斯模糊
            Glide.with(holder.itemView)
                    .load(item.productImg)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
                    .into(holder.productPic)
        }else {
            Glide.with(holder.itemView)
                    .load(item.productImg)
                    .into(holder.productPic)
            holder.vipOnlyView.gone()
        }
        //跳转-去店铺
        holder.toStoreBtn.setOnClickListener {
            // The listener is set again on every bind so it carries the current item's shopId.
            ARouter.getInstance().build("/storeModule/storeMain")
                .withString("shopId",item.shopId.toString())
                .navigation()
        }
    }

}
