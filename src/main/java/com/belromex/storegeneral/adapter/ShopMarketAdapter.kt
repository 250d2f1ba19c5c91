/*
 * Binds each ShopInfo to a row that only sets the shop name in sl_s_txt_title, using the layout
 * given to the constructor and registering no click handling.
 */
package com.belromex.storegeneral.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.storegeneral.R
import com.belromex.storegeneral.bean.ShopInfo

class ShopMarketAdapter(layout: Int, data: MutableList<ShopInfo>? = null) :
    BaseQuickAdapter<ShopInfo, BaseViewHolder>(layout, data) {

    override fun convert(holder: BaseViewHolder, shopInfo: ShopInfo) {
        holder.setText(R.id.sl_s_txt_title, shopInfo.shop_name)
    }


}
