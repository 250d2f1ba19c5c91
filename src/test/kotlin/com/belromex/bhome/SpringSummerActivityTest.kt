/*
 * Exercises SpringSummerActivity. open() logs in the chosen user, names the store, product-detail
 * and chat routes, starts the activity and waits until the bottom product adapter has data. The
 * two top RecyclerViews use AutoPollAdapter and are bound by hand at chosen positions. The bottom
 * list is measured and laid out at a fixed size so that product() can return a real row view. The
 * tests cover paging through onLoadMore and onRefresh, row taps that route to a store, a product
 * detail or a chat, and how failed refreshes and failed load-mores leave the spinner, the rows and
 * the page counter.
 */
package com.belromex.bhome

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.TestRoutes
import com.belromex.base.state.ResultState
import com.belromex.bhome.adapter.AutoPollAdapter
import com.belromex.bhome.ui.SpringSummerActivity
import com.belromex.common.utils.MmkvHelper
import com.belromex.testing.AppTest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SpringSummerActivityTest {

    private lateinit var activity: SpringSummerActivity

    /**
     * The user defaults to 1001. The routing test passes 1002, whose data gives the shop and chat
     * ids it asserts.
     */
    private fun open(userId: Int = 1001) {
        AppTest.startServerAndLogin(userId)
        TestRoutes.outside("/storeModule/storeMain", "/productDetail/productDetail", "/IMModule/chatView")
        activity = Robolectric.buildActivity(SpringSummerActivity::class.java).setup().get()
        AppTest.waitUntil { activity.bottomAdapter.data.isNotEmpty() }
    }

    private fun smart() = activity.findViewById<SmartRefreshLayout>(R.id.smart)

    /** The product row at a position, laid out as the list shows it. */
    private fun product(position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.rv_bottom)
        // Without an explicit measure and layout, the RecyclerView has no view holders,
        // findViewHolderForAdapterPosition returns null and the !! throws. A position below what
        // fits in 4000 pixels also has no holder and fails the same way.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun topStoresScrollAndProductsRefreshAndLoadMore() {
        open()
        val top = activity.findViewById<RecyclerView>(R.id.rv_top1).adapter as AutoPollAdapter
        // The auto-poll adapter reports Int.MAX_VALUE items, yet binding position 5 still yields a
        // named store, so the bound position does not have to lie within the size of the loaded
        // data.
        assertEquals(Int.MAX_VALUE, top.itemCount)
        val holder = top.onCreateViewHolder(activity.findViewById(R.id.rv_top1), 0).also { top.onBindViewHolder(it, 5) }
        assertEquals("衣尚坊", holder.itemView.findViewById<TextView>(R.id.tv_name).text)
        val second = activity.findViewById<RecyclerView>(R.id.rv_top2).adapter as AutoPollAdapter
        val secondHolder = second.onCreateViewHolder(activity.findViewById(R.id.rv_top2), 0).also { second.onBindViewHolder(it, 0) }
        assertEquals("型男部落", secondHolder.itemView.findViewById<TextView>(R.id.tv_name).text)
        // The first page holds 16 products. A load-more adds 4 to reach 20, and a refresh drops
        // back to the first 16, again starting at product 3001.
        assertEquals(16, activity.bottomAdapter.data.size)

        activity.onLoadMore(smart())
        AppTest.waitUntil { activity.bottomAdapter.data.size == 20 }
        activity.onRefresh(smart())
        AppTest.waitUntil { activity.bottomAdapter.data.size == 16 }
        assertEquals(3001, activity.bottomAdapter.data[0].product_id)
    }

    @Test
    fun toStoreOpensTheShopAndAskPriceOrAHiddenPriceOpensTheChat() {
        open(1002)
        // Row 1's to-store button routes with shopId 202. Row 0's ask-price button opens the chat
        // route with a ChatInfo and the product id as an int extra.
        product(1).findViewById<View>(R.id.irpv_txt_to_store).performClick()
        assertEquals("202", AppTest.nextRoute().getStringExtra("shopId"))

        product(0).findViewById<View>(R.id.irpv_txt_ask_price).performClick()
        AppTest.nextRoute().let {
            assertEquals("/IMModule/chatView", it.getStringExtra(TestRoutes.PATH))
            assertEquals("kf201", (it.getSerializableExtra("chatInfo") as ChatInfo).id)
            assertEquals(3001, it.getIntExtra("productId", 0))
        }
        product(1).performClick()
        // A tap on the row itself routes to the product detail, with productId passed as a string
        // and not as an int.
        assertEquals("3002", AppTest.nextRoute().getStringExtra("productId"))
        // 3013's price is hidden
        product(activity.bottomAdapter.data.indexOfFirst { it.product_id == 3013 }).performClick()
        assertEquals("kf213", (AppTest.nextRoute().getSerializableExtra("chatInfo") as ChatInfo).id)
    }

    @Test
    fun aFailedLoadFinishesTheSpinner() {
        open()
        // Storing user id 9999 in MMKV before autoRefresh is expected to end the load in
        // ResultState.Error. Each check of the wait also idles the main looper by 100 ms so that
        // the posted error can arrive.
        MmkvHelper.getInstance().putObject("userId", "9999")
        smart().autoRefresh()
        AppTest.waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            activity.mViewModel.springSummerLiveData.value is ResultState.Error
        }
        // Three more seconds of looper time let the refresh layout settle: its state must be None,
        // and the 16 rows from before the failure must stay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(RefreshState.None, smart().state)
        assertEquals(16, activity.bottomAdapter.data.size)
    }

    @Test
    fun aFailedLoadMoreAsksForTheSamePageAgain() {
        open()
        // Inside failing, the FindZone request errors, so this load-more ends in Error. The next
        // load-more succeeds with 20 rows and page equals 2, so the failed attempt did not advance
        // the page counter.
        AppTest.failing("IWxBiz/FindZone") {
            activity.onLoadMore(smart())
            AppTest.waitUntil { activity.mViewModel.springSummerLiveData.value is ResultState.Error }
        }
        activity.onLoadMore(smart())
        AppTest.waitUntil { activity.bottomAdapter.data.size == 20 }
        assertEquals(2, activity.page)
    }
}
