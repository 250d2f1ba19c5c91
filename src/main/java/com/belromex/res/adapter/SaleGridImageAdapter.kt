/*
 * Shows the picked images as an 80 dp square grid and, while fewer than selectMax are picked, one
 * extra cell at the end that asks the add listener for more. The item count and the view type both
 * compare positions with data.size, so the add cell is always the last position. A tap on an image
 * reports its current adapter position to the item listener.
 */
package com.belromex.res.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belromex.base.ext.util.dp2px
import com.belromex.res.R
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnItemClickListener

/**
 * The picked images of an after-sale request, then (below the maximum) an "add" cell that asks the
 * listener to pick more. A tap on an image goes to the item listener (preview).
 */
class SaleGridImageAdapter(private val onAddPicClickListener: OnAddPicClickListener) :
    RecyclerView.Adapter<SaleGridImageAdapter.ViewHolder>() {

    /**
     * Holds the picked media in display order; setList replaces its contents in place.
     */
    val data: MutableList<LocalMedia> = ArrayList()
    private var selectMax = 9
    private var itemClickListener: OnItemClickListener? = null

    fun setSelectMax(selectMax: Int) {
        this.selectMax = selectMax
    }

    fun setList(list: List<LocalMedia>) {
        data.clear()
        data.addAll(list)
    }

    fun setOnItemClickListener(l: OnItemClickListener) {
        itemClickListener = l
    }

    /**
     * With 3 images and selectMax 9 this gives 4 items, the last being the add cell; with 9 images
     * it gives 9 and no add cell.
     */
    override fun getItemCount(): Int = if (data.size < selectMax) data.size + 1 else data.size

    override fun getItemViewType(position: Int): Int = if (position == data.size) TYPE_ADD else TYPE_PICTURE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Both view types use the same plain ImageView, so viewType is not read here.
        val size = parent.context.dp2px(80)
        val image = ImageView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return ViewHolder(image)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = holder.itemView as ImageView
        if (getItemViewType(position) == TYPE_ADD) {
            image.setImageResource(R.drawable.sale_grid_add_image)
            image.setOnClickListener { onAddPicClickListener.onAddPicClick() }
        } else {
            val media = data[position]
            // A compressed item shows its compressed file, any other item its original path.
            val path = if (media.isCompressed) media.compressPath else media.path
            Glide.with(image).load(path).placeholder(R.drawable.ic_default_image).into(image)
            // The position is read when the image is tapped, not when it is bound, so it stays
            // right after items shift.
            image.setOnClickListener { itemClickListener?.onItemClick(it, holder.adapterPosition) }
        }
    }

    class ViewHolder(view: ImageView) : RecyclerView.ViewHolder(view)

    interface OnAddPicClickListener {
        fun onAddPicClick()
    }

    companion object {
        private const val TYPE_ADD = 1
        private const val TYPE_PICTURE = 2
    }
}
