/*
 * Handles the health lecture detail response by turning it into a one-item playlist and opening
 * the music player. On a successful, non-empty result it starts the music service and sends
 * command 6004. It then installs the playlist, posts a ValueHolder(2001) event, sends command 6002
 * and launches the player screen. Any exception along the way, including a JSON parse error, is
 * caught and logged at debug level, and then nothing plays.
 */
package com.brarilin.middleware.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.health.HealthLecture;
import com.brarilin.middleware.net.EmptyNetCallback;
import com.brarilin.ui.media.MusicPlayActivity;
import com.brarilin.ui.media.lecture.PlayInfo;
import com.brarilin.ui.media.player.MusicManager;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

final class LectureCallback extends EmptyNetCallback {
    final Context context;

    LectureCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(String apiResult) {
        super.onSuccess(apiResult);
        if (!TextUtils.isEmpty(apiResult)) {
            try {
                HealthLecture.HealthLectureResult result = new Gson().fromJson(apiResult, HealthLecture.HealthLectureResult.class);
                if (result.isSuccess() && result.getJjk_result() != null) {
                    MusicManager.startService(context);
                    MusicManager.sendCommand(6004);
                    List<PlayInfo> list = new ArrayList<>();
                    list.add(PlayInfo.fromLecture(result.getJjk_result()));
                    MusicManager.getInstance().setPlaylist(list);
                    EventBus.getDefault().post(new MusicManager.ValueHolder(2001));
                    MusicManager.sendCommand(6002);
                    Intent intent = MusicPlayActivity.createIntent(context);
                    // The context passed in may not be an Activity. Starting an activity from a
                    // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                Logger.debug("SchemeUtils", e.getMessage());
            }
        }
    }
}
