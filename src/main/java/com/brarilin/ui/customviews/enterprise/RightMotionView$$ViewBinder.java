/*
 * Binds RightMotionView's widgets from its inflated layout in ButterKnife's generated form. bind
 * looks up nine views by id, casts each into the matching field and gives the two arrow images
 * their own click listeners; unbind clears the same nine fields. bind must run after the layout is
 * inflated, since every lookup is required.
 */
package com.brarilin.ui.customviews.enterprise;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class RightMotionView$$ViewBinder<T extends RightMotionView> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is missing from source, and the quoted description names
     * the field in that error; castView casts the found view to the field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.date_tv, "field 'dateTv'");
        target.dateTv = finder.castView(view, R.id.date_tv, "field 'dateTv'");
        view = finder.findRequiredView(source, R.id.enterprise_event_foot_tv, "field 'enterpriseEventFootTv'");
        target.enterpriseEventFootTv = finder.castView(view, R.id.enterprise_event_foot_tv, "field 'enterpriseEventFootTv'");
        view = finder.findRequiredView(source, R.id.enterprise_event_distance_tv, "field 'enterpriseEventDistanceTv'");
        target.enterpriseEventDistanceTv = finder.castView(view, R.id.enterprise_event_distance_tv, "field 'enterpriseEventDistanceTv'");
        view = finder.findRequiredView(source, R.id.enterprise_event_calorie_tv, "field 'enterpriseEventCalorieTv'");
        target.enterpriseEventCalorieTv = finder.castView(view, R.id.enterprise_event_calorie_tv, "field 'enterpriseEventCalorieTv'");
        view = finder.findRequiredView(source, R.id.mChartView, "field 'mChartView'");
        target.mChartView = finder.castView(view, R.id.mChartView, "field 'mChartView'");
        view = finder.findRequiredView(source, R.id.enterprise_event_my_time_tv, "field 'enterpriseEventMyTimeTv'");
        target.enterpriseEventMyTimeTv = finder.castView(view, R.id.enterprise_event_my_time_tv, "field 'enterpriseEventMyTimeTv'");
        view = finder.findRequiredView(source, R.id.unit_calorie_tv, "field 'unitCalorieTv'");
        target.unitCalorieTv = finder.castView(view, R.id.unit_calorie_tv, "field 'unitCalorieTv'");
        // Each arrow gets its own listener object, but both forward to the same onClick(View),
        // which tells them apart by id.
        view = finder.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'onClick'");
        target.leftIv = finder.castView(view, R.id.left_iv, "field 'leftIv'");
        view.setOnClickListener(new RightMotionLeftClickListener(this, target));
        view = finder.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onClick'");
        target.rightIv = finder.castView(view, R.id.right_iv, "field 'rightIv'");
        view.setOnClickListener(new RightMotionRightClickListener(this, target));
    }

    /**
     * Drops the view references held in the target's fields; the click listeners set in bind stay
     * on the views.
     */
    @Override public void unbind(T target) {
        target.dateTv = null;
        target.enterpriseEventFootTv = null;
        target.enterpriseEventDistanceTv = null;
        target.enterpriseEventCalorieTv = null;
        target.mChartView = null;
        target.enterpriseEventMyTimeTv = null;
        target.unitCalorieTv = null;
        target.leftIv = null;
        target.rightIv = null;
    }
}
