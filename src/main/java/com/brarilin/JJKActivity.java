/*
 * Runs the main screen: onCreate binds each HomeTabs entry's icon, label and click area and adds
 * its fragment, hidden, to one container, where a ShopFragment made on demand also lives.
 * showFragment is the one path that shows a fragment, hides the rest and recolours the tab bar;
 * openTab reaches it from onCreate and onNewIntent, and showTab from taps. onCreate also starts
 * the server fetches and registers on EventBus, and onDestroy unregisters and drops the shared
 * HomeTabs instance.
 */
package com.brarilin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarilin.entity.BannerEntity;
import com.brarilin.entity.CheckCardEntity;
import com.brarilin.entity.GeneticCardEntity;
import com.brarilin.entity.MessageEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.event.MessageStatusEvent;
import com.brarilin.middleware.utils.ConfigManager;
import com.brarilin.middleware.utils.ReportCollectionUtils;
import com.brarilin.middleware.utils.DateUtils;
import com.brarilin.middleware.widgets.HomeTabs;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.dialog.DialogQueue;
import com.brarilin.ui.dialog.UpdateVirsionDialog;
import com.brarilin.ui.navifragment.HealthFragment;
import com.brarilin.ui.navifragment.ShopFragment;
import com.brarilin.ui.usercenter.TextHolder;
import com.brarilin.ui.usercenter.UserCenterLoginActivity;

import java.util.ArrayList;
import java.util.List;

import io.rong.eventbus.EventBus;
import io.rong.imlib.model.Message;

/** 主界面：健康、课堂、我的三个标签；open_activity_key 为 1 时打开商城 */
public class JJKActivity extends BaseActivity {
	/**
	 * Static, so these lists and values are shared with other classes and outlive this activity;
	 * onDestroy does not reset them.
	 */
	public static List<MessageEntity> messageList = new ArrayList<MessageEntity>();
	public static List<CheckCardEntity> checkCards = new ArrayList<CheckCardEntity>();
	public static List<GeneticCardEntity> geneticCards = new ArrayList<GeneticCardEntity>();
	public static ArrayList<BannerEntity> bannerList = new ArrayList<BannerEntity>();
	public static int unreadDoctorCount;
	public static String reportMessageType = "2";
	public static Message doctorMessageKey;
	public static int consultEventType = 1;

	private HomeTabs tabs;
	/**
	 * Null until the first intent with open_activity_key 1, then reused for every later shop
	 * request.
	 */
	private ShopFragment shopFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jjk_main);
		tabs = HomeTabs.getInstance();
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Each fragment is added and hidden in the same transaction, so none appears until
		// showFragment shows one.
		for (int i = 0; i < tabs.count; i++) {
			final int index = i;
			tabs.imageViews[i] = (ImageView) findViewById(tabs.imageIds[i]);
			tabs.textViews[i] = (TextView) findViewById(tabs.textIds[i]);
			tabs.layouts[i] = (ViewGroup) findViewById(tabs.layoutIds[i]);
			tabs.layouts[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showTab(index);
				}
			});
			transaction.add(R.id.main_container, tabs.fragments[i]);
			transaction.hide(tabs.fragments[i]);
		}
		transaction.commit();
		// Runs the commit now so isAdded() is already true when openTab reaches showFragment;
		// without it showFragment would try to add the same fragment a second time.
		getSupportFragmentManager().executePendingTransactions();
		openTab(getIntent());

		EventBus.getDefault().register(this);
		EventBus.getDefault().post(new HealthFragment.HealthRefreshEvent());
		// The version check runs only when DateUtils.isSameDay is false for the stored
		// update-version date, and daily news only when isNewTimeValid is false; the message
		// center is requested on every create.
		if (!DateUtils.isSameDay(ConfigManager.getInstance().getUpdateVersionDate())) {
			ApiSender.getInstance().checkVersion(new VersionCheckCallback(this));
		}
		if (!ConfigManager.getInstance().isNewTimeValid()) {
			ApiSender.getInstance().getDailyNews(new NewsResultCallback(this));
		}
		ApiSender.getInstance().getMessageCenter(new MessageListCallback(this));
		// The health tab fetches the owner's reports; the family members' come with the main screen.
		ReportCollectionUtils.fetchFamilyReports();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		openTab(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Clears the shared instance whose arrays hold this activity's views, so those views are
		// not reached through it once the activity is gone.
		HomeTabs.instance = null;
	}

	private void openTab(Intent intent) {
		if (intent.getIntExtra("open_activity_key", 0) == 1) {
			// Index -1 matches no tab position, so every tab icon and label is drawn unselected
			// while the shop shows.
			showFragment(shopFragment == null ? shopFragment = new ShopFragment() : shopFragment, -1);
		} else {
			showTab(0);
		}
	}

	private void showTab(int index) {
		showFragment(tabs.fragments[index], index);
	}

	private void showFragment(Fragment fragment, int index) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (!fragment.isAdded()) {
			transaction.add(R.id.main_container, fragment);
		}
		for (int i = 0; i < tabs.count; i++) {
			if (tabs.fragments[i] != fragment) {
				transaction.hide(tabs.fragments[i]);
			}
			// Only the tab whose position equals index gets the selected icon and green text; for
			// example showTab(2) highlights tab 2 and draws tabs 0, 1 and the rest unselected.
			tabs.imageViews[i].setImageResource(i == index ? tabs.selectedIcons[i] : tabs.unselectedIcons[i]);
			tabs.textViews[i].setTextColor(getResources().getColor(i == index ? R.color.green_90 : R.color.v6_primary_black));
		}
		if (shopFragment != null && shopFragment != fragment) {
			transaction.hide(shopFragment);
		}
		transaction.show(fragment);
		// commitAllowingStateLoss does not throw when the activity state has already been saved,
		// as commit() would; a later restore may then miss this change.
		transaction.commitAllowingStateLoss();
	}

	/** 消息中心返回后通知刷新（保存的消息算已读，打开时才保存） */
	public void refreshMessageList() {
		EventBus.getDefault().post(new MessageStatusEvent());
	}

	public void showUpdateDialog(String[] paragraphs, String versionName, String url) {
		UpdateVirsionDialog dialog = UpdateVirsionDialog.newInstance(paragraphs, versionName);
		dialog.setConfirmListener(new UpdateClickListener(this, url));
		DialogQueue.getInstance().enqueue(this, dialog);
	}

	/** 登录失效：回到登录界面 */
	public void onEventMainThread(TextHolder holder) {
		// finish() removes the main screen, so going back from the login screen does not return to
		// it.
		startActivity(new Intent(this, UserCenterLoginActivity.class));
		finish();
	}
}
