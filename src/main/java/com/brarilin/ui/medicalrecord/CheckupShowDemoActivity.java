/*
 * Shows a demo page for one of two checkup kinds, chosen by the "type" extra ("dna" or "tap") that
 * newIntent sets. onCreate inflates the layout, binds views, styles them for the kind in
 * setupViews and then enables swipe detection. An upward swipe in onTouchEvent or a tap on the
 * switch row both call showReportPanel, which animates the entry area away and the report area in.
 * The buy and import buttons, plus their header copies, branch on the same pageType to open a
 * configured service link or start the kind-specific booking or binding screen.
 */
package com.brarilin.ui.medicalrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.ServiceConfigItemEntity;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.middleware.utils.SchemeRouter;
import com.brarilin.middleware.utils.ServiceConfigCache;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.bindgeneivd.BindGeneIVDActivity;
import com.brarilin.ui.jjkproduct.JJKProductActivity;

/**
 * DNA 或 TAP的演示页面
 */
public class CheckupShowDemoActivity extends BaseActivity {

    @Bind(R.id.rl_entry)
    RelativeLayout rlEntry;//检测项目入口布局
    @Bind(R.id.sv_report)
    LinearLayout llReportImage;
    @Bind(R.id.tv_buy)
    TextView tvBuy;//检测项目入口
    @Bind(R.id.tv_import)
    TextView tvImport;//检测项目入口
    @Bind(R.id.tv_topview_title)
    TextView tvTopviewTitle;//标题
    @Bind(R.id.header_import)
    TextView headerImport;
    @Bind(R.id.header_buy)
    TextView headerBuy;
    @Bind(R.id.img_bg)
    ImageView imgBg;
    @Bind(R.id.demo_img)
    ImageView demoImg;
    @Bind(R.id.ll_switch)
    LinearLayout llSwitch;
    @Bind(R.id.title_bar)
    RelativeLayout titleBar;
    @Bind(R.id.demo_header_ll)
    LinearLayout demoHeaderLl;
    @Bind(R.id.ll_btn)
    LinearLayout llBtn;

    /**
     * Starts false and is set true only at the end of onCreate; cleared after the first swipe
     * reveals the report, so the swipe branch in onTouchEvent acts at most once.
     */
    private boolean swipeEnabled; // 是否启用滑动手势

    /**
     * Y of the last ACTION_DOWN, compared with each ACTION_MOVE to measure an upward drag.
     */
    private float touchStartY = 0f; // 保存用户的touch事件
    /**
     * Read once in setupViews from the "type" extra; the buy, import and swipe handlers all switch
     * on it.
     */
    private String pageType;//dna or tap

    /**
     * Callers pass "dna" or "tap"; any other value matches no case in setupViews or the click
     * handlers, so the page keeps its default look and those buttons do nothing.
     */
    public static Intent newIntent(Context context, String CheckUpItemType) {
        Intent intent = new Intent();
        intent.setClass(context, CheckupShowDemoActivity.class);
        intent.putExtra("type", CheckUpItemType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout, binding and setup share one try, so a failure in any step is only printed and
        // the later steps, including enableSwipe, are skipped.
        try {
            setContentView(R.layout.activity_show_demo);
            ButterKnife.bind(this);

            setupViews();

            enableSwipe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void enableSwipe() {
        swipeEnabled = true;
    }

    private void setupViews() {
        titleBar.setBackgroundColor(getResources().getColor(R.color.dark_29));
        demoHeaderLl.setBackgroundColor(getResources().getColor(R.color.dark_29));
        if (getIntent() != null) {
            pageType = getIntent().getStringExtra("type");
            try {
                // A null extra makes this switch throw, which the empty catch below swallows,
                // leaving the layout's default texts and images; the touch listener is still
                // attached after the try.
                switch (pageType) {
                    case "dna":
                        tvTopviewTitle.setText(R.string.data_dna_default_title);
                        tvImport.setText(R.string.dna_demo_collect);
                        // The button row's top margin depends on the kind: 180 dp here versus 210
                        // dp for tap, converted to pixels by AppUtils.dpToPx.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBtn.getLayoutParams();
                        layoutParams.topMargin = AppUtils.dpToPx(180.0F);
                        llBtn.setLayoutParams(layoutParams);
                        tvImport.setBackgroundResource(R.drawable.shape_rect_demo_btn_green_bg);

                        headerImport.setText(R.string.dna_demo_collect);
                        headerImport.setBackgroundResource(R.drawable.shape_rect_demo_btn_green_bg);

                        imgBg.setImageResource(R.drawable.dna_bg);
                        demoImg.setImageResource(R.drawable.dnademo);
                        break;
                    case "tap":
                        tvTopviewTitle.setText(R.string.data_check_defalt_title);
                        tvImport.setText(R.string.tap_appoint);
                        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) llBtn.getLayoutParams();
                        layoutParams1.topMargin = AppUtils.dpToPx(210.0F);
                        llBtn.setLayoutParams(layoutParams1);

                        headerImport.setText(R.string.tap_appoint);
                        headerImport.setBackgroundResource(R.drawable.shape_rect_demo_btn_green_bg);
                        tvImport.setBackgroundResource(R.drawable.shape_rect_demo_btn_green_bg);
                        imgBg.setImageResource(R.drawable.tap_bg);
                        demoImg.setImageResource(R.drawable.tapdemo);
                        break;
                }
            } catch (Exception e) {

            }
        }
        // Set after ButterKnife has already given the same view a click listener;
        // DemoTouchListener receives this activity.
        llSwitch.setOnTouchListener(new DemoTouchListener(CheckupShowDemoActivity.this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }

        // ACTION_DOWN records the start Y and only ACTION_MOVE tests the distance; every event
        // still goes on to the superclass.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                Logger.warn("CheckupShowDemoActivity",
                        "+++++++ACTION_MOVE++++" + touchStartY + "Move+++++" + event.getY() +
                                "slop is " + ViewConfiguration.get(this).getScaledTouchSlop());
                // Y grows downward, so start minus current is positive for an upward drag; e.g.
                // start 800 and current 760 give 40, which triggers once it exceeds the device's
                // scaled touch slop (say 24 px).
                if (touchStartY - event.getY() > ViewConfiguration.get(this).getScaledTouchSlop()) {//上滑
                    //呼出报告
                    showReportPanel();
                    // Turned off right after revealing the report so further MOVE events, in this
                    // or later gestures, don't replay the animation or append the title suffix
                    // again.
                    swipeEnabled = false;
                    switch (pageType) {
                        case "dna":
                            tvTopviewTitle.setText(getString(R.string.data_dna_default_title) + getString(R.string.demo_append_prefix));
                            break;
                        case "tap":
                            tvTopviewTitle.setText(getString(R.string.data_check_defalt_title) + getString(R.string.demo_append_prefix));
                            break;
                    }

                }

                break;
        }
        return super.onTouchEvent(event);
    }

    @OnClick(R.id.ll_switch)
    public void onSwitchView() {//点击呼出报告
        // Tapping does not clear swipeEnabled and does not change the title, so only the swipe
        // path appends the demo suffix.
        showReportPanel();
    }

    /**
     * The entry layout plays the out animation while the report slides in from the bottom;
     * visibility is switched right after starting them, leaving the report shown and the entry
     * removed from layout.
     */
    private void showReportPanel() {
        Animation animation = AnimationUtils.loadAnimation(CheckupShowDemoActivity.this, R.anim.slide_in_bottom);
        Animation outAnim = AnimationUtils.loadAnimation(CheckupShowDemoActivity.this, R.anim.medical_scale_anim_out);

        rlEntry.startAnimation(outAnim);
        llReportImage.startAnimation(animation);

        llReportImage.setVisibility(View.VISIBLE);
        rlEntry.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_buy)
    public void onActionBuy() {
        // Opens only the first configured service URL for the kind; a null or empty list from
        // ServiceConfigCache leaves the tap with no effect.
        switch (pageType) {
            case "dna":
                if (ServiceConfigCache.getInstance().getDnaUrl() != null
                        && ServiceConfigCache.getInstance().getDnaUrl().size() > 0) {
                    SchemeRouter.openUrlInNewTab(CheckupShowDemoActivity.this, ((ServiceConfigItemEntity) ServiceConfigCache.getInstance().getDnaUrl().get(0)).getServiceUrl(), "");
                }
                break;
            case "tap":
                if (ServiceConfigCache.getInstance().getTapUrl() != null
                        && ServiceConfigCache.getInstance().getTapUrl().size() > 0) {
                    SchemeRouter.openUrlInNewTab(CheckupShowDemoActivity.this, ((ServiceConfigItemEntity) ServiceConfigCache.getInstance().getTapUrl().get(0)).getServiceUrl(), "");
                }
                break;
        }
    }

    @OnClick(R.id.tv_import)
    public void onActionImport() {
        //导入
        switch (pageType) {
            case "dna":
                // The DNA path logs an analytics event before opening the binding screen with
                // argument 0; the TAP path opens booking with an empty string argument.
                AnalyticsUtils.onEventKeyValue(this, "binding_gene_step0", "state", "success");
                BindGeneIVDActivity.start(CheckupShowDemoActivity.this, 0);
                break;
            case "tap":
                JJKProductActivity.startBooking(CheckupShowDemoActivity.this, "");
                break;
        }
    }

    /**
     * Header buttons delegate to the body button handlers, so a change to onActionBuy or
     * onActionImport affects both places.
     */
    @OnClick(R.id.header_buy)
    public void onActionHeaderBuy() {
        onActionBuy();
    }

    @OnClick(R.id.header_import)
    public void onActionHeaderImport() {
        onActionImport();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
