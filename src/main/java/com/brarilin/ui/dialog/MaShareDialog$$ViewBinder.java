/*
 * Connects a MaShareDialog to its inflated layout: bind looks up each required view by id in the
 * source, casts it and stores it in the dialog's package-visible fields, then gives the two share
 * rows click listeners, and unbind clears the stored fields. The dialog calls bind after inflating
 * its layout and unbind when its view is destroyed, so the fields are non-null only between those
 * two calls.
 */
package com.brarilin.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class MaShareDialog$$ViewBinder<T extends MaShareDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // With ButterKnife, findRequiredView throws an exception naming the quoted description
        // when the id is absent from the layout, so every view looked up here must exist in the
        // dialog layout.
        view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
        target.rlContent = (ViewGroup) finder.castView(view, R.id.rl_content, "field 'rlContent'");
        view = finder.findRequiredView(source, R.id.bottom_share, "field 'bottomShare'");
        target.bottomShare = (ViewGroup) finder.castView(view, R.id.bottom_share, "field 'bottomShare'");
        view = finder.findRequiredView(source, R.id.bottom_qrcode, "field 'bottomQrcode'");
        target.bottomQrcode = (ViewGroup) finder.castView(view, R.id.bottom_qrcode, "field 'bottomQrcode'");
        view = finder.findRequiredView(source, R.id.tv_medi_age, "field 'mTvMediage'");
        target.mTvMediage = (TextView) finder.castView(view, R.id.tv_medi_age, "field 'mTvMediage'");
        view = finder.findRequiredView(source, R.id.tv_actual_age, "field 'mTvActualage'");
        target.mTvActualage = (TextView) finder.castView(view, R.id.tv_actual_age, "field 'mTvActualage'");
        view = finder.findRequiredView(source, R.id.tv_diff_age, "field 'mTvDiffage'");
        target.mTvDiffage = (TextView) finder.castView(view, R.id.tv_diff_age, "field 'mTvDiffage'");
        view = finder.findRequiredView(source, R.id.ll_shareto_firends, "method 'sharetoFirends'");
        // The share rows are not kept in fields; each only gets a listener built from this binder
        // and the target dialog.
        ShareToFriendsClickListener sharetoFirendsListener = new ShareToFriendsClickListener(this, target);
        view.setOnClickListener(sharetoFirendsListener);
        view = finder.findRequiredView(source, R.id.ll_shareto_timeline, "method 'sharetoTimeline'");
        ShareToTimelineClickListener shareToTimelineListener = new ShareToTimelineClickListener(this, target);
        view.setOnClickListener(shareToTimelineListener);
    }

    @Override
    public void unbind(T target) {
        // Only the six stored fields are cleared; the click listeners set in bind stay on their
        // views.
        target.rlContent = null;
        target.bottomShare = null;
        target.bottomQrcode = null;
        target.mTvMediage = null;
        target.mTvActualage = null;
        target.mTvDiffage = null;
    }
}
