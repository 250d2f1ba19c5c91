/*
 * Binds order-history rows whose content depends on userType, read once from MmkvHelper, and on
 * category. The avatar and name show the shop when userType is "0" or category is 1, and otherwise
 * show the user. The status wording maps orderState codes 1, 2, 4, 9 and 10 to text per role, and
 * code 3 gets empty text like unknown codes. At most two order thumbnails are shown from imgList.
 * Taps on the avatar and on both thumbnails are reported as child clicks.
 */
package com.belromex.bprofile.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.base.ext.util.dp2px
import com.belromex.bprofile.R
import com.belromex.bprofile.bean.HistoryOrderInfo
import com.belromex.common.utils.MmkvHelper
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class HistoryOrderAdapter(category: Int, data: List<HistoryOrderInfo>) :
    BaseQuickAdapter<HistoryOrderInfo, BaseViewHolder>(R.layout.item_buy_order_view, data.toMutableList()) {
    /**
     * Public and mutable; a change affects only rows bound afterwards.
     */
    var category: Int = category
    /**
     * Read once at construction, so a later change of userType needs a new adapter.
     */
    private var userType: String = MmkvHelper.getInstance().getObject("userType", String::class.java)


    init {
        addChildClickViewIds(R.id.ihov_iv_store_pic, R.id.ihov_iv_order_pic1, R.id.ihov_iv_order_pic2)
    }




    override fun convert(holder: BaseViewHolder, item: HistoryOrderInfo) {
       Glide.with(context).load(if(userType=="0" ||category ==1){item.shopHeadImg} else item.userHeadImg).circleCrop()
            .into(holder.getView<ImageView>(R.id.ihov_iv_store_pic))
        holder.setText(R.id.ihov_txt_store_name,if(userType=="0"||category ==1){item.shopName} else item.userName)
        // For userType "0", orderState 1 and 2 get the short pending texts.
        if(userType=="0"){
            holder.setText(R.id.ihov_txt_order_status,
                when (item.orderState) {
                    1 -> "待确认"
                    2 -> "待付款"
                    3 -> ""
                    4 -> "已结单"
                    9 -> "已作废"
                    10 -> "已失效"
                    else -> ""
                })

        }else

        if(userType=="1"){
            // Category 1 uses the same wording as userType "0"; other categories use the longer
            // texts for states 1 and 2.
            if(category== 1){
                holder.setText(R.id.ihov_txt_order_status,
                    when (item.orderState) {
                        1 -> "待确认"
                        2 -> "待付款"
                        3 -> ""
                        4 -> "已结单"
                        9 -> "已作废"
                        10 ->"已失效"
                        else -> ""
                    })
            }else{
                    holder.setText(R.id.ihov_txt_order_status,
                        when (item.orderState) {
                            1 -> "等待买家确认"
                            2 -> "等待买家付款"
                            3 -> ""
                            4 -> "已结单"
                            9 -> "已作废"
                            10 ->"已失效"
                            else ->""
                        })
                }
            }

        else
        if(userType =="3"){
            // For userType "3", the status is set and the avatar and name are then replaced by the
            // user's, whatever category is. For any userType other than "0", "1" or "3", no status
            // text is set here.
            holder.setText(R.id.ihov_txt_order_status,
                when (item.orderState) {
                    1 -> "等待买家确认"
                    2 -> "等待买家付款"
                    3 -> ""
                    4 -> "已结单"
                    9 -> "已作废"
                    10 -> "已失效"
                    else -> ""
                })
            Glide.with(context).load(item.userHeadImg).circleCrop()
                .into(holder.getView<ImageView>(R.id.ihov_iv_store_pic))
            holder.setText(R.id.ihov_txt_store_name,item.userName)
        }
        holder.setText(R.id.ihov_iv_store_address, item.shopFloor)
        holder.setText(R.id.ihov_txt_order_date, item.orderDate)
        // The floor text is hidden only for userType "1".
        holder.setGone(R.id.ihov_iv_store_address, userType == "1")

        holder.setText(R.id.ihov_txt_order_price, item.realPrice)
        holder.setText(R.id.ihov_txt_oreder_item_count, "共${item.totalNum}件")
        // Both thumbnails are hidden first so a recycled row never keeps images from an earlier
        // order; the branches below then reveal the ones they fill.
        holder.setGone(R.id.ihov_iv_order_pic1, true)
        holder.setGone(R.id.ihov_iv_order_pic2, true)
        if (item.imgList.isNotEmpty()) {
            // Only sizes 1 and 2 have branches, so a list of three or more images leaves both
            // thumbnails hidden.
            when (item.imgList.size) {
                //一张图
                1 -> {
                    // Thumbnails get 5dp rounded corners with no margin.
                    Glide.with(context).load(item.imgList[0].showImg)
                        .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(context.dp2px(5), 0)))
                        .into(holder.getView<ImageView>(R.id.ihov_iv_order_pic1))
                    holder.setGone(R.id.ihov_iv_order_pic1, false)
                }
                //两张图
                2 -> {
                    // Fills both slots with the first two images, using the same 5dp rounding.
                    Glide.with(context).load(item.imgList[0].showImg)
                        .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(context.dp2px(5), 0)))
                        .into(holder.getView<ImageView>(R.id.ihov_iv_order_pic1))

                    Glide.with(context).load(item.imgList[1].showImg)
                        .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(context.dp2px(5), 0)))
                        .into(holder.getView<ImageView>(R.id.ihov_iv_order_pic2))
                    holder.setGone(R.id.ihov_iv_order_pic1, false)
                    holder.setGone(R.id.ihov_iv_order_pic2, false)
                }
            }
        }
    }
}
