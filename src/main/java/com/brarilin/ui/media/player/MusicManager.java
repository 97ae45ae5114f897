/*
 * Process-wide player state shared between the UI and MusicService: the current user's playlist,
 * the current index, a state code, and one lazily created IjkMediaPlayer. The static helpers reach
 * the service only through local broadcasts. sendTrigger wraps a command and index in a
 * TriggerMessage that the service's receiver executes, and sendState broadcasts a StateMessage
 * back out. playAt starts the service when it is not running, passing the index in the start
 * intent, and otherwise broadcasts a play command directly. Playlists are keyed by user id, so
 * getPlaylist returns the list of the user captured when the singleton was built.
 */
package com.brarilin.ui.media.player;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.brarilin.JJKApplication;
import com.brarilin.entity.UserEntity;
import com.brarilin.ui.media.lecture.PlayInfo;
import com.brarilin.ui.media.message.StateMessage;
import com.brarilin.ui.media.message.TriggerMessage;
import com.brarilin.ui.media.service.MusicService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 播放管理
 */
public class MusicManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static MusicManager instance = null;

    /**
     * Read once when the singleton is constructed, so playlists stay keyed by that id even if
     * UserEntity later reports a different one.
     */
    private String userId = UserEntity.getInstance().getUserId();

    /**
     * Playlists by key; user ids and the debug key share this map.
     */
    private Map<String, List<PlayInfo>> playlists = new HashMap<>();

    private boolean playing = false;

    // 状态：5001 空闲，5002 播放，5003 暂停，5004 停止
    private int state = 5001;

    /**
     * Position of the current item in the current user's playlist; playIndex keeps it within
     * range, but setIndex itself does no checking.
     */
    private int index = 0;

    /**
     * Single player instance shared with MusicService, created on the first getPlayer call.
     */
    private IjkMediaPlayer player;

    private MusicManager() {
    }

    public static MusicManager getInstance() {
        if (instance == null) {
            instance = new MusicManager();
            // The debug list goes under its own key, and the current user then gets an empty list,
            // so getPlaylist starts out empty rather than null.
            instance.loadDebugPlaylist();
            instance.setPlaylist(null);
        }
        return instance;
    }

    /**
     * 发送命令
     */
    public static void sendCommand(int command) {
        // An index of -1 tells the service's play branch that no item was chosen.
        sendTrigger(command, -1);
    }

    /**
     * 发送触发
     */
    public static void sendTrigger(int command, int index) {
        TriggerMessage message = new TriggerMessage(command, index);
        Intent intent = new Intent();
        intent.setAction("ACTION_MUSIC_TRIGGER");
        intent.putExtra("key_music_trigger", message);
        // Local broadcasts stay inside this app process; MusicService's trigger receiver handles
        // this action.
        LocalBroadcastManager.getInstance(JJKApplication.getContext()).sendBroadcast(intent);
    }

    /**
     * 发送状态
     */
    public static void sendState(int state) {
        StateMessage message = new StateMessage(state);
        Intent intent = new Intent();
        intent.setAction("ACTION_MUSIC_STATE");
        intent.putExtra("key_music_state", message);
        LocalBroadcastManager.getInstance(JJKApplication.getContext()).sendBroadcast(intent);
    }

    /**
     * 启动指定播放
     */
    private static void startServiceAt(Context context, int index) {
        // When the service is already up, playAt sends a trigger instead, so this covers only the
        // first start.
        if (!MusicService.running) {
            context.startService(MusicService.createIntent(context, index));
        }
    }

    /**
     * 启动播放
     */
    public static void startService(Context context) {
        if (!MusicService.running) {
            // Passing -1 makes onStartCommand skip the play trigger, so the service starts without
            // playing anything.
            context.startService(MusicService.createIntent(context, -1));
        }
    }

    /**
     * 指定ID播放
     */
    public static void playByName(Context context, String id) {
        List<PlayInfo> playlist = MusicManager.getInstance().getPlaylist();

        // Falls back to the first item when id is empty, the playlist is null, or no entry
        // matches; for example id "2" in a list with ids 0, 1, 2 gives index 2.
        int index = 0;

        if (playlist != null && !TextUtils.isEmpty(id)) {
            for (int i = 0; i < playlist.size(); i++) {
                if (id.equals(playlist.get(i).getId())) {
                    index = i;
                    break;
                }
            }
        }
        MusicManager.playAt(context, index);
    }

    /**
     * 指定索引播放
     */
    public static void playAt(Context context, int index) {
        // A fresh service gets the index in its start intent and sends the play trigger itself
        // once its receiver is registered; a running one gets the trigger directly.
        if (!MusicService.running) {
            startServiceAt(context, index);
        } else {
            sendTrigger(6002, index);
        }
    }

    /**
     * 获取当前播放对象
     */
    public PlayInfo getCurrentItem() {

        List<PlayInfo> playlist = getPlaylist();

        // Returns null when the index is past the end, including for an empty list.
        return index < playlist.size() ? playlist.get(index) : null;
    }


    /**
     * 获得当前用户播放列表
     */
    public List<PlayInfo> getPlaylist() {
        return playlists.get(userId);
    }

    /**
     * 设置当前用户播放列表
     */
    public void setPlaylist(List<PlayInfo> playlist) {
        // Copies the entries into a new list so later changes to the caller's list do not alter
        // the stored one; null stores an empty list.
        List<PlayInfo> infos = new ArrayList<>();
        if (playlist != null) {
            infos.addAll(playlist);
        }
        playlists.put(userId, infos);
    }

    private static final String[] DEBUG_NAMES = new String[]{
            "李白", "翻白眼", "告白气球"
    };

    private static final String[] DEBUG_URLS = new String[]{
            "http://www.0dutv.com/plug/down/up2.php/5016168.mp3",
            "http://media.example/fanbaiyan.mp3",
            "http://media.example/gaobaiqiqiu.mp3"
    };

    /**
     * 加载调试列表
     */
    public void loadDebugPlaylist() {
        List<PlayInfo> playlist = new ArrayList<>();
        // Uses the shorter array's length so names and URLs pair up by position.
        int count = DEBUG_NAMES.length >= DEBUG_URLS.length ? DEBUG_URLS.length : DEBUG_NAMES.length;
        for (int i = 0; i < count; i++) {
            PlayInfo playInfo = new PlayInfo();
            // Ids are the positions as strings, "0", "1", "2", which is what playByName compares
            // against.
            playInfo.setId(i + "");
            playInfo.setName(DEBUG_NAMES[i]);
            playInfo.setAudioUrl(DEBUG_URLS[i]);
            playlist.add(playInfo);
        }
        playlists.put("key_data_debug", playlist);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public IjkMediaPlayer getPlayer() {
        if (player == null) {
            player = new IjkMediaPlayer();
        }
        return player;
    }

    public final static class ValueHolder {
        public int value;

        public ValueHolder(int value) {
            this.value = value;
        }
    }
}
