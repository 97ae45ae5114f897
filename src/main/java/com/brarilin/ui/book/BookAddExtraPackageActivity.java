/*
 * Lets the user pick optional add-on packages for one group booking item and then submits the
 * choice. onCreate reads the BookGroupItemEntity and BookInfoEntity that createIntent packed,
 * hands the item's option list and rules to BookExtraPackageAdapter, and prints the rule hint.
 * Tapping next runs validateSelection, copies each package that has selected items into a
 * BookWriteGroupEntity, stores the same list on bookInfo and sends it with writeGroupBook behind a
 * loading dialog. gotoSelectDate forwards bookInfo, now carrying the options, to
 * BookSelectDateActivity.
 */
package com.brarilin.ui.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.adapter.BookExtraPackageAdapter;
import com.brarilin.entity.BookExtraPackageEntity;
import com.brarilin.entity.BookGroupItemEntity;
import com.brarilin.entity.BookInfoEntity;
import com.brarilin.entity.BookWriteGroupEntity;
import com.brarilin.entity.CheckUnitEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BookAddExtraPackageActivity extends BookFlowBaseActivity {

    /**
     * Read from the "key_data" extra. Its option rule and min/max counts drive both the hint text
     * and the validation.
     */
    private BookGroupItemEntity groupItem = null;
    @Bind(R.id.tv_topview_title)
    TextView tvTopviewTitle;
    @Bind(R.id.tv_finish)
    TextView tv_finish;

    @Bind(R.id.mListView)
    ExpandableListView mListView;
    private BookExtraPackageAdapter adapter;

    @Bind(R.id.extra_package_rule_tv)
    TextView extra_package_rule_tv;


    private BookInfoEntity bookInfo;
    /**
     * The item's own option list. The adapter is built over it, and onClick and validateSelection
     * read back the adapter's groups.
     */
    private List<BookExtraPackageEntity> packageList;

    public static Intent createIntent(Context context, BookInfoEntity bookInfoEntity, BookGroupItemEntity item) {
        Intent intent = new Intent(context, BookAddExtraPackageActivity.class);
        intent.putExtra("key_data", item);
        intent.putExtra("BookInfoEntity", bookInfoEntity);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_add_extra_package);
        ButterKnife.bind(this);
        // The intent must carry both extras under these keys, as createIntent does.
        groupItem = (BookGroupItemEntity) getIntent().getSerializableExtra("key_data");
        packageList = groupItem.getItemOptionList();

        bookInfo = (BookInfoEntity) getIntent().getSerializableExtra("BookInfoEntity");
        initViews();
    }

    private void initViews() {
        tv_finish.setText("退出");
        tv_finish.setVisibility(View.VISIBLE);
        tvTopviewTitle.setText("加项项目");


        adapter = new BookExtraPackageAdapter(BookAddExtraPackageActivity.this, packageList, groupItem.getOptionRule(), groupItem.getOptionMaxNum(), groupItem.getOptionMinNum());

        mListView.setAdapter(adapter);

        // Option rule "2" bounds how many packages may be chosen. For any other rule the hint is
        // hidden.
        if ("2".equalsIgnoreCase(groupItem.getOptionRule())) {
            extra_package_rule_tv.setVisibility(View.VISIBLE);
            // Equal bounds give an exact count: min 3 and max 3 show 请选择3个加项包. Min 1 and max 3
            // fall through to the range text 请选择1-3个加项包. A blank or "0" minimum shows the text
            // that states only the upper bound.
            if (groupItem.getOptionMaxNum().equalsIgnoreCase(groupItem.getOptionMinNum())) {
                extra_package_rule_tv.setText("请选择" + groupItem.getOptionMaxNum() + "个加项包");
            } else {
                if (!TextUtils.isEmpty(groupItem.getOptionMinNum()) && !groupItem.getOptionMinNum().equalsIgnoreCase("0")) {
                    extra_package_rule_tv.setText("请选择" + groupItem.getOptionMinNum() + "-" + groupItem.getOptionMaxNum() + "个加项包");
                } else {
                    extra_package_rule_tv.setText("请选择小于" + groupItem.getOptionMaxNum() + "(含)个加项包");
                }
            }
        } else {
            extra_package_rule_tv.setVisibility(View.GONE);
        }


        // Expansion needs the adapter set above, so it runs last.
        expandSelectedGroups();
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    private void expandSelectedGroups() {
        for (int packageIndex = 0; packageIndex < packageList.size(); packageIndex++) {
            // A package is expanded as soon as one of its items is selected, and break skips its
            // remaining items.
            for (int projectIndex = 0; projectIndex < packageList.get(packageIndex).getItemList().size(); projectIndex++) {
                if (packageList.get(packageIndex).getItemList().get(projectIndex).isSelect()) {
                    mListView.expandGroup(packageIndex);
                    break;
                }
            }
        }
    }


    /**
     * 下一步
     */
    @OnClick(R.id.next_tv)
    public void onClick() {

        if (validateSelection()) {
            BookWriteGroupEntity entity = new BookWriteGroupEntity();
            entity.setUserId(UserEntity.getInstance().getUserId());
            entity.setSglcheckId(bookInfo.getSglcheckId());
            entity.setGroupCode(bookInfo.getGroupCode());
            entity.setPersonCode(bookInfo.getPersonCode());
            entity.setCheckCityId(bookInfo.getCheckCityId());


            // Shadows the field with the adapter's groups, which carry the user's current
            // selections.
            List<BookExtraPackageEntity> packageList = adapter.getGroups();

            List<BookExtraPackageEntity> cmOptionList = new ArrayList<>();

            for (int i = 0; i < packageList.size(); i++) {
                BookExtraPackageEntity packageEntity = new BookExtraPackageEntity();
                // Both itemOptionCode and optionCode take the source's option code.
                packageEntity.setItemOptionCode(packageList.get(i).getOptionCode());
                packageEntity.setOptionName(packageList.get(i).getOptionName());
                packageEntity.setRule(packageList.get(i).getRule());
                packageEntity.setPayWay(packageList.get(i).getPayWay());
                packageEntity.setMaxVal(packageList.get(i).getMaxVal());
                packageEntity.setMinVal(packageList.get(i).getMinVal());
                packageEntity.setOptionCode(packageList.get(i).getOptionCode());

                List<BookExtraPackageEntity.BookExtraPackageItemEntity> projectList = new ArrayList<>();

                for (int a = 0; a < packageList.get(i).getItemList().size(); a++) {
                    if (packageList.get(i).getItemList().get(a).isSelect()) {
                        projectList.add(packageList.get(i).getItemList().get(a));
                    }
                }
                // A package with no selected items is left out entirely, so an empty cmOptionList
                // means nothing was chosen.
                if (projectList.size() > 0) {
                    packageEntity.setItemList(projectList);
                    cmOptionList.add(packageEntity);
                }
            }

            entity.setCmOptionList(cmOptionList);

            // The analytics event records success when at least one package was kept and fail
            // otherwise. Submission goes ahead in both cases.
            if (cmOptionList.size() > 0) {
                AnalyticsUtils.onEventKeyValue(this, "test_reserve_step_selectCmOption", "state", "success");
            } else {
                AnalyticsUtils.onEventKeyValue(this, "test_reserve_step_selectCmOption", "state", "fail");
            }

            // bookInfo gets the same list, so gotoSelectDate can pass the choices on.
            bookInfo.setCmOptionList(cmOptionList);

            submitGroup(entity);
        }
    }


    @OnClick(R.id.tv_finish)
    public void close() {
        showExitDialog();
    }

    private void submitGroup(BookWriteGroupEntity entity) {
        // The loading dialog is shown before the request is sent. The callback receives this
        // activity.
        AppUtils.showLoadingDialog(this, "");
        ApiSender.getInstance().writeGroupBook(this, entity, new BookAddExtraPackageUnitCallback(this));
    }

    private boolean validateSelection() {
        List<BookExtraPackageEntity> packageList = adapter.getGroups();
        for (int i = 0; i < packageList.size(); i++) {
            // The per-package check applies only to rule "1". With minVal "2", a checkNum of 1
            // fails, shows the range toast and expands that package. A checkNum of 0 passes, so an
            // untouched package is allowed.
            if (packageList.get(i).getRule().equals("1")) {
                int selectedCount = packageList.get(i).getCheckNum();
                if (selectedCount != 0 && selectedCount < Integer.parseInt(packageList.get(i).getMinVal())) {
                    AppUtils.showToast(BookAddExtraPackageActivity.this,
                            "请选择" + packageList.get(i).getMinVal() + "-" + packageList.get(i).getMaxVal() + "个项目");
                    mListView.expandGroup(i);
                    return false;
                }
            }
        }

        // The package-count check applies to rule "2". With optionMinNum "2" and one checked
        // package, selectCount 1 < 2 fails. A blank or "0" minimum skips the count entirely.
        if ("2".equalsIgnoreCase(groupItem.getOptionRule())) {
            if (!TextUtils.isEmpty(groupItem.getOptionMinNum()) && !groupItem.getOptionMinNum().equalsIgnoreCase("0")) {
                int selectCount = 0;
                for (int i = 0; i < packageList.size(); i++) {
                    if (packageList.get(i).isChecked()) {
                        selectCount++;
                    }
                }
                if (selectCount < Integer.parseInt(groupItem.getOptionMinNum())) {
                    AppUtils.showToast(BookAddExtraPackageActivity.this, "请至少选择" + groupItem.getOptionMinNum() + "个加项包");
                    return false;
                }
            }
        }
        return true;
    }

    void gotoSelectDate(List<CheckUnitEntity> checkUnitEntityList) {
        // Call this after onClick has stored the selected options on bookInfo, so the date screen
        // receives them.
        Intent intent = BookSelectDateActivity.createIntentWithBookInfo(this, bookInfo, checkUnitEntityList);
        startActivity(intent);
    }
}
