/*
 * Shows one doctor's profile and opens a private chat with that doctor when the consult icon is
 * tapped. createIntent puts a DoctorListItem and an enterprise flag into extras. onCreate binds
 * the views, then initViews reads the extras, fills the photo and text through bindDoctorInfo, and
 * shows the consult icon. onImClick is reached through the view binder's click listener and reads
 * the same doctor and isEnterprise fields, so it relies on initViews having run first.
 */
package com.brarilin.ui.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.DoctorListItem;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.analytics.AnalyticsUtils;
import com.brarilin.middleware.widgets.RoundImageView;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.im.ChatManager;

public class MyDoctorActivity extends BaseActivity {

    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.iv_more_infor)
    ImageView ivIm;
    @Bind(R.id.iv_doctor_photo)
    RoundImageView ivDoctorPhoto;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tv_doctor_work_time)
    TextView tvDoctorWorkTime;
    @Bind(R.id.tv_doctor_note)
    TextView tvDoctorNote;
    @Bind(R.id.tv_doctor_goodat)
    TextView tvDoctorGoodat;
    @Bind(R.id.tv_doctor_experience)
    TextView tvDoctorExperience;
    @Bind(R.id.tv_doctor_profile)
    TextView tvDoctorProfile;
    /**
     * This stays null when the intent lacks the key_data extra. Both bindDoctorInfo and onImClick
     * check for that case before using it.
     */
    private DoctorListItem doctor;
    private boolean isEnterprise;

    public static Intent createIntent(Context context, DoctorListItem doctor, boolean isEnterprise) {
        Intent intent = new Intent();
        intent.setClass(context, MyDoctorActivity.class);
        // initViews reads this extra back with getSerializableExtra and casts it, so the object
        // must travel as a Serializable under this exact key.
        intent.putExtra("key_data", doctor);
        intent.putExtra("key_is_enterprise", isEnterprise);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_doctor);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // The title bar background is set to the transparent color resource.
        titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        doctor = (DoctorListItem) getIntent().getSerializableExtra("key_data");
        // The flag defaults to false when the extra is missing.
        isEnterprise = getIntent().getBooleanExtra("key_is_enterprise", false);
        bindDoctorInfo();
        // The icon's visibility and image are set in code, so the layout's defaults for this view
        // are overridden.
        ivIm.setVisibility(View.VISIBLE);
        ivIm.setImageResource(R.drawable.float_view_consult);
    }

    private void bindDoctorInfo() {
        if (doctor != null) {
            ImageLoaderHelper.displayImage(doctor.getLogo(), ivDoctorPhoto);
            tvDoctorName.setText(doctor.getDoctorName());
            tvDoctorNote.setText(doctor.getGrade());
            tvDoctorWorkTime.setText(doctor.getWorkTime());
            // Name, grade and work time are set even when they are empty. Specialty, experience
            // and profile are parsed as HTML and set only when non-empty; otherwise those views
            // keep their layout text.
            if (!TextUtils.isEmpty(doctor.getSpecialty())) {
                tvDoctorGoodat.setText(Html.fromHtml(doctor.getSpecialty()));
            }
            if (!TextUtils.isEmpty(doctor.getWorkExpence())) {
                tvDoctorExperience.setText(Html.fromHtml(doctor.getWorkExpence()));
            }
            if (!TextUtils.isEmpty(doctor.getRemarkApp())) {
                tvDoctorProfile.setText(Html.fromHtml(doctor.getRemarkApp()));
            }
        }
    }

    @OnClick(R.id.iv_more_infor)
    protected void onImClick() {
        // 8: IM connection state required for starting a chat
        if (doctor != null && ChatManager.getConnectionState() == 8) {
            // The chat is tracked before it opens. A null doctor or any other connection state
            // shows the network-error toast and starts no chat.
            AnalyticsUtils.trackIm(doctor.getDoctorId(), doctor.getDoctorName());
            ChatManager.startPrivateChat2(this, doctor.getDoctorId(),
                    doctor.getDoctorName(), isEnterprise);
        } else {
            AppUtils.showToastResource(this, R.string.usercenter_net_exception);
        }
    }

    @Override
    protected void onDestroy() {
        // The views are unbound after the base class finishes its own teardown. Nothing in this
        // class touches them after this point.
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
