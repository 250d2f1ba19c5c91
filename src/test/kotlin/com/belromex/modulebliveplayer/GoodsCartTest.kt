/*
 * Drives the live module's goods dialog and cart screens under Robolectric against StubServer,
 * logged in as user 1001 unless a test logs in again. Each goods test routes to the dialog by
 * product id, shows it in a fresh activity and waits for its detail bean. Each cart test routes to
 * the cart fragment and waits for either its adapter or its empty view. Rows are reached by laying
 * out the whole view tree and then asking each nested RecyclerView for a bound holder, so a shop's
 * colour/size row is found by three positions. The checks cover quantities, totals, toasts, routed
 * intents and the carts table.
 */
package com.belromex.modulebliveplayer

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.TestRoutes
import com.alibaba.android.arouter.launcher.ARouter
import com.belromex.common.bean.GoodsSkuBean
import com.belromex.common.bean.ProductCartBean
import com.belromex.common.bean.Size
import com.belromex.modulebliveplayer.ui.CartFragment
import com.belromex.modulebliveplayer.ui.GoodsAddFragment
import com.belromex.stubserver.StubServer
import com.belromex.testing.AppTest
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoodsCartTest {

    @Before
    fun login() = AppTest.startServerAndLogin(1001)

    /** Lays the view out as a screen would, so that its lists bind their rows. */
    private fun View.laidOut(): View {
        // Width is exactly 1080 while height is only capped at 4000, so the pass takes the
        // content's own height up to that limit.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        // Laying out at the measured height gives children real bounds, which lets each
        // RecyclerView create holders for the positions it shows.
        layout(0, 0, 1080, measuredHeight)
        return this
    }

    private fun RecyclerView.row(position: Int): View {
        (rootView ?: this).laidOut()
        // The root is laid out rather than just this list, so a list nested inside an outer row
        // gets bound too. The !! throws when the position has no bound holder, for example past
        // the laid-out height or past the adapter's count.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    // ---- goods dialog -------------------------------------------------------------------------

    private fun goods(productId: String): GoodsAddFragment {
        val fragment = ARouter.getInstance().build("/bLive/goodsList").withString("productId", productId).navigation() as GoodsAddFragment
        fragment.show(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager, "goods")
        // The dialog loads its product detail asynchronously. Waiting for myBean means the title,
        // colour tabs and size list are filled before anything is asserted.
        AppTest.waitUntil { fragment.myBean != null }
        return fragment
    }

    private fun sizes(f: GoodsAddFragment) = f.requireView().findViewById<RecyclerView>(R.id.rv_sku)

    /**
     * Each repeat finds the row again through row(), which lays the tree out first, so every click
     * lands on the holder bound after the previous click.
     */
    private fun step(f: GoodsAddFragment, row: Int, id: Int, times: Int = 1) = repeat(times) { sizes(f).row(row).findViewById<View>(id).performClick() }

    @Test
    fun goodsDialogShowsColoursAndSizesAndKeepsQuantitiesWithinStock() {
        val f = goods("3002")
        val root = f.requireView()
        assertEquals("夏季新款锦绣年华T恤", text(root, R.id.tv_title))
        assertEquals("¥46.0", text(root, R.id.tv_price))
        assertEquals("该商品5件起批", text(root, R.id.tv_time))
        val tabs = root.findViewById<TabLayout>(R.id.tab)
        assertEquals(listOf("白色", "红色"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("库存:10", (sizes(f).row(0).findViewById<TextView>(R.id.tv_count)).text.toString())

        // Two adds on the first size give 2 × ¥46.0 = 92.0, and the bottom count shows the same 2.
        step(f, 0, R.id.tv_add, 2)
        assertEquals("2", text(sizes(f).row(0), R.id.et_num))
        assertEquals("2", text(root, R.id.tv_count_total))
        assertEquals("92.0", text(root, R.id.tv_total))
        // The third size refuses a "+" with the no-stock toast and stays at 0.
        step(f, 2, R.id.tv_add)
        waitToast("没有更多库存了")
        assertEquals("0", text(sizes(f).row(2), R.id.et_num))
        // A "-" at 0 leaves 0, so in this dialog a quantity does not go below zero.
        step(f, 1, R.id.tv_minus)
        assertEquals("0", text(sizes(f).row(1), R.id.et_num))

        // In the second colour the first size shows stock 6. One add lifts the bottom count to 3
        // (2 white + 1 red), so the count sums every colour, not just the shown tab.
        tabs.getTabAt(1)!!.select()
        assertEquals("库存:6", text(sizes(f).row(0), R.id.tv_count))
        step(f, 0, R.id.tv_add)
        assertEquals("3", text(root, R.id.tv_count_total))
    }

    @Test
    fun goodsAddToCartNeedsAQuantity() {
        // Logs in again as 1002, so the carts row checked at the end belongs to that user.
        AppTest.startServerAndLogin(1002)
        val f = goods("3002")
        // the bottom bar's button: the size rows' "+" has the same id
        val add = (f.requireView() as ViewGroup).getChildAt(3).findViewById<View>(R.id.tv_add)
        // With nothing chosen, add asks for a selection instead of sending a request.
        add.performClick()
        waitToast("请选择要加入进货车的商品")
        // Two of the second size in the first colour produce a carts row of product 3002, colour
        // 2, size 3, number 2.
        step(f, 1, R.id.tv_add, 2)
        add.performClick()
        waitToast("添加成功")
        // A successful add closes the dialog. The wait accepts either a null dialog or one that is
        // no longer showing.
        AppTest.waitUntil { f.dialog == null || !f.dialog!!.isShowing }
        val row = StubServer.find("carts", "user_id", "1002")
        assertEquals(listOf(3002, 2, 3, 2), listOf("product_id", "color_id", "size_id", "number").map { row.get(it).asInt })
    }

    @Test
    fun goodsBuyNowChecksTheMinimumBatch() {
        TestRoutes.outside("/orderModule/orderConfirm")
        val f = goods("3002")
        val pay = f.requireView().findViewById<View>(R.id.tv_pay)
        pay.performClick()
        waitToast("请选择要购买的商品")
        // Three pieces are under the product's batch of 5, so buy-now is refused with the batch
        // toast.
        step(f, 0, R.id.tv_add, 3)
        pay.performClick()
        waitToast("该商品5件起批")
        f.requireView().findViewById<TabLayout>(R.id.tab).getTabAt(1)!!.select()
        // Two more in the second colour make 3 + 2 = 5. The route then carries both lines, and
        // isCart 0 marks it as not coming from the cart.
        step(f, 0, R.id.tv_add, 2)
        pay.performClick()
        val order = AppTest.nextRoute()
        assertEquals("/orderModule/orderConfirm", order.getStringExtra(TestRoutes.PATH))
        assertEquals(0, order.getIntExtra("isCart", -1))
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(ProductCartBean(3002, 2, 2, 3), ProductCartBean(3002, 3, 2, 2)), order.getSerializableExtra("list") as List<ProductCartBean>)
    }

    @Test
    fun goodsNewInstanceLoadsTheBeansProduct() {
        // The bean carries an empty title and a batch of 1, yet the dialog shows the server's
        // title and a batch of 2 for 3003. The displayed detail therefore comes from the load, not
        // from these fields.
        val bean = GoodsSkuBean(3003, "", "", 0.0, 1, listOf(GoodsSkuBean.Color(3, "红色", listOf(Size(1, "S", 0, 0)))))
        val f = GoodsAddFragment.newInstance(bean)
        f.show(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager, "goods")
        AppTest.waitUntil { f.myBean != null }
        assertEquals("秋冬款简约主义衬衫", text(f.requireView(), R.id.tv_title))
        assertEquals("该商品2件起批", text(f.requireView(), R.id.tv_time))
    }

    @Test
    fun goodsButtonsDoNothingWhenTheDetailFailedToLoad() {
        AppTest.allowToast()
        val fragment = ARouter.getInstance().build("/bLive/goodsList").withString("productId", "3002").navigation() as GoodsAddFragment
        // The detail request fails while the dialog is being shown, so myBean stays unset; that is
        // why this test does not wait on it.
        AppTest.failing("ITrade/ProductDetail") {
            fragment.show(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager, "goods")
            waitToast("网络错误")
        }
        (fragment.requireView() as ViewGroup).getChildAt(3).findViewById<View>(R.id.tv_add).performClick()
        fragment.requireView().findViewById<View>(R.id.tv_pay).performClick()
        assertTrue(fragment.dialog!!.isShowing)
    }

    // ---- cart ---------------------------------------------------------------------------------

    private fun cart(): CartFragment {
        val fragment = ARouter.getInstance().build("/bLive/cartList").navigation() as CartFragment
        host(fragment)
        // A cart that loads empty shows its empty view instead of getting an adapter, so the wait
        // ends on either one.
        AppTest.waitUntil { fragment.myAdapter != null || fragment.requireView().findViewById<View>(R.id.ll_empty).visibility == View.VISIBLE }
        return fragment
    }

    private fun shops(f: CartFragment) = f.requireView().findViewById<RecyclerView>(R.id.rv_cart)

    /** The row of a shop's product, or of one of its colours/sizes. */
    private fun goodsRow(f: CartFragment, shop: Int, product: Int) = shops(f).row(shop).findViewById<RecyclerView>(R.id.rv_goods).row(product)

    /**
     * Nests three lists: the shop row, that shop's goods list, then the chosen product's
     * colour/size list.
     */
    private fun skuRow(f: CartFragment, shop: Int, product: Int, sku: Int) = goodsRow(f, shop, product).findViewById<RecyclerView>(R.id.rv_sku).row(sku)

    @Test
    fun cartShowsGoodsByShopAndTotalsTheSelectionInStock() {
        val f = cart()
        val root = f.requireView()
        assertEquals(View.GONE, root.findViewById<View>(R.id.ll_empty).visibility)
        assertEquals(listOf("锦绣年华", "简约主义"), f.myCartBean!!.shopList.map { it.shopName })
        assertEquals("锦绣年华", text(shops(f).row(0), R.id.tv_shop))

        // The first shop's first line is 2 × 46 = 92. Selecting the second shop's product adds 63,
        // giving 155.
        skuRow(f, 0, 0, 0).findViewById<View>(R.id.iv_sel).performClick()
        AppTest.waitUntil { text(root, R.id.tv_total) == "92" }
        goodsRow(f, 1, 0).findViewById<View>(R.id.iv_sel).performClick()
        AppTest.waitUntil { text(root, R.id.tv_total) == "155" }
        // Select-all adds the first shop's other in-stock line (46), giving 201, and flips the
        // label to 取消. A second click clears everything back to 0 and 全选.
        root.findViewById<View>(R.id.ll_all).performClick()
        // the colour/size past its stock (4 of 3) stays out of the total
        assertEquals("201", text(root, R.id.tv_total))
        assertTrue(root.findViewById<ImageView>(R.id.iv_sel_all).isSelected)
        assertEquals("取消", text(root, R.id.tv_all))
        root.findViewById<View>(R.id.ll_all).performClick()
        assertEquals("0", text(root, R.id.tv_total))
        assertEquals("全选", text(root, R.id.tv_all))

        // Selecting shop 0 takes its two in-stock lines, 92 + 46 = 138. Selecting the over-stock
        // line afterwards leaves the total at 138.
        shops(f).row(0).findViewById<View>(R.id.iv_sel).performClick()
        AppTest.waitUntil { text(root, R.id.tv_total) == "138" }
        skuRow(f, 0, 1, 0).findViewById<View>(R.id.iv_sel).performClick()
        assertEquals("138", text(root, R.id.tv_total))
    }

    @Test
    fun aCartThatFailedToLoadDeletesNothingAndItsViewUnsubscribesWhenDestroyed() {
        AppTest.allowToast()
        val f = ARouter.getInstance().build("/bLive/cartList").navigation() as CartFragment
        // GetCart fails while the fragment is hosted. The returned activity is kept so that the
        // fragment can be removed from it afterwards.
        val activity = AppTest.failing("ITrade/GetCart") { host(f).also { waitToast("网络错误") } }
        val root = f.requireView()
        // Edit and delete run against a cart that never loaded: the label still flips to 取消 and
        // nothing is deleted.
        root.click(R.id.tv_edit)
        root.click(R.id.tv_del)
        assertEquals("取消", text(root, R.id.tv_edit))
        // commitNow removes the fragment synchronously, so the EventBus check sees its state right
        // after destruction.
        activity.supportFragmentManager.beginTransaction().remove(f).commitNow()
        assertFalse(EventBus.getDefault().isRegistered(f))
    }

    @Test
    fun anEmptyCartShowsTheEmptyView() {
        // User 1003's cart loads empty, so the empty view shows and the list is hidden.
        AppTest.startServerAndLogin(1003)
        val root = cart().requireView()
        assertEquals(View.VISIBLE, root.findViewById<LinearLayout>(R.id.ll_empty).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.rv_cart).visibility)
    }

    @Test
    fun cartQuantityStaysBetweenOneAndTheStock() {
        val f = cart()
        val whiteM = skuRow(f, 0, 0, 0)
        // White M starts at 2. "+" shows 3 at once, and the carts row with size_id 2 reaches 3
        // once the request lands.
        whiteM.findViewById<View>(R.id.tv_add).performClick()
        assertEquals("3", text(whiteM, R.id.tv_num))
        AppTest.waitUntil { StubServer.find("carts", "size_id", "2")!!.get("number").asInt == 3 }
        val redL = skuRow(f, 0, 0, 1)
        // Red L is at 1 and "-" keeps it at 1, so in the cart the floor is 1 rather than 0.
        redL.findViewById<View>(R.id.tv_minus).performClick()
        assertEquals("1", text(redL, R.id.tv_num))
        // The second product is already past its stock, so "+" is refused.
        skuRow(f, 0, 1, 0).findViewById<View>(R.id.tv_add).performClick()
        waitToast("没有更多库存了")
    }

    @Test
    fun cartEditDeletesTheChosenGoods() {
        val f = cart()
        val root = f.requireView()
        root.findViewById<View>(R.id.tv_edit).performClick()
        assertEquals("取消", text(root, R.id.tv_edit))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tv_del).visibility)
        // In edit mode, selecting the second shop marks its product 3003 for deletion.
        shops(f).row(1).findViewById<View>(R.id.iv_sel).performClick()
        idle()
        root.findViewById<View>(R.id.tv_del).performClick()
        waitToast("删除成功")
        // After the delete, the cart reloads with one shop, 3003 is gone from carts, and edit mode
        // has ended.
        AppTest.waitUntil { f.myCartBean!!.shopList.size == 1 }
        assertNull(StubServer.find("carts", "product_id", "3003"))
        assertEquals("编辑", text(root, R.id.tv_edit))
    }

    @Test
    fun cartCheckoutChecksEachProductsMinimumBatch() {
        TestRoutes.outside("/orderModule/orderConfirm")
        val f = cart()
        val root = f.requireView()
        root.findViewById<View>(R.id.tv_pay).performClick()
        waitToast("请选择要结算的商品")
        // Shop 0's in-stock lines of 3002 total 2 + 1 = 3 pieces, below its batch of 5, so the
        // toast names the product.
        shops(f).row(0).findViewById<View>(R.id.iv_sel).performClick()
        idle()
        root.findViewById<View>(R.id.tv_pay).performClick()
        waitToast("夏季新款锦绣年华T恤,该商品5件起批")
        // Two more of white M make 4 + 1 = 5. Checkout then routes with isCart 1 and only the 3002
        // lines, leaving out the over-stock line of the other product.
        repeat(2) { skuRow(f, 0, 0, 0).findViewById<View>(R.id.tv_add).performClick(); idle() }
        root.findViewById<View>(R.id.tv_pay).performClick()
        val order = AppTest.nextRoute()
        assertEquals(1, order.getIntExtra("isCart", -1))
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(ProductCartBean(3002, 2, 2, 4), ProductCartBean(3002, 3, 3, 1)), order.getSerializableExtra("list") as List<ProductCartBean>)
    }

    @Test
    fun cartShopAndGoodsRowsOpenTheirRoutes() {
        TestRoutes.outside("/storeModule/storeMain", "/productDetail/productDetail")
        val f = cart()
        // The second shop's name routes to the store with shopId 203. The first shop's second
        // product row routes to product detail for 3022, and edit mode stays off.
        shops(f).row(1).findViewById<View>(R.id.tv_shop).performClick()
        assertEquals("203", AppTest.nextRoute().getStringExtra("shopId"))
        goodsRow(f, 0, 1).performClick()
        val product = AppTest.nextRoute()
        assertEquals("/productDetail/productDetail", product.getStringExtra(TestRoutes.PATH))
        assertEquals("3022", product.getStringExtra("productId"))
        assertFalse(f.isEdit)
    }
}
