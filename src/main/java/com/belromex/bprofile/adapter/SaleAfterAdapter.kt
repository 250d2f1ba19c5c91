/*
 * Binds after-sale application cells: shop avatar and name, floor, state text, total price, item
 * count, up to two goods thumbnails and a state colour. Every view is looked up with findViewById
 * on each bind and filled straight from the SaleApplyBean.
 */
package com.belromex.bprofile.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.base.base.appContext
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.bprofile.R
import com.belromex.bprofile.bean.SaleApplyBean
import com.belromex.res.utils.setCircleImageUrl
import com.belromex.res.utils.setRoundImageUrl

/**
 * 售后cell
 */
class SaleAfterAdapter(data: ArrayList<SaleApplyBean>) : BaseQuickAdapter<SaleApplyBean, BaseViewHolder>(R.layout.item_sale_after, data) {
    override fun convert(holder: BaseViewHolder, item: SaleApplyBean) {
        holder.itemView.findViewById<ImageView>(R.id.iv_shop).setCircleImageUrl(item.shopHeadimg)
        holder.itemView.findViewById<TextView>(R.id.tv_shop).text = item.shopName
        holder.itemView.findViewById<TextView>(R.id.tv_floor).text = item.shopFloor
        holder.itemView.findViewById<TextView>(R.id.tv_state).text = item.stateName
        holder.itemView.findViewById<TextView>(R.id.tv_price).text = "¥${item.totalPrice}"
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = item.createTime
        // The count reads as 共N件, so totalNum 3 gives 共3件.
        holder.itemView.findViewById<TextView>(R.id.tv_num).text = "共${item.totalNum}件"
        // With exactly one image, the first thumbnail is shown and the second is hidden.
        if (item.imgList != null && item.imgList.size == 1) {
            holder.itemView.findViewById<ImageView>(R.id.iv_goods1).visible()
            holder.itemView.findViewById<ImageView>(R.id.iv_goods1).setRoundImageUrl(item.imgList[0].showImg,5)
            holder.itemView.findViewById<ImageView>(R.id.iv_goods2).gone()
        }
        // With two or more images, only the first two are shown. When imgList is null or empty,
        // neither branch runs, so both thumbnails keep the visibility and image from the holder's
        // previous bind.
        if (item.imgList != null && item.imgList.size >= 2) {
            holder.itemView.findViewById<ImageView>(R.id.iv_goods1).visible()
            holder.itemView.findViewById<ImageView>(R.id.iv_goods2).visible()
            holder.itemView.findViewById<ImageView>(R.id.iv_goods1).setRoundImageUrl(item.imgList[0].showImg,5)
            holder.itemView.findViewById<ImageView>(R.id.iv_goods2).setRoundImageUrl(item.imgList[1].showImg,5)
        }
        // stateId 2 gets colorFF0010 and every other state gets colorE1BF82; setting a colour on
        // both branches stops recycled cells from carrying the previous colour.
        if (item.stateId==2){
            holder.itemView.findViewById<TextView>(R.id.tv_state).setTextColor(appContext.resources.getColor(R.color.colorFF0010))
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_state).setTextColor(appContext.resources.getColor(R.color.colorE1BF82))
        }
    }
}
