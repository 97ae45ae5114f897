/*
 * Screen listing the user's addresses, used either to pick one or to manage them. A picked address
 * is returned to the caller with result code 1003. In manage mode, delete, edit and set-default
 * actions run through listeners given to the adapter. Callers build the launching intent with
 * createIntent; edit mode forces manage mode. Addresses come from ApiSender.getAddressList into
 * AddressCallback, which refills the list the adapter shows. A return from the edit screen with
 * 1002 or 1004 fetches again.
 */
package com.brarilin.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.adapter.UserAddressAdapter;
import com.brarilin.entity.UserAddressEntity;
import com.brarilin.entity.UserAllAddressEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.widgets.xlistview.XListView;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.customviews.EmptyView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 地址管理
 */
public class UserCenterAddressActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		XListView.XListViewListener {

	@Bind(R.id.tv_topview_title)
	TextView mTilteView;

	@Bind(R.id.empty_view)
	EmptyView mEmptyView;

	@Bind(R.id.tv_finish)
	TextView mTvFinish;

	@Bind(R.id.lv_address_list)
	protected XListView mLvAddressList;

	/**
	 * Read once from the intent. When set, back always finishes the screen instead of leaving
	 * manage mode.
	 */
	private boolean editMode = false;

	private boolean manageMode = false;

	private UserAddressEntity selectedAddress;

	UserAddressAdapter addressAdapter;
	/**
	 * The adapter holds this same list, so AddressCallback clears and refills it in place and then
	 * only notifies the adapter.
	 */
	List<UserAddressEntity> addresses = new ArrayList<>();

	private UserAddressAdapter.OnAddressListener deleteListener;

	private UserAddressAdapter.OnAddressListener defaultListener;

	private UserAddressAdapter.OnAddressListener editListener;

	/**
	 * The extra keys must match those read in initView. selectedAddress may be null and is passed
	 * as is to the adapter.
	 */
	public static Intent createIntent(Context context, boolean editMode,
			UserAddressEntity selectedAddress) {
		Intent intent = new Intent();
		intent.setClass(context, UserCenterAddressActivity.class);
		intent.putExtra("key_edit_mode", editMode);
		intent.putExtra("key_select_item", selectedAddress);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usercenter_address);
		ButterKnife.bind(this);
		initView();
		// initView already starts LoadAddressesTask, so onCreate also begins a network fetch
		// alongside it.
		onRefresh();
	}
	private void initView() {
		editMode = getIntent().getBooleanExtra("key_edit_mode", false);
		selectedAddress = (UserAddressEntity) getIntent().getSerializableExtra("key_select_item");
		if (editMode) {
			manageMode = true;
		}
		updateManageMode();
		deleteListener = new DeleteAddressListener(this);
		editListener = new EditAddressListener(this);
		defaultListener = new SetDefaultAddressListener(this);

		mLvAddressList.setDivider(new ColorDrawable(getResources().getColor(R.color.v6_common_bg)));
		mLvAddressList.setDividerHeight(AppUtils.dpToPx(8.0F));
		// Load-more is disabled but refresh is enabled; both callbacks refetch the whole list.
		mLvAddressList.setPullLoadEnable(false);
		mLvAddressList.setPullRefreshEnable(true);
		mLvAddressList.setXListViewListener(this);

		addressAdapter = new UserAddressAdapter(this, addresses, selectedAddress);
		addressAdapter.setEditMode(manageMode);
		mLvAddressList.setAdapter(addressAdapter);

		mEmptyView.showEmpty(EmptyView.EmptyType.Address);
		mLvAddressList.setEmptyView(mEmptyView);
		addressAdapter.setDeleteListener(deleteListener);
		addressAdapter.setEditListener(editListener);
		addressAdapter.setDefaultListener(defaultListener);

		mLvAddressList.setOnItemClickListener(this);

		loadAddresses();
	}

	private void loadAddresses() {
		new LoadAddressesTask(this).execute();
	}

	/**
	 * In manage mode the manage button is hidden, so back is the only way out of manage mode.
	 */
	private void updateManageMode() {
		if (manageMode) {
			mTvFinish.setVisibility(View.GONE);
			mTilteView.setText(R.string.address_manage);
		} else {
			mTvFinish.setVisibility(View.VISIBLE);
			mTvFinish.setText(R.string.manage);
			mTilteView.setText(R.string.address_select);
		}
	}

	@OnClick(R.id.tv_finish)
	public void tvManageClick() {
		manageMode = true;
		updateManageMode();
		addressAdapter.setEditMode(manageMode);
		addressAdapter.notifyDataSetChanged();
	}

	@OnClick(R.id.tv_confirm)
	public void tvConfirmClick() {
		// Opens the edit screen with no address and request code 0. onActivityResult reacts only
		// to the result code.
		startActivityForResult(UserCenterAddressEditActivity.createIntent(this, null), 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result codes 1002 and 1004 refetch. Any other code, including a cancel, leaves the
		// list as it is.
		if (resultCode == 1002 || resultCode == 1004) {
			fetchAddressList();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Edit mode finishes straight away. Manage mode that was entered through tvManageClick
		// drops back to selection mode instead.
		if (editMode) {
			finish();
		} else if (manageMode) {
			manageMode = false;
			updateManageMode();
			addressAdapter.setEditMode(manageMode);
			addressAdapter.notifyDataSetChanged();
		} else {
			finish();
		}
	}

	@Override
	public void onRefresh() {
		fetchAddressList();
	}

	@Override
	public void onLoadMore() {
		fetchAddressList();
	}

	private void fetchAddressList() {
		ApiSender.getInstance().getAddressList(new AddressCallback());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position 0 is the list header
		if (!manageMode && position >= 1 && position - 1 < addresses.size()) {
			UserAddressEntity address = addresses.get(position - 1);
			Intent intent = new Intent();
			intent.putExtra("key_select_item", address);
			setResult(1003, intent);
			finish();
		}
	}

	class AddressCallback implements NetCallback {

		@Override
		public void onSuccess(String data) {
			// The refresh is marked successful whenever a response arrives, even an empty one or
			// one flagged as unsuccessful, so the shown refresh time still updates.
			finishRefresh(true);
			if (!TextUtils.isEmpty(data)) {
				UserAllAddressEntity allAddressEntity = new Gson().fromJson(data,
						UserAllAddressEntity.class);
				if (allAddressEntity != null) {
					if (allAddressEntity.isSuccess()) {
						// A null result list leaves the current addresses in place; the adapter is
						// still notified.
						if (allAddressEntity.getJjk_result() != null) {
							addresses.clear();
							addresses.addAll(allAddressEntity.getJjk_result());
							new SaveAddressesTask(this,allAddressEntity).execute();
						}
						addressAdapter.notifyDataSetChanged();
					} else {
						// When the response is flagged unsuccessful, the server's message is shown
						// as a toast.
						Toast.makeText(getApplicationContext(), allAddressEntity.jjk_resultMsg,
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		}

		@Override
		public void onFailure(String data) {
			finishRefresh(false);
		}

		@Override
		public void onNetworkError() {
			finishRefresh(false);
		}
	}

	private void finishRefresh(boolean success) {
		// Guards callbacks that arrive after onDestroy has unbound the views.
		if (mLvAddressList == null) {
			return;
		}
		mLvAddressList.stopRefresh();
		mLvAddressList.stopLoadMore();
		if (success) {
			// The refresh time label uses hours and minutes only, for example 14:05.
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
			Date curDate = new Date(System.currentTimeMillis());
			String str = formatter.format(curDate);
			mLvAddressList.setRefreshTime(str);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Fields are released after super.onDestroy, so nothing may touch them after this point.
		ButterKnife.unbind(this);
	}
}
