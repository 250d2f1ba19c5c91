/*
 * Drives FengMapActivity under Robolectric for logged-in user 1001. Before each test, the activity
 * is opened with a building name, a building id and a map id as extras, and setup waits until the
 * floor RadioGroup has three buttons. The map view's children are read as Buttons, one for each
 * shop model, and their texts show which floor's shops are on screen. The tests check the title
 * and the floor labels, the initial 2D view, floor switching and the single/multi-floor toggle.
 * They also check that shop taps route to a store or show a toast, and that destroying the
 * activity empties the map view.
 */
package com.belromex.bhome

import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.alibaba.android.arouter.core.TestRoutes
import com.belromex.bhome.ui.FengMapActivity
import com.belromex.testing.AppTest
import com.fengmap.android.map.FMMapView
import com.fengmap.android.map.FMViewMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FengMapActivityTest {

    private lateinit var activity: FengMapActivity
    private lateinit var controller: ActivityController<FengMapActivity>

    @Before
    fun open() {
        AppTest.startServerAndLogin(1001)
        // The store route is passed to TestRoutes.outside before the activity starts, because the
        // shop-tap test later expects a captured route whose PATH extra is this path.
        TestRoutes.outside("/storeModule/storeMain")
        val intent = Intent(RuntimeEnvironment.getApplication(), FengMapActivity::class.java)
            .putExtra("buildingName", "白马A座").putExtra("buildingId", 111).putExtra("mapId", "1372459749467860994")
        controller = Robolectric.buildActivity(FengMapActivity::class.java, intent).setup()
        activity = controller.get()
        // Setup returns only after three floors exist, so every test can index floor children 0 to
        // 2 directly without waiting again.
        AppTest.waitUntil { floors().childCount == 3 }
    }

    private fun floors() = activity.findViewById<RadioGroup>(R.id.radioGroup)

    private fun map() = activity.findViewById<FMMapView>(R.id.mapView)

    /**
     * Every map child is cast to Button, so any other kind of child would throw here. The list
     * index equals the child index, which is why the tap test can pass indexOf straight to
     * getChildAt.
     */
    private fun models() = (0 until map().childCount).map { (map().getChildAt(it) as Button).text.toString() }

    @Test
    fun opensTheBuildingMapWithItsFloorsAndSwitchesThem() {
        assertEquals("白马A座", activity.findViewById<TextView>(R.id.tv_title).text)
        assertEquals(listOf("F1", "F2", "F3"), (0 until 3).map { (floors().getChildAt(it) as RadioButton).text.toString() })
        assertTrue((floors().getChildAt(0) as RadioButton).isChecked)
        val fmMap = map().fmMap
        assertEquals(FMViewMode.FMVIEW_MODE_2D, fmMap.fmViewMode)
        // Opening the map is expected to set zoom level 23 and a 180-degree rotation in 2D mode,
        // and to focus the first floor, whose four models are listed next.
        assertEquals(23, fmMap.zoomLevel)
        assertEquals(180f, fmMap.rotateAngle)
        assertEquals(listOf("1F-01", "1F-02", "1F-03", "1F-04"), models())

        // Clicking the second floor button focuses group 2, so the models shown now start at 2F-01
        // and no longer at 1F-01.
        floors().getChildAt(1).performClick()
        assertEquals(2, fmMap.focusGroupId)
        assertEquals("2F-01", models()[0])

        val control = activity.findViewById<CheckBox>(R.id.mGroupControl)
        control.performClick()
        assertEquals("多层显示", control.text)
        // With multi-floor display on, 12 models show, four for each of the three floors. Toggling
        // back leaves only floor 2's four models.
        assertEquals(12, models().size)
        control.performClick()
        assertEquals("单层显示", control.text)
        assertEquals(listOf("2F-01", "2F-02", "2F-03", "2F-04"), models())
    }

    @Test
    fun aTappedShopOpensItsStoreOrSaysItHasNotMovedIn() {
        map().getChildAt(models().indexOf("1F-01")).performClick()
        AppTest.nextRoute().let {
            assertEquals("/storeModule/storeMain", it.getStringExtra(TestRoutes.PATH))
            assertEquals("201", it.getStringExtra("shopId"))
        }
        map().getChildAt(models().indexOf("1F-02")).performClick()
        // Shop 1F-02 routes nowhere and shows a toast instead. The toast can come after an
        // asynchronous answer, so the test waits for it rather than asserting at once.
        AppTest.waitUntil { ShadowToast.getTextOfLatestToast() == "该店铺暂未入驻" }

        activity.findViewById<TextView>(R.id.ll_search).performClick()
        assertEquals("/bFindStore/findStore", AppTest.nextRoute().getStringExtra(TestRoutes.PATH))
    }

    @Test
    fun closingTheScreenReleasesTheMap() {
        controller.pause().stop().destroy()
        // After pause, stop and destroy, the same FMMapView is still reachable through the
        // activity and must have no children left.
        assertEquals(0, map().childCount)
    }
}
