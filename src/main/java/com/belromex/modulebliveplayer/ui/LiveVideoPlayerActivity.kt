/*
 * Plays a single video in a detail screen and lets the viewer open a goods list for the related
 * live session. The video URL and live id come from intent extras; the URL feeds the option
 * builder that configures the player, and playback then starts right away. The live id is sent to
 * a view model, whose result is unpacked by the parseState extension at the bottom. Once that
 * succeeds, the stored StartLiveBean is passed to a routed dialog fragment opened from the cart
 * button.
 */
package com.belromex.modulebliveplayer.ui

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.tools.ToastUtils
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer
import com.belromex.base.base.appContext
import com.belromex.base.ext.view.gone
import com.belromex.base.network.AppException
import com.belromex.base.state.ResultState
import com.belromex.common.bean.StartLiveBean
import com.belromex.modulebliveplayer.R
import com.belromex.modulebliveplayer.vm.LiveListVM

class LiveVideoPlayerActivity : GSYBaseActivityDetail<NormalGSYVideoPlayer>() {
    private lateinit var videoUrl: String
    private var liveId = "0"
    var startLiveBean: StartLiveBean?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.textColorPrimary)
            statusBarDarkFont(false)
            fitsSystemWindows(true)
        }.init()
        setContentView(R.layout.activity_video_player_live)
        // getGSYVideoOptionBuilder reads this lateinit field, so it must be assigned before the
        // player is set up below, or reading it would throw.
        videoUrl = intent.getStringExtra("videoPath")?:""
        // A missing extra falls back to "0", the same as the field's initial value.
        liveId = intent.getStringExtra("liveId")?:"0"
        initVideoBuilderMode()
        val videoPlayer = findViewById<NormalGSYVideoPlayer>(R.id.video_view)
        videoPlayer.fullscreenButton.gone()
        findViewById<NormalGSYVideoPlayer>(R.id.video_view).startPlayLogic()
        findViewById<ImageView>(R.id.back).setOnClickListener {
            this@LiveVideoPlayerActivity.onBackPressed()
        }
        val viewModel = LiveListVM()
        // The result arrives asynchronously through viewLiveLiveData, which is observed with this
        // activity as lifecycle owner.
        viewModel.getViewLive(liveId)
        // 监听UI状态变化
        viewModel.viewLiveLiveData.observe(this, Observer { resultState ->
            parseState(resultState, {
                // Until this runs, startLiveBean stays null and the cart button does nothing.
                startLiveBean=it
            },{
                ToastUtils.s(appContext, it.message)
            })
        })
        var cartButton = findViewById<ImageView>(R.id.iv_car)
        cartButton.setOnClickListener {
            if (startLiveBean!=null){
                // The route gets the live info as a serializable extra and isVideo set to true; a
                // null navigation result leaves nothing to show.
                var fragment = (ARouter.getInstance().build("/goods/liveList").withSerializable("liveInfo", startLiveBean).withBoolean("isVideo",true).navigation() as DialogFragment?)
                fragment?.show(supportFragmentManager,"live")

            }
        }
    }

    override fun getGSYVideoPlayer(): NormalGSYVideoPlayer {
        return findViewById(R.id.video_view)
    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {

        // Touch gestures and auto-rotation are turned off, and the stream is cached while it
        // plays.
        return GSYVideoOptionBuilder()

            .setUrl(videoUrl)


            .setCacheWithPlay(true)

            .setIsTouchWiget(false)

            .setRotateViewAuto(false)

            .setLockLand(false)

            .setShowFullAnimation(false)

            .setNeedLockFull(false)

            .setSeekRatio(1F)

    }

    /**
     * Left empty so that full-screen requests do nothing, matching the hidden full-screen button.
     */
    override fun clickForFullScreen() {

    }

    override fun getDetailOrientationRotateAuto(): Boolean {

        return false

    }



    override fun onResume() {

        super.onResume()

        // Mute is cleared on the shared manager before playback resumes.
        GSYVideoManager.instance().setNeedMute(false)

        findViewById<NormalGSYVideoPlayer>(R.id.video_view).onVideoResume()

    }

    override fun onPause() {

        super.onPause()

        findViewById<NormalGSYVideoPlayer>(R.id.video_view).onVideoPause()

    }


}

fun <T : Any> LiveVideoPlayerActivity.parseState(
    resultState: ResultState<T>,
    onSuccess: ((T) -> Unit),
    onError: ((AppException) -> Unit)?=null,
    onLoading: (() -> Unit)?=null
) {
    // Loading states are ignored here
    when (resultState) {
        is ResultState.Success -> onSuccess(resultState.data)
        is ResultState.Error -> {
            // onError is optional, so when it is null an error is dropped without any message.
            onError?.invoke(resultState.error)
        }
        else -> {}
    }
}
