/*
 * Holds the views of one store list item. Each view is looked up once by id when the holder is
 * built, so binding code can reuse the fields instead of searching the layout again.
 */
package com.belromex.bfindstore.viewholder

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belromex.bfindstore.R

/**
 * The inflated layout must contain every id below. The fields declared with an explicit non-null
 * view type throw at construction if their lookup returns null, while the others quietly stay
 * null.
 */
class FindStoreViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView){
    // 头像
    val storeAvatar: ImageView = itemView.findViewById(R.id.ifsv_iv_avatar)
    // 档口名
    val storeName: TextView = itemView.findViewById(R.id.ifsv_txt_store_name)
    //地址
    val storeAddress: TextView = itemView.findViewById(R.id.ifsv_txt_store_address)
    //查看档口按钮
    val toStoreBtn = itemView.findViewById<Button>(R.id.ifsv_btn_to_store)
    //产品图片
    val productImg1 = itemView.findViewById<ImageView>(R.id.ifsv_iv_product_1)
    /**
     * Second and third product image slots, which together with productImg1 make three fixed image
     * views.
     */
    val productImg2 = itemView.findViewById<ImageView>(R.id.ifsv_iv_product_2)
    val productImg3 = itemView.findViewById<ImageView>(R.id.ifsv_iv_product_3)
    // 商场和楼号
    val storeBuilding = itemView.findViewById<TextView>(R.id.ifsv_txt_store_building)
    // 售卖的产品
    val storeKind = itemView.findViewById<TextView>(R.id.ifsv_txt_store_kind)
    // 图片横向布局
    val productContent: LinearLayout = itemView.findViewById(R.id.ifsv_ll_product_content)
    // 档口其他标签
    val flagsContent: LinearLayout = itemView.findViewById(R.id.ifsv_ll_store_flag_content)
}
