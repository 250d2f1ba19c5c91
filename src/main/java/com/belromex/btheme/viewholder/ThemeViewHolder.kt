/*
 * Holds one theme card: a large picture, a video play icon and a nested product list. The
 * constructor sets that list up once as a spaced three-column grid.
 */
package com.belromex.btheme.viewholder

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belromex.base.ext.util.dp2px
import com.belromex.btheme.R
import com.belromex.res.divider.SpacesItemDecoration

class ThemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    // 大主图
    val bigPic = itemView.findViewById<ImageView>(R.id.itv_iv_big_pic)

    // 视频播放按钮
    val videoPlay = itemView.findViewById<ImageView>(R.id.itv_iv_video_play)

    // 商品列表
    val productList = itemView.findViewById<RecyclerView>(R.id.itv_rv_product_list)

    /**
     * Runs once per holder, so reusing the holder for another theme does not add the decoration
     * again.
     */
    init {
        // 设置子项之间的距离
        productList.addItemDecoration(
            SpacesItemDecoration(
                itemView.context.dp2px(10),
                3
            )
        )

        // Three columns. The decoration above is also given 3, so check it when changing the
        // column count.
        productList.layoutManager = GridLayoutManager(itemView.context, 3)
    }
}
