/*
 * Fills address rows from a copy of the given list, showing contact, phone, a combined address and
 * a default badge; only the edit button is registered for child clicks.
 */
package com.belromex.bprofile.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.bprofile.R
import com.belromex.bprofile.bean.DeliveryAddressInfo

class DeliveryAddressAdapter(data: List<DeliveryAddressInfo>) :
    BaseQuickAdapter<DeliveryAddressInfo, BaseViewHolder>(
        R.layout.item_address_view,
        data.toMutableList()
    ) {

    init {
        addChildClickViewIds(R.id.idv_ib_edit)
    }

    override fun convert(holder: BaseViewHolder, item: DeliveryAddressInfo) {
        holder.setText(R.id.idv_txt_name, item.contact)
        holder.setText(R.id.idv_txt_phone, item.contactTel)
        // The parts are joined with no separator, in province, district, city, street order.
        holder.setText(R.id.idv_txt_address, item.provinceName + item.districtName + item.cityName + item.address )
        // The default badge is hidden when isDefault is 0.
        holder.setGone(R.id.idv_txt_is_default, item.isDefault == 0)
    }
}
