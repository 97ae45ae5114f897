/*
 * Parses the lecture list reply and stores it on the fragment. It then turns each lecture into a
 * PlayInfo that replaces MusicManager's playlist, posts a ValueHolder(2001) event and refreshes
 * the fragment's list. Only onSuccess is overridden, so other outcomes get EmptyNetCallback's
 * handling.
 */
package com.brarilin.ui.navifragment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.health.HealthLecture;
import com.brarilin.entity.health.HealthLectureList;
import com.brarilin.middleware.net.EmptyNetCallback;
import com.brarilin.ui.media.lecture.PlayInfo;
import com.brarilin.ui.media.player.MusicManager;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

class LectureListCallback extends EmptyNetCallback {
    final HealthLectureFragment fragment;

    LectureListCallback(HealthLectureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            HealthLectureList.HealthLectureListResult healthLectureListResult = new Gson().
                    fromJson(result, HealthLectureList.HealthLectureListResult.class);
            if (healthLectureListResult.isSuccess()) {
                HealthLectureList entity = healthLectureListResult.getJjk_result();
                // Assigned before the null checks, so a successful reply with no result still sets
                // the fragment's list to null, and no playlist change or refresh follows.
                fragment.lectureList = entity;
                if (null != fragment.lectureList
                        && null != fragment.lectureList.getHealthLectureList()) {
                    List<PlayInfo> playList = new ArrayList<PlayInfo>();
                    // One PlayInfo per lecture, in list order; an empty lecture list replaces the
                    // playlist with an empty one.
                    for (HealthLecture oneInfo : fragment.lectureList.getHealthLectureList()) {
                        PlayInfo onePlay = PlayInfo.fromLecture(oneInfo);
                        playList.add(onePlay);
                    }

                    MusicManager.getInstance().setPlaylist(playList);
                    // Posted only after setPlaylist has run, so the event follows the new
                    // playlist.
                    EventBus.getDefault().post(new MusicManager.ValueHolder(2001));

                    fragment.refreshList();
                }
            }
        }
    }
}
