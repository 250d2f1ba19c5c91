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
        val parameter1: String?
        parameter1 = substitute.intent.getStringExtra("shopId")
        substitute.shopId = parameter1
        val parameter2: String?
        parameter2 = substitute.intent.getStringExtra("userId")
        substitute.userId = parameter2
        val parameter3: Int
        // Int extras fall back to the field's current value, so a missing "category_type" or
        // "orderType" leaves it at 0.
        parameter3 = substitute.intent.getIntExtra("category_type", substitute.category)
        substitute.category = parameter3
        val parameter4: Int
        parameter4 = substitute.intent.getIntExtra("orderType", substitute.type)
        substitute.type = parameter4
        val parameter5: String?
        parameter5 = substitute.intent.getStringExtra("otherId")
        substitute.otherId = parameter5
    }
}
