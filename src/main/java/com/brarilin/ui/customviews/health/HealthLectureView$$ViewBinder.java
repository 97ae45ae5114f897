/*
 * Connects HealthLectureView to its layout. The title, subtitle and play icon are cast into
 * fields, taps on the play icon go to musicPlayClick, and taps on the ll_health_lecture container
 * go to onClick. unbind clears only the three fields.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarilin.R;

public class HealthLectureView$$ViewBinder<T extends HealthLectureView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The play icon is fetched once and used for both the field and its click handler.
        view = finder.findRequiredView(source, R.id.iv_lecture_play, "field \'ivPlay\' and method \'musicPlayClick\'");
        target.ivPlay = (ImageView)finder.castView(view, R.id.iv_lecture_play, "field \'ivPlay\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.musicPlayClick();
            }
        });
        target.tvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_lecture_title, "field \'tvTitle\'"), R.id.tv_lecture_title, "field \'tvTitle\'");
        target.tvSubtitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_lecture_subtitle, "field \'tvSubtitle\'"), R.id.tv_lecture_subtitle, "field \'tvSubtitle\'");
        ((View)finder.findRequiredView(source, R.id.ll_health_lecture, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick();
            }
        });
    }
    
    @Override
    public void unbind(T target) {
        target.ivPlay = null;
        target.tvTitle = null;
        target.tvSubtitle = null;
    }
}
