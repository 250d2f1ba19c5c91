/*
 * Plays a shop's live stream and runs its group chat on one screen. Launch data arrives as a
 * serialized StartLiveBean, and initView reads it, builds the player, joins the IM group named by
 * the bean's room number, registers the IM message and group listeners, and starts a 30-second
 * poll of the viewer count, which the observer from createObserver writes into tv_count. Text from
 * the send button, the input dialog, the comment view and EventBus TextBean events all goes
 * through senMsg, which echoes it into the chat list and sends it to the group once the user's
 * profile has loaded. onDestroy stops the poll, unregisters from EventBus and releases the player
 * and the IM listeners.
 */
package com.belromex.modulebliveplayer.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.apkfuns.logutils.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.tencent.emoji.CommentView
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.tuikit.live.component.input.InputTextMsgDialog
import com.tencent.qcloud.tim.tuikit.live.component.like.LikeFrequencyControl
import com.tencent.qcloud.tim.tuikit.live.component.message.ChatEntity
import com.tencent.qcloud.tim.tuikit.live.utils.UIUtil
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil
import com.belromex.base.base.activity.BaseActivity
import com.belromex.base.ext.parseState
import com.belromex.base.ext.view.gone
import com.belromex.base.ext.view.visible
import com.belromex.common.bean.StartLiveBean
import com.belromex.common.bean.TextBean
import com.belromex.common.utils.MmkvHelper
import com.belromex.modulebliveplayer.R
import com.belromex.modulebliveplayer.databinding.ActivityLivePlayerBinding
import com.belromex.modulebliveplayer.utils.LivePlayer
import com.belromex.modulebliveplayer.utils.LivePlayerImpl
import com.belromex.modulebliveplayer.vm.LiveListVM
import com.belromex.res.utils.setCircleImageUrl
import com.belromex.res.utils.toast

import kotlinx.android.synthetic.main.activity_live_player.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered as the player's callback in initPlayView, so LivePlayerImpl reports its playback and
 * URL events to the overrides below.
 */
class LivePlayerActivity : BaseActivity<LiveListVM, ActivityLivePlayerBinding>(),
    LivePlayer.OnLivePlayerCallback {


    /**
     * Created in initPlayView, which has to run before initRTMPURL calls setPlayURL on it; the
     * close button and onDestroy both call destroy on it.
     */
    private lateinit var mLivePlayer: LivePlayerImpl
    private var mLikeFrequencyControl: LikeFrequencyControl? = null
    private var mInputTextMsgDialog: InputTextMsgDialog? = null

    private var startLiveBean: StartLiveBean? = null
    /**
     * Profile of the logged-in IM user, filled in asynchronously by getUsersInfo in initView;
     * senMsg refuses to send while it is still null.
     */
    private var userInfo: V2TIMUserFullInfo? = null
    /**
     * IM group ID taken from the bean's roomNo in initPlayView; senMsg sends to it, and it stays
     * empty when the activity was started without a bean.
     */
    private var myRoomNo: String = ""
    private var userId: String = ""
    /**
     * Set with a safe call followed by toString, so without a bean it holds the text "null",
     * because toString on a null receiver returns that.
     */
    private var liveId: String = ""

    var isShow = false

    /**
     * Pointer position at ACTION_DOWN and the latest ACTION_MOVE position; the root touch listener
     * compares them on ACTION_UP to tell a swipe's direction.
     */
    private var mPosY = 0f
    private var mPosX = 0f
    private var mCurPosX = 0f
    private var mCurPosY = 0f

    /**
     * These three fields are written only by the global layout listener in setViewTreeObserver;
     * currentKeyboardH lets it skip layouts where the keyboard height has not changed.
     */
    private var screenHeight = 0//屏幕高度
    private var editTextBodyHeight = 0//评论区域高度
    private var currentKeyboardH = 0//键盘高度

    /**
     * The handler and runnable drive the repeating viewer-count poll started by time(); both are
     * kept so onDestroy can remove the pending post.
     */
    private var handler: Handler? = null
    private var msgListener: V2TIMSimpleMsgListener? = null
    private var runnable: Runnable? = null


    override fun layoutId(): Int {
        return R.layout.activity_live_player
    }

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)
        // Moves the top bar below the status bar so the immersive bar does not cover it.
        ImmersionBar.with(this)
                .apply {
                    titleBarMarginTop(cl_top)
                }
                .init()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The key "live_data" matches the one written by start() in the companion object.
        startLiveBean = intent.getSerializableExtra("live_data") as StartLiveBean?
        userId = MmkvHelper.getInstance().getObject("userId", String::class.java)
        // An empty playURL makes initRTMPURL use its built-in fallback address instead.
        playURL = startLiveBean?.dragUrl ?: ""
        liveId = startLiveBean?.liveId.toString()
        // Fetches the viewer count once right away; time() then repeats the request every 30
        // seconds.
        mViewModel.getLiveNum(liveId)
        initTextMessageView()
        time()
        LogUtils.i(playURL)
        // Must run before initRTMPURL, because it creates mLivePlayer; it also fills the header
        // from the bean, sets myRoomNo and joins the group.
        initPlayView()
        initRTMPURL()
        // Leaving goes through here: the server is told the viewer has exited, the player is
        // released and the activity finishes. onBackPressed routes to this same handler.
        iv_close.setOnClickListener {
            mViewModel.exitLive(liveId)
            mLivePlayer.destroy()
            finish()
        }
        tv_msg.setOnClickListener {
            showInputMsgDialog()
        }
        iv_car.setOnClickListener {
            // Resolves the "/goods/liveList" route with the bean attached; if navigation returns
            // null, nothing is shown.
            val dialogFragment = ARouter.getInstance().build("/goods/liveList")
                .withSerializable("liveInfo", startLiveBean).navigation() as DialogFragment?
            dialogFragment?.show(supportFragmentManager, "live")
        }
        // The label and local flag flip at once, before the request is sent; followStore gets 1 to
        // follow and 0 to unfollow the bean's shopId.
        tv_attention.setOnClickListener {
            val vm = LiveListVM()
            if (startLiveBean!!.isAttent) {
                tv_attention.text = "关注"
                startLiveBean!!.isAttent = false
                vm.followStore("${startLiveBean!!.shopId}", 0)
            } else {
                tv_attention.text = "已关注"
                startLiveBean!!.isAttent = true
                vm.followStore("${startLiveBean!!.shopId}", 1)
            }
        }
        iv_like.setOnClickListener {
            if (heart_layout != null) {
                heart_layout.addFavor()
            }
            // 点赞的频率限制
            if (mLikeFrequencyControl == null) {
                mLikeFrequencyControl = LikeFrequencyControl()
                mLikeFrequencyControl?.init(2, 1)
            }
        }

        tv_send.setOnClickListener {
            val text = et_send.text.toString()
            // Blank input only shows a toast; otherwise the field is cleared before the text is
            // sent.
            if (text.isEmpty()) toast("请输入要发送的内容") else {
                et_send.setText("")
                senMsg(text)
            }
        }

        cl_root.setOnClickListener {
            cv_edit.gone()
        }

        // Kept in a field so onDestroy can remove this exact listener instance from the SDK.
        msgListener = object : V2TIMSimpleMsgListener() {
            override fun onRecvGroupTextMessage(
                msgID: String?,
                groupID: String?,
                sender: V2TIMGroupMemberInfo?,
                text: String?
            ) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text)
                handleGroupTextMsg(sender!!, text)
            }
        }
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener)
        // Asks for the full profile of the logged-in user and keeps the first entry; until it
        // arrives, senMsg only shows a toast.
        V2TIMManager.getInstance().getUsersInfo(listOf(V2TIMManager.getInstance().loginUser),
            object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                override fun onSuccess(v2TIMUserFullInfos: List<V2TIMUserFullInfo>) {
                    userInfo = v2TIMUserFullInfos[0]
                }

                override fun onError(code: Int, desc: String) {

                }

            })

        // Every member who joins gets a notification row in the chat list, and any join or leave
        // also calls updateNun. onDestroy clears this listener by setting null.
        V2TIMManager.getInstance().setGroupListener(object : V2TIMGroupListener() {
            override fun onMemberEnter(groupID: String?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
                super.onMemberEnter(groupID, memberList)
                if (memberList != null) {
                    for (memberInfo in memberList) {
                        val entity = ChatEntity()
                        entity.senderName = getString(R.string.live_notification)
                        // Falls back to the member's userID when the nickname is empty; type 1
                        // marks this row as a notice, while chat text uses type 0.
                        val memberName: String = if (TextUtils.isEmpty(memberInfo.nickName)) {
                            getString(R.string.live_user_join_live, memberInfo.userID)
                        } else {
                            getString(R.string.live_user_join_live, memberInfo.nickName)
                        }
                        entity.content = memberName
                        entity.type = 1
                        updateIMMessageList(entity)
                    }
                }
                updateNun()
                LogUtils.i("有人进来了")
            }

            override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {
                super.onMemberLeave(groupID, member)
                updateNun()
                LogUtils.i("有人离开了")
            }
        })

        cl_root.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {

                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mPosX = event.x
                        mPosY = event.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        mCurPosX = event.x
                        mCurPosY = event.y
                    }
                    MotionEvent.ACTION_UP -> {
                        val y = mCurPosY - mPosY
                        val x = mCurPosX - mPosX


                        // Example: down at (100, 500), last move at (300, 520) gives x = 200 and y
                        // = 20; the horizontal distance wins and x is positive, so the controls
                        // are hidden. With x = -200 they are shown again.
                        if (Math.abs(y) > Math.abs(x)) {
                            //竖直滑动不处理
                        } else if (x > 0) {
                            //向右滑动
                            cl_control.gone()

                        } else {
                            //向左滑动
                            cl_control.visible()
                        }

                    }
                }
                // Not consumed, so the root's click listener still hides the comment box; the root
                // is clickable, so the later MOVE and UP events still come to this listener.
                return false
            }

        })

        // Only text sending is acted on here; a null text shows a toast instead of sending.
        cv_edit.setOperationDelegate(object : CommentView.OnComposeOperationDelegate {
            override fun onSendLocationClicked(v: View?) {

            }

            override fun onSendImageClicked(v: View?) {

            }

            override fun onSendText(text: String?) {
                if (text != null) {
                    senMsg(text)
                } else {
                    toast("不能为空")
                }
            }

            override fun onSendVoice(voiceFile: String?, voiceDuration: Int) {

            }

        })


    }

    private fun initTextMessageView() {
        //添加信息输入框
        mInputTextMsgDialog = InputTextMsgDialog(this, R.style.LiveInputDialog)
        if (mInputTextMsgDialog != null) {
            // Text confirmed in the dialog is sent through senMsg; the danmaku flag is ignored.
            mInputTextMsgDialog!!.setTextSendDelegate(object : InputTextMsgDialog.OnTextSendDelegate {
                override fun onTextSend(msg: String?, tanmuOpen: Boolean) {
                    senMsg(msg!!)
                }
            })
        }
    }

    /**
     * 打开信息输入框
     */
    private fun showInputMsgDialog() {
        // Widens the dialog to the full screen width and opens the soft keyboard together with it.
        val window = mInputTextMsgDialog!!.window
        val lp = window!!.attributes
        lp?.width = UIUtil.getScreenWidth(this)
        mInputTextMsgDialog!!.window!!.attributes = lp
        mInputTextMsgDialog!!.setCancelable(true)
        mInputTextMsgDialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        mInputTextMsgDialog!!.show()
    }

    /**
     * Runs on the main thread for any TextBean posted on the default EventBus while this activity
     * is registered, which is from initView until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendMsg(textBean: TextBean) {
        senMsg(textBean.content)
    }


    override fun createObserver() {
        super.createObserver()
        // parseState passes only the success value to this lambda, which shows the number as-is.
        mViewModel.liveNumLiveData.observe(this, Observer { state ->
            parseState(state, { num ->
                LogUtils.i("直播人数" + num)
                tv_count.text = "$num"
            })
        })
    }

    /**
     * The text goes into the local chat list before the send result is known, and neither send
     * callback changes the list afterwards.
     */
    private fun senMsg(msg: String) {
        if (userInfo != null) {
            this.handleTextMsg(userInfo!!, msg)
            V2TIMManager.getInstance().sendGroupTextMessage(
                msg,
                myRoomNo,
                2,
                object : V2TIMValueCallback<V2TIMMessage> {
                    override fun onSuccess(message: V2TIMMessage?) {

                    }

                    override fun onError(code: Int, desc: String) {

                    }

                })
        } else {
            toast("登录异常,请重新登录")
        }
    }

    /**
     * Back press follows the same exit path as the close button, including the exit request.
     */
    override fun onBackPressed() {
        iv_close.performClick()
    }


    /**
     * Builds a chat row from a plain user profile; the sender is the nickname, or the userID when
     * the nickname is empty.
     */
    fun handleTextMsg(userInfo: V2TIMUserInfo, text: String?) {
        val entity = ChatEntity()
        if (TextUtils.isEmpty(userInfo.nickName)) {
            entity.senderName = userInfo.userID
        } else {
            entity.senderName = userInfo.nickName
        }
        entity.content = text
        entity.type = 0
        updateIMMessageList(entity)
    }

    /**
     * Applies the same naming rule as handleTextMsg, but for the group member type the SDK gives
     * to the message listener.
     */
    fun handleGroupTextMsg(userInfo: V2TIMGroupMemberInfo, text: String?) {
        val entity = ChatEntity()
        if (TextUtils.isEmpty(userInfo.nickName)) {
            entity.senderName = userInfo.userID
        } else {
            entity.senderName = userInfo.nickName
        }
        entity.content = text
        entity.type = 0
        updateIMMessageList(entity)
    }

    private fun updateIMMessageList(entity: ChatEntity) {
        layout_chat.addMessageToList(entity)
    }


    /**
     * Sets up the player on the video view and hooks this activity in as its callback before any
     * URL is set.
     */
    private fun initPlayView() {
        mblp_liveplayer_video_view.setLogMargin(12f, 12f, 110f, 60f)
        mLivePlayer = LivePlayerImpl(this, mblp_liveplayer_video_view)
        mLivePlayer.setRenderMode(0)
        mLivePlayer.setCacheStrategy(1)
        mLivePlayer.setOnLivePlayerCallback(this)
        // Without a bean the header stays unfilled, myRoomNo stays empty and no group is joined.
        if (startLiveBean != null) {
            iv_head.setCircleImageUrl(startLiveBean?.headImg)
            tv_name.text = startLiveBean?.shopName
            tv_fans.text = "${startLiveBean?.fansNum}"
            if (startLiveBean!!.isAttent) {
                tv_attention.text = "已关注"
            } else tv_attention.text = "关注"
            myRoomNo = startLiveBean!!.roomNo.toString()
            joinGroup(myRoomNo)
        }
    }
    private fun joinGroup(roomId: String) {
        V2TIMManager.getInstance().joinGroup(roomId, "",
            object : V2TIMCallback {
                override fun onSuccess() {
                }

                override fun onError(code: Int, desc: String) {
                    // Error code 10013 is routed to the success callback, so it is handled like a
                    // join that went through; every other error is only logged.
                    if (code == 10013) {
                        onSuccess()
                    }
                    LogUtils.i(desc)
                }
            })
    }


    /**
     * This default is replaced in initView with the bean's dragUrl, or with an empty string,
     * before initRTMPURL reads it.
     */
    var playURL = "http://stream.example/live/cheshi.flv"
    private fun initRTMPURL() {
        // start() puts no "TYPE" extra, so type defaults to 1. Example: type 1 with a non-empty
        // dragUrl calls setPlayURL(1, dragUrl); type 2 with an empty playURL uses type 1 and the
        // fallback address.
        val type = intent.getIntExtra("TYPE", 1)
        if (type == 2) {
            if (TextUtils.isEmpty(playURL)) {
                mLivePlayer.setPlayURL(
                    1,
                    "http://stream.example/live/cheshi.flv"
                )
            } else {
                mLivePlayer.setPlayURL(2, playURL)
            }
        } else {
            if (TextUtils.isEmpty(playURL)) {
                mLivePlayer.setPlayURL(type, "http://stream.example/live/cheshi.flv")
            } else {
                mLivePlayer.setPlayURL(type, playURL)
            }
        }

        // Playback starts only after the URL has been set just above.
        mLivePlayer.startPlay()
    }

    companion object {
        /**
         * The bean may be null; the screen then opens with the player and chat but without the
         * shop header or group membership.
         */
        fun start(
            context: Context,
            startLiveBean: StartLiveBean?
        ) {
            val starter = Intent(context, LivePlayerActivity::class.java)
            starter.putExtra("live_data", startLiveBean)

            context.startActivity(starter)
        }
    }

    /**
     * The player callbacks below are received without any effect on this screen.
     */
    override fun onPlayEvent(event: Int, param: Bundle?) {

    }

    override fun onNetStatus(bundle: Bundle?) {

    }

    override fun onPlayStart(code: Int) {

    }

    override fun onPlayStop() {

    }

    override fun onFetchURLSuccess(url: String?) {

    }

    override fun onFetchURLFailure() {

    }

    override fun onFetchURLStart() {

    }

    /**
     * Watches the root layout to detect when the soft keyboard opens or closes.
     */
    private fun setViewTreeObserver() {
        val rootViewTreeObserver: ViewTreeObserver = cl_root.viewTreeObserver
        rootViewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val r = Rect()
                cl_root.getWindowVisibleDisplayFrame(r)
                val statusBarH = ScreenUtil.getStatusBarHeight()//状态栏高度
                val screenH = cl_root.rootView.height
                if (r.top != statusBarH) {
                    //沉浸式状态栏时r.top可能不是状态栏高度，改用getStatusBarHeight获取的状态栏高度
                    r.top = statusBarH
                }
                // Example: root height 2000, status bar 60 and frame bottom 1200 give 2000 - 1140
                // = 860, meaning the keyboard is open. With bottom at 2000 the result is 60, which
                // is below 150 and is treated as hidden.
                val keyboardH = screenH - (r.bottom - r.top)
                if (keyboardH == currentKeyboardH) {//有变化时才处理
                    return
                }
                currentKeyboardH = keyboardH
                screenHeight = screenH//应用屏幕的高度
                editTextBodyHeight = cl_comment.height
                LogUtils.i(keyboardH)
                // When the keyboard closes, the comment box is hidden unless its emoji panel is
                // showing.
                if (keyboardH < 150) {//说明是隐藏键盘的情况
                    if (!cv_edit.emojiVisibility) {
                        cv_edit.gone()
                    }
                    return
                }
            }
        })
    }


    fun updateNun() {
    }

    private fun time() {
        // Created on the thread running initView, so the poll runs on the main thread.
        handler = Handler()
        // Each run fetches the count and then posts itself again, so requests come every 30
        // seconds until onDestroy removes the callback.
        runnable = object : Runnable {
            override fun run() {
                mViewModel.getLiveNum(liveId)
                handler?.postDelayed(this, 30 * 1000L)
            }
        }
        // The first repeat comes 30 seconds after start, because initView has already made the
        // first request.
        handler?.postDelayed(runnable!!, 30 * 1000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending runnable ends the self-reposting chain.
        if (runnable != null && handler != null) {
            handler?.removeCallbacks(runnable!!)
        }
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
        // Releases the player and the IM listeners however the screen ends (close, rotation, system).
        mLivePlayer.destroy()
        V2TIMManager.getInstance().removeSimpleMsgListener(msgListener)
        V2TIMManager.getInstance().setGroupListener(null)
    }
}
