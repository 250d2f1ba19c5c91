/*
 * When ARouter injects a BSelectProductAttributesActivity, this copies the "typeId" and "name"
 * string extras of its launching intent into the matching properties, after looking up a
 * SerializationService.
 */
package com.belromex.bfindproduct.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BSelectProductAttributesActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if ARouter passes any other target type.
    val substitute: BSelectProductAttributesActivity = target as BSelectProductAttributesActivity
    // a missing extra leaves the property uninitialized
    substitute.intent.getStringExtra("typeId")?.let { substitute.typeId = it }
    substitute.intent.getStringExtra("name")?.let { substitute.name = it }
  }
}
