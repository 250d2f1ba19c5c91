/*
 * Injects route arguments into BFindStoreFragment: inject casts the target, fetches the
 * serialization service from ARouter and copies the "keyword" string from the fragment's
 * arguments, which must be non-null or the !! throws.
 */
package com.belromex.bfindstore.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BFindStoreFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as BFindStoreFragment
        substitute.keyword = substitute.arguments!!.getString("keyword")
    }
}
