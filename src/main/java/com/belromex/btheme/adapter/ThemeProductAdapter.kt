/*
 * Nested adapter used inside each ThemeAdapter row. It shows one ThemeInfo.Product per
 * item_theme_product_view row, with its picture and title. The list is fixed when the adapter is
 * built, because ThemeAdapter makes a new instance on every bind instead of updating an old one.
 */
package com.belromex.btheme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belromex.btheme.R
import com.belromex.btheme.bean.ThemeInfo
import com.belromex.btheme.viewholder.ThemeProductViewHolder

class ThemeProductAdapter(private val list: List<ThemeInfo.Product>) :
    RecyclerView.Adapter<ThemeProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeProductViewHolder {
        return ThemeProductViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_theme_product_view, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ThemeProductViewHolder, position: Int) {
        // No transformation is applied, unlike the rounded picture in ThemeAdapter.
        Glide.with(holder.itemView)
            .load(list[position].showImg)
            .into(holder.productPic)
        holder.productTitle.text = list[position].productTitle
    }


}
