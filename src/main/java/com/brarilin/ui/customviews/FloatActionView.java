package com.brarilin.ui.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.DoctorListItem;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.FormatUtils;
import com.brarilin.middleware.utils.ShareHelper;
import com.brarilin.middleware.utils.analytics.AnalyticsUtils;
import com.brarilin.ui.discover.DoctorListActivity;
import com.brarilin.ui.im.ChatManager;

import java.util.List;

/**
 * Floating panel over a report page: dial the service line, consult the user's doctor by IM, or
 * share a snapshot of the page to WeChat.
 */
public class FloatActionView extends FrameLayout {

    @Bind(R.id.float_im_consult)
    View imConsultView;

    private List<DoctorListItem> doctors;

    public FloatActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_float_action, this);
        ButterKnife.bind(this);
        imConsultView.setVisibility(GONE);
    }

    /**
     * type names the host page; the panel acts alike for all. The IM button shows once userId's
     * doctor list has loaded.
     */
    public void setup(int type, String userId) {
        ApiSender.getInstance().getDoctorList(userId, new DoctorListCallback(this));
    }

    // lets DoctorListCallback hand over the loaded list
    static void showDoctorList(FloatActionView view, List<DoctorListItem> doctors) {
        view.showDoctorList(doctors);
    }

    private void showDoctorList(List<DoctorListItem> doctors) {
        this.doctors = doctors;
        imConsultView.setVisibility(doctors != null && doctors.size() > 0 ? VISIBLE : GONE);
    }

    @OnClick(R.id.float_dial_consult)
    public void onDialCousultClick() {
        FormatUtils.dialPhone(getContext(), "tel:" + getContext().getString(R.string.medical_record_service_call));
    }

    /**
     * One doctor opens the chat directly; several open the doctor list.
     */
    @OnClick(R.id.float_im_consult)
    public void onIMConsultClick() {
        if (doctors == null || doctors.size() == 0) {
            return;
        }
        if (doctors.size() > 1) {
            getContext().startActivity(DoctorListActivity.newIntent(getContext(), doctors, null));
            return;
        }
        DoctorListItem doctor = doctors.get(0);
        if (ChatManager.getConnectionState() == 8) {
            AnalyticsUtils.trackIm(doctor.getDoctorId(), doctor.getDoctorName());
            ChatManager.startPrivateChat2(getContext(), doctor.getDoctorId(), doctor.getDoctorName(), false);
        } else {
            AppUtils.showToastResource(getContext(), R.string.usercenter_net_exception);
        }
    }

    @OnClick(R.id.float_share)
    public void onShareClick() {
        View page = getRootView();
        page.buildDrawingCache();
        Bitmap bitmap = page.getDrawingCache();
        if (bitmap != null) {
            ShareHelper.shareToWeixin(getContext(), false, bitmap);
        }
        page.destroyDrawingCache();
    }
}
