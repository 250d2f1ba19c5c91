/*
 * Binds one shop entry into a banner page. It loads the shop's round head image, its first two
 * product pictures, its name and floor, and a count shown with a plus sign. It also sets up the
 * taps. Missing product pictures are filled in with the head image before indexes 0 and 1 are
 * read. Tapping a product picture opens product detail through ARouter, and tapping anywhere else
 * on the page opens the shop's store page.
 */
package com.belromex.eorderarea.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.belromex.eorderarea.R
import com.belromex.eorderarea.bean.BarnerBean
import com.zhpan.bannerview.BaseViewHolder

class BannerViewHolder (var view: View) : BaseViewHolder<BarnerBean>(view){
    override fun bindData(item: BarnerBean?, position: Int, pageSize: Int) {
        item?.let {
            // The same default drawable serves as both placeholder and error image, so it shows
            // while loading and whenever the head image cannot be loaded.
            Glide.with(view.context).load(it.head_img).placeholder(R.drawable.ic_default_image).error(R.drawable.ic_default_image).circleCrop().into(view.findViewById<ImageView>(R.id.banner_icon))
            // A non-null list is grown in place, so binding the same item again finds two or more
            // entries and pads nothing.
            var img_list = it.img_list
            // Pad with the shop's head image so both banner slots have something to show
            if (img_list == null || img_list.size < 2) {
                if (img_list == null) {
                    // This new list exists only for this bind, and the item still holds null, so
                    // each bind of such an item builds and pads a fresh list.
                    img_list = ArrayList<BarnerBean.ImgListBean>()
                }
                // Two head-image entries are appended, so an empty list grows to 2 and a one-entry
                // list to 3, and indexes 0 and 1 below always exist. The clicks read this padded list
                // (a non-null list is the item's own), so they also count these entries.
                if (img_list.size < 2) {
                    for ( i in 0..1) {
                        var bean = BarnerBean.ImgListBean()
                        bean.show_img = it.head_img
                        img_list.add(bean)
                    }
                }
            }
            Glide.with(view.context).load(img_list[0].show_img).placeholder(R.drawable.ic_default_image).error(R.drawable.ic_default_image).into(view.findViewById<ImageView>(R.id.obi_banner_iv1))
            Glide.with(view.context).load(img_list[1].show_img).placeholder(R.drawable.ic_default_image).error(R.drawable.ic_default_image).into(view.findViewById<ImageView>(R.id.obi_banner_iv2))
            view.findViewById<TextView>(R.id.obi_banner_tv_title).text = it.shop_name
            view.findViewById<TextView>(R.id.obi_banner_tv_desc).text = it.shop_floor
            // A count of 120, for example, shows as "120+".
            view.findViewById<TextView>(R.id.obi_tv_num).text = "${it.stat_num}+"
            view.findViewById<ImageView>(R.id.obi_banner_iv1)?.setOnClickListener {
                if (img_list.size >= 1) {
                    // The id is passed as a string under the key productId.
                    ARouter.getInstance().build("/productDetail/productDetail").withString("productId", "${img_list[0].product_id}").navigation()
                }
            }
            view.findViewById<ImageView>(R.id.obi_banner_iv2)?.setOnClickListener {
                if (img_list.size >= 2) {
                    ARouter.getInstance().build("/productDetail/productDetail").withString("productId", "${img_list[1].product_id}").navigation()
                }
            }
            // The two pictures have their own listeners, so taps on them open a product and do not
            // reach this store navigation.
            view.setOnClickListener {
                ARouter.getInstance().build("/storeModule/storeMain")
                    .withString("shopId","${item.shop_id}")
                    .navigation()
            }
        }
    }


}
