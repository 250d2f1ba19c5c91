/*
 * Checks BuyerMainActivity start-up for user 1001: how many bottom tabs it shows, which
 * permissions it requests, and what granting or denying them leads to. device() reads the member's
 * device object from StubServer's members table, which stays null until a location has been
 * reported. The permissions array must match exactly, in the same order, the list the activity
 * requests.
 */
package com.belromex.bmain

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import org.robolectric.RuntimeEnvironment
import com.belromex.base.state.ResultState
import com.belromex.bmain.ui.BuyerMainActivity
import com.belromex.stubserver.StubServer
import com.belromex.testing.AppTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BuyerMainActivityTest {
    /**
     * Robolectric's application, used to grant permissions and to reach the shadow LocationManager
     * before the activity starts.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private val permissions = arrayOf(
        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    @Before
    fun login() = AppTest.startServerAndLogin(1001)

    private fun device() = StubServer.find("members", "user_id", "1001").getAsJsonObject("device")

    @Test
    fun opensWithTabsOfTheModulesInTheBuild() {
        val activity = Robolectric.buildActivity(BuyerMainActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.abm_bnv_tabs)!!
        // One tab is expected for each of these module groups whose generated ARouter group class
        // can be loaded. The count therefore follows the modules present on the test classpath,
        // and a missing class just counts as zero.
        val routed = listOf("bHome", "live", "bLive", "bProfile").count {
            runCatching { Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$$it") }.isSuccess
        }
        assertEquals(routed, tabs.menu.size())
    }

    @Test
    fun grantedReportsTheLocationAndAsksTheCycleNumber() {
        // Permissions are granted and a GPS last-known location is seeded before setup, so the
        // activity finds both already in place on its first start.
        shadowOf(app).grantPermissions(*permissions)
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            longitude = 113.25
            latitude = 23.125
        })
        val activity = Robolectric.buildActivity(BuyerMainActivity::class.java).setup().get()
        // The wait needs both the stored device and a successful cycle-number answer. The values
        // 113.25 and 23.125 show that jdegree holds the longitude and wdegree holds the latitude.
        AppTest.waitUntil { device() != null && activity.mViewModel.getCycleNumLiveData.value is ResultState.Success }
        assertEquals("113.25", device().get("jdegree").asString)
        assertEquals("23.125", device().get("wdegree").asString)
        val cycle = activity.mViewModel.getCycleNumLiveData.value as ResultState.Success
        // The cycle number comes back as text and must parse to an int of at least 1.
        assertTrue(cycle.data.toInt() >= 1)
    }

    @Test
    fun deniedLeavesTheMainScreenUsable() {
        val controller = Robolectric.buildActivity(BuyerMainActivity::class.java).setup()
        val activity = controller.get()
        val request = shadowOf(activity).lastRequestedPermission
        // Compared as lists, so both the order and the content of the requested permissions must
        // equal the array above.
        assertEquals(permissions.toList(), request.requestedPermissions.toList())
        // The result is handed back with every permission denied, using the request code the
        // activity itself used.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(permissions.size) { PackageManager.PERMISSION_DENIED })
        AppTest.waitUntil { true }
        assertNotNull(ShadowDialog.getLatestDialog())
        assertFalse(activity.isFinishing)
        // When permissions are denied, a dialog is shown but the activity does not finish and no
        // device row is stored. After a pause and resume the content frame still exists.
        assertNull(device())
        controller.pause().resume()
        assertNotNull(activity.findViewById(R.id.abm_fl_content))
    }
}
