/*
 * Fills one card of a vlayout section from a single Part8 live record. It shows a cover, a title,
 * a label chosen by typeId, the start time, up to two product thumbnails, a product count and a
 * status line chosen by liveState. Nothing is shown until setData has been called. Because the
 * section has one item, the card's click reaches the OnItemClickListener with position 0.
 */
package com.belromex.bhome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.luck.picture.lib.listener.OnItemClickListener
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.bhome.R
import com.belromex.bhome.bean.Part8
import com.belromex.bhome.viewholder.LiveModuleHolder
import com.belromex.res.utils.setRoundImageUrl

class LiveModuleAdapter(private val helper: LayoutHelper) : DelegateAdapter.Adapter<LiveModuleHolder>() {


    /**
     * Unset until setData; getData throws UninitializedPropertyAccessException if called before
     * then.
     */
    private lateinit var data: Part8
    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveModuleHolder =
        LiveModuleHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_live, parent, false)
        )


    override fun onCreateLayoutHelper(): LayoutHelper {
        return helper
    }

    override fun onBindViewHolder(holder: LiveModuleHolder, position: Int) {
        // Binding before setData leaves the inflated layout as it is instead of throwing.
        if (this::data.isInitialized) {
            holder.ivLeft.setRoundImageUrl(data.liveImg,5)
            holder.tvTitle.text = data.liveName
            // typeId 0 picks the first label, and any other value picks the second.
            holder.tvType.text = if(data.typeId==0)"平台直播" else "商家直播"
            holder.tvTime.text = data.startTime
            val productList = data.productList
            // Thumbnails fill only as far as the list reaches: one product sets iv1 only, and two
            // or more set both.
            if (productList!=null && productList.size>0){
                holder.iv1.setRoundImageUrl(productList[0].productImg,5)
            }
            if (productList!=null && productList.size>1){
                holder.iv2.setRoundImageUrl(productList[1].productImg,5)
            }

            holder.itemView.setOnClickListener {
                onItemClickListener?.onItemClick(it, position)
            }

            //商品超过两个时显示商品数量
            if(productList!=null && productList.size>2){
                // For example, five products show 5 here; two or fewer hide the count.
                holder.tvNum.text = "${productList.size}"
                holder.llNum.visible()
            }else{
                holder.llNum.gone()
            }
            // liveState 1 shows startTime with a waiting suffix and liveState 4 shows fixed ended
            // text, and both hide the divider and state view. Any other value shows them, with
            // personNum and a watching suffix, so 120 becomes 120 followed by that suffix.
            if (data.liveState == 1){
                holder.lineView.gone()
                holder.tvState.gone()
                holder.liveNum.text = data.startTime+"敬请期待"
            }else if(data.liveState == 4){
                holder.lineView.gone()
                holder.tvState.gone()
                holder.liveNum.text = "直播已经结束"
            }else{
                holder.lineView.visible()
                holder.tvState.visible()
                holder.liveNum.text = "${data.personNum}"+"正在观看"
            }
        }
    }

    fun setData(data: Part8){
        this.data = data
    }

    fun getData():Part8{
        return data
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener){
        this.onItemClickListener = onItemClickListener
    }

    override fun getItemCount(): Int {
        // Always one row, even before setData, so the guarded bind may run with no data.
        return 1
    }
}
