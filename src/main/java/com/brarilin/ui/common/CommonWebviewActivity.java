/*
 * Hosts one web page for many app screens, each chosen by an integer page type and a page name
 * that the static factories pack into the launching Intent through createIntent. onCreate binds
 * the views, registers for EventBus events and reads the extras back into fields. It then gives
 * the web view per-type JS parameters and a progress client before loading the URL. While the page
 * loads, the progress client swaps a spinner for the content and, for report page types, shows and
 * sets up the floating action view. Events from the page toggle the genes-filter icon, close the
 * screen, share the URL, open health management or stop in-page back navigation. The page type
 * also decides whether back asks for confirmation.
 */
package com.brarilin.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.event.PlanRefreshEvent;
import com.brarilin.entity.CheckupReportEntity;
import com.brarilin.entity.ExceptionEntity;
import com.brarilin.entity.ShareEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.middleware.utils.ShareHelper;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.customviews.FloatActionView;
import com.brarilin.ui.dialog.PopTipsDialog;
import com.brarilin.ui.health.HealthManageActivity;
import com.brarilin.ui.js.JJKJsMethod;
import com.brarilin.ui.js.JJKJsParams;
import com.brarilin.ui.js.JJKWebButtonEvent;
import com.brarilin.ui.js.JJKWebFinishPageEvent;
import com.brarilin.ui.js.JJKWebOpenHMEvent;
import com.brarilin.ui.js.JJKWebShareEvent;
import com.brarilin.ui.js.JJKWebView;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;

/**
 * @Description 展示通用的web 页面
 */
public class CommonWebviewActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and nulled by unbind in onDestroy, which is why the
     * filter icon and the web view are null-checked before use.
     */
    @Bind(R.id.content_view)
    RelativeLayout mContentView;
    @Bind(R.id.webview)
    JJKWebView mWebView;
    @Bind(R.id.tv_topview_title)
    TextView mTitleView;
    @Bind(R.id.tv_finish)
    TextView tvFinish;
    @Bind(R.id.iv_genes_filter)
    ImageView ivGenesFilter;
    @Bind(R.id.iv_more_infor)
    ImageView ivMoreInfo;

    /**
     * 分享
     */
    @Bind(R.id.iv_share_button)
    ImageView ivShareButton;

    /**
     * 收藏
     */
    @Bind(R.id.iv_collect_button)
    ImageView ivCollectButton;

    @Bind(R.id.float_acton_view)
    FloatActionView favActionView;
    @Bind(R.id.spinner)
    FrameLayout spinner;
    /**
     * Built once in initViews and shown by onBackPressed only for page types 15 and 16, the health
     * group and health test screens.
     */
    private PopTipsDialog popTipsDialog;

    /**
     * These fields are filled from the Intent extras by readIntentExtras. Each String or
     * Serializable field is null when its extra is absent, and which of them matter depends on
     * pageType.
     */
    private String url;
    private String title;
    private String pageName2;
    private String guid;
    private String barcode;
    private CheckupReportEntity checkupReport;
    private CheckupReportEntity.CheckupReportUnitItemEntity checkupReportItem;
    private ArrayList<ExceptionEntity.AllItemsEntity> exceptionList;
    /**
     * Chooses the JS parameters, the web view source, the floating action setup and the back
     * behaviour. It is 0 when the Intent carries no page type, and 0 matches no branch.
     */
    private int pageType;
    /**
     * Starts true and is set false by PlanRefreshEvent. Nothing in this class sets it back, so
     * in-page back navigation stays off for the rest of this activity's life.
     */
    private boolean webBackEnabled = true;
    /**
     * Id given in the Intent, or the signed-in user's id when none was given; it is passed to the
     * floating action view.
     */
    private String userId;

    /**
     * 跳转到基因报告页面
     */
    public static Intent createGenesReportIntent(Context context, String sid, String barcode, String url, String title, String userId) {
        // Type 3: the sid extra is read back into guid and the barcode into barcode. setupJsParams
        // sends both, but only when the barcode is non-empty.
        Intent intent = createIntent(context, url, title, "GenesReport", 3);
        intent.putExtra("extra_sid", sid);
        intent.putExtra("extra_barcode", barcode);
        intent.putExtra("extra_userid", userId);
        return intent;
    }

    //跳转至体检报告页面
    public static Intent createCheckReportIntent(Context context, String url, String title, String userId) {
        Intent intent = createIntent(context, url, title, "CheckReport", 2);
        intent.putExtra("extra_userid", userId);
        return intent;
    }

    /**
     * 跳转到首页Banner
     */
    public static Intent createHomePageBannerIntent(Context context, String url, String title) {
        return createIntent(context, url, title, "HomePageBannerWebview", 4);
    }

    /**
     * 跳转到基因绑定步骤问答
     */
    public static Intent createGensBindStepQaIntent(Context context, String url, String title) {
        return createIntent(context, url, title, "GensBindStepQA", 5);
    }

    /**
     * 跳转到基因快递单详情
     */
    public static Intent createGensExpressIntent(Context context, String url, String guid, String title) {
        // Type 7 stores the guid under the sid key, so readIntentExtras reads it into guid, and
        // setupJsParams sends it when it is non-empty.
        Intent intent = createIntent(context, url, title, "GensExpress", 7);
        intent.putExtra("extra_sid", guid);
        return intent;
    }

    /**
     * 跳转到登录的关于页面
     */
    public static Intent createLoginAboutIntent(Context context, String url, String title) {
        return createIntent(context, url, title, "LoginAboutWebview", 8);
    }

    /**
     * 跳转到基因用户协议
     */
    public static Intent createGeneAgreementIntent(Context context, String url, String title) {
        return createIntent(context, url, title, "GeneAgreementWebview", 9);
    }

    /**
     * 跳转到体检分项详情
     */
    public static Intent createCheckItemDetailIntent(Context context, String url, String title, CheckupReportEntity.CheckupReportUnitItemEntity checkupReportItem, String userId) {
        // Type 10: the report item travels as a Serializable extra and is turned into JSON for the
        // page in setupJsParams.
        Intent intent = createIntent(context, url, title, "CheckItemDetailWebview", 10);
        intent.putExtra("extra_checkupreport_item", checkupReportItem);
        intent.putExtra("extra_userid", userId);
        return intent;
    }

    /**
     * 体检系统解读
     */
    public static Intent createCheckUpSystemIntent(Context context, String url, String title,
                                                   CheckupReportEntity checkupReport, String userId) {
        Intent intent = createIntent(context, url, title, "CheckUpSystemWebview", 13);
        intent.putExtra("extra_checkupreport", checkupReport);
        intent.putExtra("extra_userid", userId);
        return intent;
    }

    // 跳转到健康团体页面
    public static Intent createHealthGroupIntent(Context context, String url, String title) {
        return createIntent(context, url, title, "HealthGroupWebView", 15);
    }

    //跳转到健康测验
    public static Intent createHealthTestIntent(Context context, String url, String title) {
        return createIntent(context, url, title, "HealthTestWebView", 16);
    }

    //调转到调试模式
    public static Intent createDebugModeIntent(Context context, String url) {
        return createIntent(context, url, context.getString(R.string.debug_view), "DebugModeWebView", 18);
    }

    //跳转到健康计划
    public static Intent createHealthPlanIntent(Context context, String url, String title) {
        return createIntent(context, url, title, "HealthPlanWebview", 19);
    }

    //调转到饮食推荐
    public static Intent createMealRecomIntent(Context context, String url) {
        return createIntent(context, url, "急救卡与健康管理", "MealRecomWebview", 20);
    }

    //调转到小米登录授权页面
    public static Intent createMiAuthIntent(Context context, String url) {
        return createIntent(context, url, "小米登录", "MiAuthWebview", 22);
    }

    //跳转到企业活动的页面
    public static Intent createEnteroriseEventIntent(Context context, String url) {
        return createIntent(context, url, "活动介绍", "EnteroriseEventWebview", 23);
    }

    //跳转到企业活动的地图
    public static Intent createEnteroriseEventMapIntent(Context context, String url) {
        return createIntent(context, url, "所在位置", "EnteroriseEventMapWebview", 24);
    }

    //跳转到推送消息详情页面
    public static Intent createPushMessageIntent(Context context, String url, String title) {
        return createIntent(context, url, title, "PushMessageWebview", 25);
    }

    /**
     * 跳转到体检异常指标的对比页面
     */
    public static Intent createCheckExceptionCompareIntent(Context context, String url, String title1, ArrayList<ExceptionEntity.AllItemsEntity> exceptionList) {
        // Type 21: the list travels as a Serializable ArrayList and is sent to the page as JSON.
        Intent intent = createIntent(context, url, title1, "CheckExceptionCompare", 21);
        intent.putExtra("extra_check_exception_list", exceptionList);
        return intent;
    }

    //IM消息
    public static Intent createImMessageIntent(Context context, String url, String title) {
        return createIntent(context, url, title, "ImMessageWebview", 26);
    }

    //DataPower页面
    public static Intent createDataPowerIntent(Context context, String url, String title) {
        return createIntent(context, url, title, "DataPowerWebview", 27);
    }

    /**
     * 用于跳转到通用的H5页面
     */
    public static Intent createCommonWebIntent(Context context, String url, String title) {
        // 1000 matches no page-type branch, so this page gets no JS parameters, no floating action
        // view and the normal back behaviour.
        return createIntent(context, url, title, "CommonWebview", 1000);
    }

    /**
     * Every factory goes through here, and these extra keys must match the ones readIntentExtras
     * reads. setClass makes the Intent explicit, so it starts this activity even though the action
     * is ACTION_VIEW.
     */
    private static Intent createIntent(Context context, String url, String title, String pageName, int pageType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setClass(context, CommonWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("extra_page_name", pageName);
        intent.putExtra("extra_pagetype", pageType);
        return intent;
    }

    @Override
    protected String getPageName() {
        // A null or empty page name extra falls back to the base class's name, for example when
        // the Intent carried none.
        if (!TextUtils.isEmpty(pageName2)) {
            return pageName2;
        }
        return super.getPageName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The views must be bound before initViews and setupJsParams use them,
        // and the extras must be read before they are used. The JS parameters and chrome client
        // are set before loadUrl starts the load.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_webview);
        ButterKnife.bind(this);
        // Registration lets the onEventMainThread handlers below receive JJKWeb and
        // PlanRefreshEvent events on the main thread; onDestroy unregisters.
        EventBus.getDefault().register(this);

        readIntentExtras();
        initViews();
        setupJsParams(pageType);
        loadPage(url);
    }


    private void readIntentExtras() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        pageName2 = intent.getStringExtra("extra_page_name");
        // Defaults to 0 when the extra is absent, which selects no special behaviour anywhere in
        // this class.
        pageType = intent.getIntExtra("extra_pagetype", 0);
        guid = intent.getStringExtra("extra_sid");
        barcode = intent.getStringExtra("extra_barcode");
        checkupReport = (CheckupReportEntity) intent.getSerializableExtra("extra_checkupreport");
        checkupReportItem = (CheckupReportEntity.CheckupReportUnitItemEntity) intent.getSerializableExtra("extra_checkupreport_item");
        exceptionList = (ArrayList<ExceptionEntity.AllItemsEntity>) intent.getSerializableExtra("extra_check_exception_list");
        userId = intent.getStringExtra("extra_userid");
        // A missing or empty id falls back to the current user's id, so userId is set whenever
        // UserEntity has one.
        if (TextUtils.isEmpty(userId)) {
            userId = UserEntity.getInstance().getUserId();
        }
    }

    private void initViews() {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(getApplicationContext(), "无效url地址", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Without a title extra, the title view keeps the layout's text.
        if (!TextUtils.isEmpty(title)) {
            mTitleView.setText(title);
        }

        handlePageType(pageType);

        // The confirm listener is attached once here and reused by every back press on types 15
        // and 16.
        popTipsDialog = PopTipsDialog.newConfirmDialog();
        popTipsDialog.setConfirmListener(new PopTipsFinishListener(this));

    }

    /**
     * Builds a JJKJsParams with the current user's token plus whatever data the page type needs,
     * and hands it to the web view only when that data is present. Types 18 and 19 always get a
     * token-only set. For example, type 7 with an empty guid sets nothing, while type 13 with a
     * report sends that report as JSON in sdata.
     */
    private void setupJsParams(int pageType) {
        if (pageType == 7) {
            if (!TextUtils.isEmpty(guid)) {
                JJKJsParams params = new JJKJsParams();
                params.token = UserEntity.getInstance().getmToken();
                params.sid = guid;
                mWebView.setParams(params);
            }
        } else if (pageType == 3) {
            // Type 3 checks only the barcode but also passes guid as sid, and guid may be null
            // here.
            if (!TextUtils.isEmpty(barcode)) {
                JJKJsParams params = new JJKJsParams();
                params.token = UserEntity.getInstance().getmToken();
                params.sid = guid;
                params.sBarcode = barcode;
                mWebView.setParams(params);
            }
        } else if (pageType == 13) {
            if (checkupReport != null) {
                JJKJsParams params = new JJKJsParams();
                params.token = UserEntity.getInstance().getmToken();
                params.sdata = new Gson().toJson(checkupReport);
                mWebView.setParams(params);
            }
        } else if (pageType == 10) {
            if (checkupReportItem != null) {
                JJKJsParams params = new JJKJsParams();
                params.token = UserEntity.getInstance().getmToken();
                params.sdata = new Gson().toJson(checkupReportItem);
                mWebView.setParams(params);
            }
        } else if (pageType == 11) {
            // Types 11 and 14 test guid only against null, so an empty guid still produces
            // parameters.
            if (guid != null) {
                JJKJsParams params = new JJKJsParams();
                params.token = UserEntity.getInstance().getmToken();
                params.sid = guid;
                params.sBarcode = barcode;
                mWebView.setParams(params);
            }
        } else if (pageType == 14) {
            if (guid != null) {
                Logger.warn("CommonWebviewActivity", "sid: " + guid);
                JJKJsParams params = new JJKJsParams();
                params.token = UserEntity.getInstance().getmToken();
                params.sid = guid;
                mWebView.setParams(params);
            }
        } else if (pageType == 19) {
            JJKJsParams params = new JJKJsParams();
            params.token = UserEntity.getInstance().getmToken();
            mWebView.setParams(params);

        } else if (pageType == 21) {
            if (exceptionList != null) {
                JJKJsParams params = new JJKJsParams();
                params.token = UserEntity.getInstance().getmToken();
                params.sdata = new Gson().toJson(exceptionList);
                mWebView.setParams(params);
            }
        }

        // This check stands apart from the chain above, and type 18 matches none of that chain's
        // branches.
        if (pageType == 18) {
            JJKJsParams params = new JJKJsParams();
            params.token = UserEntity.getInstance().getmToken();
            mWebView.setParams(params);
        }

        // The source value is chosen only for the home banner (4), IM message (26) and push
        // message (25) types; every other type leaves it unset.
        if (pageType == 4) {
            mWebView.setSource(8);
        } else if (pageType == 26) {
            mWebView.setSource(4);
        } else if (pageType == 25) {
            mWebView.setSource(6);
        }
    }

    private void handlePageType(int pageType) {
        switch (pageType) {
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is removed from its parent before destroy, so it is detached from the
        // window when torn down. Setting it to null lets genesFilter and goBack skip it
        // afterwards.
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        // unbind nulls the bound views, and unregister stops event delivery to this closing
        // activity.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 更新界面元素
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(JJKWebButtonEvent event) {
        //h5改变顶部栏按钮的显示
        if ("genes_filter".equals(event.type)) {
            // Only the genes_filter type is handled. A checked value of "1" shows the icon, and
            // any other value, null included, hides it.
            if (ivGenesFilter != null) {
                if ("1".equals(event.checked)) {
                    ivGenesFilter.setVisibility(View.VISIBLE);
                } else {
                    ivGenesFilter.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * @Description 当H5调用关闭的时候走这个方法关闭界面
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(JJKWebFinishPageEvent event) {
        finish();
    }

    /**
     * H5调用分享时分享当前页面
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(JJKWebShareEvent event) {
        ShareEntity shareEntity = new ShareEntity();
        // Shares the title currently shown, together with the URL the activity was started with,
        // not the page the user has navigated to since.
        shareEntity.title = mTitleView.getText().toString();
        shareEntity.url = url;
        shareEntity.drawableId = R.drawable.launcher_logo;
        ShareHelper.share(this, shareEntity);
    }

    /**
     * H5调用打开健康管理
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(JJKWebOpenHMEvent event) {
        startActivity(new Intent(this, HealthManageActivity.class));
    }

    /**
     * 收到该事件后不再让H5页面回退
     */
    public void onEventMainThread(PlanRefreshEvent event) {
        webBackEnabled = false;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.iv_genes_filter)
    protected void genesFilter() {
        // Runs from the debounced click listener on the filter icon. It passes the function name
        // genesFilter and an empty argument to JJKJsMethod.callJavaScript for this web view.
        if (mWebView != null) {
            JJKJsMethod.callJavaScript(mWebView, "genesFilter", "");
        }
    }

    @Override
    public void goBack(View v) {
        // Steps back through the web history first while that is allowed. Once there is no
        // history, or a PlanRefreshEvent has turned it off, the activity's own back handling runs,
        // which may show the quit dialog.
        if ((mWebView != null) && mWebView.canGoBack() && webBackEnabled) {//网页可回退时先在网页内回退
            try {
                mWebView.goBack();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Types 15 and 16 ask for confirmation instead of closing, using the dialog prepared in
        // initViews. Every other type closes normally.
        if ((pageType == 15) || (pageType == 16)) {
            popTipsDialog.setMessage(getResources().getString(R.string.health_queston_quit_tips));
            popTipsDialog.show(this);
        } else {
            super.onBackPressed();
        }
    }

    private void loadPage(String url) {
        // The chrome client is set before loadUrl so that it receives the progress of this load.
        this.mWebView.setWebChromeClient(new ProgressChromeClient());
        this.mWebView.loadUrl(url);
    }

    class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                // Above 80 the content replaces the spinner: 81 shows the content, while 80 keeps
                // the spinner. Every later update above 80 repeats this, so setup may run more
                // than once per load.
                if (newProgress > 80) {
                    mContentView.setVisibility(View.VISIBLE);
                    spinner.setVisibility(View.GONE);
                    // Types 13 and 10 pass 0, 11 passes 1, 2 passes 3 and 3 passes 2 as the first
                    // setup argument. Other types leave the floating view untouched.
                    if ((pageType == 13) || (pageType == 10)) {
                        favActionView.setVisibility(View.VISIBLE);
                        favActionView.setup(0, userId);
                    } else if (pageType == 11) {
                        favActionView.setVisibility(View.VISIBLE);
                        favActionView.setup(1, userId);
                    } else if (pageType == 2) {
                        favActionView.setVisibility(View.VISIBLE);
                        favActionView.setup(3, userId);
                    } else if (pageType == 3) {
                        favActionView.setVisibility(View.VISIBLE);
                        favActionView.setup(2, userId);
                    }
                } else {
                    spinner.setVisibility(View.VISIBLE);
                    mContentView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
