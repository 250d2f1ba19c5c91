/*
 * Binds one buyer order per list row: the shop avatar and name, a status label, a bottom action
 * bar chosen by status, the address, date, price, item count and up to two product thumbnails. The
 * init block registers the child click ids once, so taps on the avatar, the thumbnails and the two
 * bottom buttons reach the host through the base adapter's child click listener. The convert
 * method only fills views and never handles clicks itself. Because rows are recycled, convert
 * resets the thumbnails to hidden before showing any, so a reused row never keeps a previous
 * order's images.
 */
package com.belromex.bprofile.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.base.base.appContext
import com.belromex.base.ext.util.dp2px
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.invisible
import com.belromex.base.ext.view.visible
import com.belromex.bprofile.R
import com.belromex.bprofile.bean.NewOrderBean
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class NewBuyOrderAdapter : BaseQuickAdapter<NewOrderBean, BaseViewHolder>(R.layout.item_buy_order_view) {

    /**
     * Registering these ids sends taps on them to the host's child click listener, which tells
     * them apart by view id; views left off this list get no child click callback.
     */
    init {
        addChildClickViewIds(R.id.ihov_iv_store_pic,R.id.ihov_iv_order_pic1,R.id.ihov_iv_order_pic2,R.id.tv_logistics,
            R.id.tv_history)
    }

    /**
     * Views are looked up with findViewById on every bind, and orderState is read twice: once for
     * the status text and once for the bottom bar.
     */
    override fun convert(holder: BaseViewHolder, item: NewOrderBean) {
         //店铺头像和店铺昵称
        Glide.with(appContext).load(item.shopHeadimg).circleCrop()
            .into(holder.itemView. findViewById(R.id.ihov_iv_store_pic))
        holder.itemView. findViewById<TextView>(R.id.ihov_txt_store_name).text ="${item.shopName}"
        //订单状态
        holder.itemView. findViewById<TextView>(R.id.ihov_txt_order_status).text =
            when (item.orderState) {
                // Each status code maps to a fixed label, for example 1 means awaiting payment and
                // 8 means completed; any code outside 1 to 12 falls to else and clears the label.
                1 -> "待支付"
                2 -> "待发货"
                3 -> "已取消"
                4 -> "退款中"
                5 -> "部分发货"
                6 -> "已发货"
                7 -> "已签收"
                8 -> "已完成"
                9 -> "退款成功"
                10 -> "已失效"
                11 -> "等待卖家送货"
                12 -> "物流驿站已收货"
                else -> ""
            }
            // The bottom bar follows the code: 1 shows the pay button, 5 and 6 show the history
            // button instead of the logistics one, and 2 and every other code hide the whole bar.
            when(item.orderState){
                 1->{
                     // The button text is set inside each branch because a recycled row keeps
                     // whatever label an earlier state left on tv_logistics.
                     holder.itemView.findViewById<TextView>(R.id.tv_logistics).text = "去支付"
                     holder.itemView.findViewById<LinearLayout>(R.id.ll_bottom).visible()
                     holder.itemView.findViewById<TextView>(R.id.tv_history).gone()
                     holder.itemView.findViewById<TextView>(R.id.tv_logistics).visible()

                }
                 5->{
                    holder.itemView.findViewById<TextView>(R.id.tv_logistics).text = "物流下单"
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_bottom).visible()
                    holder.itemView.findViewById<TextView>(R.id.tv_history).visible()
                    holder.itemView.findViewById<TextView>(R.id.tv_logistics).gone()
                }
                2->{
                    holder.itemView.findViewById<TextView>(R.id.tv_logistics).text = "物流下单"
                    holder.itemView.findViewById<TextView>(R.id.tv_history).gone()
                    holder.itemView.findViewById<TextView>(R.id.tv_logistics).visible()
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_bottom).gone()
                }
                // Shipped orders show only the history button, so tv_logistics keeps its old text,
                // which is unseen while that view is gone.
                6->{
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_bottom).visible()
                    holder.itemView.findViewById<TextView>(R.id.tv_history).visible()
                    holder.itemView.findViewById<TextView>(R.id.tv_logistics).gone()
                }
                else ->{
                    // Only the container is hidden here; the child buttons keep their earlier
                    // visibility, which does not show while the parent is gone.
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_bottom).gone()
                }
            }
         //店铺购物地址
        holder.itemView. findViewById<TextView>(R.id.ihov_iv_store_address).text =item.shopFloor
        //下单时间
        holder.itemView. findViewById<TextView>(R.id.ihov_txt_order_date).text = item.orderDate
        //总价
        holder.itemView. findViewById<TextView>(R.id.ihov_txt_order_price).text = item.realPrice
        //共几件物品
        holder.itemView. findViewById<TextView>(R.id.ihov_txt_oreder_item_count).text = "共${item.totalNum}件"
        //最多显示两张图
        holder.itemView. findViewById<ImageView>(R.id.ihov_iv_order_pic1).invisible()
        // Both slots are reset before loading. pic1 becomes invisible so it keeps its space, and
        // pic2 becomes gone so it takes none. This stops a reused row from showing another order's
        // images.
        holder.itemView.findViewById<ImageView>(R.id.ihov_iv_order_pic2).gone()
        if(item.imgList.isNotEmpty()){
            when (item.imgList.size) {
                1 -> {
                    // With one image, it is loaded into pic1 with 5 dp rounded corners, converted
                    // to pixels by dp2px with a margin of 0, and only pic1 is shown.
                    Glide.with(appContext).load(item.imgList[0].showImg)
                        .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(
                            appContext.dp2px(5), 0))).into(holder.itemView. findViewById<ImageView>(R.id.ihov_iv_order_pic1))
                    holder.itemView. findViewById<ImageView>(R.id.ihov_iv_order_pic1).visible()
                }
                2 -> {
                    Glide.with(appContext).load(item.imgList[0].showImg)
                        .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(
                            appContext.dp2px(5), 0))).into(holder.itemView. findViewById<ImageView>(R.id.ihov_iv_order_pic1))
                    // With two images, the second goes into pic2 with the same corner treatment,
                    // then both slots are made visible.
                    Glide.with(appContext).load(item.imgList[1].showImg)
                        .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(
                            appContext.dp2px(5), 0))).into(holder.itemView. findViewById(R.id.ihov_iv_order_pic2))
                    holder.itemView. findViewById<ImageView>(R.id.ihov_iv_order_pic1).visible()
                    holder.itemView. findViewById<ImageView>(R.id.ihov_iv_order_pic2).visible()
                }
                else -> {
                }
            }
        }
    }

}
