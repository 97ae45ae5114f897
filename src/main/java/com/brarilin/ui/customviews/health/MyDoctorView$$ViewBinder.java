/*
 * Connects a MyDoctorView to the views of its layout and wires four click targets to the view's
 * handlers. bind finds each required view by id, casts it to the field type and stores it on the
 * target. On the single-doctor row, the multi-doctor row and the consult icon it also sets a
 * listener built from this binder and the target. unbind clears the seven stored fields and leaves
 * the listeners in place.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.middleware.widgets.RoundImageView;

public class MyDoctorView$$ViewBinder<T extends MyDoctorView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the detail method, since this view is stored
        // and also made clickable.
        view = finder.findRequiredView(source, R.id.rl_single, "field 'rlSingle' and method 'detail'");
        target.rlSingle = finder.castView(view, R.id.rl_single, "field 'rlSingle'");
        // The listener is attached to the same view that was just cast and stored in rlSingle.
        view.setOnClickListener(new DoctorDetailClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_doctor_photo, "field 'ivDoctorPhoto'");
        target.ivDoctorPhoto = finder.castView(view, R.id.iv_doctor_photo, "field 'ivDoctorPhoto'");
        view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
        target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
        view = finder.findRequiredView(source, R.id.tv_doctor_note, "field 'tvDoctorNote'");
        target.tvDoctorNote = finder.castView(view, R.id.tv_doctor_note, "field 'tvDoctorNote'");
        // The multi-doctor row is stored and wired to the doctor-list handler in the same way as
        // the single row.
        view = finder.findRequiredView(source, R.id.rl_multi, "field 'rlMulti' and method 'toDoctorList'");
        target.rlMulti = finder.castView(view, R.id.rl_multi, "field 'rlMulti'");
        view.setOnClickListener(new DoctorListClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_multi_title, "field 'tvMultiTitle'");
        target.tvMultiTitle = finder.castView(view, R.id.tv_multi_title, "field 'tvMultiTitle'");
        view = finder.findRequiredView(source, R.id.tv_multi_subtitle, "field 'tvMultiSubtitle'");
        target.tvMultiSubtitle = finder.castView(view, R.id.tv_multi_subtitle, "field 'tvMultiSubtitle'");
        // The consult icon gets only a listener and no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.iv_doctor_consult, "method 'onConsultClick'");
        view.setOnClickListener(new ConsultClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only references are nulled here; a missing id would already have failed in bind.
        target.rlSingle = null;
        target.ivDoctorPhoto = null;
        target.tvDoctorName = null;
        target.tvDoctorNote = null;
        target.rlMulti = null;
        target.tvMultiTitle = null;
        target.tvMultiSubtitle = null;
    }
}
