/*
 * Binds ShopInfo rows into a shop list showing name, floor, building label, a new-items badge, a
 * certification icon, a circular avatar and up to three preview images. A tap on the whole row
 * opens the store main page with shop_id. The three image views are registered as child-click
 * targets, so taps on them go to the adapter's child-click listener instead. The type set through
 * setType is read on every bind. When it is 1, the image area and building label are hidden.
 */
package com.belromex.storegeneral.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.base.ext.util.dp2px
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.storegeneral.R
import com.belromex.storegeneral.bean.ShopInfo
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ShopListAdapter(layout: Int, data: MutableList<ShopInfo>? = null) :
    BaseQuickAdapter<ShopInfo, BaseViewHolder>(layout, data) {
    init {
        // These ids make taps on the preview images reach the child-click listener set on this
        // adapter.
        addChildClickViewIds(R.id.rl_s_image_1, R.id.rl_s_image_2, R.id.rl_s_image_3)
    }

    private var type = 0

    /**
     * Every row depends on type, so all rows are rebound at once.
     */
    fun setType(type: Int) {
        this.type = type
        notifyDataSetChanged()
    }

    val getType: Int
        get() = this.type

    override fun convert(holder: BaseViewHolder, shopInfo: ShopInfo) {
        holder.setText(R.id.sl_s_txt_title, shopInfo.shop_name)
        holder.setText(R.id.sl_s_txt_title_desc, shopInfo.shop_floor)
        holder.setText(R.id.ls_s_txt_label, shopInfo.shop_build)
        //动态设置几件上新
        when {
            // Badge rule: 0 hides it, 1 to 10 shows the count (7 gives "7件 上新"), and anything else
            // shows "10+件 上新". Negative values also land in that last branch.
            shopInfo.stat_num == 0 -> {
                holder.itemView.findViewById<TextView>(R.id.tv_new).gone()
            }
            1 <= shopInfo.stat_num && 10 >= shopInfo.stat_num -> {
                holder.itemView.findViewById<TextView>(R.id.tv_new).visible()
                holder.itemView.findViewById<TextView>(R.id.tv_new).text =
                    shopInfo.stat_num.toString() + "件 上新"
            }
            else -> {
                holder.itemView.findViewById<TextView>(R.id.tv_new).visible()
                holder.itemView.findViewById<TextView>(R.id.tv_new).text = "10+件 上新"
            }
        }

        //认证标记
        if (shopInfo.is_cert == 0) {
            // is_cert 0 shows the uncertified icon, and every other value shows the certified one.
            holder.getView<ImageView>(R.id.ls_s_image_dent)
                .setImageResource(R.drawable.ic_unidentific)
        } else {
            holder.getView<ImageView>(R.id.ls_s_image_dent).setImageResource(R.drawable.ic_identific)
        }
        //头像
        Glide.with(context).load(shopInfo.head_img)
            .circleCrop()
            .placeholder(R.drawable.ic_default_image)
            .into(holder.getView<ImageView>(R.id.image_circle_image))
        //跳转商家商详
        holder.itemView.setOnClickListener {
            // The listener is replaced on each bind, so a recycled holder opens the shop it
            // currently shows.
            ARouter.getInstance()
                .build("/storeModule/storeMain")
                .withString("shopId", shopInfo.shop_id.toString())
                .navigation()
        }
        // All three images are hidden first because holders are recycled. Without this, a shop
        // with fewer images would keep showing the previous shop's extra pictures.
        holder.getView<ImageView>(R.id.rl_s_image_1).visibility = View.GONE
        holder.getView<ImageView>(R.id.rl_s_image_2).visibility = View.GONE
        holder.getView<ImageView>(R.id.rl_s_image_3).visibility = View.GONE
        // With more than three images, only the first three are shown.
        when (shopInfo.img_list.size) {
            0 -> {
            }
            1 -> {
                // A single image gets centre crop plus 5 dp rounded corners through one
                // MultiTransformation. The two- and three-image cases use plain centerCrop.
                Glide.with(context).load(shopInfo.img_list[0].show_img)
                    .error(R.color.colorF5F5F5)
                    .apply(
                        RequestOptions.bitmapTransform(
                            MultiTransformation(
                                CenterCrop(),
                                RoundedCornersTransformation(
                                    context.dp2px(5),
                                    0
                                )
                            )
                        )
                    )
                    .into(holder.getView<ImageView>(R.id.rl_s_image_1))
                holder.getView<ImageView>(R.id.rl_s_image_1).visibility = View.VISIBLE
            }
            2 -> {
                Glide.with(context)
                    .load(shopInfo.img_list[0].show_img)
                    .centerCrop().error(R.color.colorF5F5F5)
                    .into(holder.getView<ImageView>(R.id.rl_s_image_1))
                Glide.with(context)
                    .load(shopInfo.img_list[1].show_img)
                    .centerCrop()
                    .error(R.color.colorF5F5F5)
                    .into(holder.getView<ImageView>(R.id.rl_s_image_2))
                holder.getView<ImageView>(R.id.rl_s_image_1).visibility = View.VISIBLE
                holder.getView<ImageView>(R.id.rl_s_image_2).visibility = View.VISIBLE
            }
            else -> {
                Glide.with(context)
                    .load(shopInfo.img_list[0].show_img)
                    .centerCrop().error(R.color.colorF5F5F5)
                    .into(holder.getView<ImageView>(R.id.rl_s_image_1))
                Glide.with(context)
                    .load(shopInfo.img_list[1].show_img)
                    .centerCrop().error(R.color.colorF5F5F5)
                    .into(holder.getView<ImageView>(R.id.rl_s_image_2))
                Glide.with(context)
                    .load(shopInfo.img_list[2].show_img)
                    .centerCrop().error(R.color.colorF5F5F5)
                    .into(holder.getView<ImageView>(R.id.rl_s_image_3))
                holder.getView<ImageView>(R.id.rl_s_image_1).visibility = View.VISIBLE
                holder.getView<ImageView>(R.id.rl_s_image_2).visibility = View.VISIBLE
                holder.getView<ImageView>(R.id.rl_s_image_3).visibility = View.VISIBLE
            }
        }
        /**type 为 1 时隐藏图片区和楼栋标签**/
        holder.setGone(R.id.rl_s_image_content, type == 1)
        holder.setGone(R.id.ls_s_txt_label, type == 1)
    }
}
