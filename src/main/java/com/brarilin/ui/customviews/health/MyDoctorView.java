/*
 * Shows a card for the user's doctors: one doctor's photo, name and note, or a summary row when
 * there are several. setDoctors stores the list, user id and source, picks the single or multi
 * layout, and clears the available flag when the list is empty. The click handlers read that
 * shared state to open a private chat, the doctor's detail page or the full doctor list. A source
 * of "1" switches every text and the chat call to their enterprise variants.
 */
package com.brarilin.ui.customviews.health;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.DoctorListItem;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.ConnectivityMonitor;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.widgets.RoundImageView;
import com.brarilin.ui.discover.DoctorListActivity;
import com.brarilin.ui.health.MyDoctorActivity;
import com.brarilin.ui.im.ChatManager;

import java.util.ArrayList;

public class MyDoctorView extends FrameLayout {

    @Bind(R.id.rl_single)
    RelativeLayout rlSingle;
    @Bind(R.id.iv_doctor_photo)
    RoundImageView ivDoctorPhoto;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tv_doctor_note)
    TextView tvDoctorNote;
    @Bind(R.id.rl_multi)
    RelativeLayout rlMulti;
    @Bind(R.id.tv_multi_title)
    TextView tvMultiTitle;
    @Bind(R.id.tv_multi_subtitle)
    TextView tvMultiSubtitle;

    private Context context;
    private String userId;
    private String doctorSource;// 医生来源  1企业使用
    /**
     * Held as passed in; the click handlers read the first element or hand the whole list on.
     */
    private ArrayList<DoctorListItem> doctors;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set to false when setDoctors gets a null or empty list, and back to true when it gets
     * doctors. Every click handler returns early while it is false.
     */
    private boolean available = true;

    public MyDoctorView(Context context) {
        this(context, null);
    }

    public MyDoctorView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MyDoctorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.health_my_doctor, this);
        ButterKnife.bind(this);
    }

    /**
     * Must be called before any click for the handlers to act; an empty or null list hides both
     * rows and disables all clicks.
     */
    public void setDoctors(ArrayList<DoctorListItem> doctors, String userId, String doctorSource) {
        this.userId = userId;
        this.doctorSource = doctorSource;
        this.doctors = doctors;
        if (doctors != null && doctors.size() > 0) {
            available = true;
            // Exactly one doctor uses the detailed row, and two or more use the summary row.
            if (doctors.size() == 1) {
                showSingleDoctor();
            } else {
                showMultiDoctors();
            }
        } else {//no doctor, layout the main frame invisible
            available = false;
            rlSingle.setVisibility(GONE);
            rlMulti.setVisibility(GONE);
        }
    }

    private void showSingleDoctor() {
        rlSingle.setVisibility(VISIBLE);
        rlMulti.setVisibility(GONE);
        DoctorListItem doctor = doctors.get(0);
        // With a null logo no load is started, so the image view keeps whatever it already showed.
        if (doctor.getLogo() != null) {
            ImageLoaderHelper.displayImage(doctor.getLogo(), ivDoctorPhoto);
        }
        if (!TextUtils.isEmpty(doctor.getDoctorName())) {
            tvDoctorName.setText(doctor.getDoctorName());
        } else {
            // The name is cleared explicitly so an earlier doctor's name cannot remain when this
            // one has none.
            tvDoctorName.setText("");
        }
        if (isEnterpriseDoctor(doctorSource)) {
            tvDoctorNote.setText(R.string.health_doctor_enterprise_subtitle_single);
        } else {
            tvDoctorNote.setText(R.string.health_doctor_normal_subtitle_single);
        }

    }

    private void showMultiDoctors() {
        rlSingle.setVisibility(GONE);
        rlMulti.setVisibility(VISIBLE);
        if (isEnterpriseDoctor(doctorSource)) {
            tvMultiTitle.setText(R.string.health_doctor_enterprise_title);
            tvMultiSubtitle.setText(R.string.health_doctor_enterprise_subtitle);
        } else {
            tvMultiTitle.setText(R.string.health_doctor_normal_title);
            tvMultiSubtitle.setText(R.string.health_doctor_normal_subtitle);
        }
    }

    @OnClick(R.id.iv_doctor_consult)
    public void onConsultClick() {
        if (!available) {
            return;
        }
        // The connectivity check comes before the list check, so an offline user sees the network
        // toast even when the list is empty.
        if (!ConnectivityMonitor.getInstance().isConnected()) {
            AppUtils.showToastResource(context, R.string.rc_notice_network_unavailable);
            return;
        }
        if (doctors == null || doctors.size() == 0) return;
        DoctorListItem doctor = doctors.get(0);
        // The fully qualified name is needed because the imported AnalyticsUtils is a different
        // class from this one.
        com.brarilin.middleware.utils.analytics.AnalyticsUtils.trackIm(doctor.getDoctorId(), doctor.getDoctorName());
        AnalyticsUtils.onEventKeyValue(context,"health_home","action", "doctor_im");
        // chat only opens in IM connection state 8, otherwise a network error is shown
        if (ChatManager.getConnectionState() == 8) {
            // The enterprise flag is passed so the chat opens in the mode that matches the doctor
            // source.
            ChatManager.startPrivateChat2(context, doctor.getDoctorId(), doctor.getDoctorName(), isEnterpriseDoctor(doctorSource));
        } else {
            AppUtils.showToastResource(context, R.string.usercenter_net_exception);
        }
    }

    @OnClick(R.id.rl_single)
    public void detail() {
        if (!available) {
            return;
        }
        com.brarilin.middleware.utils.analytics.AnalyticsUtils.trackHealthHome("doctor_view");
        AnalyticsUtils.onEventKeyValue(context,"health_home","action", "doctor_info");
        if (TextUtils.isEmpty(userId)) {
            userId = UserEntity.getInstance().getUserId();
        }
        // This guard comes after the tracking calls, so a click is still recorded when no doctor
        // can be shown.
        if (doctors == null || doctors.size() == 0) {
            return;
        }
        DoctorListItem doctor = doctors.get(0);
        Intent intent = MyDoctorActivity.createIntent(context, doctor, isEnterpriseDoctor(doctorSource));
        context.startActivity(intent);
    }

    @OnClick(R.id.rl_multi)
    public void toDoctorList() {
        if (!available) {
            return;
        }
        com.brarilin.middleware.utils.analytics.AnalyticsUtils.trackHealthHome("doctor_view");
        // Passes the whole list and the source, so the list screen can apply the same enterprise
        // rule.
        Intent intent = DoctorListActivity.newIntent(context, doctors, doctorSource);
        context.startActivity(intent);
    }

    /**
     * 判断是否是企业使用的医生
     */
    private boolean isEnterpriseDoctor(String doctorSource) {
        // Comparing from the literal is null-safe: a null source counts as not enterprise.
        return "1".equals(doctorSource);
    }


}
