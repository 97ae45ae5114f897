/*
 * Lets the user review and correct one person's health-checkup details before booking. Intent
 * extras carry the candidate person records and the booking in progress. onCreate selects the
 * first record, and refreshSelectedInfo copies that record's codes into working fields and labels.
 * Picker results change only the working fields, while a branch pick selects another record and
 * reloads everything. Submit validates the fields and sends them with writePersonInfo;
 * handleOptionSelected then copies all data into bookInfo and either submits the single person
 * group directly or opens the package selection screen.
 */
package com.brarilin.ui.book;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.BookInfoEntity;
import com.brarilin.entity.BookItemOptionEntity;
import com.brarilin.entity.BookPersonInfoEntity;
import com.brarilin.entity.BookWriteGroupEntity;
import com.brarilin.entity.CheckUnitEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.IdCardUtils;
import com.brarilin.ui.usercenter.datepicker.DatePickerLauncher;
import com.brarilin.ui.usercenterex.UCenterMenuActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 个人体检信息
 */
public class BookCheckupInfoActivity extends BookFlowBaseActivity {

    @Bind(R.id.tv_topview_title)
    TextView tvTopviewTitle;
    @Bind(R.id.tv_finish)
    TextView tv_finish;
    @Bind(R.id.tv_branch)
    TextView tvBranch;
    @Bind(R.id.ll_branch)
    LinearLayout llBranch;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.ll_birthday)
    LinearLayout llBirthday;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.ll_sex)
    LinearLayout llSex;
    @Bind(R.id.tv_marital_status)
    TextView tvMaritalStatus;
    @Bind(R.id.ll_marital_status)
    LinearLayout llMaritalStatus;
    @Bind(R.id.tv_race)
    TextView tvRace;
    @Bind(R.id.ll_race)
    LinearLayout llRace;
    @Bind(R.id.sumbit_tv)
    TextView sumbitTv;
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.img_title_indication)
    ImageView imgTitleIndication;
    @Bind(R.id.img_tv_ll)
    LinearLayout imgTvLl;
    @Bind(R.id.iv_share_button)
    ImageView ivShareButton;
    @Bind(R.id.iv_more_infor)
    ImageView ivMoreInfor;
    @Bind(R.id.iv_genes_filter)
    ImageView ivGenesFilter;
    @Bind(R.id.iv_collect_button)
    ImageView ivCollectButton;
    @Bind(R.id.imgs_rl)
    RelativeLayout imgsRl;
    @Bind(R.id.title_bar)
    RelativeLayout titleBar;

    /**
     * Index into personList of the record being edited. It is 0 after onCreate and is replaced by
     * the branch picker's "index" result.
     */
    private int selectedIndex;
    /**
     * birthDate through ethnicCode are the working values shown in the labels and sent on submit.
     * They start from the selected record and are overwritten by pickers: after a menu pick
     * sexCode and maritalCode are "1" or "2", and ethnicCode is always a two-digit string.
     */
    String birthDate;
    private String sexCode;
    private String maritalCode;
    private String ethnicCode;

    /**
     * Read from the "keyData" extra. It must hold at least one record, because refreshSelectedInfo
     * and both submit paths call personList.get(selectedIndex).
     */
    private List<BookPersonInfoEntity> personList;
    private BookInfoEntity bookInfo;
    /**
     * Copied from the selected record by refreshSelectedInfo. submitCheckup sends orderType and
     * orderCode, while saveOptionToBook reads its own copies from the record again.
     */
    private String company;
    private String orderType;
    private String orderCode;
    private String checkUserIdType;
    private String checkUserIdNo;


    /**
     * The list is cast to Serializable, so callers must pass a serializable list implementation
     * such as ArrayList. The keys "keyData" and "BookInfoEntity" must match the ones onCreate
     * reads.
     */
    public static Intent createIntent(Context context, List<BookPersonInfoEntity> data, BookInfoEntity bookInfoEntity) {
        Intent intent = new Intent(context, BookCheckupInfoActivity.class);
        intent.putExtra("keyData", (Serializable) data);
        Bundle localBundle = new Bundle();
        localBundle.putSerializable("BookInfoEntity", bookInfoEntity);
        intent.putExtras(localBundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_checkup_info);
        // Binding must come before initViews, which writes to the bound views and removes the
        // branch listener that binding installs.
        ButterKnife.bind(this);
        personList = (List<BookPersonInfoEntity>) getIntent().getSerializableExtra("keyData");
        bookInfo = (BookInfoEntity) getIntent().getSerializableExtra("BookInfoEntity");
        // The index is reset before initViews so that refreshSelectedInfo reads the first record.
        resetIndex();
        initViews();
    }

    private void resetIndex() {
        selectedIndex = 0;
    }

    /**
     * Reloads every working value from the record at selectedIndex, discarding earlier picker
     * choices, then writes them all to the labels.
     */
    private void refreshSelectedInfo() {
        company = personList.get(selectedIndex).getCompany();
        orderCode = personList.get(selectedIndex).getOrderCode();
        orderType = personList.get(selectedIndex).getOrderType();
        checkUserIdType = personList.get(selectedIndex).getCheckUserIdType();
        checkUserIdNo = personList.get(selectedIndex).getCheckUserIdNo();
        sexCode = personList.get(selectedIndex).getSex();
        maritalCode = personList.get(selectedIndex).getIsMarry();
        ethnicCode = personList.get(selectedIndex).getEthinc();
        // An empty ethnic code becomes "03", so getEthnicName's string switch never receives null
        // from here.
        if (TextUtils.isEmpty(ethnicCode)) {
            ethnicCode = "03";
        }
        birthDate = personList.get(selectedIndex).getBirthDate();

        // Derivation from the ID number happens only when the ID type is "01" and IdCardUtils
        // accepts the number. Even then it fills only empty values, so a sex or birth date already
        // on the record is kept.
        if (!TextUtils.isEmpty(checkUserIdType) && checkUserIdType.equals("01") &&
                !TextUtils.isEmpty(checkUserIdNo) && IdCardUtils.isValidIdCard(checkUserIdNo)) {
            if (TextUtils.isEmpty(sexCode))
                sexCode = IdCardUtils.getSexCodeFromIdCard(checkUserIdNo);//性别可从证件号获取
            if (TextUtils.isEmpty(birthDate))
                birthDate = IdCardUtils.getBirthDateFromIdCard(checkUserIdNo);//生日可从证件号获取
        }
        tvBranch.setText(company);
        tvBirthday.setText(birthDate);
        // Sex and marital status are stored as codes but shown as names through AppUtils.
        tvSex.setText(AppUtils.genderNameFromCode(sexCode));
        tvMaritalStatus.setText(AppUtils.maritalStatusName(maritalCode));
        tvRace.setText(getEthnicName(ethnicCode));

    }

    private void initViews() {
        tvTopviewTitle.setText("个人体检信息");
        tv_finish.setText("退出");
        tv_finish.setVisibility(View.VISIBLE);
        // With a single record there is nothing to switch to, so the branch row loses its drawable
        // and its click listener, and the company picker cannot open.
        if (personList.size() == 1) {
            tvBranch.setCompoundDrawables(null, null, null, null);
            llBranch.setOnClickListener(null);
        }
        refreshSelectedInfo();
    }


    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy nulls all bound view fields of this activity.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * The three menu rows reuse UCenterMenuActivity with different string arrays. onActivityResult
     * tells them apart by request codes 2 (sex), 3 (marital status) and 4 (ethnic). The branch
     * picker uses 5 and receives the company names in personList order, so the index it returns
     * addresses personList directly.
     */
    @OnClick({R.id.ll_sex, R.id.sumbit_tv, R.id.ll_branch, R.id.ll_marital_status, R.id.ll_race, R.id.ll_birthday, R.id.tv_finish})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.ll_sex:
                Intent intent = new Intent(this, UCenterMenuActivity.class);
                ArrayList<String> datas = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.sex_array)));
                intent.putStringArrayListExtra(UCenterMenuActivity.EXTRA_MENU, datas);
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_marital_status:
                Intent intent2 = new Intent(this, UCenterMenuActivity.class);
                ArrayList<String> datas2 = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.isMarry)));
                intent2.putStringArrayListExtra(UCenterMenuActivity.EXTRA_MENU, datas2);
                startActivityForResult(intent2, 3);
                break;
            case R.id.ll_race:
                Intent intent3 = new Intent(this, UCenterMenuActivity.class);
                ArrayList<String> datas3 = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.ethnic)));
                intent3.putStringArrayListExtra(UCenterMenuActivity.EXTRA_MENU, datas3);
                startActivityForResult(intent3, 4);
                break;
            case R.id.ll_birthday:
                DatePickerLauncher.start(this, new BirthdayPickListener(this));
                break;
            case R.id.ll_branch:
                startActivityForResult(CompanyPickerActivity.newIntent(this, getCompanyNames()), 5);
                break;
            case R.id.sumbit_tv:
                // Checks birth date, then sex, then marital status, and stops at the first empty
                // one with a toast. Ethnic code needs no check because refreshSelectedInfo never
                // leaves it empty.
                if (TextUtils.isEmpty(birthDate)) {
                    AppUtils.showToast(this, "生日不能为空");
                    return;
                }

                if (TextUtils.isEmpty(sexCode)) {
                    AppUtils.showToast(this, "请选择性别");
                    return;
                }

                if (TextUtils.isEmpty(maritalCode)) {
                    AppUtils.showToast(this, "请选择婚否");
                    return;
                }
                submitCheckup();
                break;
            case R.id.tv_finish:
                showExitDialog();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (2 == requestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String menu = data.getStringExtra(UCenterMenuActivity.EXTRA_VALUE);
                // Only the exact label "男" gives code "1"; any other selected label gives "2".
                if (menu.equals("男")) {
                    sexCode = "1";
                } else {
                    sexCode = "2";
                }
                tvSex.setText(menu);
            }
        } else if (3 == requestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String menu = data.getStringExtra(UCenterMenuActivity.EXTRA_VALUE);
                // Likewise, only "已婚" gives "1" and every other label gives "2".
                if (menu.equals("已婚")) {
                    maritalCode = "1";
                } else {
                    maritalCode = "2";
                }
                tvMaritalStatus.setText(menu);
            }
        } else if (4 == requestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // This uses the menu position, not the label. Position 0 gives "01" and position 3
                // gives "04"; a missing extra defaults to 0 and so to "01".
                int menu = data.getIntExtra(UCenterMenuActivity.EXTRA_POSITION, 0);
                //民族编码为两位数字，如 "01"
                ethnicCode = String.format(Locale.US, "%02d", menu + 1);
                tvRace.setText(getEthnicName(String.valueOf(ethnicCode)));
            }
        } else if (5 == requestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Switching branch reloads every working value from the new record, so earlier
                // picks for sex, marital status, ethnic group and birthday are lost. A missing
                // "index" falls back to record 0.
                selectedIndex = data.getIntExtra("index", 0);
                refreshSelectedInfo();
            }
        }
    }

    //获取民族
    private String getEthnicName(String ethnicCode) {
        // Codes "01" to "04" map to the first four entries of R.array.ethnic, and any other code
        // falls back to entry 2, the same entry as "03". Example: menu position 5 gives code "06",
        // which is shown as entry 2.
        String[] ethnic = getResources().getStringArray(R.array.ethnic);
        String ethni = ethnic[2];
        switch (ethnicCode) {
            case "01":
                ethni = ethnic[0];
                break;
            case "02":
                ethni = ethnic[1];
                break;
            case "03":
                ethni = ethnic[2];
                break;
            case "04":
                ethni = ethnic[3];
                break;
        }
        return ethni;
    }

    /**
     * 分公司名称列表
     */
    private List<String> getCompanyNames() {
        // One name per record, in list order and including duplicates, so each position lines up
        // with selectedIndex.
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < personList.size(); i++) {
            names.add(personList.get(i).getCompany());
        }
        return names;
    }

    /**
     * 提交体检人信息
     */
    private void submitCheckup() {
        // ID type and number come from the record again, but sex, birth date, marital status and
        // ethnic code come from the working fields, so picker edits are what gets sent. An empty
        // mobile falls back to the logged-in user's number.
        String idType = personList.get(selectedIndex).getCheckUserIdType();
        String idNo = personList.get(selectedIndex).getCheckUserIdNo();
        String mobile = personList.get(selectedIndex).getCheckUserMobile();
        if (TextUtils.isEmpty(mobile))
            mobile = UserEntity.getInstance().getmNumber();
        String cityId = personList.get(selectedIndex).getCheckCityId();
        String sglcheckId = personList.get(selectedIndex).getSglcheckId();

        AppUtils.showLoadingDialog(this, "");
        // The person's name comes from bookInfo, not from the record, and the reply goes to
        // netCallback after the loading dialog is shown.
        ApiSender.getInstance().writePersonInfo(UserEntity.getInstance().getUserId(), orderType, orderCode, sglcheckId,
                bookInfo.getCheckUserName(), idType, idNo, sexCode, birthDate, maritalCode, mobile,
                cityId, ethnicCode, netCallback);
    }

    /**
     * saveOptionToBook runs first, so bookInfo carries the person data on both branches. The
     * direct path needs one person group whose single group item has no extra package, and no cj
     * option list. Anything else sends the full person group list to
     * BookSelectCheckupSetmealActivity.
     */
    void handleOptionSelected(BookItemOptionEntity optionItem) {
        saveOptionToBook(optionItem);

        //只有一类人群、一个单选项，且没有附加体检包和附加选项时直接提交
        if (optionItem.isPersonGroupOnly() && optionItem.getPersonGroupList().get(0).isGroupItemOnly()
                && !optionItem.getPersonGroupList().get(0).getGroupItemList().get(0).isExistBookExtraPackage() && !optionItem.isHasCjOptionList()) {

            // These setters must run before submitPersonGroup, which reads the group and person
            // codes back from bookInfo.
            bookInfo.setGroupName(optionItem.getPersonGroupList().get(0).getGroupItemList().get(0).getGroupName());
            bookInfo.setGroupCode(optionItem.getPersonGroupList().get(0).getGroupItemList().get(0).getGroupCode());
            bookInfo.setPersonCode(optionItem.getPersonGroupList().get(0).getPersonGroupCode());
            bookInfo.setPersonGroupName(optionItem.getPersonGroupList().get(0).getPersonGroupName());

            submitPersonGroup(optionItem.getPersonGroupList().get(0).getGroupItemList().get(0).getGroupCode(),
                    optionItem.getPersonGroupList().get(0).getPersonGroupCode());
        } else {
            Intent intent = BookSelectCheckupSetmealActivity.createIntent(this, bookInfo, optionItem.getPersonGroupList());
            startActivity(intent);
        }
    }

    /**
     * The local orderType and orderCode shadow the fields and are read again from the record.
     * Identity, contact and city values come from the record, while ethnic, birth date, sex and
     * marital values come from the working fields.
     */
    private void saveOptionToBook(BookItemOptionEntity optionItem) {
        String idType = personList.get(selectedIndex).getCheckUserIdType();
        String idNo = personList.get(selectedIndex).getCheckUserIdNo();
        String mobile = personList.get(selectedIndex).getCheckUserMobile();
        String cityId = personList.get(selectedIndex).getCheckCityId();
        String cityName = personList.get(selectedIndex).getCheckCityName();
        String idName = personList.get(selectedIndex).getCheckUserName();
        String orderType = personList.get(selectedIndex).getOrderType();
        String orderCode = personList.get(selectedIndex).getOrderCode();
        String recordId = personList.get(selectedIndex).getRecordId();
        bookInfo.setCheckUserIdType(idType);
        bookInfo.setRecordId(recordId);
        bookInfo.setOrderType(orderType);
        bookInfo.setOrderCode(orderCode);
        bookInfo.setCheckUserIdNo(idNo);
        bookInfo.setCheckUserMobile(TextUtils.isEmpty(mobile) ? UserEntity.getInstance().getmNumber() : mobile);
        bookInfo.setCheckUserName(idName);
        bookInfo.setCheckCityId(cityId);
        bookInfo.setCheckCityName(cityName);
        bookInfo.setSglcheckId(optionItem.getSglcheckId());
        bookInfo.setEthnic(ethnicCode);
        bookInfo.setCheckUserBirthdate(birthDate);
        bookInfo.setCheckUserSex(sexCode);
        bookInfo.setIsMarry(maritalCode);
        bookInfo.setCjOptionList(optionItem.getCjOptionList());

        // This condition omits the cj option check used in handleOptionSelected. The extra-package
        // flag is cleared only when it holds; otherwise bookInfo keeps its previous value.
        if (optionItem.isPersonGroupOnly() && optionItem.getPersonGroupList().get(0).isGroupItemOnly()
                && !optionItem.getPersonGroupList().get(0).getGroupItemList().get(0).isExistBookExtraPackage()) {
            bookInfo.setHasCMExtralPackage(false);
        }
    }

    /**
     * 提交单一人群
     */
    private void submitPersonGroup(String groupCode, String personGroupCode) {
        // Builds the request from bookInfo and the current user, so the codes sent are whatever
        // handleOptionSelected stored in bookInfo. The reply goes to a CheckUnitCallback created
        // for this activity.
        BookWriteGroupEntity writeItemEntity = new BookWriteGroupEntity();
        writeItemEntity.setUserId(UserEntity.getInstance().getUserId());
        writeItemEntity.setSglcheckId(bookInfo.getSglcheckId());
        writeItemEntity.setCheckCityId(bookInfo.getCheckCityId());
        writeItemEntity.setGroupCode(bookInfo.getGroupCode());
        writeItemEntity.setPersonCode(bookInfo.getPersonCode());

        AppUtils.showLoadingDialog(this, "");
        ApiSender.getInstance().writeGroupBook(this, writeItemEntity, new CheckUnitCallback(this));
    }

    /**
     * Created once, when the activity object is constructed before onCreate runs, and reused for
     * every submitCheckup call.
     */
    private NetCallback netCallback = new BookItemOptionCallback(this);

    /**
     * Opens date selection with the current bookInfo and the given check units. Like
     * handleOptionSelected it is package-private, so other classes in this package can call it.
     */
    void startSelectDate(List<CheckUnitEntity> checkUnitList) {
        startActivity(BookSelectDateActivity.createIntentWithBookInfo(this, bookInfo, checkUnitList));
    }
}
