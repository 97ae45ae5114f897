/*
 * Background service that owns playback: it receives command broadcasts, drives the shared
 * IjkMediaPlayer, and broadcasts play info and state codes back out. onCreate registers the
 * trigger receiver and a receiver for headset and call events, then takes the player from
 * MusicManager; onDestroy undoes both and releases the player. playIndex wraps the index into
 * range, resets the player, attaches listener objects and prepares the source asynchronously.
 * PreparedListener then starts playback and a ProgressTimer that broadcasts the position every 250
 * ms while the state is playing. The state code kept in MusicManager is updated here and in the
 * listeners, and the receiver's branches read it to choose between resuming and reloading.
 */
package com.brarilin.ui.media.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.brarilin.R;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.ConnectivityMonitor;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.ui.media.lecture.PlayInfo;
import com.brarilin.ui.media.message.TriggerMessage;
import com.brarilin.ui.media.player.MusicManager;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class MusicService extends Service {

    /**
     * Receives command broadcasts from MusicManager.sendTrigger; registered with the local
     * broadcast manager in onCreate.
     */
    private TriggerReceiver triggerReceiver = new TriggerReceiver();

    /**
     * Registered on the context rather than locally, since headset and call intents come from the
     * system.
     */
    private HeadsetReceiver headsetReceiver = new HeadsetReceiver();

    /**
     * At most one timer runs at a time, because startProgressTimer cancels the previous one before
     * creating a new one.
     */
    private ProgressTimer progressTimer;

    /**
     * Set by playIndex, true unless prepareAsync was reached; the play, previous and next branches
     * read it to decide whether to publish the playing state.
     */
    private boolean playFailed;

    /**
     * The same object MusicManager.getPlayer returns, assigned in onCreate; the listener classes
     * reach it through this field.
     */
    IjkMediaPlayer player;

    /**
     * Set in onCreate and cleared in onDestroy; MusicManager checks it to choose between starting
     * the service and sending a trigger.
     */
    public static boolean running = false;

    public static Intent createIntent(Context context, int index) {
        Intent intent = new Intent(context, MusicService.class);
        // A negative index means start without playing; see onStartCommand.
        intent.putExtra("key_index", index);
        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;

        //注册接收控制广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_MUSIC_TRIGGER");
        // Registered before onStartCommand runs, so the play trigger sent from there is received.
        LocalBroadcastManager.getInstance(this).registerReceiver(triggerReceiver, intentFilter);

        //注册来电事情
        IntentFilter headsetIntentFilter = new IntentFilter();
        headsetIntentFilter.addAction(Intent.ACTION_HEADSET_PLUG);//有线耳机插拔
        headsetIntentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);//电话的状态变化
        headsetIntentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);//拔打电话等相关的状态
        MusicService.this.registerReceiver(headsetReceiver, headsetIntentFilter);

        // Taken from the manager so the service and the manager refer to one player instance.
        player = MusicManager.getInstance().getPlayer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            int index = intent.getIntExtra("key_index", -1);

            // Starts from playAt carry an index of zero or more; startService passes -1, which
            // only creates the service.
            if (index >= 0) {
                MusicManager.sendTrigger(6002, index);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Receivers are removed and the timer cancelled before the player is released, so neither
        // a command nor a timer tick reaches the player after release.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(triggerReceiver);
        this.unregisterReceiver(headsetReceiver);
        cancelProgressTimer();
        player.release();

        // Cleared last, so a later playAt starts the service again instead of broadcasting to a
        // receiver that is gone.
        running = false;
    }

    /**
     * 发送详细的播放信息
     */
    protected void sendPlayInfo(PlayInfo playInfo) {
        // Receivers read the PlayInfo under this key; it is the same instance the playlist holds.
        Intent intent = new Intent();
        intent.putExtra("key_music_play_info", playInfo);
        intent.setAction("MUSIC_PLAY_INFO_ACTION");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * 操作指定索引项播放
     */
    protected void playIndex(int index) {
        // Starts as failed and is cleared only once prepareAsync returns, so every early exit
        // below leaves it set.
        playFailed = true;
        if (!ConnectivityMonitor.getInstance().isConnected()) {
            // With no connection, index, state and player are all left untouched.
            AppUtils.showToastResource(this, R.string.rc_notice_network_unavailable);

        } else {
            int size = MusicManager.getInstance().getPlaylist().size();

            // An empty playlist also leaves playFailed set, so callers do not publish the playing
            // state.
            if (size == 0) {
                
                //无播放列表
            
            } else {

                //索引矫正
                if (index >= size) {
                    // Wraps forward, for example index 3 in a list of 3 becomes 0, which lets next
                    // move from the last item to the first.
                    index = index % size;
                }
                if (index < 0) {
                    // Wraps backward, for example -1 with size 3 gives (-1 + 3) % 3 = 2, so
                    // previous from the first item goes to the last.
                    index = (index + size) % size;
                }
                MusicManager.getInstance().setIndex(index);

                final PlayInfo tempPlayInfo = MusicManager.getInstance().getCurrentItem();
                // Broadcast before loading so the UI can show the newly selected item at position
                // zero.
                tempPlayInfo.setPosition(0);
                sendPlayInfo(tempPlayInfo);

                try {
                    String audioToPlay = tempPlayInfo.getAudioUrl();

                    if (!TextUtils.isEmpty(audioToPlay)) {
                        // reset returns the player to its idle state so a new data source can be
                        // set, even during playback.
                        player.reset();
                        // setDataSource can throw for a source it cannot open; the catch below
                        // then requests stop. New listener objects replace those of the previous
                        // item on every call.
                        player.setDataSource(this, Uri.parse(audioToPlay));

                        //播放错误回调
                        player.setOnErrorListener(new ErrorListener(this));

                        //视频信息回调
                        player.setOnInfoListener(new InfoListener(this));

                        //播放完成回调
                        player.setOnCompletionListener(new CompletionListener(this));

                        //Seek命令完成的回调
                        player.setOnSeekCompleteListener(new SeekCompleteListener(this));

                        //准备播放的回调
                        player.setOnPreparedListener(new PreparedListener(this));

                        //异步加载资源，准备完毕后回调开始播放
                        player.prepareAsync();
                        // Cleared only after prepareAsync returned; preparation itself finishes
                        // later in PreparedListener.
                        playFailed = false;

                        // currentItem and tempPlayInfo are the same list entry; its duration stays
                        // zero until PreparedListener stores the real one.
                        PlayInfo currentItem = MusicManager.getInstance().getCurrentItem();
                        currentItem.setDuration(0);
                        currentItem.setPosition(0);
                        sendPlayInfo(tempPlayInfo);

                    } else {
                        // An item without an audio URL is handled like a failure: stop is
                        // requested and playFailed stays set.
                        MusicManager.sendCommand(6004);
                        cancelProgressTimer();// 停止进度指示
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MusicManager.sendCommand(6004);
                    cancelProgressTimer();
                }
            }
        }
    }

    /**
     * 开始计时器
     *
     * @param duration 总时长
     */
    void startProgressTimer(long duration) {
        // Cancelling first keeps a single timer alive; the new timer runs for Integer.MAX_VALUE
        // milliseconds, about 24.8 days, ticking every 250 ms.
        cancelProgressTimer();
        // 计时几乎无限长，直到被取消
        progressTimer = new ProgressTimer(MusicService.this, 2147483647L, duration, 250);
        progressTimer.start();
    }

    /**
     * 注销计时器
     */
    final void cancelProgressTimer() {
        // Does nothing when no timer was ever started; the field keeps referring to the cancelled
        // timer.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }

    /**
     * Local broadcasts arrive on the main thread, so commands are applied one at a time; the state
     * code in MusicManager decides each branch.
     */
    class TriggerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            TriggerMessage message = (TriggerMessage) intent.getSerializableExtra("key_music_trigger");
            if (message != null) {
                switch (message.command) {

                    /* 播放命令 */
                    case 6002: {
                        // Cleared first so the resume and same-item branches, which do not call
                        // playIndex, still publish the playing state.
                        playFailed = false;

                        //当前播放索引和当前指定播放索引不相同（当前索引不等于指定索引才)
                        if (MusicManager.getInstance().getIndex() != message.index) {

                            // -1 comes from sendCommand, meaning play or resume whichever item is
                            // current.
                            if (message.index == -1) {

                                //顶部发送播放命令(无指定索引)

                                //处于暂停状态重新继续播放
                                if (MusicManager.getInstance().getState() == 5003) {
                                    // Resumes a paused player at its position and restarts
                                    // progress ticks with the stored duration.
                                    player.start();
                                    startProgressTimer(MusicManager.getInstance().getCurrentItem().getDuration());
                                } else {
                                    // From idle, stopped or playing, the current item is loaded
                                    // again from the start.
                                    playIndex(MusicManager.getInstance().getIndex());
                                }
                            } else {
                                //顶部发送播放命令(有指定索引)
                                playIndex(message.index);
                            }
                        } else {

                            //由列表点击而来的播放命令(有指定索引序列即有Message序列)

                            if (MusicManager.getInstance().getState() == 5003) {
                                // Same index while paused resumes; while playing nothing is
                                // reloaded, but the playing state is still published below.
                                player.start();
                                startProgressTimer(MusicManager.getInstance().getCurrentItem().getDuration());
                            } else if (MusicManager.getInstance().getState() == 5004 || MusicManager.getInstance().getState() == 5001) {
                                // Same index while idle or stopped loads that item, for example
                                // the first play of item 0, since the index starts at 0.
                                playIndex(message.index);
                            }
                        }

                        // Reached after every branch above, except when playIndex could not start
                        // loading.
                        if (!playFailed) {
                            MusicManager.getInstance().setState(5002);
                            MusicManager.getInstance().setPlaying(true);
                            MusicManager.sendState(5002);
                        }
                        break;
                    }

                    /* 停止命令 */
                    case 6004: {
                        //如果当前是播放或者暂停状态
                        if (MusicManager.getInstance().getState() == 5002 || MusicManager.getInstance().getState() == 5003) {
                            // The player is stopped only from the playing or paused state, while
                            // the stopped state is recorded and broadcast in every case; the error
                            // and completion listeners cancel the progress timer next to sending
                            // this command.
                            player.stop();
                        }
                        MusicManager.getInstance().setState(5004);
                        MusicManager.getInstance().setPlaying(false);
                        MusicManager.sendState(5004);
                        break;
                    }

                    /* 暂停命令 */
                    case 6003:
                        //如果当前是播放状态
                        if (MusicManager.getInstance().getState() == 5002) {
                            // Only a playing player is paused; the timer is cancelled in every
                            // case.
                            player.pause();
                            MusicManager.getInstance().setState(5003);
                            MusicManager.getInstance().setPlaying(false);
                            MusicManager.sendState(5003);
                        }
                        cancelProgressTimer();
                        break;

                    /* 上一首 */
                    case 6005: {
                        // One before the current index; playIndex wraps -1 to the last item.
                        int pre = MusicManager.getInstance().getIndex() - 1;
                        playIndex(pre);
                        if (!playFailed) {
                            MusicManager.getInstance().setState(5002);
                            MusicManager.getInstance().setPlaying(true);
                            MusicManager.sendState(5002);
                        }
                        break;
                    }

                    /* 下一首 */
                    case 6006: {
                        // One after the current index; playIndex wraps past the end to the first
                        // item.
                        int next = MusicManager.getInstance().getIndex() + 1;
                        playIndex(next);
                        if (!playFailed) {
                            MusicManager.getInstance().setState(5002);
                            MusicManager.getInstance().setPlaying(true);
                            MusicManager.sendState(5002);
                        }
                        break;
                    }

                    /* 快进 */
                    case 6007:
                        //如果当前是播放状态
                        try {
                            if (MusicManager.getInstance().getState() == 5002 || MusicManager.getInstance().getState() == 5003) {
                                // For this command the index field carries the seek target in
                                // milliseconds; SeekCompleteListener later restarts the timer and
                                // marks the state playing.
                                int progress = message.index;
                                player.seekTo(progress);
                            }
                        } catch (Exception e) {
                            // Seek failures are only logged, and the state is left unchanged.
                            Logger.debug("MusicService", e.getMessage());
                        }
                        break;
                }
            }
        }
    }

    class HeadsetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.warn("MusicService", "[jdoe]:" + intent.getAction());
            //如果是在播放，暂停播放
            if (MusicManager.getInstance().getState() == 5002) {
                // Any headset plug change or call event pauses audio that is playing; the pause
                // goes through the trigger broadcast like other commands.
                MusicManager.sendCommand(6003);
            }
        }
    }

    /**
     * 播放进度计时器
     */
    class ProgressTimer extends CountDownTimer {

        private Context context;

        /**
         * Duration given at start; each tick writes it back onto the current item.
         */
        private long duration;

        public ProgressTimer(Context context, long millisInFuture, long duration, long countDownInterval) {
            // Ticks every countDownInterval milliseconds, 250 as created by startProgressTimer,
            // until millisInFuture elapses or cancel is called.
            super(millisInFuture, countDownInterval);
            this.context = context;
            this.duration = duration;
        }

        /**
         * 计时完成
         */
        @Override
        public void onFinish() {
            // Reached only after the long countdown ends.
            progressTimer.cancel();
        }

        /**
         * 计时中
         */
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                //如果播放器当前处于播放状态
                if (MusicManager.getInstance().getState() == 5002) {
                    // Position is read only while playing, so a paused or stopped item keeps its
                    // last broadcast position.
                    long position = player.getCurrentPosition();
                    PlayInfo currentInfo = MusicManager.getInstance().getCurrentItem();
                    currentInfo.setPosition(position);
                    currentInfo.setDuration(duration);
                    sendPlayInfo(currentInfo);
                }
            } catch (Exception e) {
                // Player exceptions are logged so a failed read does not propagate out of the
                // tick.
                Logger.debug("MusicService", "[jdoe]:" + e.getMessage());
            }
        }
    }
}
