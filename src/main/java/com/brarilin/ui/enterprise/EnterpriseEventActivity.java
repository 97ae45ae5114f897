/*
 * Runs an enterprise event screen with a personal tab and an optional group tab, each an
 * EnterpriseEventHostFragment in one container. onCreate registers itself as fragment host, binds
 * views, reads the intent extras, shows the personal fragment, and at once opens the small-device
 * search screen. Tab clicks swap fragments through switchFragment, and the more button builds a
 * pop-up menu offering share and, when a device is stored for the user, unbind. Both click entry
 * points report to a click-tracking aspect in a finally block, using join point data built once in
 * the static initialiser.
 */
package com.brarilin.ui.enterprise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.JJKApplication;
import com.brarilin.R;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.ConfigManager;
import com.brarilin.middleware.utils.KeyboardUtils;
import com.brarilin.middleware.widgets.CommonPopWindow;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.dialog.PopTipsDialog;
import com.brarilin.ui.smalldevice.SmallDeviceSearchActivity;
import com.brarilin.ui.step.stepcounter.StepUtils;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseEventActivity extends BaseActivity implements View.OnClickListener, EnterpriseEventHostFragment.EnterpriseEventHostListener {

    @Bind(R.id.ll_titles)
    LinearLayout llTitles;
    @Bind(R.id.tabs)
    LinearLayout tabs;
    /**
     * Created lazily on the first switch to the group tab, so it stays null while only the
     * personal tab has been used.
     */
    private EnterpriseEventGroupFragment groupFragment;
    private EnterpriseEventPersonalFragment personalFragment;
    @Bind(R.id.tv_topview_title)
    TextView tvTopviewTitle;
    @Bind(R.id.iv_more_infor)
    ImageView tvMore;
    /**
     * Rebuilt on every more-button click, so its items reflect the current stored device.
     */
    private CommonPopWindow popupMenu;
    PopTipsDialog tipsDialog;
    String userId;
    private String activityId;
    private String type;
    private boolean showGroup;
    boolean isPersonalTab;
    /**
     * Index i of this array matches child i of both llTitles and tabs, which onClick relies on
     * when recoloring.
     */
    private int[] tabIds = new int[]{R.id.state_one, R.id.state_two};
    /**
     * Starts at 0 to agree with initView, which shows the personal fragment first.
     */
    private int selectedTab = 0;

    /**
     * The extras written here are read back in onCreate under the same keys; showGroup defaults to
     * false if absent.
     */
    public static Intent newIntent(Context context, String userid, String actId, String type, boolean showGroup) {
        Intent intent = new Intent();
        intent.setClass(context, EnterpriseEventActivity.class);
        intent.putExtra("key_userid", userid);
        intent.putExtra("key_activityid", actId);
        intent.putExtra("key_type", type);
        intent.putExtra("showGroup", showGroup);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is registered before setContentView and the fragment creation in initView, so
        // fragments attached during setup can already reach it; onDestroy clears it.
        EnterpriseEventHostFragment.setHost(this);
        setContentView(R.layout.activity_enterprise_event);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("key_userid");
        activityId = getIntent().getStringExtra("key_activityid");
        type = getIntent().getStringExtra("key_type");
        showGroup = getIntent().getBooleanExtra("showGroup", false);
        initView();
        // Starts the device search screen on every creation, passing the same user, activity and
        // type values just read.
        openDeviceSearch();
    }

    /**
     * Hides the keyboard, then adds either fragment that is not yet attached and hides both, then
     * shows the target in the same transaction, so only the target remains visible. With from
     * null, as on first display, only the target is handled.
     */
    public void switchFragment(EnterpriseEventHostFragment from, EnterpriseEventHostFragment to) {

        KeyboardUtils.hideKeyboard(this);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 先判断是否被add过，然后隐藏，最后只显示目标fragment
        if (from != null) {
            if (!from.isAdded()) {
                transaction.add(R.id.fragment_container, from);
            }
            transaction.hide(from);
        }
        if (to != null) {
            if (!to.isAdded()) {
                transaction.add(R.id.fragment_container, to);
            }
            transaction.hide(to);
        }
        transaction.show(to);
        transaction.commit();// 提交事务
    }

    /********************************************* 设备搜索 *********************************************/
    private void openDeviceSearch() {
        startActivity(SmallDeviceSearchActivity.newIntent(this, userId, activityId, type));
    }

    private void initView() {
        // Without the group option, the tab rows are hidden and never get listeners, so onClick
        // never runs and the screen stays on the personal fragment.
        if (showGroup){
            setTabClickListeners();
        } else {
            llTitles.setVisibility(View.GONE);
            tabs.setVisibility(View.GONE);
        }
        tvTopviewTitle.setText(R.string.enterprise_event);
        //初始化默认显示个人事件fragment
        personalFragment = EnterpriseEventPersonalFragment.newInstance(userId, type, activityId);
        switchFragment(null, personalFragment);
        isPersonalTab = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the more button is visible with its icon even if something hid
        // it while paused.
        showMoreButton();
    }

    private void showMoreButton() {
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setImageResource(R.drawable.titlebar_more);
    }

    /**
     * The body runs inside two try blocks so the tracking aspect is notified in finally even if
     * building the menu throws, and any throwable is passed on unchanged by rethrow.
     */
    @OnClick(R.id.iv_more_infor)
    public void moreClick() {
		try {
			JoinPoint thisJoinPoint = Factory.makeJP(moreClickJoinPoint, this, this);
			try {
				popupMenu = new CommonPopWindow(this);
				// The width is given as 120 dp and converted to pixels for the device.
				popupMenu.setWidth(AppUtils.dpToPx(120.0F));
				List<CommonPopWindow.PopItem> items = new ArrayList<>();
				items.add(0, new CommonPopWindow.PopItem(getResources().getString(R.string.share), R.drawable.titlebar_share_dark));
				// The unbind entry is added at index 1 only when a non-empty device is stored for
				// this user; otherwise the menu has just the share entry.
				if (!TextUtils.isEmpty(ConfigManager.getInstance().getSelectDevice(userId))) {
					items.add(1, new CommonPopWindow.PopItem(getResources().getString(R.string.unbind_device), R.drawable.titlebar_unbind_dark));
				}
				PopupMenuAdapter adapter = new PopupMenuAdapter(this, items);
				popupMenu.setAdapter(adapter);
				// Item selections are handled by EnterpriseEventItemClickListener, which receives
				// this activity.
				popupMenu.setItemClickListener(new EnterpriseEventItemClickListener(this));
				popupMenu.showAt(tvMore);
			} finally {
				ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(thisJoinPoint);
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
    /**
     * Clears the stored device for this user, refreshes the step service so it stops using the
     * device, and closes the screen.
     */
    final void unbindDevice() {
        ConfigManager.getInstance().saveSelectDevice(userId, "");
        AppUtils.showToastResource(this, R.string.unbind_success);
        StepUtils.refreshStepService(this);
        finish();
    }

    /**
     * Resets the pedometer name, the address and the bound state held in
     * SmallDeviceSearchActivity, UserEntity and JJKApplication, as well as the stored device.
     * Unlike unbindDevice, it does not refresh the step service.
     */
    final void resetPedometerBinding() {
        SmallDeviceSearchActivity.deviceName = "";
        UserEntity.getInstance().setPedometerName("");
        SmallDeviceSearchActivity.pedometerAddress = "";
        UserEntity.getInstance().setPedometerAddress("");
        JJKApplication.selectedDevice = null;
        JJKApplication.pedometerBound = false;
        ConfigManager.getInstance().saveSelectDevice(userId, "");
        AppUtils.showToastResource(this, R.string.unbind_success);
        finish();
    }

    final void unbindFromServer() {
        // The server result is handled by EnterpriseEventUnbindCallback, which holds this
        // activity.
        ApiSender.getInstance().unbindXiaomi(userId, new EnterpriseEventUnbindCallback(this));
    }

    @Override
    protected void onDestroy() {
        // The host is cleared before views are unbound and before the base teardown, so fragments
        // stop reaching this activity first.
        EnterpriseEventHostFragment.clearHost(this);//清除host
        ButterKnife.unbind(this);
        super.onDestroy();
    }


    /**
     * Adapter for the more-button pop-up menu, backed by the list built in moreClick.
     */
    class PopupMenuAdapter extends BaseAdapter {

        private Context context;
        private LayoutInflater inflater;
        private List<CommonPopWindow.PopItem> items = new ArrayList<>();

        public PopupMenuAdapter(Context c, List<CommonPopWindow.PopItem> items2) {
            items = items2;
            setContext(c);
        }

        private void setContext(Context context) {
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycles rows through a ViewHolder stored as the view's tag, so findViewById runs
            // only when a new row is inflated.
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.common_pop_item_layout, null);
                viewHolder = new ViewHolder();
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.pop_iv);
                viewHolder.title = (TextView) convertView.findViewById(R.id.pop_tv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            CommonPopWindow.PopItem item = items.get(position);
            viewHolder.title.setText(item.text);
            // A value of -1 marks an item with no icon and clears the image; any other value is
            // used as a drawable resource id.
            if (item.value == -1) {
                viewHolder.icon.setImageDrawable(null);
            } else {
                viewHolder.icon.setImageResource(item.value);
            }
            return convertView;
        }

        class ViewHolder {
            public TextView title;
            public ImageView icon;
        }
    }

    /**
     * Gives every child of the title row this activity as its click listener; onClick then picks
     * the tab by view id.
     */
    private void setTabClickListeners() {
        for (int i = 0; i < llTitles.getChildCount(); i++) {
            final View view = llTitles.getChildAt(i);
            view.setOnClickListener(this);
        }
    }

    /**
     * Maps the clicked view's id to a tab index through tabIds, then swaps colors and fragments.
     * For example, tapping state_two while selectedTab is 0 gives index 1: tab 1 turns blue, tab 0
     * turns black with a transparent indicator, and the group fragment is created if needed and
     * shown.
     */
    @Override
    public void onClick(View v) {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            try {
                int newTabIndex = -1;
                for (int i = 0; i < tabIds.length; i++) {
                    if (v.getId() == tabIds[i]) {
                        newTabIndex = i;
                        break;
                    }
                }
                // Ids not in tabIds and taps on the tab already selected end here; finally still
                // notifies the aspect.
                if (newTabIndex == -1 || newTabIndex == selectedTab) {
                    return;
                }
                ((TextView) llTitles.getChildAt(newTabIndex)).setTextColor(getResources().getColor(R.color.v6_blue_5c));
                ((TextView) llTitles.getChildAt(selectedTab)).setTextColor(getResources().getColor(R.color.v6_font_black_1d));
                ((ImageView) tabs.getChildAt(newTabIndex)).setImageResource(R.color.v6_blue_5c);
                ((ImageView) tabs.getChildAt(selectedTab)).setImageResource(R.color.transparent);
                selectedTab = newTabIndex;
                if (selectedTab == 0) {
                    isPersonalTab = true;
                    switchFragment(groupFragment, personalFragment);
                } else if (selectedTab == 1) {
                    isPersonalTab = false;
                    if (groupFragment == null) {
                        groupFragment = EnterpriseEventGroupFragment.newInstance(userId, type, activityId);
                    }
                    switchFragment(personalFragment, groupFragment);
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(thisJoinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart moreClickJoinPoint;
    private static JoinPoint.StaticPart onClickJoinPoint;

    // Join point metadata used by the click-tracking aspect
    static {
        Factory factory = new Factory("EnterpriseEventActivity.java", EnterpriseEventActivity.class);
        moreClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "moreClick", "com.brarilin.ui.enterprise.EnterpriseEventActivity", "", "", "", "void"), 174);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.brarilin.ui.enterprise.EnterpriseEventActivity", "android.view.View", "v", "",
                "void"), 289);
    }
}
