package com.belromex.res.viewholder

import android.view.View
import android.widget.ImageView
import com.belromex.res.R
import com.belromex.res.bean.BannerBean
import com.belromex.res.utils.setImageUrl
import com.belromex.res.utils.skipFromForType
import com.zhpan.bannerview.BaseViewHolder

/**
 * An advert page: its picture goes into the item view when that is an ImageView, else into the view with
 * id banner_image; a tap leads where the advert points (skipFromForType).
 */
class BannerCommonViewHolder(itemView: View) : BaseViewHolder<BannerBean>(itemView) {
    override fun bindData(data: BannerBean?, position: Int, pageSize: Int) {
        val image = itemView as? ImageView ?: itemView.findViewById(R.id.banner_image)
        image.setImageUrl(data?.show_img, R.drawable.ic_default_image)
        itemView.setOnClickListener { if (data != null) skipFromForType(data, it.context) }
    }
}
