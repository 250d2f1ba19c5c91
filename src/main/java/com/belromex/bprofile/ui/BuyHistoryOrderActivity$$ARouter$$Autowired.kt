/*
 * Copies launch-intent extras onto a BuyHistoryOrderActivity's public fields when ARouter injects
 * it; the cast limits it to that activity type.
 */
package com.belromex.bprofile.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the "$$ARouter$$Autowired" class name suffix.
public class `BuyHistoryOrderActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override public fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BuyHistoryOrderActivity
        substitute.shopId = substitute.intent.getStringExtra("shopId")
        substitute.userId = substitute.intent.getStringExtra("userId")
        // An absent int extra keeps the field's current value, 0 from its initializer, while an
        // absent string extra sets the field to null.
        substitute.category = substitute.intent.getIntExtra("category_type", substitute.category)
        substitute.type = substitute.intent.getIntExtra("orderType", substitute.type)
        substitute.otherId = substitute.intent.getStringExtra("otherId")
    }
}
