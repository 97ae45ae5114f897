/*
 * Shows a paged list of DataPowerEntity records fetched from the server, ten per page, with
 * XListView pull-to-refresh and pull-to-load-more. The intent extras give the title plus the time
 * type and item type sent with every request. Both adapters wrap the one dataList, so the callback
 * changes that list and notifies whichever adapter is attached. A refresh resets paging and
 * replaces the rows; load-more appends rows, and page advances only after a successful, non-empty
 * reply.
 */
package com.brarilin.ui.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.adapter.DataPowerDailyAdapter;
import com.brarilin.adapter.DataPowerMonthlyAdapter;
import com.brarilin.entity.DataPowerEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.widgets.xlistview.XListView;
import com.brarilin.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 分页显示按日或按月的数据列表
 */
public class DataPowerListActivity extends BaseActivity implements XListView.XListViewListener {

	private final String TAG = getClass().getSimpleName();

	@Bind(R.id.title_bar)
	View title_bar;
	@Bind(R.id.tv_topview_title)
	TextView tvTitle;
	@Bind(R.id.xlv)
	XListView mListview;
	
	private DataPowerMonthlyAdapter monthlyAdapter;
	private DataPowerDailyAdapter dailyAdapter;
	
	/**
	 * Shared by both adapters, so it must stay the same instance and is only cleared or appended
	 * to, never reassigned.
	 */
	private List<DataPowerEntity> dataList = new ArrayList<DataPowerEntity>();
	
	/**
	 * 1-based page for the next request.
	 */
	private int page = 1;
	/**
	 * Reset to true on refresh; set to false once a reply holds fewer than ten items.
	 */
	private boolean hasMore;
	private String timeType = "1";
	private String itemType = "1";
	
	public static Intent newIntent(Context context, String title, String timeType, String itemType) {
		Intent intent = new Intent();
		intent.setClass(context, DataPowerListActivity.class);
		intent.putExtra("key_title", title);
		intent.putExtra("key_time_type", timeType);
		intent.putExtra("key_item_type", itemType);
		return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_data_power_list);
		ButterKnife.bind(this);
		initViews();
	}
	
	private void initViews() {
		String title = getIntent().getStringExtra("key_title");
		// A missing extra yields null here: "1".equals(null) is false, so the monthly adapter is
		// chosen, and null is passed on to the request.
		timeType = getIntent().getStringExtra("key_time_type");
		itemType = getIntent().getStringExtra("key_item_type");
		tvTitle.setText(title);
		
		mListview.setPullLoadEnable(true);
		mListview.setPullRefreshEnable(true);
		mListview.setXListViewListener(this);
		
		// Both adapters are built over the same list, but only one is attached and later notified.
		monthlyAdapter = new DataPowerMonthlyAdapter(DataPowerListActivity.this, dataList);
		dailyAdapter = new DataPowerDailyAdapter(DataPowerListActivity.this, dataList);
		if ("1".equals(timeType)) {
			mListview.setAdapter(dailyAdapter);
		} else {
			mListview.setAdapter(monthlyAdapter);
		}
		
		// The first load takes the same path as a user refresh.
		onRefresh();
	}
	
	@Override
	protected void onDestroy() {
		ButterKnife.unbind(this);
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
		requestList(true);
	}

	@Override
	public void onLoadMore() {
		requestList(false);
	}
	
	/**
	 * A refresh must re-enable load-more, because a short last page turns it off in onSuccess.
	 */
	private void requestList(boolean isRefresh) {
		if (isRefresh) {
			page = 1;
			hasMore = true;
			mListview.setPullLoadEnable(true);
		}
		// Page size 10 must match the size check in onSuccess, or hasMore is judged wrongly.
		ApiSender.getInstance().getDataPowerList(timeType, itemType, page, 10, new ResultCallback(isRefresh));
	}
	
	private void finishRefresh(boolean isRefresh) {
		// ButterKnife.unbind in onDestroy nulls mListview, and a reply can still arrive after
		// that.
		if (mListview == null) {
			return;
		}
		mListview.stopRefresh();
		mListview.stopLoadMore();
		
		// Only a refresh updates the shown refresh time, as hours and minutes, e.g. "14:05".
		if (isRefresh) {
			SimpleDateFormat format = new SimpleDateFormat("HH:mm");
			mListview.setRefreshTime(format.format(new Date()));
		}
	}
	
	/**
	 * Carries the refresh flag into the reply, so onSuccess knows whether to clear the old rows.
	 */
	class ResultCallback implements NetCallback {
		
		boolean isRefresh;
		
		ResultCallback(boolean isRefresh) {
			this.isRefresh = isRefresh;
		}
		
		@Override
		public void onSuccess(String json) {
			if (mListview == null) {
				return;
			}
			// Spinners stop first, so they stop even when the reply is empty or reports failure.
			finishRefresh(isRefresh);
			if (!TextUtils.isEmpty(json)) {
				DataPowerEntity.DataPowerListResultEntity result = new Gson().fromJson(json, DataPowerEntity.DataPowerListResultEntity.class);
				if (result != null) {
					// On a server-side failure only a toast is shown; rows, page and hasMore stay
					// as they were.
					if (!result.isSuccess()) {
						AppUtils.showToast(DataPowerListActivity.this, result.jjk_resultMsg);
					} else if (result.getJjk_result() == null || result.getJjk_result().size() == 0) {
						
					} else {
						List<DataPowerEntity> list = new ArrayList<DataPowerEntity>();
						for (DataPowerEntity sub : result.getJjk_result()) {
							if (sub != null) {
								list.add(sub);
							}
						}
						
						// The list is cleared only when new rows arrive, so an empty refresh reply
						// keeps the old rows.
						if (isRefresh) {
							dataList.clear();
						}
						
						// The raw size is checked, nulls included. Example: 10 items gives hasMore
						// true and page 2 next; 7 items gives hasMore false and load-more is
						// turned off. A full last page leaves load-more on, and the next empty
						// reply changes nothing.
						if (result.getJjk_result().size() == 10) {
							hasMore = true;
						} else {
							hasMore = false;
						}
						dataList.addAll(list);
						page++;
						
						if ("1".equals(timeType)) {
							dailyAdapter.notifyDataSetChanged();
						} else {
							monthlyAdapter.notifyDataSetChanged();
						}
						
						if (!hasMore) {
							mListview.setPullLoadEnable(false);
						}
					}
				}
			}
		}

		@Override
		public void onFailure(String json) {
			// Passing false here means failures never update the refresh time, and paging state
			// stays unchanged.
			finishRefresh(false);
		}

		@Override
		public void onNetworkError() {
			finishRefresh(false);
		}
	}
}
