/*
 * Runs a booking step that identifies the person to examine in one of two ways on a single screen:
 * a barcode plus name, or ID type, ID number, name, phone and city. onCreate reads the launch
 * extras built by the static factory methods and binds the views. It then calls initViews, which
 * prefills fields from the current user and the first remembered city before choosing the mode.
 * onClick either opens pickers for ID type and city, whose results return through
 * onActivityResult, or calls submit. submit validates the visible form and sends one of two
 * ApiSender queries.
 */
package com.brarilin.ui.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.BookCityEntity;
import com.brarilin.entity.BookInfoEntity;
import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.ConfigManager;
import com.brarilin.middleware.utils.IdCardUtils;
import com.brarilin.middleware.utils.PhoneValidator;
import com.brarilin.middleware.widgets.SelectFamilyMemberPopWindow;
import com.brarilin.ui.usercenterex.UCenterMenuActivity;
import com.brarilin.ui.zxing.ZxingLauncher;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：预约流程页面
 */
public class BookScanCodeActivity extends BookFlowBaseActivity implements SelectFamilyMemberPopWindow.OnMemberSelectedListener {
    //扫码模式/身份证模式显示切换
    boolean showCodeMode = true;
    /**
     * Barcode passed in by newIntent; initViews puts it into the barcode field when it is
     * non-empty.
     */
    private String keyCode;

    //身份类型
    private String idType;
    //城市
    private BookCityEntity selectedCity;

    //预约entity
    BookInfoEntity bookInfo;

    @Bind(R.id.tv_topview_title)
    TextView tvTopviewTitle;
    @Bind(R.id.tv_finish)
    TextView tv_finish;


    //扫码模式
    @Bind(R.id.guide_scancode_tv)
    TextView guideScancodeTv;//启动扫码
    @Bind(R.id.img_startscan)
    ImageView imgStartscan;//启动扫码
    @Bind(R.id.ed_scancode)
    EditText edScancode;
    @Bind(R.id.input_ll)
    RelativeLayout inputLl;
    @Bind(R.id.name_et)
    EditText nameEt;
    @Bind(R.id.wrong_txt)
    TextView wrongTxt;
    @Bind(R.id.name2_et)
    EditText name2Et;
    @Bind(R.id.idcard_et)
    EditText idcardEt;
    @Bind(R.id.wrong2_txt)
    TextView wrong2Txt;

    //选择框
    @Bind(R.id.select_ll)
    LinearLayout selectLl;

    //身份证模式view
    @Bind(R.id.id_ll)
    LinearLayout idLl;
    @Bind(R.id.mobile_et)
    EditText mobile_et;


    @Bind(R.id.code_ll)
    LinearLayout codeLl;
    /**
     * Left tab of the mode switch; clicking it shows the barcode form.
     */
    @Bind(R.id.tv_code)
    TextView tvCode;

    @Bind(R.id.id_type_tv)
    TextView id_type_tv;

    @Bind(R.id.city_name_tv)
    TextView city_name_tv;
    @Bind(R.id.id_type_rl)
    RelativeLayout id_type_rl;

    /**
     * Right tab of the mode switch; clicking it shows the ID-number form.
     */
    @Bind(R.id.tv_idcard)
    TextView tvIdcard;

    @Bind(R.id.next_tv)
    TextView nextTv;

    @Bind(R.id.select_city_rl)
    RelativeLayout select_city_rl;

    @Bind(R.id.select_family_member_iv)
    ImageView IvSelectFamilyMember;

    /**
     * Static description of the onClick execution, built once in the static initializer and
     * combined with the clicked view on each call.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Created on the first family-member click and reused afterwards, with this activity
     * registered as its selection listener.
     */
    private SelectFamilyMemberPopWindow familySelector;

    private static void initJoinPoints() {
        Factory factory = new Factory("BookScanCodeActivity.java",
                BookScanCodeActivity.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.brarilin.ui.book.BookScanCodeActivity",
                        "android.view.View", "view", "", "void"), 203);
    }

    /**
     * Opens in barcode mode with key stored under key_code, which onCreate reads back into
     * keyCode.
     */
    public static Intent newIntent(Context ctx, String key) {
        final Intent scanIntent = new Intent();
        scanIntent.setClass(ctx, BookScanCodeActivity.class);
        scanIntent.putExtra("show_type", true);
        scanIntent.putExtra("key_code", key);
        return scanIntent;
    }

    public static Intent newScanIntent(Context ctx) {
        final Intent scanIntent = new Intent();
        scanIntent.setClass(ctx, BookScanCodeActivity.class);
        scanIntent.putExtra("show_type", true);
        return scanIntent;
    }

    /**
     * Opens in ID-number mode; newScanIntent differs only in setting show_type to true and passing
     * no key.
     */
    public static Intent newIdIntent(Context ctx) {
        final Intent scanIntent = new Intent();
        scanIntent.setClass(ctx, BookScanCodeActivity.class);
        scanIntent.putExtra("show_type", false);
        return scanIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_scan_code);
        ButterKnife.bind(this);
        keyCode = getIntent().getStringExtra("key_code");
        // Defaults to barcode mode when show_type is absent.
        showCodeMode = getIntent().getBooleanExtra("show_type",true);
        bookInfo = new BookInfoEntity();
        // initViews must come after bind, since it writes into the bound views.
        initViews();
    }

    private void initViews() {

        tv_finish.setText("退出");
        tv_finish.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(UserEntity.getInstance().getTrueName())) {
            name2Et.setText(UserEntity.getInstance().getTrueName());
        }

        // 标题

        tvTopviewTitle.setText(getResources().getString(R.string.book_fragment));

        if(!TextUtils.isEmpty(keyCode)){
            edScancode.setText(keyCode);
            // Puts the caret after the prefilled code; for example, an 18-character code puts it
            // at position 18.
            edScancode.setSelection(keyCode.length());
        }
        // The watcher is added after the prefill, so setting keyCode does not trigger it; only the
        // barcode and name fields are watched.
        edScancode.addTextChangedListener(textWatcher);
        nameEt.addTextChangedListener(textWatcher);
        // 初始化证件类型
        idType = UserEntity.getInstance().getUserIdtypeNum();
        id_type_tv.setText(idTypeName(idType));
        // 初始化证件号
        idcardEt.setText(UserEntity.getInstance().getIdNo());
        // 初始化手机号码
        mobile_et.setText(UserEntity.getInstance().getmNumber());
        //已选城市
        List<BookCityEntity> cityList = ConfigManager.getInstance().getHistoryCities();
        // The first history city becomes the preselected city; with no history selectedCity stays
        // null, and submit in ID mode then asks for a city.
        if (cityList != null && cityList.size() > 0) {
            selectedCity = cityList.get(0);
            city_name_tv.setText(selectedCity.getCheckCityName());
        }

        // The mode is applied last, so both forms are already filled whichever one is shown.
        if(showCodeMode) switchToCodeMode();
        else switchToIdMode();
    }

    @Override
    protected void onDestroy() {
        // Views are released before the base class is torn down.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @OnClick({R.id.next_tv, R.id.tv_code, R.id.tv_idcard, R.id.img_startscan, R.id.id_type_rl, R.id.select_city_rl,R.id.tv_finish,R.id.select_family_member_iv})
    public void onClick(View view) {
        try {
            // Builds one join point per click, holding this activity and the clicked view, for the
            // tracking aspect notified in the finally block.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            try {
                switch (view.getId()) {
                    case R.id.select_family_member_iv: {
                        if (familySelector == null) {
                            familySelector = new SelectFamilyMemberPopWindow(this);
                            familySelector.setMemberListener(this);
                        }
                        // Members are read again on each open, so the popup shows the current
                        // list.
                        ArrayList<LoginEntity.MemberEntity> members = UserEntity.getInstance().getFamilyMembers();
                        familySelector.setMembers(members);
                        familySelector.showAt(IvSelectFamilyMember);
                    }
                    break;
                    case R.id.next_tv:
                        submit();
                        break;
                    case R.id.tv_code:
                        switchToCodeMode();
                        break;
                    case R.id.tv_idcard:
                        switchToIdMode();
                        break;

                    case R.id.img_startscan:
                        startScan();
                        break;
                    case R.id.id_type_rl:

                        Intent type_intent = new Intent(this, UCenterMenuActivity.class);
                        // The menu items are the same report_id_types labels that idTypeName uses,
                        // so a picked position maps back to a type number.
                        List<String> types = new ArrayList<>(Arrays.asList(getResources()
                                .getStringArray(R.array.report_id_types)));
                        type_intent.putStringArrayListExtra(
                                UCenterMenuActivity.EXTRA_MENU, (ArrayList<String>) types);
                        // Request code 999 must match the ID-type branch in onActivityResult.
                        startActivityForResult(type_intent, 999);

                        break;
                    case R.id.select_city_rl:
                        // Request code 666 must match the city branch in onActivityResult.
                        startActivityForResult(new Intent(this,BookCityPickerActivity.class),666);
                        break;

                    case R.id.tv_finish:
                        showExitDialog();
                        break;
                }
            } finally {
                // 通知埋点切面处理此次点击
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(clickJoinPoint);
            }
        } catch (Throwable thrown) {
            // onClick cannot declare checked exceptions, so any failure from the handler or the
            // aspect passes through rethrow and is thrown unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results apply only with RESULT_OK and non-null data, so cancelling a picker keeps the
        // previous city or type.
        if(666 == requestCode && resultCode == RESULT_OK){
            // 选择城市
            if (data != null) {
                selectedCity = (BookCityEntity) data.getSerializableExtra(BookCityPickerActivity.TAG);
                city_name_tv.setText(selectedCity.getCheckCityName());
            }
        }else if (999 == requestCode && resultCode == RESULT_OK) {
            // 选择证件类型
            if (data != null) {
                String mType = data.getStringExtra(UCenterMenuActivity.EXTRA_VALUE);
                // Picker positions start at 0 while type numbers start at 1, so position 0 gives
                // "1" and position 2 gives "3", matching idTypeName.
                idType = String.valueOf(data.getIntExtra(
                        UCenterMenuActivity.EXTRA_POSITION, 0) + 1);
                id_type_tv.setText(mType);
            }
        }
    }

    private void submit() {
        // Only the visible form is validated; the checks stop at the first failure, which focuses
        // its field or shows a message.
        if (showCodeMode) {
            String name = nameEt.getText().toString().trim();
            String cardCode = edScancode.getText().toString().trim();
            if (TextUtils.isEmpty(cardCode)) {
                edScancode.requestFocus();
                edScancode.setFocusable(true);
                AppUtils.showToast(this, "请输入条形码");
            } else if (TextUtils.isEmpty(name)) {
                nameEt.requestFocus();
                nameEt.setFocusable(true);
                AppUtils.showToast(this, "请输入姓名");
            } else if (cardCode.length() != 18) {
                wrongTxt.setVisibility(View.VISIBLE);
            } else {
                queryPhysicalInfo(cardCode, name);
            }
        } else {
            String name = name2Et.getText().toString().trim();
            String idcard = idcardEt.getText().toString().trim();
            String number = mobile_et.getText().toString().trim();

            if (TextUtils.isEmpty(name)) {
                name2Et.requestFocus();
                name2Et.setFocusable(true);
                AppUtils.showToast(this, "请输入姓名");
            } else if (TextUtils.isEmpty(idcard)) {
                idcardEt.requestFocus();
                idcardEt.setFocusable(true);
                AppUtils.showToast(this, "请输入证件号");
            } else if (TextUtils.isEmpty(number)) {
                mobile_et.requestFocus();
                mobile_et.setFocusable(true);
                AppUtils.showToast(this, "请输入手机号");
            } else if(!PhoneValidator.isValidPhoneNumber(number)){
                AppUtils.showToast(this, getString(R.string.usercenter_incorrect_number));
            }else if (selectedCity == null) {
                AppUtils.showToast(this, "请选择城市");
            } else if (idType.equals("1") && !IdCardUtils.isValidIdCard(idcard)) {
                AppUtils.showToast(this, getResources().getString(R.string.idCard_error_warn));
            } else {
                // The type is sent with a leading zero; for example, idType "2" becomes "02".
                submitCardInfo("0" + idType, name, idcard, selectedCity.getCheckCityId(), selectedCity.getCheckCityName(), number);
            }
        }
    }

    /**
     * 切换到手输证件号模式
     */
    private void switchToIdMode() {
        // submit validates whichever form showCodeMode selects, so the flag changes together with
        // the visible layout.
        showCodeMode = false;
        idLl.setVisibility(View.VISIBLE);
        idLl.requestFocus();
        idLl.setFocusable(true);
        idLl.setFocusableInTouchMode(true);
        codeLl.setVisibility(View.GONE);
        //改变导航栏
        tvIdcard.setTextColor(getResources().getColor(R.color.white));
        tvIdcard.setBackgroundResource(R.drawable.shape_rect_right_blue_withcorner_bg);
        tvCode.setTextColor(getResources().getColor(R.color.v6_font_black_1d));
        tvCode.setBackgroundResource(R.drawable.shape_rect_left_gray_withcorner_bg);
    }

    /**
     * 切换到扫码模式
     */
    private void switchToCodeMode() {
        showCodeMode = true;
        idLl.setVisibility(View.GONE);
        codeLl.setVisibility(View.VISIBLE);
        //改变导航栏
        tvIdcard.setTextColor(getResources().getColor(R.color.v6_font_black_1d));
        tvIdcard.setBackgroundResource(R.drawable.shape_rect_right_gray_withcorner_bg);
        tvCode.setTextColor(getResources().getColor(R.color.white));
        tvCode.setBackgroundResource(R.drawable.shape_rect_left_blue_withcorner_bg);

    }

    /**
     * 启动zxing扫码
     */
    private void startScan() {
        // The scan result comes back through ScanCodeResultCallback, which holds this activity.
        ZxingLauncher.launch(this, new ScanCodeResultCallback(this));
    }

    private void queryPhysicalInfo(String cardCode, String name) {
        AppUtils.showLoadingDialog(this, "正在获取体检信息");
        // Queries by the current user's id, the barcode and the name; the name is also handed to
        // the response callback.
        ApiSender.getInstance().getPersonBySglcheckIdName(UserEntity.getInstance().getUserId(), cardCode, name, new BarcodePersonCallback(this,name));
    }

    /**
     * 提交个人信息,查询体检人信息
     */
    private void submitCardInfo(String cardType, String name, String cardNo, String cityId, String cityName, String mobileNumber) {

        AppUtils.showLoadingDialog(this, "正在获取体检信息");
        // Queries by the current user's id and the ID form's fields; the name is also handed to
        // the response callback.
        ApiSender.getInstance().getPersonByPhoneIdCard(UserEntity.getInstance().getUserId(), cardType, name, cardNo, cityId, cityName, mobileNumber, new IdentifyPersonCallback(this,name));
    }

    // 证件类型名字枚举转换
    private String idTypeName(String idType) {
        String[] idTypeArray = getResources().getStringArray(R.array.report_id_types);
        String nameString = idTypeArray[0];
        // Type numbers "1" to "5" select array entries 0 to 4; any other value falls back to entry
        // 0, so "7" shows the first label.
        switch (idType) {
            case "1":
                nameString = idTypeArray[0];
                break;
            case "2":
                nameString = idTypeArray[1];
                break;
            case "3":
                nameString = idTypeArray[2];
                break;
            case "4":
                nameString = idTypeArray[3];
                break;
            case "5":
                nameString = idTypeArray[4];
                break;
            default:
                nameString = idTypeArray[0];
                break;
        }
        return nameString;
    }

    /**
     * Initialised with the instance, so it already exists when initViews registers it.
     */
    private TextWatcher textWatcher = new ScanCodeTextWatcher(this);

    @Override
    public void onMemberSelected(LoginEntity.MemberEntity member) {
        // A null member leaves the form unchanged.
        if(member != null){
// 初始化证件类型
            idType = member.getIdType();
            id_type_tv.setText(idTypeName(idType));
            // 初始化证件号
            idcardEt.setText(member.getIdNo());
            // 初始化手机号码
            mobile_et.setText(member.getPhoneNumber());

            name2Et.setText(member.getUserName());

            mobile_et.requestFocus();
            // Moves the caret to the trimmed length of the number, which is the end of the text
            // when there are no trailing spaces.
            mobile_et.setSelection(mobile_et.getText().toString().trim().length());
        }
    }

    // 不经受检异常声明直接抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so the original Throwable, checked or not, is
        // thrown as is with no throws clause needed; the RuntimeException return type only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }

}
