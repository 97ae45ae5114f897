/*
 * Collects the personal details needed to book a checkup, starting from the BookCheckupEntity
 * passed in the start intent, and sends them to the server. onCreate reads that extra,
 * loadIntentData copies it into string fields, initViews adjusts the screen for the order type and
 * picks a city, and fillFields writes the fields into the widgets. Picker rows start sub-screens
 * with request codes 1 to 5, and onActivityResult stores the chosen codes back into the same
 * fields. submitForm checks the fields in a fixed order and calls requestBooking; saveBookInfo
 * then either sends a group booking directly or opens package selection, and openSelectDate moves
 * on to date selection.
 */
package com.brarilin.ui.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.BookCheckupEntity;
import com.brarilin.entity.BookCityEntity;
import com.brarilin.entity.BookInfoEntity;
import com.brarilin.entity.BookItemOptionEntity;
import com.brarilin.entity.BookWriteGroupEntity;
import com.brarilin.entity.CheckUnitEntity;
import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.ConfigManager;
import com.brarilin.middleware.utils.IdCardUtils;
import com.brarilin.middleware.utils.PhoneValidator;
import com.brarilin.middleware.widgets.SelectFamilyMemberPopWindow;
import com.brarilin.ui.usercenter.datepicker.DatePickerLauncher;
import com.brarilin.ui.usercenterex.UCenterMenuActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 身份证预约页面
 */
public class BookByIdNumActivity extends BookFlowBaseActivity implements
        SelectFamilyMemberPopWindow.OnMemberSelectedListener {

    /**
     * An order type of "3" locks the name (when one is given) and the preset city, and makes
     * saveBookInfo send a group booking without opening package selection.
     */
    private String orderType;
    private String orderCode;

    private String userName;
    /**
     * Holds a two-digit code from "01" to "05" that matches entries 0 to 4 of
     * R.array.report_id_types; only "01" gets the ID-number format check in submitForm.
     */
    String idType = "01";// 默认为身份证
    private String idNo;
    private String mobile;
    /**
     * Nothing in this class assigns it, and submitForm refuses to go on while it is null or empty.
     */
    String birthday;
    /**
     * loadIntentData turns the names "男" and "女" from the entity into these codes; any other value
     * is kept unchanged.
     */
    private String sex;// 1-男，2-女
    private String isMarry;// 1 -已婚，2-未婚
    /**
     * Sent as is unless the ethnicity picker returns a position from 0 to 3, which selectEthnic
     * maps to "01".."04".
     */
    private String ethnic = "03";

    private String recordId;
    private String cityId;
    private String cityName;

    /**
     * Null when the start intent had no "key_data" extra; loadIntentData and the name lock in
     * initViews check for that.
     */
    private BookCheckupEntity checkupEntity;
    /**
     * Created in loadIntentData, filled by saveBookInfo and handed to the next booking screen.
     */
    private BookInfoEntity bookInfo;

    // views
    @Bind(R.id.tv_topview_title)
    TextView tvTopviewTitle;
    @Bind(R.id.tv_finish)
    TextView tv_finish;
    @Bind(R.id.name_et)
    EditText nameEt;
    @Bind(R.id.idcard_et)
    EditText idcardEt;
    @Bind(R.id.mobile_et)
    EditText mobileEt;
    @Bind(R.id.ll_city)
    LinearLayout llCity;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.ll_birthday)
    LinearLayout llBirthday;
    @Bind(R.id.ll_sex)
    LinearLayout llSex;
    @Bind(R.id.ll_ismarry)
    LinearLayout llIsmarry;
    @Bind(R.id.ll_race)
    LinearLayout llRace;
    @Bind(R.id.sumbit_tv)
    TextView sumbitTv;
    @Bind(R.id.ll_idType)
    LinearLayout llIdType;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.tv_ismarry)
    TextView tvIsmarry;
    @Bind(R.id.tv_race)
    TextView tvRace;
    @Bind(R.id.tv_idType)
    TextView tvIdType;
    @Bind(R.id.select_family_member_iv)
    ImageView IvSelectFamilyMember;
    /**
     * Created on the first tap of the family-member icon and reused afterwards, with its member
     * list refreshed on every tap.
     */
    private SelectFamilyMemberPopWindow memberDialog;

    public static Intent newIntent(Context context,
                                   BookCheckupEntity checkupItem) {
        Intent intent = new Intent(context, BookByIdNumActivity.class);
        // Stored under "key_data", the same key onCreate reads back with getSerializableExtra.
        intent.putExtra("key_data", checkupItem);
        return intent;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_by_idnum);
        // Must run after setContentView, because the binder looks the views up in the inflated
        // layout and fails on any required view that is missing.
        ButterKnife.bind(this);

        // The entity must be read first: loadIntentData copies from it, and initViews and
        // fillFields read the copied fields, so these three steps cannot be reordered.
        checkupEntity = (BookCheckupEntity) getIntent().getSerializableExtra(
                "key_data");
        loadIntentData();
        initViews();
    }

    /**
     * Copies only non-null entity data; when the entity is null every field keeps its initial
     * value, such as idType "01" and ethnic "03".
     */
    private void loadIntentData() {
        bookInfo = new BookInfoEntity();
        if (checkupEntity != null) {
            sex = checkupEntity.getCheckUserSex();
            if ("男".equalsIgnoreCase(sex)) {
                sex = "1";
            } else if ("女".equalsIgnoreCase(sex)) {
                sex = "2";
            }
            orderType = checkupEntity.getOrderType();
            orderCode = checkupEntity.getOrderCode();
            mobile = checkupEntity.getCheckUserMobile();
            userName = checkupEntity.getCheckUserName();
            recordId = checkupEntity.getRecordId();
            cityId = checkupEntity.getCheckCityId();
            cityName = checkupEntity.getCheckCityName();
            isMarry = checkupEntity.getIsMarry();
            // The ID number is taken only together with a non-empty ID type, so a number without a
            // type never lands next to the default "01".
            if (!TextUtils.isEmpty(checkupEntity.getCheckUserIdType())) {
                idType = checkupEntity.getCheckUserIdType();
                idNo = checkupEntity.getCheckUserIdNo();
            }
        }
    }

    private void initViews() {
        tv_finish.setText("退出");
        tv_finish.setVisibility(View.GONE);
        tvTopviewTitle.setText(getResources().getString(R.string.book_fragment));
        // Only a type "3" order that already carries a name locks the name field and hides the
        // family-member picker, since choosing a member would overwrite the name.
        if (checkupEntity != null
                && !TextUtils.isEmpty(checkupEntity.getCheckUserName())
                && "3".equals(checkupEntity.getOrderType())) {
            IvSelectFamilyMember.setVisibility(View.GONE);
            // 不能修改
            nameEt.setFocusableInTouchMode(false);
            nameEt.setFocusable(false);
            nameEt.setEnabled(false);
        }
        idcardEt.addTextChangedListener(idcardWatcher);

        // At this point cityId can only have come from the entity, so checkupEntity is non-null
        // whenever this branch runs.
        if (!TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(cityName)) {
            if (checkupEntity.getOrderType().equalsIgnoreCase("3")) {
                // For type "3" the arrow drawable and the click listener set by the binder are
                // both removed, so the preset city cannot be changed.
                tvCity.setCompoundDrawables(null, null, null, null);
                llCity.setOnClickListener(null);
            }
            tvCity.setText("" + cityName);
        } else {
            // Without a preset city the first history entry is used; if the history is empty the
            // city stays unset and submitForm asks the user to choose one.
            List<BookCityEntity> citys = ConfigManager.getInstance()
                    .getHistoryCities();
            if (citys != null && citys.size() > 0) {
                BookCityEntity tempCity = citys.get(0);
                tvCity.setText(tempCity.getCheckCityName());
                cityName = tempCity.getCheckCityName();
                cityId = tempCity.getCheckCityId();
            }
        }
        fillFields();
    }

    /**
     * Pushes the current fields into the widgets; it runs once at startup and again after a family
     * member is picked. Birthday, city and ethnicity are not written here.
     */
    private void fillFields() {
        if (!TextUtils.isEmpty(idType)) {
            String idTypeName = getIdTypeName(idType);
            tvIdType.setText(idTypeName);
        }
        // Empty values leave the widget text alone, so a field filled earlier keeps its text when
        // a member without that value is chosen.
        if (!TextUtils.isEmpty(idNo)) {
            idcardEt.setText("" + idNo);
        }

        if (!TextUtils.isEmpty(mobile)) {
            mobileEt.setText("" + mobile);
        } else {
            // Without a mobile from the entity or member, the logged-in account's number is shown
            // instead.
            mobileEt.setText(UserEntity.getInstance().getmNumber());
        }
        if (!TextUtils.isEmpty(userName)) {
            nameEt.setText("" + userName);
        }
        if (!TextUtils.isEmpty(sex)) {
            tvSex.setText(AppUtils.genderNameFromCode(sex));
        } else {
            // Sex, unlike the other fields, is cleared when empty, so a member with no sex code
            // wipes the earlier choice.
            tvSex.setText("");
        }
        if (!TextUtils.isEmpty(isMarry)) {
            tvIsmarry.setText(AppUtils.maritalStatusName(isMarry));
        }
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @OnClick({R.id.select_family_member_iv, R.id.ll_city, R.id.ll_idType,
            R.id.ll_birthday, R.id.ll_sex, R.id.ll_ismarry, R.id.ll_race,
            R.id.sumbit_tv, R.id.tv_finish})
    public void onClick(View v) {
        // Request codes used below are 1 city, 2 sex, 3 marital status, 4 ethnicity and 5 ID type;
        // onActivityResult tells the results apart by the same numbers.
        switch (v.getId()) {
            case R.id.ll_idType:// 证件类型
                Intent intent_id = new Intent(BookByIdNumActivity.this,
                        UCenterMenuActivity.class);
                // The list holds ID type labels; the position of the chosen entry later becomes
                // the idType code.
                ArrayList<String> genderValues = new ArrayList<String>(
                        Arrays.asList(getResources().getStringArray(
                                R.array.report_id_types)));
                intent_id.putStringArrayListExtra(
                        UCenterMenuActivity.EXTRA_MENU, genderValues);
                startActivityForResult(intent_id, 5);
                break;
            case R.id.ll_city:
                Intent intent = new Intent(BookByIdNumActivity.this, BookCityPickerActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_birthday: {
                // The date result comes back through BookByIdNumDateListener instead of
                // onActivityResult.
                DatePickerLauncher.start(BookByIdNumActivity.this,
                        new BookByIdNumDateListener(this));
            }
            break;
            case R.id.ll_sex: {
                // 性别选择
                Intent intent_sex = new Intent(BookByIdNumActivity.this,
                        UCenterMenuActivity.class);
                ArrayList<String> genderValues1 = new ArrayList<String>(
                        Arrays.asList(getResources().getStringArray(
                                R.array.sex_array)));
                intent_sex.putStringArrayListExtra(
                        UCenterMenuActivity.EXTRA_MENU, genderValues1);
                startActivityForResult(intent_sex, 2);
            }
            break;
            case R.id.ll_ismarry: {
                // 婚姻状态选择
                Intent intent_marry = new Intent(BookByIdNumActivity.this,
                        UCenterMenuActivity.class);
                ArrayList<String> marryValues = new ArrayList<String>(
                        Arrays.asList(getResources().getStringArray(
                                R.array.isMarry)));
                intent_marry.putStringArrayListExtra(
                        UCenterMenuActivity.EXTRA_MENU, marryValues);
                startActivityForResult(intent_marry, 3);
            }
            break;
            case R.id.ll_race: {
                // 民族信息选择
                Intent intent_race = new Intent(BookByIdNumActivity.this,
                        UCenterMenuActivity.class);
                ArrayList<String> raceValues = new ArrayList<String>(
                        Arrays.asList(getResources().getStringArray(
                                R.array.ethnic)));
                intent_race.putStringArrayListExtra(
                        UCenterMenuActivity.EXTRA_MENU, raceValues);
                startActivityForResult(intent_race, 4);
            }
            break;
            case R.id.sumbit_tv:
                submitForm();
                break;
            case R.id.tv_finish: {
                showExitDialog();
            }
            break;
            case R.id.select_family_member_iv: {
                if (null == memberDialog) {
                    memberDialog = new SelectFamilyMemberPopWindow(this);
                    memberDialog.setMemberListener(this);
                }
                // The members are read again on each tap, so changes to the account's family list
                // show up without recreating the dialog.
                ArrayList<LoginEntity.MemberEntity> members = UserEntity.getInstance()
                        .getFamilyMembers();
                memberDialog.setMembers(members);
                memberDialog.showAt(IvSelectFamilyMember);
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city branch alone checks RESULT_OK in its outer condition; on a cancelled city pick
        // every later branch is skipped as well, since none uses code 1.
        if (requestCode == 1
                && resultCode == RESULT_OK) {// 选择城市回调
            if (data != null) {
                BookCityEntity city = (BookCityEntity) data.getSerializableExtra(BookCityPickerActivity.TAG);
                cityId = city.getCheckCityId();
                cityName = city.getCheckCityName();
                tvCity.setText(cityName);
            }
        } else if (2 == requestCode) {// 选择性别回调
            if (resultCode == RESULT_OK && data != null) {
                String selectedSex = data
                        .getStringExtra(UCenterMenuActivity.EXTRA_VALUE);
                // Any label other than "男" becomes "2", so the menu is expected to offer just the
                // two sex labels.
                if (selectedSex.equals("男")) {
                    sex = "1";
                } else {
                    sex = "2";
                }
                tvSex.setText(selectedSex);
            }
        } else if (3 == requestCode) {// 选择婚姻回调
            if (resultCode == RESULT_OK && data != null) {
                String value = data
                        .getStringExtra(UCenterMenuActivity.EXTRA_VALUE);
                // Likewise, anything other than "已婚" is stored as "2".
                if (value.equals("已婚")) {
                    isMarry = "1";
                } else {
                    isMarry = "2";
                }
                tvIsmarry.setText(value);
            }
        } else if (4 == requestCode) {// 选择民族回调
            if (resultCode == RESULT_OK && data != null) {
                final String value = data
                        .getStringExtra(UCenterMenuActivity.EXTRA_VALUE);
                // A missing position defaults to 0, which selectEthnic turns into "01".
                int position = data.getIntExtra(
                        UCenterMenuActivity.EXTRA_POSITION,
                        0);
                selectEthnic(position);
                tvRace.setText(value);
            }
        } else if (5 == requestCode) {
            if (resultCode == RESULT_OK && data != null) {
                final String value = data
                        .getStringExtra(UCenterMenuActivity.EXTRA_VALUE);
                int position = data.getIntExtra(
                        UCenterMenuActivity.EXTRA_POSITION,
                        0);
                // Builds the code from the list position: position 0 gives "01" and position 4
                // gives "05", the range that getIdTypeName maps back to a label.
                idType = "0" + String.valueOf(position + 1);
                tvIdType.setText(value);
            }
        }
    }

    private TextWatcher idcardWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence text, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Checks run in this order and stop at the first failure with a toast; only when every check
     * passes is the booking request sent.
     */
    private void submitForm() {
        // The trimmed widget text replaces the fields here, so values typed by hand override those
        // from the entity or a chosen member.
        userName = nameEt.getText().toString().trim();
        idNo = idcardEt.getText().toString().trim();
        mobile = mobileEt.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            nameEt.requestFocus();
            // requestFocus comes before setFocusable, so on a name field locked for type "3" the
            // user only sees the toast.
            nameEt.setFocusable(true);
            AppUtils.showToast(BookByIdNumActivity.this,
                    getString(R.string.user_center_family_name_notnull));
            return;
        }
        if (TextUtils.isEmpty(idNo)) {
            idcardEt.requestFocus();
            idcardEt.setFocusable(true);
            AppUtils.showToast(BookByIdNumActivity.this,
                    getString(R.string.user_center_family_id_card_notnull));
            return;
        }
        // Any other ID type only has to be non-empty.
        if (idType.equals("01") && !IdCardUtils.isValidIdCard(idNo)) {
            AppUtils.showToast(BookByIdNumActivity.this,
                    getResources().getString(R.string.idCard_error_warn));
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            mobileEt.requestFocus();
            mobileEt.setFocusable(true);
            AppUtils.showToast(BookByIdNumActivity.this,
                    getString(R.string.user_center_family_phonenumber_notnull));
            return;
        }
        if (!PhoneValidator.isValidPhoneNumber(mobile)) {
            AppUtils.showToast(BookByIdNumActivity.this,
                    getString(R.string.usercenter_incorrect_number));
            return;
        }
        // From here on the checks read fields set by the pickers, the entity or a family member,
        // not widget text.
        if (TextUtils.isEmpty(sex)) {
            AppUtils.showToast(BookByIdNumActivity.this,
                    getString(R.string.user_center_family_sex_notvalide));
            return;
        }

        if (TextUtils.isEmpty(isMarry)) {
            AppUtils.showToast(BookByIdNumActivity.this, "请选择婚否");
            return;
        }
        if (TextUtils.isEmpty(birthday)) {
            AppUtils.showToast(BookByIdNumActivity.this, "请填写生日");
            return;
        }

        if (TextUtils.isEmpty(cityId) || TextUtils.isEmpty(cityName)) {
            AppUtils.showToast(BookByIdNumActivity.this, "请选择城市");
            return;
        }
        requestBooking();
    }

    /**
     * Maps a code to its label, e.g. "03" gives entry 2; any code outside "01".."05" falls back to
     * entry 0, and "05" needs the array to hold at least five entries.
     */
    private String getIdTypeName(String typeId) {
        String[] idTypes = getResources().getStringArray(R.array.report_id_types);
        String idTypeName = idTypes[0];
        switch (typeId) {
            case "01":
                idTypeName = idTypes[0];
                break;
            case "02":
                idTypeName = idTypes[1];
                break;
            case "03":
                idTypeName = idTypes[2];
                break;
            case "04":
                idTypeName = idTypes[3];
                break;
            case "05":
                idTypeName = idTypes[4];
                break;
            default:
                break;
        }
        return idTypeName;
    }

    /**
     * 选择民族
     */
    private String selectEthnic(int position) {
        // Positions above 3 leave ethnic at its previous value.
        switch (position) {
            case 0:
                ethnic = "01";
                break;
            case 1:
                ethnic = "02";
                break;
            case 2:
                ethnic = "03";
                break;
            case 3:
                ethnic = "04";
                break;
        }
        return ethnic;
    }

    private void requestBooking() {
        // The loading dialog is opened here, before the request; netCallback receives the result.
        AppUtils.showLoadingDialog(this, "");
        // Sends the current field values as they are; the fourth argument is always null from this
        // screen.
        ApiSender.getInstance().writePersonInfo(UserEntity.getInstance()
                        .getUserId(), orderType, orderCode, null, userName, idType,
                idNo, sex, birthday, isMarry, mobile, cityId, ethnic,
                netCallback);
    }

    /**
     * Created with the instance and tied to this activity, so every booking request shares the
     * same callback object.
     */
    private NetCallback netCallback = new BookPersonInfoCallback(this);

    /**
     * 保存信息
     */
    void saveBookInfo(BookItemOptionEntity entity) {
        // Copies the fields as they stand after submitForm; the group name starts as the checkup
        // item's name and is replaced only in the first branch below.
        bookInfo.setOrderType(orderType);
        bookInfo.setRecordId(recordId);
        bookInfo.setOrderCode(orderCode);
        bookInfo.setCheckUserIdType(idType);
        bookInfo.setCheckUserIdNo(idNo);
        bookInfo.setCheckUserMobile(mobile);
        bookInfo.setCheckUserName(userName);
        bookInfo.setCheckCityId(cityId);
        bookInfo.setCheckCityName(cityName);
        bookInfo.setSglcheckId(entity.getSglcheckId());
        bookInfo.setEthnic(ethnic);// 民族信息
        bookInfo.setCheckUserBirthdate(birthday);
        bookInfo.setCheckUserSex(sex);
        bookInfo.setIsMarry(isMarry);
        bookInfo.setGroupName(checkupEntity.getItemName());
        bookInfo.setHasCMExtralPackage(false);
        // A group booking is sent in two cases. One is when the entity reports person-group-only,
        // its first group is item-only, and that group's first item has no extra package. The
        // other is an order of type "3". Otherwise the package step picks the group first.
        if (entity.isPersonGroupOnly()
                && entity.getPersonGroupList().get(0).isGroupItemOnly()
                && !entity.getPersonGroupList().get(0).getGroupItemList()
                .get(0).isExistBookExtraPackage()) {
            //没有附加项目
            bookInfo.setGroupName(entity.getPersonGroupList().get(0)
                    .getGroupItemList().get(0).getGroupName());
            bookInfo.setGroupCode(entity.getPersonGroupList().get(0)
                    .getGroupItemList().get(0).getGroupCode());
            bookInfo.setPersonCode(entity.getPersonGroupList().get(0)
                    .getPersonGroupCode());
            bookInfo.setPersonGroupName(entity.getPersonGroupList().get(0)
                    .getPersonGroupName());
            submitGroupBook();
        } else if (bookInfo.getOrderType().equalsIgnoreCase("3")) {
            submitGroupBook();
        } else {
            startActivity(BookSelectCheckupSetmealActivity.createIntent(this, bookInfo, entity.getPersonGroupList()));
        }
    }

    /**
     * Builds the request from bookInfo, so saveBookInfo must fill bookInfo before calling it; the
     * group and person codes are set only on the first branch of saveBookInfo.
     */
    private void submitGroupBook() {
        BookWriteGroupEntity bookEntity = new BookWriteGroupEntity();
        bookEntity.setUserId(UserEntity.getInstance().getUserId());
        bookEntity.setSglcheckId(bookInfo.getSglcheckId());
        bookEntity.setCheckCityId(bookInfo.getCheckCityId());
        bookEntity.setGroupCode(bookInfo.getGroupCode());
        bookEntity.setPersonCode(bookInfo.getPersonCode());
        ApiSender.getInstance().writeGroupBook(this, bookEntity,
                new BookCheckUnitCallback(this));
    }

    /**
     * 选择日期
     */
    void openSelectDate(List<CheckUnitEntity> checkUnitList) {
        // Passes the same bookInfo along with the units the caller supplies.
        startActivity(BookSelectDateActivity.createIntentWithBookInfo(this, bookInfo, checkUnitList));
    }

    @Override
    public void onMemberSelected(LoginEntity.MemberEntity member) {
        if (member != null) {
            idNo = member.getIdNo();
            idType = "0" + member.getIdType();
            mobile = member.getPhoneNumber();
            sex = member.getSex();
            userName = member.getUserName();
            fillFields();
        }
    }

}
