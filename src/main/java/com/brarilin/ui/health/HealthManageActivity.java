/*
 * Health management screen. onCreate inflates the layout and binds views, then initViews reads two
 * dimension resources to work out how far the top section scrolls. It also loads a web page into
 * the detail WebView and attaches a ScrollTitleListener built with this activity to the scroll
 * container. The height fields and isExpanded are package-visible state that this same-package
 * listener can reach.
 */
package com.brarilin.ui.health;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.middleware.widgets.ScrollViewEx;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.js.JJKWebView;

public class HealthManageActivity extends BaseActivity {
    private final String className = getClass().getSimpleName();
    @Bind(R.id.scroll_layout)
    ScrollViewEx scrollLayout;
    @Bind(R.id.title_bar)
    View title_bar;
    @Bind(R.id.tv_topview_title)
    TextView tvTitle;
    int titleBarHeight;//标题栏高度,根据里dimens.xml计算
    /**页面基本信息的高度*/
    int infoHeight;
    /**页面第一部分滑动的高度*/
    int scrollDistance;
    @Bind(R.id.detail_webview)
    JJKWebView detailWebview;
    boolean isExpanded = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_manage);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // The title bar starts transparent, matching isExpanded = true.
        title_bar.setBackgroundResource(R.color.transparent);
        titleBarHeight = getResources().getDimensionPixelSize(R.dimen.titlebar_height);
        infoHeight = getResources().getDimensionPixelSize(R.dimen.health_manage_info_height);
        // This is the distance the content scrolls before the info block passes under the title
        // bar. For example, an info height of 200px and a title bar of 48px give 152px.
        scrollDistance = infoHeight - titleBarHeight;
        detailWebview.loadUrl("https://www.baidu.com");
        // The listener is attached after the heights above are computed, so it can use them.
        scrollLayout.setOnScrollViewListener(new ScrollTitleListener(this));


    }


    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
