/*
 * Tests the VIP store list against the stub server with member 1001 logged in. The store route is
 * marked outside, so tapping a row comes back from nextRoute as an intent carrying its path.
 * setVip changes the is_vip flag on shops in the stub server before the screen loads or reloads,
 * and that flag decides which shops each request returns. The row and pull helpers are shared with
 * the find-store tests.
 */
package com.belromex.bvipstore

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.TestRoutes
import com.alibaba.android.arouter.launcher.ARouter
import com.belromex.bfindstore.pull
import com.belromex.bfindstore.row
import com.belromex.bvipstore.ui.BVipStoreActivity
import com.belromex.stubserver.StubServer
import com.belromex.testing.AppTest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BVipStoreActivityTest {

    @Before
    fun login() {
        AppTest.startServerAndLogin(1001)
        TestRoutes.outside("/storeModule/storeMain")
    }

    private fun open(): BVipStoreActivity {
        ARouter.getInstance().build("/bVipStore/vipStore").navigation(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(BVipStoreActivity::class.java, AppTest.nextRoute()).setup().get()
    }

    /**
     * Sets is_vip on the stub server's record for each given shop_id; the change applies from the
     * next request.
     */
    private fun setVip(vip: Int, vararg shopIds: Int) = shopIds.forEach { StubServer.find("shops", "shop_id", "$it").addProperty("is_vip", vip) }

    @Test
    fun listsVipStoresAndOpensOne() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.bvs_rv_vip_store_list)!!
        // With the default stub data, five shops are VIP: 201, 205, 209, 213 and 217, the ones the
        // empty-state test turns off. Row 1 is shop 205.
        AppTest.waitUntil { list.adapter!!.itemCount == 5 }
        val row = list.row(1)
        assertEquals("小确幸童装", row.findViewById<TextView>(R.id.ivsv_txt_store_name).text.toString())
        assertEquals("1F 1F-05", row.findViewById<TextView>(R.id.ivsv_txt_store_address).text.toString())
        assertEquals("1件  上新", row.findViewById<TextView>(R.id.ivsv_txt_store_state).text.toString())
        row.performClick()
        val intent = AppTest.nextRoute()
        assertEquals("/storeModule/storeMain", intent.getStringExtra(TestRoutes.PATH))
        assertEquals("205", intent.getStringExtra("shopId"))
    }

    @Test
    fun pagesAndRefreshes() {
        // Making shops 201 to 220 VIP gives 20 shops, which load as a first page of 16 and a
        // second page of 4.
        setVip(1, *(201..220).toList().toIntArray())
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.bvs_rv_vip_store_list)!!
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.bvs_srl_content)!!
        AppTest.waitUntil { list.adapter!!.itemCount == 16 }
        // a failed refresh and page end their pulls, and the next load-more asks for page 2 again
        AppTest.failedRefreshAndPage(refresh, "IMall/VipShop")
        refresh.pull(more = true)
        AppTest.waitUntil { list.adapter!!.itemCount == 20 }
        // After 220 stops being VIP, a refresh reloads from page 1, so the list drops back to 16
        // rows instead of keeping the 20.
        setVip(0, 220)
        refresh.pull()
        AppTest.waitUntil { list.adapter!!.itemCount == 16 }
    }

    @Test
    fun noVipStoreShowsTheEmptyStateAndItsRetryReloads() {
        setVip(0, 201, 205, 209, 213, 217)
        val activity = open()
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.bvs_srl_content)!!
        // With no VIP shops, the refresh layout is made INVISIBLE.
        AppTest.waitUntil { refresh.visibility == View.INVISIBLE }
        setVip(1, 209)
        (refresh.parent as ViewGroup).getChildAt(1).performClick()
        AppTest.waitUntil { refresh.visibility == View.VISIBLE }
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.bvs_rv_vip_store_list)!!.adapter!!.itemCount)
    }
}
