/*
 * Shows a health dashboard with three cards (checkup report, TAP score and DNA risk counts) and
 * routes taps on them to report, demo, import and phone screens. onCreateView binds the views,
 * registers for EventBus events, draws every card in its locked default state and then calls
 * initData. initData resets the flags, reads the gene report service URL, hands two loader tasks
 * to ReportCollectionUtils and finally fills the checkup card from the local cache. Later
 * MedicalRecordFormData events swap in a newer checkup report or refresh the exception entry.
 * updateCheckupCard always ends by calling updateExceptionEntry, so the checkup divider's
 * visibility depends on both calls.
 */
package com.brarilin.ui.health;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.CheckCardEntity;
import com.brarilin.entity.CheckupReportEntity;
import com.brarilin.entity.ExceptionEntity;
import com.brarilin.entity.GeneticCardEntity;
import com.brarilin.entity.ServiceConfigItemEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.database.CheckupReportCache;
import com.brarilin.middleware.database.ExceptionDao;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.FormatUtils;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.middleware.utils.ReportCollectionUtils;
import com.brarilin.middleware.utils.ServiceConfigCache;
import com.brarilin.ui.BaseFragment;
import com.brarilin.ui.common.CommonWebviewActivity;
import com.brarilin.ui.customviews.CheckupBodyView;
import com.brarilin.ui.customviews.TapArcView;
import com.brarilin.ui.medicalrecord.CheckupExceptionListActivity;
import com.brarilin.ui.medicalrecord.CheckupReportActivity;
import com.brarilin.ui.medicalrecord.CheckupShowDemoActivity;
import com.brarilin.ui.medicalrecord.MedicalRecordFormData;
import com.brarilin.ui.medicalrecord.MedicalRecordImportActivity;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康数据统计界面
 */
public class DataCollectionFragment extends BaseFragment {
    @Bind(R.id.tv_highrisk)
    TextView tvHighrisk;
    @Bind(R.id.tv_normalrisk)
    TextView tvNormalrisk;
    @Bind(R.id.tv_lowrisk)
    TextView tvLowrisk;
    @Bind(R.id.arc_tagresult)
    TapArcView arcTagresult;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.tv_value)
    TextView tvValue;
    @Bind(R.id.il_tap)
    LinearLayout ll_tap;
    @Bind(R.id.report_body)
    CheckupBodyView reportBody;
    @Bind(R.id.medical_img_lock)
    ImageView medicalImgLock;
    @Bind(R.id.dna_img_lock)
    ImageView dnaImgLock;
    @Bind(R.id.tap_img_lock)
    ImageView tapImgLock;
    @Bind(R.id.checkup_divider_betweenheader)
    View checkupDividerBetweenheader;

    /**
     * geneticCard is read only when hasDna is true. initData resets hasDna and hasTap to false
     * before anything is loaded.
     */
    GeneticCardEntity geneticCard;
    boolean hasDna;
    boolean hasTap;
    /**
     * Current checkup report. It stays null until the cache or an event supplies one, and it is
     * passed unchanged to CheckupReportActivity.
     */
    private CheckupReportEntity checkupReport;
    @Bind(R.id.rl_checkup)
    RelativeLayout rlCheckup;
    @Bind(R.id.rl_exception)
    RelativeLayout rlException;
    @Bind(R.id.tv_exception_total)
    TextView tvExceptionTotal;
    @Bind(R.id.dna_divider_betweenheader)
    View dnaDividerBetweenheader;
    @Bind(R.id.rl_dna)
    RelativeLayout rlDna;
    @Bind(R.id.tap_divider_betweenheader)
    View tapDividerBetweenheader;
    @Bind(R.id.rl_tap)
    RelativeLayout rlTap;
    @Bind(R.id.tap_name)
    TextView tapName;
    /**
     * Gates updateExceptionEntry: exceptions are looked up only after a checkup report has been
     * found.
     */
    private boolean hasReport;

    public final String logTag = "DataCollectionFragment";
    /**
     * Placeholder texts shown on the locked TAP and DNA cards.
     */
    private final String defaultScore = "00";
    private final String defaultResult = "?";
    /**
     * Reused buffer for ExceptionDao results. It is cleared before each load, so entries from an
     * earlier call don't remain.
     */
    private List<ExceptionEntity.ExceptionResult> exceptionList = new ArrayList<>();
    String userId = "", pendingText = "";
    /**
     * Left unset when the service config has no entry or the first entry's URL is empty.
     */
    private String serviceUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.data_collection_fragment, container, false);
        ButterKnife.bind(this, contentView);
        // Paired with the unregister in onDestroyView, so a recreated view registers again.
        EventBus.getDefault().register(this);
        setupViews(contentView);
        initData();
        return contentView;
    }

    /**
     * Tapping reportBody opens the report the same way the il_medicalcheckup row does. The three
     * update calls with null put every card into its locked placeholder state before any data has
     * loaded.
     */
    private void setupViews(View contentView) {
        reportBody.setBgStyle(1);
        reportBody.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openCheckupReport();
            }
        });
        updateCheckupCard(null);
        updateTapCard(null);
        updateDnaCard(null);
    }

    @OnClick(R.id.il_medicalcheckup)
    public void onStartCheckupReport() {
        openCheckupReport();
    }

    /**
     * Opens the medical record import screen with owner_type set to 0.
     */
    @OnClick(R.id.rl_checkup)
    public void onUnlockReport() {
        Intent sIntent = new Intent(getActivity(), MedicalRecordImportActivity.class);
        sIntent.putExtra("owner_type", 0);
        getActivity().startActivity(sIntent);
    }

    @OnClick(R.id.rl_exception)
    public void onExceptionEntry() {
        Intent intent = CheckupExceptionListActivity.newIntent(getActivity(), "", "");
        getActivity().startActivity(intent);
    }

    /**
     * Without DNA data, a tap goes to the DNA demo instead. Otherwise it opens the gene report web
     * page for geneticCard's id and bar code, using serviceUrl, which may still be null when the
     * service config had no URL.
     */
    @OnClick(R.id.il_dna)
    public void onStartDnaReport() {
        if (!hasDna) {
            onUnlockDNA();
            return;
        }
        AnalyticsUtils.onEventKeyValue(getActivity(), "homepage_card", "status", "dna_report");
        Intent intent = CommonWebviewActivity.createGenesReportIntent(getActivity(), geneticCard.getId(), geneticCard.getBarCode(),
                serviceUrl, getResources().getString(R.string.gene_report_detail), null);
        getActivity().startActivity(intent);
    }

    /**
     * Acts only while no TAP result is shown. Once updateTapCard receives a result it replaces the
     * listener on ll_tap, so this method is no longer reached from that view.
     */
    @OnClick(R.id.il_tap)
    public void onStartTap() {
        if (!hasTap) onUnlockTAP();
    }

    /**
     * Shared by the body view and the il_medicalcheckup row. checkupReport may still be null here
     * when nothing has loaded.
     */
    public void openCheckupReport() {
        AnalyticsUtils.onEventKeyValue(getActivity(), "homepage_card", "status", "exam_report");
        Intent sIntent = CheckupReportActivity.newIntent(getActivity(), checkupReport, null);
        getActivity().startActivity(sIntent);
    }

    @OnClick(R.id.unlock_dna_data)
    public void onUnlockDNA() {
        AnalyticsUtils.onEventKeyValue(getActivity(), "homepage_card", "status", "dna_unbind");
        Intent sIntent = CheckupShowDemoActivity.newIntent(getActivity(), "dna");
        getActivity().startActivity(sIntent);
    }

    @OnClick(R.id.unlock_tap)
    public void onUnlockTAP() {
        AnalyticsUtils.onEventKeyValue(getActivity(), "homepage_card", "status", "tap_unbind");
        Intent sIntent = CheckupShowDemoActivity.newIntent(getActivity(), "tap");
        getActivity().startActivity(sIntent);
    }


    /**
     * Dials the number held in the medical_record_service_call string, prefixed with the tel:
     * scheme.
     */
    @OnClick(R.id.il_tel)
    public void tel() {
        FormatUtils.dialPhone(getActivity(), "tel:" + this.getString(R.string.medical_record_service_call));
    }

    /**
     * Runs on each view creation, from onCreateView.
     */
    private void initData() {
        hasReport = false;
        hasDna = false;
        hasTap = false;
        userId = UserEntity.getInstance().getUserId();
        // Only the first gene report config entry is consulted.
        List<ServiceConfigItemEntity> list = ServiceConfigCache.getInstance().getGensReport();
        if (list != null && list.size() > 0) {
            ServiceConfigItemEntity entity = list.get(0);
            if (!TextUtils.isEmpty(entity.getServiceUrl())) {
                serviceUrl = entity.getServiceUrl();
            }
        }
        // The CheckCardLoader goes to runSync and the GeneticCardFinder to runAsync, each given
        // this fragment. The cached checkup report is read last, after both have been handed off.
        fetchGeneticReport();
        fetchCheckupReport();
        loadReportFromCache();
    }

    /**
     * EventBus delivers this through its onEventMainThread naming convention, so it runs on the UI
     * thread. The label picks the work: "report" updates the checkup card, "exception" refreshes
     * the exception entry, and any other label does nothing.
     */
    public void onEventMainThread(MedicalRecordFormData data) {
        if ("report".equals(data.label)) {
            // When enabled is set, the report is re-read from the cache for the current user's id
            // type and number, taking the first match. An empty result leaves the card and
            // hasReport as they were.
            if (data.enabled) {
                List<CheckupReportEntity> l = CheckupReportCache.getInstance(getActivity()).findByIdCard(UserEntity.getInstance().getUserIdtype(), UserEntity.getInstance().getIdNo());
                if (l.size() > 0) {
                    checkupReport = l.get(0);
                    if (checkupReport != null) {
                        hasReport = true;
                    }
                    updateCheckupCard(checkupReport);
                }
            } else {
                // Otherwise the report arrives in data.extra and is accepted only when its id card
                // type and number equal the user's, ignoring case. For example, an extra carrying
                // another id number is dropped with no UI change. An accepted report also triggers
                // a fresh exception list fetch for the user.
                if (data.extra != null) {
                    CheckupReportEntity entity = (CheckupReportEntity) data.extra;
                    if (UserEntity.getInstance().getUserIdtype().equalsIgnoreCase(entity.getIdCardType())
                            && UserEntity.getInstance().getIdNo().equalsIgnoreCase(entity.getIdCard())) {
                        hasReport = true;
                        checkupReport = (CheckupReportEntity) data.extra;
                        updateCheckupCard(checkupReport);
                        ReportCollectionUtils.fetchExceptionList(UserEntity.getInstance().getmNumber(), UserEntity.getInstance().getUserIdtype(), UserEntity.getInstance().getIdNo());

                    }
                }
            }
        }

        if ("exception".equals(data.label)) {
            updateExceptionEntry();
        }
    }

    /**
     * Starts hidden, so the entry shows only when a report exists and ExceptionDao yields at least
     * one item; it is then labelled 共N项, for example 共3项 for three items. With no report, the
     * divider is left as the caller set it. With a report, the divider shows exactly when the
     * entry does.
     */
    private void updateExceptionEntry() {
        rlException.setVisibility(View.GONE);
        if (hasReport) {
            exceptionList.clear();
            ExceptionDao.getInstance().loadResults(UserEntity.getInstance().getIdNo(), UserEntity.getInstance().getUserIdtype(), exceptionList);
            ExceptionEntity mExceptionEntity = ExceptionEntity.convertData(exceptionList);
            if (mExceptionEntity != null && mExceptionEntity.getAllItems().size() > 0) {
                checkupDividerBetweenheader.setVisibility(View.VISIBLE);
                rlException.setVisibility(View.VISIBLE);
                tvExceptionTotal.setText("共" + mExceptionEntity.getAllItems().size() + "项");
            } else {
                checkupDividerBetweenheader.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unbinds again after onDestroyView already did; the second call only writes null to the same
     * fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Unbinding nulls every bound view through the binder's unbind method. This also unregisters
     * from the EventBus registration made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * A null entity draws the locked card: grey arc, lock icon, score 00, result ? and the unlock
     * row visible. A result hides the lock and the unlock row, picks the risk text from the score
     * and sets the arc fraction. Float.valueOf throws on a score string that is not a number, and
     * on null.
     */
    void updateTapCard(CheckCardEntity entity) {
        Logger.warn(logTag, "the tap value is++++++++++" + entity);
        if (entity == null) {
            arcTagresult.setBackgound(R.drawable.tap_arc_grey);
            tapImgLock.setVisibility(View.VISIBLE);
            tvValue.setText(defaultScore);
            tvResult.setText(defaultResult);
            tapDividerBetweenheader.setVisibility(View.VISIBLE);
            rlTap.setVisibility(View.VISIBLE);
        } else {
            arcTagresult.setBackgound(R.drawable.tap_arc);
            tapImgLock.setVisibility(View.GONE);
            tapDividerBetweenheader.setVisibility(View.GONE);
            rlTap.setVisibility(View.GONE);
            // each risk band fills a third of the arc
            float tapPercent;
            // Worked examples: 60.5 gives 0.33 × 0.5 = 0.165 (normal), 173 gives 0.33 + 0.33 ×
            // 52/104 = 0.495 (low risk), and 277 gives 0.66 + 0.165 = 0.825 (high risk). Any score
            // above 329 fills the arc at 1. The top of the third band reaches only 0.99, and a
            // negative score gives a negative fraction.
            float score = Float.valueOf(entity.getScore());
            if (score <= 121) {
                tvResult.setText(R.string.tap_result_normal);
                tapPercent = 0.33f * (score / 121f);
            } else if (score <= 225) {
                tvResult.setText(R.string.tap_result_lowrisk);
                tapPercent = 0.33f + 0.33f * ((score - 121) / 104f);
            } else if (score <= 329) {
                tvResult.setText(R.string.tap_result_highrisk);
                tapPercent = 0.66f + 0.33f * ((score - 225) / 104f);
            } else {
                tvResult.setText(R.string.tap_result_highrisk);
                tapPercent = 1f;
            }
            Logger.warn(logTag, "the angle is " + tapPercent);
            arcTagresult.setTapPercent(tapPercent);
            tapName.setText(entity.getProduct());
            // Shows the raw score string, not the parsed float. The new listener replaces the one
            // the binder put on ll_tap.
            tvValue.setText(entity.getScore());
            ll_tap.setOnClickListener(new CheckCardClickListener(this, entity));
        }

    }

    /**
     * A null entity shows the body view with the empty report's basic info, and makes the lock,
     * unlock row and divider visible. A report fills the body with its info and sex, and hides all
     * three. updateExceptionEntry runs last, so its divider choice overrides the one made here.
     */
    private void updateCheckupCard(CheckupReportEntity entity) {
        if (entity == null) {
            reportBody.showReport(CheckupReportEntity.getCheckupReportEmptyEntity().getCheckUpBasicInfo(), "", "");
            medicalImgLock.setVisibility(View.VISIBLE);
            rlCheckup.setVisibility(View.VISIBLE);
            checkupDividerBetweenheader.setVisibility(View.VISIBLE);
        } else {
            reportBody.showReport(entity.getCheckUpBasicInfo(), entity.getSex(), "");
            medicalImgLock.setVisibility(View.GONE);
            checkupDividerBetweenheader.setVisibility(View.GONE);
            rlCheckup.setVisibility(View.GONE);
        }
        updateExceptionEntry();
    }

    /**
     * A null entity shows 00 on grey backgrounds for all three risk counts, plus the lock and the
     * unlock row. Otherwise the counts are shown as text on band-specific backgrounds, and the
     * lock and unlock row are hidden.
     */
    void updateDnaCard(GeneticCardEntity entity) {
        if (entity == null) {
            dnaImgLock.setVisibility(View.VISIBLE);
            tvHighrisk.setText(defaultScore);
            tvLowrisk.setText(defaultScore);
            tvNormalrisk.setText(defaultScore);
            tvNormalrisk.setBackgroundResource(R.drawable.risk_grey);
            tvLowrisk.setBackgroundResource(R.drawable.risk_grey);
            tvHighrisk.setBackgroundResource(R.drawable.risk_grey);
            dnaDividerBetweenheader.setVisibility(View.VISIBLE);
            rlDna.setVisibility(View.VISIBLE);
        } else {
            dnaImgLock.setVisibility(View.GONE);
            dnaDividerBetweenheader.setVisibility(View.GONE);
            rlDna.setVisibility(View.GONE);
            tvHighrisk.setText(entity.getHighRisk() + "");
            tvLowrisk.setText(entity.getLowRisk() + "");
            tvNormalrisk.setText(entity.getNormalRisk() + "");
            tvNormalrisk.setBackgroundResource(R.drawable.normal_risk);
            tvLowrisk.setBackgroundResource(R.drawable.low_risk);
            tvHighrisk.setBackgroundResource(R.drawable.high_risk);
        }
    }

    /**
     * 从本地缓存加载体检报告数据
     */
    private void loadReportFromCache() {
        // Takes the first cached report for the user's id type and number. A null first element
        // leaves hasReport unchanged but still reaches updateCheckupCard, which then draws the
        // locked card.
        List<CheckupReportEntity> list = CheckupReportCache.getInstance(getActivity()).findByIdCard(UserEntity.getInstance().getUserIdtype(), UserEntity.getInstance().getIdNo());
        if (list != null && list.size() > 0) {

            checkupReport = list.get(0);
            if (checkupReport != null) {
                hasReport = true;
            }
            Logger.warn(logTag, "get the report data from db cache");
            updateCheckupCard(checkupReport);
        } else {
            Logger.warn(logTag, "the report db data is null");
        }
    }

    /**
     * Public, so it can be called again outside initData; each call hands another
     * GeneticCardFinder to runAsync.
     */
    public void fetchCheckupReport() {
        ReportCollectionUtils.runAsync(new GeneticCardFinder(this));
    }

    private void fetchGeneticReport() {
        ReportCollectionUtils.runSync(new CheckCardLoader(this));
    }
}
