/*
 * Binds each Size to an SKU row that shows its name, stock and chosen count, with plus and minus
 * buttons that change count in the adapter's data list. Each change to a count posts the string
 * "cart" on the default EventBus so subscribers can react. The buttons keep count between zero and
 * skuNum.
 */
package com.belromex.modulebliveplayer.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.common.bean.Size
import com.belromex.modulebliveplayer.R
import com.belromex.res.utils.toast
import org.greenrobot.eventbus.EventBus

class GoodsSkuAdapter : BaseQuickAdapter<Size, BaseViewHolder>(R.layout.item_sku) {
    override fun convert(holder: BaseViewHolder, item: Size) {
        val tvSize = holder.getView<TextView>(R.id.tv_size)
        tvSize.text = item.sizeName
        val tvCount = holder.getView<TextView>(R.id.tv_count)
        tvCount.text = "库存:${item.skuNum}"
        val editText = holder.getView<TextView>(R.id.et_num)
        editText.text = item.count.toString()
        holder.getView<TextView>(R.id.tv_add).setOnClickListener {
            // Increments only while count is below skuNum. At the limit a toast says no stock is
            // left and no event is posted, so with skuNum 3 and count 3 a tap does nothing else.
            if (data[holder.layoutPosition].count < data[holder.layoutPosition].skuNum) {
                data[holder.layoutPosition].count = item.count + 1
                EventBus.getDefault().post("cart")
            } else if (data[holder.layoutPosition].count == data[holder.layoutPosition].skuNum) {
                toast("没有更多库存了")
            }
            editText.text = item.count.toString()
        }
        holder.getView<TextView>(R.id.tv_minus).setOnClickListener {
            // Decrements stop at zero, so count never goes negative and no event is posted once it
            // reaches zero.
            if (data[holder.layoutPosition].count > 0) {
                data[holder.layoutPosition].count = item.count - 1
                EventBus.getDefault().post("cart")
            }
            editText.text = item.count.toString()
        }
    }
}
