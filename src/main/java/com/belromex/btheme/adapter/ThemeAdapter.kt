/*
 * Binds a list of ThemeInfo entries to rows inflated from item_theme_view. Each row gets its
 * picture through Glide, shows or hides a play icon by typeId, and sets a new ThemeProductAdapter
 * over that entry's products on its nested productList. setData swaps the whole list and getData
 * returns it. The listener is read only when a row is tapped, so it can be set before or after
 * binding.
 */
package com.belromex.btheme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.listener.OnItemClickListener
import com.belromex.base.ext.util.dp2px
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.btheme.R
import com.belromex.btheme.bean.ThemeInfo
import com.belromex.btheme.viewholder.ThemeViewHolder
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ThemeAdapter : RecyclerView.Adapter<ThemeViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setData supplies a list.
     */
    private var list: List<ThemeInfo> = ArrayList()
    private var onItemClickListener: OnItemClickListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        return ThemeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_theme_view, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        // Corners are rounded by 5dp converted to pixels, with a margin of 0, and this is applied
        // as a bitmap transform before the image reaches bigPic.
        Glide.with(holder.itemView).load(list[position].showImg)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCornersTransformation(
                        holder.itemView.context.dp2px(
                            5
                        ), 0
                    )
                )
            )
            .into(holder.bigPic)
        // The play icon is hidden for type 1 and shown for every other type
        if (list[position].typeId == 1) {
            holder.videoPlay.gone()
        } else {
            holder.videoPlay.visible()
        }
        // A fresh adapter is made on each bind, so a recycled holder never keeps the product list
        // of the entry it showed before.
        holder.productList.adapter = ThemeProductAdapter(list[position].productList)
        holder.itemView.setOnClickListener {
            // The position is captured when the row is bound, and the listener gets the tapped
            // view with that position.
            onItemClickListener?.onItemClick(it, position)
        }
    }

    fun setData(list: List<ThemeInfo>) {
        // The reference is kept as given; the list is not copied here.
        this.list = list
    }


    fun getData(): List<ThemeInfo> {
        return list
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
