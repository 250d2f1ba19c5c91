/*
 * Robolectric tests drive the buyer profile screens (settings, profile edit, payout account,
 * invite code and face photo) against a stub server, logged in as member 1001. They then check
 * both what the screens show and what the stub server's records hold afterwards. Each test builds
 * an activity and acts on its views or dialogs. It then waits with AppTest.waitUntil for
 * asynchronous replies to land before asserting. Image picking is simulated by the picked helper,
 * which feeds a result Intent straight into the activity's onActivityResult.
 */
package com.belromex.bprofile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.alibaba.android.arouter.core.TestRoutes
import com.belromex.bprofile.ui.AddAccountActivity
import com.belromex.bprofile.ui.BuyInviteCodeActivity
import com.belromex.bprofile.ui.BuyPhotoActivity
import com.belromex.bprofile.ui.BuyerProfileEditActivity
import com.belromex.bprofile.ui.BuyerProfileSettingActivity
import com.belromex.common.bean.MemberInfo
import com.belromex.common.utils.MmkvHelper
import com.belromex.stubserver.StubServer
import com.belromex.testing.AppTest
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest {

    /**
     * Runs before every test, so each screen loads as member 1001 from the stub server.
     */
    @Before
    fun login() = AppTest.startServerAndLogin(1001)

    /**
     * Used inside waitUntil lambdas, so each poll looks the member row up again instead of holding
     * an earlier result.
     */
    private fun member() = StubServer.find("members", "user_id", "1001")

    /** A picked image as PictureSelector hands it back. */
    private fun picked(activity: Activity, request: Int, crop: Boolean = false, suffix: String = ".png") {
        // The four bytes are only file content. The suffix sets the name's extension, and an empty
        // suffix gives a name with no extension at all.
        val file = File.createTempFile("pick", suffix).apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // With crop set, cutPath points at the same file, as a cropped pick would carry it.
        val media = LocalMedia().apply { path = file.path; if (crop) cutPath = file.path }
        val data = Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(media))
        // onActivityResult is protected on Activity, so it is looked up reflectively and made
        // accessible before being invoked with RESULT_OK.
        val method = Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
        method.isAccessible = true
        method.invoke(activity, request, Activity.RESULT_OK, data)
    }

    @Test
    fun settingsShowTheMemberAndSwitchAutoPay() {
        // setup() takes the activity through create, start and resume before the views are read.
        val activity = Robolectric.buildActivity(BuyerProfileSettingActivity::class.java).setup().get()
        assertEquals("未提交认证", activity.findViewById<TextView>(R.id.abps_txt_auth_status).text.toString())
        // The phone is expected masked, with its first three and last three digits kept.
        assertEquals("138*****001", activity.findViewById<TextView>(R.id.abps_txt_phone).text.toString())
        assertEquals("已上传", activity.findViewById<TextView>(R.id.photo_status).text.toString())
        val switch = activity.findViewById<SwitchCompat>(R.id.switch_yf)
        AppTest.assertOnScreen(activity.findViewById(R.id.abps_txt_auth_status), activity.findViewById(R.id.abps_txt_phone),
            activity.findViewById(R.id.photo_status), switch)
        assertTrue(switch.isChecked)
        // The switch is marked pressed before the click, as it would be under a finger.
        switch.isPressed = true
        switch.performClick()
        // Turning auto-pay off must reach the stub server, so the test polls until is_autopay
        // reads false.
        AppTest.waitUntil { !member().get("is_autopay").asBoolean }
    }

    @Test
    fun logoutConfirmsClearsTheMemberAndOpensLogin() {
        // The login path is declared as outside this module, so the navigation to it can be read
        // back from AppTest.nextRoute through its PATH extra.
        TestRoutes.outside("/loginModule/loginBuy")
        val activity = Robolectric.buildActivity(BuyerProfileSettingActivity::class.java).setup().get()
        // logout opens a confirmation AlertDialog. Pressing its positive button is what must lead
        // to the login route and the cleared userId checked below.
        activity.logout(View(activity))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("/loginModule/loginBuy", AppTest.nextRoute().getStringExtra(TestRoutes.PATH))
        // After logout the cached userId must be gone from MMKV.
        assertNull(MmkvHelper.getInstance().getObject("userId", String::class.java))
    }

    @Test
    fun profileEditSavesTheNameAndUploadsTheAvatar() {
        val activity = Robolectric.buildActivity(BuyerProfileEditActivity::class.java).setup().get()
        // changeName shows a fragment tagged "dialog", and its view exists only once the fragment
        // transaction has run, hence the wait.
        activity.changeName(View(activity))
        AppTest.waitUntil { activity.supportFragmentManager.findFragmentByTag("dialog")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog")!!.requireView()
        dialog.findViewById<EditText>(R.id.fcpdd_ed_change_content).setText("林氏批发")
        dialog.findViewById<Button>(R.id.fcpdd_btn_confirm).performClick()
        // The server record and the on-screen name are awaited separately, because the save and
        // the screen refresh both finish asynchronously.
        AppTest.waitUntil { member().get("nick_name").asString == "林氏批发" }
        AppTest.waitUntil { activity.findViewById<TextView>(R.id.abpe_txt_nike_name).text.toString() == "林氏批发" }
        AppTest.assertOnScreen(activity.findViewById(R.id.abpe_txt_nike_name), activity.findViewById(R.id.abpe_txt_user_no), activity.findViewById(R.id.abpe_txt_sex))
        // The pick has crop set, so the media carries a cutPath as well as a path.
        picked(activity, PictureConfig.CHOOSE_REQUEST, crop = true)
        AppTest.waitUntil { member().get("head_img").asString.contains("/img/up") }
        // the stored member follows the server's reply
        AppTest.waitUntil { MmkvHelper.getInstance().getObject("userInfo", MemberInfo::class.java).head_img == member().get("head_img").asString }
    }

    @Test
    fun payoutAccountPrefillsChecksUploadsAndSaves() {
        // Type 0 opens the Alipay form, which must be prefilled from the account already held by
        // the stub server.
        val alipay = Robolectric.buildActivity(AddAccountActivity::class.java, Intent().putExtra("type", 0)).setup().get()
        AppTest.waitUntil { alipay.findViewById<EditText>(R.id.et_account).text.toString() == "linxiao@alipay" }
        val wx = Robolectric.buildActivity(AddAccountActivity::class.java, Intent().putExtra("type", 1)).setup().get()
        // Waits until the stored-account request has answered before editing any field.
        AppTest.waitUntil { wx.mViewModel.getAccountLiveData.value != null }
        wx.findViewById<EditText>(R.id.et_account).setText("wx_linxiao")
        wx.findViewById<Button>(R.id.btn_commit).performClick()
        // Commit checks the fields in order: the real name first, then the payment code picture.
        assertEquals("请填写微信账号真实姓名", latestToast())
        wx.findViewById<EditText>(R.id.et_name).setText("林晓")
        wx.findViewById<Button>(R.id.btn_commit).performClick()
        assertEquals("请上传微信收款码", latestToast())
        // a picture whose file name has no extension goes up as jpeg
        picked(wx, PictureConfig.CHOOSE_REQUEST, suffix = "")
        // The stub server records this upload under id 702, and the test waits for that record to
        // appear.
        AppTest.waitUntil { StubServer.find("uploads", "img_id", "702") != null }
        assertTrue(StubServer.find("uploads", "img_id", "702").get("url").asString.endsWith("/up702.jpeg"))
        // The activity keeps the returned image id in imgId, and the next commit depends on it.
        AppTest.waitUntil { wx.imgId == 702 }
        wx.findViewById<Button>(R.id.btn_commit).performClick()
        // A successful save finishes the activity.
        AppTest.waitUntil { wx.isFinishing }
        assertEquals("林晓", StubServer.find("accounts", "acc_no", "wx_linxiao").get("acc_name").asString)
        // type_id 1 matches the "type" extra that opened the WeChat form.
        assertEquals(1, StubServer.find("accounts", "acc_no", "wx_linxiao").get("type_id").asInt)
    }

    @Test
    fun inviteCodeIsShownAndCopied() {
        val activity = Robolectric.buildActivity(BuyInviteCodeActivity::class.java).setup().get()
        // The invite count arrives asynchronously. Seeing "2" shows the data has loaded before the
        // code is read.
        AppTest.waitUntil { activity.findViewById<TextView>(R.id.ficd_txt_invite_num).text.toString() == "2" }
        assertEquals("BLX1001", activity.findViewById<TextView>(R.id.ficd_txt_invite_code).text.toString())
        activity.findViewById<View>(R.id.ficd_btn_copy).performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("BLX1001", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun facePhotoNeedsNameAndPhotoThenUploads() {
        val activity = Robolectric.buildActivity(BuyPhotoActivity::class.java).setup().get()
        // The name is cleared first, so the empty-name message appears even if the screen had
        // filled one in.
        activity.findViewById<EditText>(R.id.et_name).setText("")
        activity.findViewById<Button>(R.id.btn_commit).performClick()
        assertEquals("请填写真实姓名", latestToast())
        activity.findViewById<EditText>(R.id.et_name).setText("林晓晓")
        activity.findViewById<Button>(R.id.btn_commit).performClick()
        assertEquals("请上传照片", latestToast())
        picked(activity, 188)
        activity.findViewById<Button>(R.id.btn_commit).performClick()
        AppTest.waitUntil { activity.isFinishing }
        assertEquals("林晓晓", member().get("real_name").asString)
        // face_img must no longer be its stub value ending in f1001.png, showing the upload
        // replaced it.
        assertFalse(member().get("face_img").asString.endsWith("f1001.png"))
    }
}
