/*
 * Loads a user-defined report by id from the server and shows it under a title chosen from the
 * "type" extra. onCreate reads reportId, wires the back and edit buttons and requests the report,
 * and only then registers on the bus. Any later MedicalRecordEvent therefore triggers another full
 * request with the same id. The response goes to an OtherReportDetailCallback built on this
 * activity, and the edit icon opens PhotoActivity for the loaded result.
 */
package com.brarilin.ui.medicalrecord;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.entity.PhotoReportResult;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.ui.photo.PhotoActivity;

import io.rong.eventbus.EventBus;

/**
 * Shows one user-defined report chosen by the "reportId" extra, and reloads it whenever a
 * MedicalRecordEvent is posted.
 */
public class OtherMedicalRecordDetailActivity extends Activity implements View.OnClickListener
{
    protected String TAG = getClass().getSimpleName();

    private String reportId;

    TextView contentTv;
    TextView diagnosisTv;
    LinearLayout multiPicsLayout;
    /**
     * This class never assigns it; until something else does, the edit icon does nothing.
     */
    PhotoReportResult reportResult;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_medical_record_detail_layout);
        reportId = getIntent().getStringExtra("reportId");
        initViews();
        EventBus.getDefault().register(this);
    }

    private void initViews()
    {
        ImageButton backBtn = (ImageButton) findViewById(R.id.iv_back);
        backBtn.setOnClickListener(this);
        // Type defaults to 1 when the extra is missing.
        int type = getIntent().getIntExtra("type", 1);
        setTitleByType(type);

        ImageView editIv = (ImageView) findViewById(R.id.edit_iv);
        editIv.setOnClickListener(this);

        multiPicsLayout = (LinearLayout) findViewById(R.id.multi_pics_ll);

        contentTv = (TextView) findViewById(R.id.content_tv);
        diagnosisTv = (TextView) findViewById(R.id.diagnosis_tv);

        loadReportDetail(reportId);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.edit_iv:
                if (reportResult != null)
                {
                    startActivity(PhotoActivity.createIntent(this, reportResult));
                }
                break;
            default:
                break;
        }
    }

    void setTitleByType(int reportType)
    {
        TextView titleTv = (TextView) findViewById(R.id.tv_topview_title);

        // 1 shows the inspection title, 2 the medical-record title and 3 the prescription title;
        // any other value leaves the layout's own title text.
        if(reportType == 1)
        {
            titleTv.setText("检验检查");
        }
        else if (reportType == 3)
        {
            titleTv.setText("处方");
        }
        else if (reportType == 2)
        {
            titleTv.setText("病历");
        }
    }
    /**
     * Synchronized on the activity, so an event-driven reload and another call cannot run at the
     * same time. Any exception from building or sending the request is printed, and the screen
     * keeps its current content.
     */
    public synchronized void loadReportDetail(String otherReportId)
    {
        Logger.warn(TAG, "dev, getOtherReportDetailFromServer, report id:" + otherReportId);
        try
        {
            String token = UserEntity.getInstance().getmToken();
            ApiSender.getInstance().getDefinedReport(this, token, otherReportId, new OtherReportDetailCallback(this));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it, the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The bus delivers this on the main thread because of the onEventMainThread naming rule; the
     * event's contents are ignored.
     */
    public void onEventMainThread(MedicalRecordEvent event)
    {
        Logger.warn(TAG, "dev, onEventMainThread");
        loadReportDetail(reportId);
    }
}
