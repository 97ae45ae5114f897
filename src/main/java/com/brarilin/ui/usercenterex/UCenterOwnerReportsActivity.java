/*
 * Lists the signed-in user's own health reports, or shows an empty placeholder. onCreate binds the
 * views, registers on the EventBus and starts three report requests through ReportCollectionUtils.
 * It then shows the records that getHealthRecords returns at that moment. A MedicalRecordFormData
 * event with label "report" and enabled false reloads the list on the main thread, and onDestroy
 * unregisters.
 */
package com.brarilin.ui.usercenterex;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.HealthRecordEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.utils.ReportCollectionUtils;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.customviews.EmptyView;
import com.brarilin.ui.customviews.usercenter.ReportExpandListView;
import com.brarilin.ui.medicalrecord.MedicalRecordFormData;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UCenterOwnerReportsActivity extends BaseActivity {

    @Bind(R.id.empty_view)
    EmptyView emptyView;
    @Bind(R.id.ownerreports_lv)
    ReportExpandListView ownerreportsLv;
    @Bind(R.id.tv_topview_title)
    TextView tvTopviewTitle;

    private List<HealthRecordEntity> reports = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_reports_list);
        ButterKnife.bind(this);

        // Registered before the requests start, so that an event sent while they run can reach
        // onEventMainThread.
        EventBus.getDefault().register(this);

        this.tvTopviewTitle.setText(R.string.usercenter_my_report);

        requestUserRecords();

        requestReportList();
        requestRecordList();

        // Shows whatever records are available right after the requests are started; a later
        // report event calls loadReports again to refresh the list.
        loadReports();
    }

    /**
     * Replaces the whole list with the records for the user's id type and id number. A non-empty
     * list shows the list view; an empty one shows the placeholder, whose jump button gets a
     * listener built with this activity.
     */
    final void loadReports() {
        List<HealthRecordEntity> records = ReportCollectionUtils.getHealthRecords(true, UserEntity.getInstance().getUserIdtype(), UserEntity.getInstance().getIdNo());
        this.reports.clear();
        this.reports.addAll(records);

        // The empty type is set on every load, even when the placeholder is hidden right after.
        emptyView.showEmpty(EmptyView.EmptyType.Report);
        if (reports.size() > 0) {
            ownerreportsLv.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            ownerreportsLv.setRecords((ArrayList<HealthRecordEntity>)reports);

        } else {
            ownerreportsLv.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.findViewById(R.id.tv_jump).setOnClickListener(new ExamBindClickListener(this));
        }
    }

    private void requestUserRecords() {
        ReportCollectionUtils.fetchReports(UserEntity.getInstance().getUserIdtype(), UserEntity.getInstance().getIdNo(),
                UserEntity.getInstance().getmNumber(), UserEntity.getInstance().getName(), true);
    }

    private void requestReportList() {
        // runSync and runAsync each get a runnable built with this activity.
        ReportCollectionUtils.runSync(new OwnerReportsRefreshRunnable(this));
    }

    private void requestRecordList() {
        ReportCollectionUtils.runAsync(new OwnerReportsRetryRunnable(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reacts only to events whose label is "report" and whose enabled flag is false; every other
     * event is ignored.
     */
    public void onEventMainThread(MedicalRecordFormData formData) {
        String label = formData.label;
        if ("report".equals(label) && !formData.enabled) {
            loadReports();
        }
    }
}
