/*
 * Shows the lecture currently held by the MusicManager player on the home health page, with a play
 * or pause icon. While the view is attached, a local broadcast receiver listens for two music
 * actions and calls refreshLecture. refreshLecture reads the player's current item and state,
 * redraws the view, and keeps the lecture for the play button. Nothing is filled in at
 * construction, so content first appears with the first broadcast. Tapping the card starts the
 * music service and opens the player screen.
 */
package com.brarilin.ui.customviews.health;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.health.HealthLecture;
import com.brarilin.middleware.utils.analytics.AnalyticsUtils;
import com.brarilin.ui.media.MusicPlayActivity;
import com.brarilin.ui.media.lecture.PlayInfo;
import com.brarilin.ui.media.player.MusicManager;

/**
 * 首页-健康管理 主界面 播放播放音乐
 */
public class HealthLectureView extends FrameLayout {


    @Bind(R.id.tv_lecture_title)
    TextView tvTitle;
    @Bind(R.id.tv_lecture_subtitle)
    TextView tvSubtitle;
    @Bind(R.id.iv_lecture_play)
    ImageView ivPlay;


    private Context context;

    public HealthLectureView(Context context) {
        this(context, null);
    }

    public HealthLectureView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public HealthLectureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * One receiver per view, registered on attach and unregistered on detach, so refreshes arrive
     * only while the view is in a window.
     */
    MusicReceiver musicReceiver = new MusicReceiver();

    @Override
    protected void onAttachedToWindow() {

        super.onAttachedToWindow();

        // Either action triggers the same full refresh; the intent's extras are not read.
        IntentFilter filter = new IntentFilter();

        filter.addAction("ACTION_MUSIC_STATE");
        filter.addAction("MUSIC_PLAY_INFO_ACTION");
        LocalBroadcastManager.getInstance(context).registerReceiver(musicReceiver, filter);
    }

    @Override
    protected void onDetachedFromWindow() {

        super.onDetachedFromWindow();

        LocalBroadcastManager.getInstance(context).unregisterReceiver(musicReceiver);
    }

    /**
     * Null until the first broadcast; musicPlayClick skips playback while it is null.
     */
    HealthLecture lecture;

    class MusicReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshLecture();
        }
    }

    private void refreshLecture() {
        PlayInfo mPlayInfo = MusicManager.getInstance().getCurrentItem();
        int state = MusicManager.getInstance().getState();

        // The lecture comes from the player rather than from the broadcast, so the title and
        // subtitle follow the player's current item.
        lecture = mPlayInfo.getLecture();
        tvTitle.setText(lecture.getName());
        tvSubtitle.setText(lecture.getSummary());

        // 按播放状态切换播放/暂停图标
        switch (state) {
            case 5002:
                ivPlay.setImageResource(R.drawable.music_pause_middle);
                break;
            case 5003:
                ivPlay.setImageResource(R.drawable.music_play_middle);
                break;
            case 5004:
                ivPlay.setImageResource(R.drawable.music_play_middle);
                break;
            case 5005:
                ivPlay.setImageResource(R.drawable.music_pause_middle);
                break;
            case 5006:
                ivPlay.setImageResource(R.drawable.music_pause_middle);
                break;
        }
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.health_lecture, this);
        // No refresh runs here, so the text views keep their layout defaults until a broadcast
        // arrives.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.ll_health_lecture)
    public void onClick() {
        AnalyticsUtils.trackHealthHome("healthclass_detail");
        // Each tap is recorded through two separate analytics helpers.
        com.brarilin.middleware.utils.AnalyticsUtils.onEventKeyValue(context, "health_home", "action", "healthclass_detail");
        // The service is started before the player screen is opened.
        MusicManager.startService(context);
        context.startActivity(MusicPlayActivity.createIntent(context));
    }

    @OnClick(R.id.iv_lecture_play)
    public void musicPlayClick() {

        AnalyticsUtils.trackHealthHome("healthclass_play");
        com.brarilin.middleware.utils.AnalyticsUtils.onEventKeyValue(context, "health_home", "action", "healthclass_play");

        //停了 开始播放当前
        if (!MusicManager.getInstance().isPlaying()) {
            if (lecture != null) {
                MusicManager.playByName(context, lecture.getId());
            }
        } else {
            MusicManager.sendCommand(6003);
        }
    }
}
