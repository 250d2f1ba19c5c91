package com.belromex.res.utils

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.belromex.res.bean.BannerBean

/**
 * Opens where the advert leads by its type_id: 1 the product aim_id, 2 the shop aim_id, 3 the web page
 * link_url; any other type leads nowhere.
 */
fun skipFromForType(bean: BannerBean, context: Context) {
    when (bean.type_id) {
        1 -> ARouter.getInstance().build("/productDetail/productDetail")
            .withString("productId", bean.aim_id.toString()).navigation(context)
        2 -> ARouter.getInstance().build("/storeModule/storeMain")
            .withString("shopId", bean.aim_id.toString()).navigation(context)
        3 -> ARouter.getInstance().build("/common/web")
            .withString("webUrl", bean.link_url).withString("webTitle", bean.adert_title).navigation(context)
    }
}
