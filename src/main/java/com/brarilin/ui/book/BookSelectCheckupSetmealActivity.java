/*
 * Lets the user pick one checkup package from a person group while booking. createIntent packs the
 * booking info and the person groups, and onCreate reads them back. selectedIndex chooses which
 * group the list shows, and onActivityResult changes it from the menu result. onItemClick keeps at
 * most one item checked. On confirm, the checked item is copied into bookInfo, then either the
 * extra-package screen opens or a group-booking request is sent through ApiSender.
 */
package com.brarilin.ui.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.adapter.BookSelectCheckupSetmealAdapter;
import com.brarilin.entity.BookInfoEntity;
import com.brarilin.entity.BookPersonGroupEntity;
import com.brarilin.entity.BookWriteGroupEntity;
import com.brarilin.entity.CheckUnitEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.widgets.FixedHighListView;
import com.brarilin.ui.usercenterex.UCenterMenuActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookSelectCheckupSetmealActivity extends BookFlowBaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * onCreate reads these same two keys back, and the cast means the group list passed in must
	 * itself be serializable.
	 */
	public static Intent createIntent(Context context, BookInfoEntity _bookInfo, List<BookPersonGroupEntity> _personGroups) {
		Intent intent = new Intent(context, BookSelectCheckupSetmealActivity.class);
		intent.putExtra("key_data", (Serializable) _personGroups);
		Bundle bundle = new Bundle();
		bundle.putSerializable("BookInfoEntity", _bookInfo);
		intent.putExtras(bundle);
		return intent;
	}

	@Bind(R.id.tv_topview_title)
	TextView tvTopviewTitle;

	/**
	 * Tells the three bound views apart by their id.
	 */
	@OnClick({R.id.tv_finish, R.id.ll_group, R.id.confirm_tv})
	public void onClick(View view) {
		switch (view.getId()) {
			// The menu items follow the order of personGroups, so the position it returns can
			// serve as selectedIndex; request code 999 is matched in onActivityResult.
			case R.id.ll_group: {
				Intent intent = new Intent(this, UCenterMenuActivity.class);
				ArrayList<String> sexList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.sex_array)));
				intent.putStringArrayListExtra(UCenterMenuActivity.EXTRA_MENU, (ArrayList<String>) getPersonGroupNames());
				startActivityForResult(intent, 999);
				break;
			}
			case R.id.confirm_tv:
				onConfirmClick();
				break;
			case R.id.tv_finish:
				showExitDialog();
				break;
			default:
				break;
		}
	}

	@Bind(R.id.tv_finish)
	TextView tv_finish;

	@Bind(R.id.ll_group)
	LinearLayout ll_group;

	@Bind(R.id.tv_group_title)
	TextView tv_group_title;

	/**
	 * Without a checked item it only shows a toast. An item with an extra package opens the
	 * add-extra-package screen, and any other item is submitted at once; bookInfo is updated first
	 * either way.
	 */
	private void onConfirmClick() {
		int checkedIndex = getCheckedIndex();
		if (checkedIndex == -1) {
			AppUtils.showToast(BookSelectCheckupSetmealActivity.this, "请选择套餐");
			return;
		}
		if (personGroups.get(selectedIndex).getGroupItemList().get(checkedIndex).isExistBookExtraPackage()) {
			saveSelection(true);
			startActivity(BookAddExtraPackageActivity.createIntent(BookSelectCheckupSetmealActivity.this, bookInfo,  personGroups.get(selectedIndex).getGroupItemList().get(checkedIndex)));
		} else {
			saveSelection(false);
			submitCheckup();
		}
	}

	/**
	 * Returns the first checked position in the current group, or -1 if none is checked;
	 * onItemClick allows at most one checked item.
	 */
	private int getCheckedIndex() {
		int index = -1;
		for (int i = 0; i < personGroups.get(selectedIndex).getGroupItemList().size(); i++) {
			if (personGroups.get(selectedIndex).getGroupItemList().get(i).isChecked()) {
				index = i;
				break;
			}
		}
		return index;
	}

	@Bind(R.id.confirm_tv)
	TextView confirm_tv;

	private   BookInfoEntity bookInfo;

	@Bind(R.id.arrow_iv)
	ImageView arrow_iv;

	private List<BookPersonGroupEntity> personGroups;

	private BookSelectCheckupSetmealAdapter checkupAdapter;

	@Bind(R.id.listView)
	FixedHighListView mListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book_select_checkup_setmeal);
		ButterKnife.bind(this);

		personGroups = (List<BookPersonGroupEntity>) getIntent().getSerializableExtra("key_data");
		bookInfo = (BookInfoEntity) getIntent().getSerializableExtra("BookInfoEntity");

		initViews();
	}

	private void initViews() {
		tv_finish.setText("退出");
		tv_finish.setVisibility(View.VISIBLE);
		// With a single group there is nothing to switch to, so the arrow is hidden and the
		// binder's click listener is removed; this only works because ButterKnife.bind has already
		// run.
		if(personGroups!=null&&personGroups.size()==1) {
			arrow_iv.setVisibility(View.GONE);
			ll_group.setOnClickListener(null);
		}

		 tvTopviewTitle.setText("选择套餐");

		checkupAdapter = new BookSelectCheckupSetmealAdapter(BookSelectCheckupSetmealActivity.this);
		mListView.setAdapter(checkupAdapter);
		mListView.setOnItemClickListener(this);

		refreshGroupList();
	}

	/**
	 * Needs at least one group, with selectedIndex in range.
	 */
	private void refreshGroupList() {
		tv_group_title.setText(personGroups.get(selectedIndex).getPersonGroupName());
		checkupAdapter.setItems(personGroups.get(selectedIndex).getGroupItemList());
		checkupAdapter.notifyDataSetChanged();
	}

	private int selectedIndex = 0;

	@Override
	protected void onDestroy() {
		// Unbinding first clears the bound view fields before the activity is torn down.
		ButterKnife.unbind(this);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (999 == requestCode) {
			if (resultCode == RESULT_OK) {
				if (data != null) {
					String groupName = data.getStringExtra(UCenterMenuActivity.EXTRA_VALUE);
					// A missing position falls back to the first group. Check states live on the
					// item entities, so a group the user returns to keeps its earlier selection.
					selectedIndex = data.getIntExtra(UCenterMenuActivity.EXTRA_POSITION, 0);
					refreshGroupList();

				}
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Toggles the tapped item and unchecks all the others: with item 2 checked, tapping 2
		// leaves nothing checked, while tapping 0 checks 0 and clears 2.
		for (int i = 0; i < personGroups.get(selectedIndex).getGroupItemList().size(); i++) {
			if (i == position) {
				personGroups.get(selectedIndex).getGroupItemList().get(i).isChecked();
				personGroups.get(selectedIndex).getGroupItemList().get(i).setChecked(!personGroups.get(selectedIndex).getGroupItemList().get(i).isChecked());
			} else {
				personGroups.get(selectedIndex).getGroupItemList().get(i).setChecked(false);
			}
		}
		checkupAdapter.setItems(personGroups.get(selectedIndex).getGroupItemList());
		checkupAdapter.notifyDataSetChanged();
	}

	private List<String> getPersonGroupNames() {
		ArrayList<String> resultList = new ArrayList<>();
		for (int i = 0; i < personGroups.size(); i++) {
			resultList.add(personGroups.get(i).getPersonGroupName());
		}
		return resultList;
	}

	/**
	 * Only valid after a checked item has been found, because its index is used directly. Copies
	 * the item's group code, name and base items, plus the person group's code and name, into
	 * bookInfo.
	 */
	private void saveSelection(Boolean hasExtraPackage) {
		int checkedIndex = getCheckedIndex();
		bookInfo.setGroupCode(personGroups.get(selectedIndex).getGroupItemList().get(checkedIndex).getGroupCode());
		bookInfo.setGroupName(personGroups.get(selectedIndex).getGroupItemList().get(checkedIndex).getGroupName());
		bookInfo.setBaseItemList(personGroups.get(selectedIndex).getGroupItemList().get(checkedIndex).getItemList());
		bookInfo.setPersonCode(personGroups.get(selectedIndex).getPersonGroupCode());
		bookInfo.setPersonGroupName(personGroups.get(selectedIndex).getPersonGroupName());
		bookInfo.setHasCMExtralPackage(hasExtraPackage);
	}

	/**
	 * Uses the group and person codes that saveSelection has just stored in bookInfo.
	 */
	private void submitCheckup() {
		BookWriteGroupEntity entity = new BookWriteGroupEntity();
		entity.setUserId(UserEntity.getInstance().getUserId());
		entity.setSglcheckId(bookInfo.getSglcheckId());
		entity.setGroupCode(bookInfo.getGroupCode());
		entity.setPersonCode(bookInfo.getPersonCode());
		entity.setCheckCityId(bookInfo.getCheckCityId());
		AppUtils.showLoadingDialog(this, "");
		ApiSender.getInstance().writeGroupBook(this, entity, new CheckUnitCallback2(this));
	}


	/**
	 * A non-empty CJ option list leads to the CJ extra-package list, otherwise to date selection,
	 * and the check units are passed on either way.
	 */
	void openNextPage(List<CheckUnitEntity> checkUnitEntities) {
		if(bookInfo.getCjOptionList()!=null&&bookInfo.getCjOptionList().size()>0)  {
			startActivity(BookCJExtraPackageListActivity.createIntent(BookSelectCheckupSetmealActivity.this, bookInfo, checkUnitEntities));
		}else {
			startActivity(BookSelectDateActivity.createIntentWithBookInfo(BookSelectCheckupSetmealActivity.this, bookInfo, checkUnitEntities));
		}
	}
}
