/*
 * Shows an information article in a WebView with content, loading and error panes, plus share and
 * favourite buttons in the title bar. onCreate reads the id, URL, title and favourite flag from
 * the intent built by createIntent. When an id is present, it creates the shared collect state and
 * asks the server for the real status. The callback classes update collectState and call
 * updateCollectIcon. WebPageClient and ProgressChromeClient switch the panes, using errorOccurred
 * so later progress does not hide an error, and onDestroy posts the final collect state on the
 * event bus.
 */
package com.brarilin.ui.information;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.entity.ShareEntity;
import com.brarilin.event.CollectChangedEvent;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.middleware.utils.ShareHelper;
import com.brarilin.ui.BaseActivity;

import io.rong.eventbus.EventBus;

public class InformationDetailActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Extra keys shared by createIntent and onCreate; both must use the same names.
	 */
	private static final String KEY_URL = "url";
	private static final String KEY_TITLE = "title";
	private static final String KEY_INFOID = "id";
	private static final String KEY_ISFAV = "is_fav";

	WebView webView;
	String url;
	String infoId;
	String title;
	CollectChangedEvent collectState;	// 收藏状态
	ImageView collectButton;

	/** 页面加载失败标志 */
	boolean errorOccurred;
	/** 加载页面 */
	View loadingView;
	/** 加载错误页面 */
	View failLayout;


	/**
	 * NEW_TASK lets a context that is not an activity start this screen. isCollect is only the
	 * starting state, later replaced by the server's answer.
	 */
	public static Intent createIntent(Context context, String infoId, String url, String title, boolean isCollect) {  
		Intent intent = new Intent(Intent.ACTION_VIEW);  
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
		intent.setClass(context, InformationDetailActivity.class);
		intent.putExtra(KEY_INFOID, infoId);
	    intent.putExtra(KEY_URL, url);
	    intent.putExtra(KEY_TITLE, title);
	    intent.putExtra(KEY_ISFAV, isCollect);
	    return intent;
	}

	@Override
	protected void onDestroy() {
		// collectState is null when no id was given, so nothing is posted then; otherwise
		// listeners get the final state, including changes made on this screen.
		if (collectState != null) {
			EventBus.getDefault().post(collectState);
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.information_detail);
		
		webView = (WebView) findViewById(R.id.webview);
		failLayout = findViewById(R.id.fail_layout);
		loadingView = findViewById(R.id.spinner);

		TextView topTitle = (TextView) findViewById(R.id.tv_topview_title);
		// The title bar stays empty; the intent title is used only as the share description.
		topTitle.setText(null);
		// 分享按钮
		View shareButton = findViewById(R.id.iv_share_button);
		shareButton.setOnClickListener(this);
		shareButton.setVisibility(View.VISIBLE);

		Intent intent = getIntent();
		
		infoId = intent.getStringExtra(KEY_INFOID);
		boolean isCollect = intent.getBooleanExtra(KEY_ISFAV, false);
		// Without an id the collect button is not looked up or shown here, and collectState stays
		// null, so updateCollectIcon and collect clicks do nothing.
		if (!TextUtils.isEmpty(infoId)) {
			// 收藏按钮
			collectButton = (ImageView) findViewById(R.id.iv_collect_button);
			collectButton.setOnClickListener(this);
			collectButton.setVisibility(View.VISIBLE);

			collectState = new CollectChangedEvent(infoId, isCollect);
			// Shows the intent's state at once; InfoResultCallback later overwrites it with the
			// server's answer.
			updateCollectIcon();
			// 检查 资讯是否被收藏
			ApiSender.getInstance().getUserInformation(
					collectState.infoId, new InfoResultCallback(this));
		}
		
		url = intent.getStringExtra(KEY_URL);
		title = intent.getStringExtra(KEY_TITLE);
		
		Logger.warn("InformationDetailActivity", "onCreate, mUrl = " + url);
		// 简单的处理，增加http协议前缀
		if (!TextUtils.isEmpty(url)
				&& !url.startsWith("http://")
				&& !url.startsWith("https://")) {
			url = "http://" + url;
		}
		
		if (!TextUtils.isEmpty(url)) {
			// 显示网页
			WebSettings webSettings = webView.getSettings();
	 		webSettings.setLoadWithOverviewMode(true);
	 		webSettings.setUseWideViewPort(true);
	 		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
	 		webSettings.setJavaScriptEnabled(true);
	 		WebPageClient webPageclient = new WebPageClient();
	 		webView.setWebViewClient(webPageclient);
	 		webView.setWebChromeClient(new ProgressChromeClient());
	 		// 加载失败后点击刷新
	 		findViewById(R.id.enter_refresh).setOnClickListener(new RetryClickListener(this));
	 		openUrl(url);
		} else {
			// With no URL, only the error pane is shown, and the refresh button gets no listener.
			setViewStates(false, false, true);
		}
	}

	@Override
	public void goBack(View view) {
		// Back first walks the WebView's history and leaves the screen only when there is none.
		if (webView != null && webView.canGoBack()) {
			try {
				webView.goBack();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			onBackPressed();
		}
	}

	/** 
	 * 更新收藏按钮图标
	 */
	final void updateCollectIcon() {
		// In the no-id case collectButton was never looked up, so this early return keeps it from
		// being touched.
		if (collectState == null || TextUtils.isEmpty(collectState.infoId)) {
			return;
		}
		if (collectState.isCollected) {
			collectButton.setImageResource(R.drawable.titlebar_collected);
		} else {
			collectButton.setImageResource(R.drawable.titlebar_collect);
		}
	}
	
	/**
	 * 加载url，并且修改url去除不必要的订制功能
	 */
	final void openUrl(String url) {
		Logger.warn("InformationDetailActivity", "openUrl, url = " + url);
		
		if (TextUtils.isEmpty(url)) {
			setViewStates(false, false, true);
		}
		String realUrl;
		if (url.contains("?")) {
			realUrl = url + "&mode=noshare";
		} else {
			realUrl = url + "?mode=noshare";
		}
 		webView.loadUrl(realUrl);
 		Logger.warn("InformationDetailActivity", "openUrl, real url to open = " + realUrl);
	}
	/**
	 * 显示加载完成后的内容
	 */
	private void showContent() {
		setViewStates(true, false, false);
	}

	/**
	 * 显示加载过程
	 */
	private void showLoading() {
		setViewStates(false, true, false);
	}

	/**
	 * 显示加载错误信息
	 */
	private void showError() {
		setViewStates(false, false, true);
	}
	
	/**
	 * The helpers above make exactly one pane visible; hidden panes use GONE so they take no
	 * layout space.
	 */
	private void setViewStates(boolean content, boolean loading, boolean error) {
		webView.setVisibility(content ? View.VISIBLE : View.GONE);
		loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
		failLayout.setVisibility(error ? View.VISIBLE : View.GONE);
	}



	/**
	 * 页面加载进度检测
	 *
	 *
	 */
	class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			try {
				// Content is shown once progress passes 80, before the finish callback, unless
				// this load has already recorded an error.
				if (newProgress > 80) {
					if (!errorOccurred) {
						showContent();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 页面加载状态处理
	 *
	 *
	 */
	class WebPageClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			Logger.warn("InformationDetailActivity", "onPageStarted, url = " + url);
			
			// Each new load clears the error flag, so a retry that succeeds can show content
			// again.
			errorOccurred = false;

			showLoading();
		}

		@Override
		public void onPageFinished(WebView webView, String url) {
			Logger.warn("InformationDetailActivity", "onPageFinished, url = " + url);
			
			if (!errorOccurred) {
				showContent();
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			Logger.warn("InformationDetailActivity", "onReceivedError, failingURL = " + failingUrl);
			
			// Setting the flag before showError keeps later progress and finish callbacks from
			// replacing the error pane.
			errorOccurred = true;

			showError();
		}

		@Override
		public void onReceivedSslError(WebView webView, SslErrorHandler sslHandler, SslError sslError) {
			// The default handling cancels the load, and the error pane is then shown.
			super.onReceivedSslError(webView, sslHandler, sslError);
			
			Logger.warn("InformationDetailActivity", "onReceivedSslError");
			
			errorOccurred = true;

			showError();
		}
	}




	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_share_button) {
			String shareUrl;
			if (!TextUtils.isEmpty(url)) {
				// 修改url以增加参数
				if (url.contains("?")) {
					shareUrl = url + "&ro=wx";
				} else {
					shareUrl = url + "?ro=wx";
				}
			} else {
				shareUrl = url;
			}

			ShareEntity shareEntity = new ShareEntity();
			// The app name is the share title and the page title is the description.
			shareEntity.title = getString(R.string.app_name);
			shareEntity.description = title;
			shareEntity.url = shareUrl;
			shareEntity.drawableId = R.drawable.info_share_icon;
			ShareHelper.share(this, shareEntity);
		} else if (v.getId() == R.id.iv_collect_button) {
			if (collectState == null || TextUtils.isEmpty(collectState.infoId)) {
				return;
			}
			// Collected items are removed through validateInformationIds with a one-item id array;
			// other items are added. Each callback stores the server's result in collectState.
			if (collectState.isCollected) {
				ApiSender.getInstance().validateInformationIds(this,
						new String[] {collectState.infoId},
						new CancelCollectCallback(this));
			} else {
				ApiSender.getInstance().addUserInformation(collectState.infoId,
						new CollectCallback(this));
			}
		}

	}
}
