/*
 * Shows a health-checkup summary card for the logged-in user or a chosen family member, plus an
 * entry that counts abnormal results. setMemberAndReport stores the member, renders the report or
 * an empty placeholder with an unlock prompt, then reloads abnormal results. While attached to a
 * window the view also receives MedicalRecordFormData events and uses them to load or replace the
 * report or to refresh the abnormal results. The reportLoaded flag is set by showReport and the
 * event handler, and it decides whether refreshExceptions reads any stored results. Clicks open
 * the exception list, the record import screen or the report screen.
 */
package com.brarilin.ui.customviews.health;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.CheckupReportEntity;
import com.brarilin.entity.ExceptionEntity;
import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.database.CheckupReportCache;
import com.brarilin.middleware.database.ExceptionDao;
import com.brarilin.middleware.utils.ReportCollectionUtils;
import com.brarilin.middleware.utils.analytics.AnalyticsUtils;
import com.brarilin.ui.customviews.CheckupBodyView;
import com.brarilin.ui.medicalrecord.CheckupExceptionListActivity;
import com.brarilin.ui.medicalrecord.CheckupReportActivity;
import com.brarilin.ui.medicalrecord.MedicalRecordImportActivity;
import com.brarilin.ui.medicalrecord.MedicalRecordFormData;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HealthReportView extends FrameLayout {
    private Context context;

    @Bind(R.id.report_body)
    CheckupBodyView vReportBody;
    @Bind(R.id.medical_img_lock)
    ImageView medicalImgLock;
    @Bind(R.id.checkup_divider_betweenheader)
    View checkupDividerBetweenheader;
    @Bind(R.id.rl_checkup)
    RelativeLayout rlCheckup;
    @Bind(R.id.rl_exception)
    RelativeLayout rlException;
    @Bind(R.id.tv_exception_total)
    TextView tvExceptionTotal;

    private LoginEntity.MemberEntity member;// selected member if family, null for individual.
    /**
     * True only while a real report is on screen; refreshExceptions reads nothing while it is
     * false.
     */
    private boolean reportLoaded = false;
    /**
     * Reused buffer: it is cleared, then filled by ExceptionDao.loadResults on each refresh.
     */
    private List<ExceptionEntity.ExceptionResult> exceptionResults = new ArrayList<>();

    public HealthReportView(Context context) {
        this(context, null);
    }

    public HealthReportView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Both shorter constructors chain here, so initView runs exactly once per instance.
     */
    public HealthReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout's children, and binding must follow
        // because ButterKnife finds the fields among those children.
        LayoutInflater.from(context).inflate(R.layout.fragment_data_medicalcheckup_item, this);
        ButterKnife.bind(this);
        vReportBody.setBgStyle(1);
        reportLoaded = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering only while attached, with the matching unregister on detach, keeps events
        // from reaching a view that is off screen; the bus calls onEventMainThread on the main
        // thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(MedicalRecordFormData formData) {
        String idType = getIdType();
        String idCard = getIdNo();
        // For the "report" label, an enabled event loads the first cached report for the current
        // identity, while a disabled one carries a replacement report in extra.
        if ("report".equals(formData.label)) {
            if (formData.enabled) {
                List<CheckupReportEntity> realReports = CheckupReportCache.getInstance(context).findByIdCard(idType, idCard);
                // With no cached report for this identity, the card is left unchanged.
                if (realReports.size() > 0) {
                    CheckupReportEntity report = realReports.get(0);
                    if (report != null) {
                        reportLoaded = true;
                    }
                    // showReport also handles a null first entry, resetting reportLoaded to false
                    // and showing the placeholder.
                    showReport(report);
                    // The phone number comes from the member when one is set, otherwise from the
                    // logged-in user.
                    reportUserInfo(member != null ? member.getPhoneNumber() : UserEntity.getInstance().getmNumber(), idType,
                            idCard);
                }
            } else {// replace report
                if (formData.extra != null) {
                    CheckupReportEntity report = (CheckupReportEntity) formData.extra;
                    // A replacement report is applied only when its identity type and number match
                    // the current ones, ignoring case; otherwise it is dropped.
                    if (idType.equalsIgnoreCase(report.getIdCardType()) && idCard.equalsIgnoreCase(report.getIdCard())) {
                        reportLoaded = true;
                        showReport((CheckupReportEntity) formData.extra);
                        reportUserInfo(member != null ? member.getPhoneNumber() : UserEntity.getInstance().getmNumber(), idType,
                                idCard);
                    }
                }
            }
        }

        // This is a separate check rather than an else, so one event can trigger both branches
        // only if its label matched both.
        if ("exception".equals(formData.label)) {
            refreshExceptions();
        }
    }

    private void reportUserInfo(String telNo, String idType, String idCard) {
        ReportCollectionUtils.fetchExceptionList(telNo, idType, idCard);
    }

    /**
     * showReport must run before refreshExceptions, because the refresh depends on the
     * reportLoaded value that showReport sets.
     */
    public void setMemberAndReport(LoginEntity.MemberEntity member, CheckupReportEntity report) {
        this.member = member;
        showReport(report);
        refreshExceptions();
    }

    /**
     * A null report shows the empty entity's basic info with the lock, unlock row and divider
     * visible; a real report hides all three.
     */
    private void showReport(CheckupReportEntity report) {
        if (report == null) {
            reportLoaded = false;
            vReportBody.showReport(CheckupReportEntity.getCheckupReportEmptyEntity().getCheckUpBasicInfo(), "", "");
            medicalImgLock.setVisibility(VISIBLE);
            rlCheckup.setVisibility(VISIBLE);
            checkupDividerBetweenheader.setVisibility(VISIBLE);
        } else {
            reportLoaded = true;
            vReportBody.showReport(report.getCheckUpBasicInfo(), report.getSex(), "");
            medicalImgLock.setVisibility(GONE);
            checkupDividerBetweenheader.setVisibility(GONE);
            rlCheckup.setVisibility(GONE);
        }
    }

    private void refreshExceptions() {
        // The entry is hidden first, so it stays hidden when no report is loaded or no abnormal
        // items are found.
        rlException.setVisibility(GONE);
        if (reportLoaded) {
            exceptionResults.clear();
            String idType = UserEntity.getInstance().getUserIdtype();
            String idNo = UserEntity.getInstance().getIdNo();
            // Unlike getIdType and getIdNo, a set member's values replace the user's even when
            // they are empty.
            if (member != null) {
                idType = member.getIdType();
                idNo = member.getIdNo();
            }
            ExceptionDao.getInstance().loadResults(idNo, idType, exceptionResults);
            ExceptionEntity exceptions = ExceptionEntity.convertData(exceptionResults);
            if (null != exceptions && exceptions.getAllItems().size() > 0) {
                rlException.setVisibility(VISIBLE);
                // For example, three abnormal items show "共3项".
                tvExceptionTotal.setText("共" + exceptions.getAllItems().size() + "项");
            }
        }
    }

    @OnClick(R.id.rl_exception)
    public void onExceptionEntry(){
        String idType = UserEntity.getInstance().getUserIdtype();
        String idNo = UserEntity.getInstance().getIdNo();
        if (member != null) {
            idType = member.getIdType();
            idNo = member.getIdNo();
        }
        Intent intent = CheckupExceptionListActivity.newIntent(context, idNo, idType);
        context.startActivity(intent);
    }

    @OnClick(R.id.rl_checkup)
    public void onUnlockReport(){
        Intent intent = new Intent(context, MedicalRecordImportActivity.class);
        // Fixed owner_type of 0 passed to the import screen.
        intent.putExtra("owner_type", 0);
        context.startActivity(intent);
    }

    @OnClick(R.id.ll_checkup_root)
    public void onClick() {
        // Without a selected member the click does nothing, so only family-member cards open the
        // report screen.
        if (member == null) return;
        AnalyticsUtils.trackHealthHome("view_report");
        String userId = member.getFamilyUserId();
        String familyId = member.getFamilyId();
        // The first cached report for the member is passed along, or null when the cache has none.
        List<CheckupReportEntity> reports = CheckupReportCache.getInstance(context).findByIdCard(member.getIdType(), member.getIdNo());
        CheckupReportEntity report = null;
        if (reports != null && reports.size() > 0) {
            report = reports.get(0);
        }
        Intent intent = CheckupReportActivity.newIntent(context, report, userId, familyId);
        context.startActivity(intent);
    }

    /**
     * Uses the member's identity type only when it is non-empty, otherwise falls back to the
     * logged-in user's value; getIdNo follows the same rule.
     */
    private String getIdType() {
        String idType = UserEntity.getInstance().getUserIdtype();
        if (member != null && !TextUtils.isEmpty(member.getIdType())) {
            idType = member.getIdType();
        }
        return idType;
    }

    private String getIdNo() {
        String idNo = UserEntity.getInstance().getIdNo();
        if (member != null && !TextUtils.isEmpty(member.getIdNo())) {
            idNo = member.getIdNo();
        }
        return idNo;
    }
}
