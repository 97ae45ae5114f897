/*
 * Click handler for a lecture row that opens HealthLectureArticleActivity for the lecture captured
 * at construction. It reaches the context through the row's ViewHolder and its adapter.
 */
package com.brarilin.ui.navifragment;

import android.view.View;

import com.brarilin.entity.health.HealthLecture;
import com.brarilin.ui.health.HealthLectureArticleActivity;

class LectureArticleClickListener implements View.OnClickListener {
    final HealthLectureFragment.LectureAdapter.ViewHolder holder;
    final HealthLecture lecture;

    LectureArticleClickListener(HealthLectureFragment.LectureAdapter.ViewHolder holder, HealthLecture lecture) {
        this.holder = holder;
        this.lecture = lecture;
    }

    @Override
    public void onClick(View v) {
        // The intent carries the lecture stored in this listener, not whatever the holder shows at
        // tap time.
        holder.adapter.context.startActivity(HealthLectureArticleActivity
                .createIntent(holder.adapter.context, lecture));
    }
}
