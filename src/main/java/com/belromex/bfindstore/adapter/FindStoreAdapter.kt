/*
 * Binds shop records to rows showing an avatar, a name followed by status icons, location text, a
 * category label and up to three product pictures. Each bind resets the recycled row's three
 * picture slots and fills them from the shop's image list. It then applies the list mode: SIMPLE
 * hides the picture and flag areas, and any other value shows the flags and shows the pictures
 * only when the shop has some. Taps on a picture, on the row or on its store button go to one
 * OnFindStoreItemClickListener as product or store requests. setData and setListMode do not
 * redraw, so callers must notify the adapter afterwards.
 */
package com.belromex.bfindstore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.belromex.base.ext.util.dp2px
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.base.util.SpanUtils
import com.belromex.bfindstore.R
import com.belromex.bfindstore.bean.ShopInfo
import com.belromex.bfindstore.viewholder.FindStoreViewHolder

/** 以简洁模式展示商铺 **/
const val SIMPLE = 0
/** 以详细模式展示商铺 **/
const val DETAIL = 1

class FindStoreAdapter : RecyclerView.Adapter<FindStoreViewHolder>() {

    private var list: MutableList<ShopInfo> = ArrayList()
    private var onFindStoreItemClickListener: OnFindStoreItemClickListener? = null
    /**
     * Defaults to DETAIL; every value other than SIMPLE is handled as the detail layout.
     */
    private var listMode: Int = DETAIL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FindStoreViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_find_store_view, parent, false)
        return FindStoreViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: FindStoreViewHolder, position: Int) {
        Glide.with(holder.itemView).load(list[position].headImg)
            .placeholder(R.drawable.ic_default_image)
            .circleCrop().into(holder.storeAvatar)
        // Builds the name as one styled text: the shop name, then, for each icon code, a gap
        // followed by an image.
        SpanUtils.with(holder.storeName).apply {
            append(list[position].shopName)
            for (icon in list[position].iconList) {
                appendSpace(holder.itemView.context.dp2px(7))
                // Codes 0, 1 and 2 each add an image; any other code adds only the gap, e.g. [1,
                // 5] gives name, gap, ic_identific, gap.
                when (icon.toInt()) {
                    0 -> appendImage(R.drawable.ic_unidentific, 2)
                    1 -> appendImage(R.drawable.ic_identific, 2)
                    2 -> appendImage(R.drawable.ic_deliver_free, 2)
                }
            }
            create()
        }
        holder.storeAddress.text = list[position].shopFloor
        holder.storeBuilding.text = list[position].shopBuild
        // An empty style string hides the category label instead of leaving a blank one on screen.
        if (list[position].shopStyle.isNotEmpty()) {
            holder.storeKind.visible()
            holder.storeKind.text = list[position].shopStyle
        } else {
            holder.storeKind.gone()
        }
        // 需要提前初始化布局所需view
        holder.productImg1.isClickable = false
        // A non-clickable slot ignores taps, so a listener left over from an earlier shop cannot
        // fire on a slot this shop leaves blank; filled slots get a new listener below, and
        // setOnClickListener makes a view clickable again.
        holder.productImg2.isClickable = false
        holder.productImg3.isClickable = false
        // Holders are recycled, so all three slots drop the previous shop's pending loads and are
        // reset to the blank background first. A shop with two images leaves the third slot blank.
        Glide.with(holder.itemView).clear(holder.productImg1)
        Glide.with(holder.itemView).clear(holder.productImg2)
        Glide.with(holder.itemView).clear(holder.productImg3)
        holder.productImg1.setImageResource(R.drawable.white_corners_3_bg)
        holder.productImg2.setImageResource(R.drawable.white_corners_3_bg)
        holder.productImg3.setImageResource(R.drawable.white_corners_3_bg)
        if (list[position].imgList.isNotEmpty()) {
            holder.productContent.visible()
            // Only indices 0 to 2 have a slot; a fourth or later image is skipped.
            for ((index, shopImage) in list[position].imgList.withIndex()) {
                when (index) {
                    0 -> {
                        Glide.with(holder.itemView).load(shopImage.showImg).into(holder.productImg1)
                        holder.productImg1.setOnClickListener {
                            // The list is read when the picture is tapped, not when it is bound,
                            // so the tap uses whatever entry sits at this index at that moment.
                            val product = list[position].imgList[0]
                            onFindStoreItemClickListener?.toProduct(
                                product.productId,
                                product.shopId
                            )
                        }
                    }
                    1 -> {
                        Glide.with(holder.itemView).load(shopImage.showImg).into(holder.productImg2)
                        holder.productImg2.isClickable = true
                        holder.productImg2.setOnClickListener {
                            val product = list[position].imgList[1]
                            onFindStoreItemClickListener?.toProduct(
                                product.productId,
                                product.shopId
                            )
                        }
                    }
                    2 -> {
                        Glide.with(holder.itemView).load(shopImage.showImg).into(holder.productImg3)
                        holder.productImg3.isClickable = true
                        holder.productImg3.setOnClickListener {
                            val product = list[position].imgList[2]
                            onFindStoreItemClickListener?.toProduct(
                                product.productId,
                                product.shopId
                            )
                        }
                    }
                }
            }
        } else {
            holder.productContent.gone()
        }
        // Runs after the image block, so SIMPLE hides the product area even when the shop has
        // images; the else branch repeats the same images-present test.
        when (listMode) {
            SIMPLE -> {
                holder.productContent.gone()
                holder.flagsContent.gone()
            }
            else -> {
                if (list[position].imgList.isNotEmpty()) {
                    holder.productContent.visible()
                } else {
                    holder.productContent.gone()
                }
                holder.flagsContent.visible()
            }
        }
        // The whole row and the store button both send the same store request.
        holder.itemView.setOnClickListener {
            onFindStoreItemClickListener?.toStore(list[position].shopId)
        }
        holder.toStoreBtn.setOnClickListener {
            onFindStoreItemClickListener?.toStore(list[position].shopId)
        }
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it appear on the
     * next bind.
     */
    fun setData(list: MutableList<ShopInfo>) {
        this.list = list
    }

    fun getData(): MutableList<ShopInfo> {
        return list
    }

    fun setOnFindStoreItemClickListener(onFindStoreItemClickListener: OnFindStoreItemClickListener) {
        this.onFindStoreItemClickListener = onFindStoreItemClickListener
    }

    fun setListMode(listMode: Int) {
        this.listMode = listMode
    }

    /**
     * The host implements this to act on taps: toProduct for a picture slot, toStore for the row
     * or its button.
     */
    interface OnFindStoreItemClickListener {
        fun toProduct(productId: Int, shopId: Int)
        fun toStore(shopId: Int)
    }
}
