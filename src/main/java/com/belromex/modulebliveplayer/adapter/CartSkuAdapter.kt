/*
 * Binds one SKU row: its colour and size label, price, quantity, checkbox and the tv_wkc marker.
 * It lets the user step the quantity between 1 and kcNum and toggle selection. Each quantity
 * change mutates the shared Sku and builds a one-element SkuBean list holding colorId, sizeId and
 * the new number. That list goes to addCart on a new LiveListVM for proId, and then "cartSel" is
 * posted.
 */
package com.belromex.modulebliveplayer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.common.bean.SkuBean
import com.belromex.modulebliveplayer.R
import com.belromex.modulebliveplayer.bean.Sku
import com.belromex.modulebliveplayer.vm.LiveListVM
import com.belromex.res.utils.toast

import kotlinx.android.synthetic.main.item_car_sku.view.*

import org.greenrobot.eventbus.EventBus

class CartSkuAdapter(data: MutableList<Sku>,productId : Int) :
    BaseQuickAdapter<Sku, BaseViewHolder>(R.layout.item_car_sku, data) {

    /**
     * Kept so the click handlers can pass the product id to addCart.
     */
    var proId = productId

    override fun convert(holder: BaseViewHolder, item: Sku) {

        holder.itemView.tv_color.text = "颜色: ${item.colorName}; 尺码${item.sizeName}"

        holder.itemView.tv_price.text = "¥${item.price}"

        holder.itemView.tv_num.text = "${item.number}"

        // When number exceeds kcNum, the checkbox shows unselected whatever isSel holds, and isSel
        // itself is left unchanged.
        if (item.kcNum < item.number) {
            holder.itemView.iv_sel.isSelected = false
        }else{
            holder.itemView.iv_sel.isSelected= item.isSel
            holder.itemView.tv_num.text = "${item.number}"
        }

        // The same condition shows tv_wkc; otherwise it is removed from layout.
        if (item.kcNum < item.number) {
            holder.itemView.tv_wkc.visible()
        }else{
            holder.itemView.tv_wkc.gone()
        }

        holder.itemView.tv_minus.setOnClickListener {
            // The quantity never drops below 1. Going from 2 sends 1, and a click at 1 does
            // nothing.
            if (item.number > 1) {
                data[holder.layoutPosition].number = item.number - 1
                // The text reads item.number, which shows the new value when layoutPosition still
                // points at this item.
                holder.itemView.tv_num.text = "${item.number}"
                //加入新的数据
                val liveListVM = LiveListVM()
                val shopCar = arrayListOf<SkuBean>()

                shopCar.add(SkuBean(data[holder.layoutPosition].colorId,data[holder.layoutPosition].sizeId,data[holder.layoutPosition].number))
                liveListVM.addCart(proId.toString(),shopCar)
                EventBus.getDefault().post("cartSel")
            }
        }
        holder.itemView.tv_add.setOnClickListener {
            // For example, with kcNum 3 and number 3 the click only toasts; with number 2 it
            // becomes 3.
            if (item.number >= item.kcNum) {
                toast("没有更多库存了")
            }else{
                data[holder.layoutPosition].number = item.number + 1
                holder.itemView.tv_num.text = "${item.number}"
                //加入新的数据
                val liveListVM = LiveListVM()
                val shopCar = arrayListOf<SkuBean>()

                shopCar.add(SkuBean(data[holder.layoutPosition].colorId,data[holder.layoutPosition].sizeId,data[holder.layoutPosition].number))
                liveListVM.addCart(proId.toString(),shopCar)
                EventBus.getDefault().post("cartSel")
            }
        }

        holder.itemView.iv_sel.setOnClickListener {
            // Rows whose number exceeds kcNum ignore selection clicks, matching their unselected
            // display.
            if (item.kcNum >= item.number) {
                data[holder.layoutPosition].isSel = !item.isSel
                holder.itemView.iv_sel.isSelected = data[holder.layoutPosition].isSel
                EventBus.getDefault().post("cartSel")
            }
        }
    }
}
