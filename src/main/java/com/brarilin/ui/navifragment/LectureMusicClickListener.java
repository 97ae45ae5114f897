/*
 * Click handler for a lecture row's play control. It opens MusicPlayActivity and then asks
 * MusicManager to play the captured lecture by its id, using the adapter's context reached through
 * the ViewHolder.
 */
package com.brarilin.ui.navifragment;

import android.view.View;

import com.brarilin.entity.health.HealthLecture;
import com.brarilin.ui.media.MusicPlayActivity;
import com.brarilin.ui.media.player.MusicManager;

class LectureMusicClickListener implements View.OnClickListener {
    final HealthLectureFragment.LectureAdapter.ViewHolder holder;
    final HealthLecture lecture;

    LectureMusicClickListener(HealthLectureFragment.LectureAdapter.ViewHolder holder, HealthLecture lecture) {
        this.holder = holder;
        this.lecture = lecture;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.context.startActivity(MusicPlayActivity.createIntent(holder.adapter.context));
        // startActivity returns without waiting for the screen, so playback is requested while the
        // player screen is still opening.
        MusicManager.playByName(holder.adapter.context, lecture.getId());
    }
}
