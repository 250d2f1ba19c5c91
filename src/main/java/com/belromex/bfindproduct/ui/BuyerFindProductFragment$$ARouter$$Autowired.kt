package com.belromex.bfindproduct.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by name and uses it to inject the "keyword" route argument.
class `BuyerFindProductFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * target must be a BuyerFindProductFragment, otherwise the cast throws.
   */
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as BuyerFindProductFragment
    // The fragment must be created with a non-null "keyword" argument, or this throws.
    substitute.keyWord = substitute.arguments!!.getString("keyword")!!
  }
}
