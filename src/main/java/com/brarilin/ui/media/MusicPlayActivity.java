/*
 * Shows the music player screen: track name, cover with a blurred backdrop, elapsed and total
 * time, a seek bar, the play icon and a position title. Button taps and seek-bar releases become
 * numeric commands for the MusicManager singleton. While started, it listens to local broadcasts
 * for play info and state changes. It also pulls the current state once in onStart, so the screen
 * is correct before any broadcast arrives. The started flag gates info updates, and the cover
 * view's tag holds the last loaded cover URL.
 */
package com.brarilin.ui.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.JJKApplication;
import com.brarilin.R;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.utils.ShareHelper;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.health.HealthLectureArticleActivity;
import com.brarilin.ui.media.lecture.PlayInfo;
import com.brarilin.ui.media.message.StateMessage;
import com.brarilin.ui.media.player.MusicManager;

import jp.wasabeef.blurry.Blurry;

public class MusicPlayActivity extends BaseActivity {
    @Bind(R.id.iv_blur_img)
    ImageView ivBlurImg;
    @Bind(R.id.iv_music_img)
    ImageView ivMusicImg;
    @Bind(R.id.iv_music_play)
    ImageView ivMusicPlay;
    @Bind(R.id.tv_topview_title)
    TextView mTitleView;
    @Bind(R.id.rl_blur_img)
    RelativeLayout rlBlurImg;
    @Bind(R.id.seekb_music)
    SeekBar seekbMusic;
    @Bind(R.id.tv_music_buffering)
    TextView tvMusicBuffering;
    @Bind(R.id.tv_music_current)
    TextView tvMusicCurrent;
    @Bind(R.id.tv_music_length)
    TextView tvMusicLength;
    @Bind(R.id.tv_music_name)
    TextView tvMusicName;

    /**
     * Both receivers are created once per activity, registered in onStart and unregistered in
     * onStop, so they only fire while the screen is visible.
     */
    PlayInfoReceiver playInfoReceiver = new PlayInfoReceiver();
    MusicStateReceiver musicStateReceiver = new MusicStateReceiver();

    String defaultCoverUrl = "drawable://2130837792";

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MusicPlayActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_play);
        ButterKnife.bind(this);
        mTitleView.setText("");
        tvMusicBuffering.setVisibility(View.GONE);
        setupViews();
    }

    private void setupViews() {
        // Sets up the backdrop blur with radius 20 and a fully transparent overlay colour (alpha
        // 0), computed off the main thread.
        Blurry.with(JJKApplication.getContext())
                .radius(20)
                .color(Color.argb(0, 255, 255, 255))
                .async()
                .onto(rlBlurImg);

        seekbMusic.setOnSeekBarChangeListener(new SeekBarListener());
    }

    private boolean started = false;
    @Override
    protected void onStart() {
        super.onStart();
        // started must be true before the updateMusicInfo call below, which otherwise returns
        // early.
        started = true;
        IntentFilter playInfoFilter = new IntentFilter();
        playInfoFilter.addAction("MUSIC_PLAY_INFO_ACTION");
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(playInfoReceiver, playInfoFilter);

        IntentFilter musicStateFilter = new IntentFilter();
        musicStateFilter.addAction("ACTION_MUSIC_STATE");
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(musicStateReceiver, musicStateFilter);

        // Pulling the current state and item here covers changes made while the receivers were
        // unregistered.
        onPlayStateChanged(MusicManager.getInstance().getState());
        updateMusicInfo(MusicManager.getInstance().getCurrentItem());
        updateTitle();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing started turns any later updateMusicInfo call into a no-op.
        started = false;
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(playInfoReceiver);
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(musicStateReceiver);
    }

    /**
     * 注销View
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, which the cover listener checks before touching them.
        ButterKnife.unbind(this);
    }

    // 各种点击事件
    @OnClick(R.id.iv_music_pre)
    public void musicPreClick() {
        MusicManager.sendCommand(6005);
    }

    @OnClick(R.id.iv_music_play)
    public void musicPlayClick() {
        // The same button toggles, sending 6002 when nothing is playing and 6003 otherwise. Its
        // icon changes only when a state broadcast arrives.
        if (!MusicManager.getInstance().isPlaying()) {
            MusicManager.sendCommand(6002);
        } else {
            MusicManager.sendCommand(6003);
        }
    }

    @OnClick(R.id.iv_music_next)
    public void musicNextClick() {
        MusicManager.sendCommand(6006);
    }

    @OnClick(R.id.ll_article)
    public void articleClick() {
        PlayInfo info = MusicManager.getInstance().getCurrentItem();
        // Both this and the share tap need a current item with a lecture; otherwise they do
        // nothing.
        if (info != null && info.getLecture() != null) {
            startActivity(HealthLectureArticleActivity.createIntent(this, info.getLecture()));
        }
    }

    @OnClick(R.id.ll_share)
    public void shareClick() {
        PlayInfo info = MusicManager.getInstance().getCurrentItem();
        if (info != null && info.getLecture() != null) {
            ShareHelper.shareLecture(this, info.getLecture().getId());
        }
    }

    private void updateMusicInfo(PlayInfo info) {
        if (!started) {
            return;
        }

        if (info == null) {
            return;
        }

        tvMusicName.setText(info.getName());

        long position = info.getPosition();
        long duration = info.getDuration();
        long bufferedPosition = info.getBufferedPosition();

        // A zero position or duration blanks both time labels instead of showing 00:00, while the
        // seek bar still gets the raw values.
        if (position == 0 || duration == 0) {
            tvMusicCurrent.setText("");
            tvMusicLength.setText("");
        } else {
            tvMusicCurrent.setText(formatTime(position));
            tvMusicLength.setText(formatTime(duration));
        }
        updateProgress(position, duration, bufferedPosition);

        String coverUrl;
        if (TextUtils.isEmpty(info.getImgUrl())) {
            coverUrl = defaultCoverUrl;
        } else {
            coverUrl = info.getImgUrl();
        }

        if(ivMusicImg != null) {
            ivMusicImg.setVisibility(View.VISIBLE);
            String tag = null;
            tag = (String) ivMusicImg.getTag();
            // The image is reloaded only when the tag differs from the chosen URL. For example, a
            // second broadcast for a track with URL a.jpg finds tag a.jpg and skips loading. An
            // empty tag, as before the first successful load, always triggers a load.
            if (TextUtils.isEmpty(tag) || !tag.equals(coverUrl)) {
                ImageLoaderHelper.displayImageWithListener(coverUrl, ivMusicImg, new CoverLoadListener(this, coverUrl));
            }
        }
    }

    private void updateProgress(long position, long duration, long bufferedPosition) {
        // Max and progress use the units of PlayInfo's duration and position, so the progress can
        // be sent back unchanged on release. Both are narrowed from long to int.
        seekbMusic.setMax((int) duration);
        seekbMusic.setProgress((int) position);
    }

    private void updateTitle() {
        int size = MusicManager.getInstance().getPlaylist().size();
        // getIndex is zero-based, so index 2 in a playlist of 5 shows 3/5.
        int index = MusicManager.getInstance().getIndex() + 1;
        mTitleView.setText("正在播放 " + index + "/" + size);
    }

    private void onPlayStateChanged(int state) {
        updateTitle();
        // Hiding the buffering label first means only state 5007 leaves it visible; unlisted
        // states keep the current play icon.
        tvMusicBuffering.setVisibility(View.GONE);
        switch (state) {
            case 5002:
                ivMusicPlay.setImageResource(R.drawable.music_pause);
                break;
            case 5003:
                ivMusicPlay.setImageResource(R.drawable.music_play);
                break;
            case 5004:
                ivMusicPlay.setImageResource(R.drawable.music_play);
                break;
            case 5005:
                ivMusicPlay.setImageResource(R.drawable.music_pause);
                break;
            case 5006:
                ivMusicPlay.setImageResource(R.drawable.music_pause);
                break;
            case 5007:
                tvMusicBuffering.setVisibility(View.VISIBLE);
                break;
        }
    }

    private String formatTime(long time) {
        String min;
        String sec;
        // Input is in milliseconds. 125000 becomes 125 seconds, giving minute 2 and second 5,
        // shown as 02:05. Each part is padded to two digits, and minutes past 99 just grow wider.
        time = time/1000;
        if (time == 0) {
            return "00:00";
        } else {
            int minute = (int) (time / 60);
            int second = (int) (time % 60);
            min = minute >= 10 ? minute + "" : "0" + minute;
            sec = second >= 10 ? second + "" : "0" + second;
            return min + ":" + sec;
        }
    }

    class PlayInfoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PlayInfo info = (PlayInfo) intent.getSerializableExtra("key_music_play_info");
            // Info broadcasts refresh the screen only while the player state is 5002; in other
            // states they are ignored.
            if (MusicManager.getInstance().getState() == 5002) {
                updateMusicInfo(info);
            }
        }
    }

    class MusicStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            StateMessage message = (StateMessage) intent.getSerializableExtra("key_music_state");
            // onPlayStateChanged also refreshes the title, so the position count follows track
            // changes.
            onPlayStateChanged(message.state);
        }
    }

    private class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // A seek is sent as trigger 6007 with the released progress value, but only in state
            // 5002 or 5003; in any other state the drag does not affect playback.
            if (MusicManager.getInstance().getState() == 5002 ||
                    MusicManager.getInstance().getState() == 5003) {
                MusicManager.sendTrigger(6007, seekBar.getProgress());
            }
        }
    }

}
