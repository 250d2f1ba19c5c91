/*
 * Shows a live room to an audience member in a fullscreen, screen-on window, built from a
 * StartLiveBean that comes from the launching intent or, failing that, from the last one saved to
 * preferences. onCreate resolves the bean, copies its room number, shop id and live id into
 * fields, fills the audience layout, then sets the layout's delegate; that order matters because
 * the delegate step uses the layout field the first step assigns. The delegate's callbacks exit
 * the live, open a goods dialog, or toggle following the shop through LiveListVM. Remote audio is
 * muted in onStop and unmuted in onResume, and TextBean events posted on EventBus are passed to
 * the room as chat text.
 */
package com.belromex.modulebliveplayer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.TUILiveRoomAudienceLayout;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomDef;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.TRTCLiveRoomImpl;
import com.belromex.common.bean.StartLiveBean;
import com.belromex.common.bean.TextBean;
import com.belromex.common.utils.SPUtil;
import com.belromex.modulebliveplayer.R;
import com.belromex.modulebliveplayer.vm.LiveListVM;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRoomAudienceActivity extends AppCompatActivity {

    private static final String TAG = "LiveAudienceActivity";
    private TUILiveRoomAudienceLayout mTUILiveRoomAudienceLayout;
    private int myRoomId;
    /**
     * Stays "0" until onCreate copies the bean's live id; onClose sends it to exitLive.
     */
    private String liveId = "0";
    private int userId;
    private StartLiveBean startLiveBean;

    /**
     * The bean goes under "live_data", the key onCreate reads back with getSerializableExtra.
     */
    public static void start(Context context, StartLiveBean bean) {
        Intent starter = new Intent(context, LiveRoomAudienceActivity.class);
        starter.putExtra("live_data", bean);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the early finish below; onDestroy still unregisters in that case.
        EventBus.getDefault().register(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setTurnScreenOn(true);
        }

        setContentView(R.layout.activity_live_room_audience);
        startLiveBean = (StartLiveBean) getIntent().getSerializableExtra("live_data");
        // Without intent data, fall back to the last saved live room
        if (startLiveBean != null) {
            // Saving it lets a later launch without extras reopen this same room.
            SPUtil.saveObjectExt(this, "liveData", startLiveBean);
        } else {
            startLiveBean = (StartLiveBean) SPUtil.readObjectExt(this, "liveData");
        }
        // With neither intent data nor a saved room there is no room to show.
        if (startLiveBean == null) {
            finish();
            return;
        }
        myRoomId = startLiveBean.getRoomNo();
        userId = startLiveBean.getShopId();
        // The numeric live id becomes a string, so 42 gives "42".
        liveId = startLiveBean.getLiveId() + "";
        initLiveRoomAudienceLayout();
        initLiveRoomAudienceLayoutDelegate();

    }


    private void initLiveRoomAudienceLayout() {
        mTUILiveRoomAudienceLayout = findViewById(R.id.layout_room_audience);
        int roomId = myRoomId;
        String userid = userId + "";
        ArrayList<TRTCLiveRoomDef.TRTCLiveUserInfo> userInfos = new ArrayList<>();
        // Each user in the bean becomes a TRTCLiveUserInfo, with the numeric user id turned into a
        // string.
        for (int i = 0; i < startLiveBean.getUserList().size(); i++) {
            TRTCLiveRoomDef.TRTCLiveUserInfo info = new TRTCLiveRoomDef.TRTCLiveUserInfo();
            info.userName = startLiveBean.getUserList().get(i).getNickName();
            info.userId = startLiveBean.getUserList().get(i).getUserId() + "";
            info.avatarUrl = startLiveBean.getUserList().get(i).getHeadImg() + "";
            userInfos.add(info);

        }

        // The shop id is passed as the user id string. The fan count is passed as a string, and
        // the bean's attention flag is passed as the starting follow state.
        mTUILiveRoomAudienceLayout.initWithRoomId(getSupportFragmentManager(), roomId, userid, false, "",
                startLiveBean.getFansNum() + "", userInfos, startLiveBean.isAttent());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The shared room instance keeps running while the activity is hidden, so only its remote
        // audio is silenced; onResume turns it back on.
        TRTCLiveRoomImpl.sharedInstance(this).muteAllRemoteAudio(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TRTCLiveRoomImpl.sharedInstance(this).muteAllRemoteAudio(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initLiveRoomAudienceLayoutDelegate() {
        mTUILiveRoomAudienceLayout.setLiveRoomAudienceDelegate(new TUILiveRoomAudienceLayout.TUILiveRoomAudienceDelegate() {
            @Override
            public void onClose() {
                LiveListVM liveListVM = new LiveListVM();
                // The exit is reported with the live id before the activity closes.
                liveListVM.exitLive(liveId);
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }

            @Override
            public void onClickShop() {
                // The route is cast to DialogFragment; a route that does not resolve gives null.
                DialogFragment fragment = (DialogFragment) ARouter.getInstance()
                        .build("/goods/liveList")
                        .withSerializable("liveInfo", startLiveBean)
                        .navigation();

                if (fragment != null) fragment.show(getSupportFragmentManager(), "live");
            }

            @Override
            public void onClickAttention() {
                LiveListVM liveListVM = new LiveListVM();
                // The view, the bean and the server request flip together. A followed shop sends 0
                // and an unfollowed one sends 1. The bean is updated so the next tap flips back,
                // and the goods dialog gets the current state.
                if (startLiveBean.isAttent()) {
                    mTUILiveRoomAudienceLayout.setAttention(false);
                    startLiveBean.setAttent(false);
                    liveListVM.followStore(startLiveBean.getShopId() + "", 0);
                } else {
                    mTUILiveRoomAudienceLayout.setAttention(true);
                    startLiveBean.setAttent(true);
                    liveListVM.followStore(startLiveBean.getShopId() + "", 1);

                }

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendMsg(TextBean eventBean) {
        // The layout is null if onCreate finished early, so events are dropped then.
        if (mTUILiveRoomAudienceLayout != null) {
            mTUILiveRoomAudienceLayout.sendText(eventBean.getContent());
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The layout is told about the back press after the activity has handled it.
        mTUILiveRoomAudienceLayout.onBackPressed();
    }
}
