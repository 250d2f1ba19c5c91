/*
 * Binds a LiveListBean to one live-room list row. It loads the cover, the shop logo and up to two
 * goods thumbnails with Glide, then sets the title, floor and shop name. A status area is chosen
 * by live_state: a start-time notice, an ended notice with an optional play button, or a live
 * viewer count. Every live_state branch sets the play button, the state layout, the status text
 * and the divider, so a recycled row never keeps the previous item's visibility.
 */
package com.belromex.modulebliveplayer.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.modulebliveplayer.R
import com.belromex.modulebliveplayer.bean.LiveListBean

/**
 * @desc 直播列表item
 */
class LiveItemAdapter : BaseQuickAdapter<LiveListBean, BaseViewHolder>(R.layout.item_living_layout) {
    override fun convert(holder: BaseViewHolder, item: LiveListBean) {
        Glide.with(context).load(item.live_img)
            .into(holder.getView<ImageView>(R.id.item_living_image))
        Glide.with(context).load(item.head_img)
            .into(holder.getView<ImageView>(R.id.item_living_shop_logo))
        // Index 0 fills the first thumbnail, and every later index loads into the second slot.
        // With three images, the third image replaces the second. The product_num text is written
        // only when at least two images exist.
        item.img_list?.forEachIndexed { index, it ->
            when (index) {
                0 -> {
                    Glide.with(context).load(it.show_img)
                        .into(holder.getView<ImageView>(R.id.item_living_goods_image_one))
                }
                else -> {
                    Glide.with(context).load(it.show_img)
                        .into(holder.getView<ImageView>(R.id.item_living_goods_image_two))
                    holder.setText(R.id.item_living_txt_more_num, "${item.product_num}")
                }
            }
        }
        // The second-image container shows only when img_list has two or more entries. A null list
        // counts as zero.
        holder.setVisible(R.id.item_living_two_image_container, (item.img_list?.size ?: 0) > 1)
        holder.setText(R.id.item_living_txt_title, item.live_title)
            .setText(R.id.item_living_txt_address, item.shop_floor)
            .setText(R.id.item_living_shop_name, item.shop_name)
        when (item.live_state) {
            //直播预告，显示预告开始时间
            1 -> {
                holder.itemView.findViewById<ImageView>(R.id.iv_btn).gone()
                holder.itemView.findViewById<LinearLayout>(R.id.ll_state).visible()
                holder.setGone(R.id.item_living_txt_status, true)
                holder.setGone(R.id.lineView, true)
                holder.setText(R.id.item_living_txt_watch_num, "${item.start_time} 敬请期待")
            }
            //回顾，直播已结束
            4 -> {
                holder.setGone(R.id.item_living_txt_status, true)
                holder.setGone(R.id.lineView, true)
                holder.setText(R.id.item_living_txt_watch_num, "直播已结束")
                // The play button appears only when video_list is non-empty, with null treated as
                // empty. Otherwise the state layout is shown in its place.
                if ((item.video_list?.size ?: 0) > 0) {
                    holder.itemView.findViewById<ImageView>(R.id.iv_btn).visible()
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_state).gone()
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.iv_btn).gone()
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_state).visible()
                }
            }
            else -> {
                // Any live_state other than 1 or 4 is treated as live. The row shows person_num as
                // the watching count, along with the status text and divider.
                holder.itemView.findViewById<ImageView>(R.id.iv_btn).gone()
                holder.itemView.findViewById<LinearLayout>(R.id.ll_state).visible()
                holder.setText(R.id.item_living_txt_watch_num, "${item.person_num}正在观看")
                holder.setVisible(R.id.item_living_txt_status, true)
                holder.setVisible(R.id.lineView, true)
            }
        }

    }
}
