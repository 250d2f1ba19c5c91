/*
 * Copies launch extras from NewBuyHistoryOrderActivity's intent into its fields when ARouter
 * injects the activity. The string fields become null when their extra is missing, while category
 * and type keep their current values.
 */
package com.belromex.bprofile.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `NewBuyHistoryOrderActivity$$ARouter$$Autowired` : ISyringe {
     private var serializationService: SerializationService? = null 
     override  fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
         var substitute = target as NewBuyHistoryOrderActivity  
        substitute.shopId = substitute.intent.getStringExtra("shopId")
        substitute.userId = substitute.intent.getStringExtra("userId")
        // getIntExtra falls back to the field's current value, so category stays 0 when
        // "category_type" is absent.
        substitute.category = substitute.intent.getIntExtra("category_type",substitute.category)
        substitute.type = substitute.intent.getIntExtra("orderType",substitute.type)
        substitute.otherId = substitute.intent.getStringExtra("otherId")
    } 
}
