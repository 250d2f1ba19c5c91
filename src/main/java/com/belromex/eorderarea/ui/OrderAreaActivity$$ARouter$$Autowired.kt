/*
 * Fills OrderAreaActivity's launch arguments. ARouter runs inject when the activity calls
 * ARouter.getInstance().inject(this), and the "typeId" intent extra is copied into the activity's
 * typeId field.
 */
package com.belromex.eorderarea.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderAreaActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as OrderAreaActivity
        // A missing extra leaves typeId null, which the activity later replaces with "0".
        activity.typeId = activity.intent.getStringExtra("typeId")
    }
}
