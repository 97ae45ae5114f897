/*
 * Shows a health home screen for one selected family member, drawing each section from a locally
 * cached home entity keyed by family id. onCreateView binds the views, subscribes to EventBus and
 * selects the owner before any data is shown. fetchHealthData renders the cache immediately and
 * then asks ApiSender for doctor info through HealthHomeCallback. Member-list, header,
 * medical-record and refresh events change the selected member, rebuild the family list and
 * refetch when needed. Unhiding the fragment posts a refresh event that this fragment receives
 * itself.
 */
package com.brarilin.ui.navifragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.event.HeaderChangedEvent;
import com.brarilin.entity.BloodPressEntity;
import com.brarilin.entity.BloodSugarEntity;
import com.brarilin.entity.CheckupReportEntity;
import com.brarilin.entity.DoctorInfoResultEntity;
import com.brarilin.entity.LoginEntity.MemberEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.entity.health.HealthHomeEntity;
import com.brarilin.middleware.database.CheckupReportCache;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.analytics.AnalyticsUtils;
import com.brarilin.middleware.utils.ConfigManager;
import com.brarilin.middleware.utils.DateUtils;
import com.brarilin.middleware.utils.FormatUtils;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.middleware.utils.ReportCollectionUtils;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.BaseFragment;
import com.brarilin.ui.customviews.health.BloodIndicatorView;
import com.brarilin.ui.customviews.health.HealthAbnormalView;
import com.brarilin.ui.customviews.health.HealthActivityView;
import com.brarilin.ui.customviews.health.HealthBannerView;
import com.brarilin.ui.customviews.health.HealthHeaderView;
import com.brarilin.ui.customviews.health.HealthLectureView;
import com.brarilin.ui.customviews.health.HealthMicroClassView;
import com.brarilin.ui.customviews.health.HealthPlanView;
import com.brarilin.ui.customviews.health.HealthReportView;
import com.brarilin.ui.customviews.health.MyDoctorView;
import com.brarilin.ui.medicalrecord.MedicalRecordFormData;
import com.brarilin.ui.usercenter.MemberHolder;
import com.brarilin.ui.zxing.ZxingLauncher;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HealthFragment extends BaseFragment {

    private static final String TAG = "HealthFragment";

    @Bind(R.id.ll_container)
    ViewGroup llContainer;
    @Bind(R.id.health_header)
    HealthHeaderView mHealthHeader;
    @Bind(R.id.health_banner)
    HealthBannerView mHealthBanner;
    @Bind(R.id.my_doctor)
    MyDoctorView mMyDoctorView;
    @Bind(R.id.health_micro_class)
    HealthMicroClassView mMicroClass;
    @Bind(R.id.health_lecture)
    HealthLectureView mLecture;
    @Bind(R.id.health_activity)
    HealthActivityView mActivityView;
    @Bind(R.id.health_exception)
    HealthAbnormalView mAbnormalView;
    @Bind(R.id.health_plan)
    HealthPlanView mHealthPlanView;
    @Bind(R.id.blood_indicator)
    BloodIndicatorView mBloodIndicatorView;
    @Bind(R.id.health_report)
    HealthReportView mHealthReport;

    /**
     * Rebuilt by refreshMemberList as the owner at index 0 followed by every non-owner member.
     */
    private List<MemberEntity> familyMembers = new ArrayList<MemberEntity>();
    /**
     * Currently displayed member; starts as the owner and is replaced by event handlers.
     */
    private MemberEntity member;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.health_fragment, container, false);
        ButterKnife.bind(this, view);
        // Registering here routes posted events to the onEventMainThread methods, including the
        // HealthRefreshEvent this fragment posts itself.
        EventBus.getDefault().register(this);
        // Needs llContainer and mHealthHeader, so it must follow ButterKnife.bind.
        loadHealthData();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the change to visible posts; the new event carries no member, showLoading false and
        // requestType 0, so the handler keeps the current member and shows no dialog.
        if (!hidden) {
            HealthRefreshEvent healthRefreshEvent = new HealthRefreshEvent();
            EventBus.getDefault().post(healthRefreshEvent);
        }
        super.onHiddenChanged(hidden);
    }

    private void loadHealthData() {
        // Kept hidden until showHealthData finds a cached home entity.
        llContainer.setVisibility(View.GONE);
        member = UserEntity.getInstance().getLoginEntity().getOwnerOrLocalOwnerMenber();
        familyId = member.getFamilyId();
        refreshMemberList();
        ReportCollectionUtils.fetchReports(resolveIdType(), resolveIdNo(), resolvePhoneNumber(), resolveUserName(), true);
    }

    /**
     * Copies the user's family members, drops owner entries, then inserts the owner first; for
     * members [Owner, B, C] the result is [Owner, B, C] with the owner taken from the login
     * entity. It also resets familyId to the owner's family id whatever member is selected.
     */
    private void refreshMemberList() {
        familyMembers.clear();
        familyMembers.addAll(UserEntity.getInstance().getFamilyMembers());
        for (Iterator<MemberEntity> it = familyMembers.iterator(); it.hasNext();) {
            MemberEntity entity = it.next();
            if (entity.isOwner()) {
                it.remove();
            }
        }
        MemberEntity owner = UserEntity.getInstance().getLoginEntity().getOwnerOrLocalOwnerMenber();
        familyId = owner.getFamilyId();
        familyMembers.add(0, owner);
        mHealthHeader.updateFamily(member, familyMembers);
    }

    /**
     * Holds the owner's family id after each refreshMemberList; the medical-record handler
     * compares old and new values.
     */
    private String familyId;

    /**
     * A null or empty userId does nothing, with no dialog and no request.
     */
    private void fetchHealthData(String userId, String familyId, boolean showLoading, int requestType) {
        if (!TextUtils.isEmpty(userId)) {
            Logger.warn(TAG, userId);
            if (showLoading) {
                AppUtils.showLoadingDialog(getActivity(), getString(R.string.jjk_dialogue_loading_str));
            }
            // The cached data is rendered before the network request so the screen isn't blank
            // while it runs; the render uses member, not the userId argument.
            showHealthData(0);
            ApiSender.getInstance().getDoctorInfo(userId, familyId, new HealthHomeCallback(this, familyId, requestType));
        }
    }

    /**
     * With no cached entity for the member's family id the whole container is hidden and no
     * section is updated.
     */
    void showHealthData(int requestType) {
        String userId = member.getFamilyUserId();
        String familyId = member.getFamilyId();
        HealthHomeEntity healthHomeEntity = ConfigManager.getInstance().getHealthHome(familyId);
        if (healthHomeEntity == null) {
            llContainer.setVisibility(View.GONE);
            return;
        }
        llContainer.setVisibility(View.VISIBLE);
        mMyDoctorView.setVisibility(View.VISIBLE);
        mMyDoctorView.setDoctors(healthHomeEntity.getDoctorInfosData(), userId, healthHomeEntity.getIsEnterpriseUser());
        // With no cached report the view is cleared and a report fetch is started.
        CheckupReportEntity entity = loadCheckupReport();
        if (entity != null)
            mHealthReport.setMemberAndReport(member, entity);
        else {
            mHealthReport.setMemberAndReport(member, null);
            ReportCollectionUtils.fetchReports(resolveIdType(), resolveIdNo(), resolvePhoneNumber(), resolveUserName(), true);
        }
        if (healthHomeEntity.getHealthPlanData() != null) {
            mHealthPlanView.setVisibility(View.VISIBLE);
            mHealthPlanView.setPlanInfo(healthHomeEntity.getHealthPlanData(), member.getFamilyUserId(), DoctorInfoResultEntity.convert(healthHomeEntity.getIsEnterpriseUser(), healthHomeEntity.getDoctorInfosData()));
        } else
            mHealthPlanView.setVisibility(View.GONE);
        if (healthHomeEntity.getMicroClass() != null) {
            mMicroClass.setVisibility(View.VISIBLE);
            mMicroClass.setEntity(healthHomeEntity.getMicroClass());
        } else
            mMicroClass.setVisibility(View.GONE);
        if (healthHomeEntity.getAbnormalSaleData() != null) {
            mAbnormalView.setVisibility(View.VISIBLE);
            mAbnormalView.setData(healthHomeEntity.getAbnormalSaleData(), userId, familyId, 1);
        } else
            mAbnormalView.setVisibility(View.GONE);
        // Readings show only when created on the same day per DateUtils.isSameDay; otherwise null
        // clears that half of the indicator.
        if (healthHomeEntity.getHealthQuotaData() != null && healthHomeEntity.getHealthQuotaData().isShow()) {
            mBloodIndicatorView.setVisibility(View.VISIBLE);
            mBloodIndicatorView.setUserId(userId);
            BloodPressEntity bloodPressEntity = healthHomeEntity.getHealthQuotaData().getXueYaLast();
            if (bloodPressEntity != null) {
                if (DateUtils.isSameDay(bloodPressEntity.getCreateTime())) {
                    mBloodIndicatorView.showBloodPress(bloodPressEntity);
                } else {
                    // The cast selects the BloodPressEntity overload for the null argument.
                    mBloodIndicatorView.showBloodPress((BloodPressEntity) null);
                }
            } else {
                mBloodIndicatorView.showBloodPress((BloodPressEntity) null);
            }
            BloodSugarEntity bloodSugarEntity = healthHomeEntity.getHealthQuotaData().getXueTangLast();
            if (bloodSugarEntity != null) {
                if (DateUtils.isSameDay(bloodSugarEntity.getCreateTime())) {
                    mBloodIndicatorView.showBloodSugar(bloodSugarEntity);
                } else {
                    mBloodIndicatorView.showBloodSugar((BloodSugarEntity) null);
                }
            } else {
                mBloodIndicatorView.showBloodSugar((BloodSugarEntity) null);
            }
        } else
            mBloodIndicatorView.setVisibility(View.GONE);
        // These run after the per-section checks, so these two sections always end up hidden.
        mActivityView.setVisibility(View.GONE);
        mHealthBanner.setVisibility(View.GONE);
    }

    private CheckupReportEntity loadCheckupReport() {
        // Uses the first cached report for the member's id type and number; a null or empty result
        // returns null.
        List<CheckupReportEntity> list = CheckupReportCache.getInstance(getActivity()).findByIdCard(member.getIdType(), member.getIdNo());
        if (list != null && list.size() > 0) {
            return list.get(0);
        } else
            return null;
    }

    /**
     * The member's id type replaces the logged-in user's only when it is non-empty.
     */
    private String resolveIdType() {
        String idType = UserEntity.getInstance().getUserIdtype();
        if (member != null && !TextUtils.isEmpty(member.getIdType())) {
            idType = member.getIdType();
        }
        return idType;
    }

    private String resolveIdNo() {
        String idNo = UserEntity.getInstance().getIdNo();
        if (member != null && !TextUtils.isEmpty(member.getIdNo())) {
            idNo = member.getIdNo();
        }
        return idNo;
    }

    /**
     * Unlike the id lookups, any non-null member replaces the user's number, even with an empty
     * phone number.
     */
    private String resolvePhoneNumber() {
        String phoneNumber = UserEntity.getInstance().getmNumber();
        if (member != null) {
            phoneNumber = member.getPhoneNumber();
        }
        return phoneNumber;
    }

    private String resolveUserName() {
        String username = UserEntity.getInstance().getName();
        if (member != null) {
            username = member.getUserName();
        }
        return username;
    }

    @OnClick(R.id.tv_title_book)
    public void onTitleClick() {
        AnalyticsUtils.trackHealthHome("appoint");
        ZxingLauncher.launch(getActivity());
    }

    @OnClick(R.id.il_tel)
    public void tel() {
        FormatUtils.dialPhone(getActivity(), "tel:" + getString(R.string.medical_record_service_call));
    }

    /**
     * Rebuilds the list, then checks whether the selected member's family id is still in it; if
     * none match, selection falls back to the owner and data is fetched with a loading dialog.
     */
    public void onEventMainThread(MemberHolder event) {
        refreshMemberList();
        boolean flag = true;
        for (Iterator<MemberEntity> it = familyMembers.iterator(); it.hasNext();) {
            MemberEntity entity = it.next();
            if (entity.getFamilyId().equals(member.getFamilyId())) {
                flag = false;
                break;
            }
        }
        if (flag) {
            member = UserEntity.getInstance().getLoginEntity().getOwnerOrLocalOwnerMenber();
            familyId = member.getFamilyId();
            refreshMemberList();
            fetchHealthData(member.getFamilyUserId(), member.getFamilyId(), true, 0);
        }
    }

    /**
     * Only an owner selection is re-read from the login entity; another selected member is kept,
     * but the list is rebuilt either way.
     */
    public void onEventMainThread(HeaderChangedEvent event) {
        if (member != null && (member.isOwner() || member.isOwnerLocal())) {
            member = UserEntity.getInstance().getLoginEntity().getOwnerOrLocalOwnerMenber();
            familyId = member.getFamilyId();
        }
        refreshMemberList();
    }

    /**
     * Acts only on events labelled "report"; oldFamilyId is captured before refreshMemberList
     * overwrites familyId, and data is refetched without a dialog only when the two differ.
     */
    public void onEventMainThread(MedicalRecordFormData event) {
        String oldFamilyId = familyId;
        if ("report".equals(event.label)) {
            if (member != null && (member.isOwner() || member.isOwnerLocal())) {
                member = UserEntity.getInstance().getLoginEntity().getOwnerOrLocalOwnerMenber();
                familyId = member.getFamilyId();
            }
            refreshMemberList();
            if (!oldFamilyId.equals(familyId)) {
                fetchHealthData(member.getFamilyUserId(), member.getFamilyId(), false, 0);
            }
        }
    }

    /**
     * A null event member keeps the current selection.
     */
    public void onEventMainThread(HealthRefreshEvent event) {
        if (event.member != null) {
            member = event.member;
        }
        refreshMemberList();
        if (member != null) {
            fetchHealthData(member.getFamilyUserId(), member.getFamilyId(), event.showLoading, event.requestType);
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding and unregistering here stop events from reaching views that unbind has nulled.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Defaults are showLoading false, requestType 0 and a null member, which means keep the
     * current member.
     */
    public static class HealthRefreshEvent {
        public boolean showLoading = false;
        public MemberEntity member;
        public int requestType;

        public HealthRefreshEvent() {
        }
    }
}
