/*
 * Shows a user's health plan as a header plus a list of doctor plans. onCreate reads the user id
 * and doctor info from the Intent, builds the list with a hidden header, and requests the plan
 * list through ApiSender with a PlanListCallback tied to this activity. showPlan then either
 * redirects to the questionnaire web page or fills the header and adapter. A PlanRefreshEvent
 * repeats the request without the loading dialog, and tapping im_tv opens a chat with the single
 * doctor or a list of several doctors.
 */
package com.brarilin.ui.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.adapter.HealthPlanAdapter;
import com.brarilin.event.PlanRefreshEvent;
import com.brarilin.entity.DoctorInfoResultEntity;
import com.brarilin.entity.DoctorListItem;
import com.brarilin.entity.health.HealthPlanEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.ConnectivityMonitor;
import com.brarilin.middleware.utils.analytics.AnalyticsUtils;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.common.CommonWebviewActivity;
import com.brarilin.ui.customviews.health.HealthPlanHeaderView;
import com.brarilin.ui.discover.DoctorListActivity;
import com.brarilin.ui.im.ChatManager;

import io.rong.eventbus.EventBus;

public class HealthPlanListActivity extends BaseActivity {
    private final String className = getClass().getSimpleName();
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.iv_genes_filter)
    ImageView ivGenesFilter;
    @Bind(R.id.iv_more_infor)
    ImageView ivMoreInfor;
    @Bind(R.id.iv_collect_button)
    ImageView ivCollectButton;
    @Bind(R.id.iv_share_button)
    ImageView ivShareButton;
    @Bind(R.id.title_bar)
    RelativeLayout titleBar;
    @Bind(R.id.imgs_rl)
    RelativeLayout imgsRl;
    @Bind(R.id.listview)
    ListView mListView;
    @Bind(R.id.tv_topview_title)
    TextView tvTitle;
    @Bind(R.id.im_tv)
    TextView imTv;
    @Bind(R.id.tv_finish)
    TextView tvFinish;
    @Bind(R.id.tv_topview_title_ex)
    TextView tvTopviewTitleEx;
    @Bind(R.id.img_title_indication)
    ImageView imgTitleIndication;
    @Bind(R.id.img_tv_ll)
    LinearLayout imgTvLl;


    private String userId;
    /**
     * This field and showPlan are package-visible, so another class in this package can store the
     * fetched plan and then display it. showPlan expects this field to be set before it is called.
     */
    HealthPlanEntity plan;
    private HealthPlanAdapter planAdapter;
    private HealthPlanHeaderView headerView;
    private DoctorInfoResultEntity doctorInfo;
    /**
     * The callback is created once with this activity and reused for every request, including
     * refreshes.
     */
    private NetCallback callback = new PlanListCallback(this);


    public static Intent createIntent(Context context, String userId, DoctorInfoResultEntity doctorInfoResultEntity) {
        Intent intent = new Intent();
        intent.setClass(context, HealthPlanListActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("doctor", doctorInfoResultEntity);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_plan_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        userId = getIntent().getStringExtra("userId");
        // doctorInfo is null when the caller passed none, and onClick then does nothing.
        doctorInfo = (DoctorInfoResultEntity) getIntent().getSerializableExtra("doctor");
        initViews();

        requestPlan(true);
    }

    private void requestPlan(boolean showDlg) {
        // The loading dialog appears only when showDlg is true: the first load passes true, and
        // refreshes pass false so the list updates quietly.
        if (showDlg) {
            AppUtils.showLoadingDialog(this, "");
        }
        ApiSender.getInstance().getHealthPlanList(userId, callback);
    }

    private void initViews() {
        tvTitle.setText(R.string.health_health_plan);
        // The chat entry stays hidden until showPlan has a plan to display.
        imTv.setVisibility(View.GONE);
        headerView = new HealthPlanHeaderView(this);
        headerView.setVisibility(View.GONE);
        // The header is added before setAdapter, because older ListView versions reject
        // addHeaderView once an adapter is set. It stays hidden until data arrives.
        mListView.addHeaderView(headerView);

        planAdapter = new HealthPlanAdapter(this);
        mListView.setAdapter(planAdapter);
    }

    final void showPlan() {
        // The redirect happens only when the flag is 0 and there are no doctor plans: the screen
        // opens the questionnaire URL and closes itself. A flag of 1 with no doctor plans, or a
        // flag of 0 with two plans, still shows the list.
        if (plan.getFlagIsExistedQuestionPlan() == 0 && plan.getDoctorHealthPlans().size() == 0) {
            //转到调查问卷
            startActivity(CommonWebviewActivity.createHealthPlanIntent(this, plan.getQuestionHealthPlan().getPlanUrl(), "健康方案"));
            finish();
        } else {
            imTv.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            headerView.setEntity(plan);
            planAdapter.setItems(plan.getDoctorHealthPlans());
            planAdapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(PlanRefreshEvent event) {
        // This runs on the main thread for each PlanRefreshEvent and reuses the same callback
        // without a dialog.
        requestPlan(false);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.im_tv)
    public void onClick() {
        if(doctorInfo != null) {
            //检测网络连接状态
            if (!ConnectivityMonitor.getInstance().isConnected()) {
                // Without a connection, a toast is shown and nothing else happens.
                AppUtils.showToastResource(this, R.string.rc_notice_network_unavailable);
                return;
            }
            if (doctorInfo == null || doctorInfo.getDoctorInfosData() == null || doctorInfo.getDoctorInfosData().size() <= 0) {
                // A missing or empty doctor list shows a network-error toast instead of opening
                // anything.
                AppUtils.showToastResource(this, R.string.usercenter_net_exception);
                return;
            }
            if (doctorInfo != null && doctorInfo.getDoctorInfosData() != null && doctorInfo.getDoctorInfosData().size() > 0) {
                // With exactly one doctor, the chat opens directly, but only when ChatManager
                // reports state 8; for any other state the tap does nothing. Two or more doctors
                // open DoctorListActivity with the whole list.
                if (doctorInfo.getDoctorInfosData().size() == 1) {
                    int connectionState = ChatManager.getConnectionState();
                    if (connectionState == 8) {

                        DoctorListItem doctor = doctorInfo.getDoctorInfosData().get(0);
                        // The tap is recorded in analytics before the chat starts. The enterprise
                        // flag is true only when getIsEnterpriseUser returns exactly "1".
                        AnalyticsUtils.trackIm(doctor.getDoctorId(), doctor.getDoctorName());
                        ChatManager.startPrivateChat2(this, doctor.getDoctorId(), doctor.getDoctorName(), "1".equals(doctorInfo.getIsEnterpriseUser()));

                    }
                } else {
                    startActivity(DoctorListActivity.newIntent(this, doctorInfo.getDoctorInfosData(), doctorInfo.getIsEnterpriseUser()));
                }
            }
        }
    }

    @Override
    public void finish() {
        // Passing 0 for both animations turns off the closing transition. This also covers the
        // finish call in showPlan's questionnaire redirect.
        overridePendingTransition(0, 0);
        super.finish();
    }
}
