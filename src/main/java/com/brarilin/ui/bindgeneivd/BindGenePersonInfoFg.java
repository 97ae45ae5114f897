/*
 * Collects and checks the details needed to bind a gens code, asks the user to confirm them, and
 * then sends them through ApiSender.confirmGensBind. The details are name, nation, ID type and
 * number, and phone, plus sex and age for some ID types. A next-step click validates the form,
 * copies the values into the shared entity, and shows the nested confirmation dialog, whose
 * confirm button calls back into submitInfo. The entity and idType are static, so the dialog reads
 * what the fragment wrote. Each click handler reports itself to the click-tracking aspect in a
 * finally block.
 */
package com.brarilin.ui.bindgeneivd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.ServiceConfigItemEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.DialogUtils;
import com.brarilin.middleware.utils.IdCardUtils;
import com.brarilin.middleware.utils.PhoneValidator;
import com.brarilin.middleware.utils.ServiceConfigCache;
import com.brarilin.middleware.widgets.JustifyTextView;
import com.brarilin.middleware.widgets.SelectFamilySpinner;
import com.brarilin.ui.common.CommonWebviewActivity;
import com.brarilin.ui.usercenter.MemberHolder;
import com.brarilin.ui.usercenterex.UCenterFamilyDetailAct;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import io.rong.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @description: 输入个人信息页面
 */

public class BindGenePersonInfoFg extends BaseBindGeneFragment {

    /**
     * Static join-point descriptors, one per click handler, built once in the static initializer
     * and combined with this instance on every click so ViewOnClickListenerAspectj receives the
     * handler that ran.
     */
    private static JoinPoint.StaticPart agreementSignature;
    private static JoinPoint.StaticPart nextStepSignature;
    private static JoinPoint.StaticPart searchNationSignature;

    /**
     * Order matters: fillUserInfo stores the selected position, so 女 is saved as "0" and 男 as "1",
     * and the dialog turns that zero-based code back into a name.
     */
    private String[] sexNames = {"女", "男"};

    private ArrayAdapter<String> sexAdapter;
    private ArrayAdapter<String> idTypeAdapter;
    /**
     * The guide step this page occupies; notifyListener raises BindGeneIVDActivity.bindStep to at
     * least this value and setupViews passes it to the guide bar.
     */
    public static int guideStep = 1;
    /**
     * Static so the nested dialog can read it as well; AppUtils.isFirstTypeOrOne(idType) decides
     * whether sex and age are typed in or taken from the ID number.
     */
    static String idType;
    @Bind(R.id.gene_import_member)
    SelectFamilySpinner geneImportMember;
    @Bind(R.id.gene_name)
    EditText geneName;
    @Bind(R.id.gene_nation)
    TextView geneNation;
    @Bind(R.id.gene_idcard)
    EditText geneIdcard;
    @Bind(R.id.gene_phone)
    EditText genePhone;
    @Bind(R.id.cb_check_clause)
    CheckBox cbCheckClause;
    @Bind(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @Bind(R.id.guide_nextstep)
    TextView guideNextstep;
    @Bind(R.id.gene_import_sex)
    Spinner geneImportSex;
    @Bind(R.id.gene_age)
    EditText geneAge;
    @Bind(R.id.nation_indication)
    TextView nationIndication;
    /**
     * Holds the manual sex and age inputs; setupViews hides it, and fillUserInfo reads those
     * inputs only while it is visible.
     */
    @Bind(R.id.otertype_ll)
    LinearLayout otertypeLl;
    @Bind(R.id.gene_import_idtype)
    Spinner geneImportIdtype;
    @Bind(R.id.idtype_ll)
    LinearLayout idtypeLl;
    @Bind(R.id.gene_name_ll)
    LinearLayout geneNameLl;

    @Bind(R.id.agreement_txt1)
    TextView agreementTxt1;
    @Bind(R.id.gene_agreement_layout)
    LinearLayout geneAgreementLayout;

    static {
        initClickJoinPoints();
    }

    // 点击埋点切面所需的连接点
    private static void initClickJoinPoints() {
        // Each descriptor records one handler's name and declaring class as plain strings, so
        // renaming a handler leaves its descriptor naming the old method.
        Factory factory = new Factory("BindGenePersonInfoFg.java", BindGenePersonInfoFg.class);
        agreementSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "goToAgreenment", "com.brarilin.ui.bindgeneivd.BindGenePersonInfoFg", "", "", "", "void"), 319);
        nextStepSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "goToNextStep", "com.brarilin.ui.bindgeneivd.BindGenePersonInfoFg", "", "", "", "void"), 336);
        searchNationSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "startSearchNation", "com.brarilin.ui.bindgeneivd.BindGenePersonInfoFg", "", "", "", "void"), 415);
    }

    /**
     * Binding comes first because notifyListener sets adapters on the bound spinners and
     * setupViews styles the bound views; setupViews gets the container rather than the inflated
     * view because the guide bar is looked up in the container's parent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gene_select_person_fg_layout, container, false);
        ButterKnife.bind(this, view);
        notifyListener();
        setupViews(container);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration here pairs with unregistration in onDestroy; while registered, posted
        // MemberHolder events reach onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the member list every time the page resumes, so the selector reflects current
        // data when returning from another screen.
        geneImportMember.refreshMembers();
    }

    private void setupViews(View container) {
        // The fragment must sit in a container whose parent holds R.id.gene_guide; the bar is
        // given this page's step and the highest step reached.
        BindGuideStepView guideStepView = (BindGuideStepView) ((View) container.getParent()).findViewById(R.id.gene_guide);
        guideStepView.setCurrentStep(guideStep, BindGeneIVDActivity.bindStep);
        otertypeLl.setVisibility(View.GONE);
        tvUserAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvUserAgreement.getPaint().setAntiAlias(true);
        geneImportSex.setOnTouchListener(new PersonInfoTouchListener(this));
        geneImportIdtype.setOnTouchListener(new PersonInfoFocusTouchListener(this));
        geneImportMember.setOnAttachEntity(new FamilyMemberSelectListener(this));
        guideNextstep.setEnabled(true);
    }

    private void notifyListener() {
        // Keeps bindStep as the highest step reached: with guideStep 1, a bindStep of 0 becomes 1,
        // while a bindStep of 3 stays 3.
        if (BindGeneIVDActivity.bindStep < guideStep)
            BindGeneIVDActivity.bindStep = guideStep;
        // The activity's bindInfo object itself is shared, so values written by fillUserInfo and
        // onActivityResult are the ones the dialog and submitInfo read.
        geneIdEntity = BindGeneIVDActivity.bindInfo;

        sexAdapter = new SexDropDownAdapter(BindGenePersonInfoFg.this, getActivity(),
                R.layout.genebind_spinner_select_item, Arrays.asList(sexNames));
        sexAdapter.setDropDownViewResource(R.layout.genebind_spinner_item);
        geneImportSex.setAdapter(sexAdapter);

        idTypeAdapter = new IdTypeDropDownAdapter(BindGenePersonInfoFg.this, getActivity(),
                R.layout.genebind_spinner_select_item, Arrays.asList(AppUtils.reportIdTypes));
        idTypeAdapter.setDropDownViewResource(R.layout.genebind_spinner_item);
        geneImportIdtype.setAdapter(idTypeAdapter);

        geneImportIdtype.setOnItemSelectedListener(new PersonSpinnerItemSelectedListener(this));
    }


    @OnClick(R.id.tv_user_agreement)
    public void goToAgreenment() {
        // The join point is built before any work so the finally block can report the click
        // however the handler exits, including early returns.
        JoinPoint joinPoint = Factory.makeJP(agreementSignature, this, this);
        try {
            List<ServiceConfigItemEntity> list = ServiceConfigCache.getInstance().getGensUserNotice();
            // Only the first notice entry is used; with a null list, an empty list or an empty
            // URL, the click opens nothing and is still reported.
            if (null != list && list.size() > 0) {
                ServiceConfigItemEntity entity = list.get(0);
                if (!TextUtils.isEmpty(entity.getServiceUrl())) {
                    String url = entity.getServiceUrl();
                    String title = getString(R.string.usercenter_company_user_aggrement);
                    Intent intent = CommonWebviewActivity.createGeneAgreementIntent(getActivity(), url, title);
                    getActivity().startActivity(intent);
                }
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
        }
    }

    @OnClick(R.id.guide_nextstep)
    public void goToNextStep() {
        JoinPoint joinPoint = Factory.makeJP(nextStepSignature, this, this);
        try {
            // Checks run in a fixed order and stop at the first failure with a single toast:
            // agreement box, nation, required fields, age range, ID card format, name, then phone
            // format.
            if (!cbCheckClause.isChecked()) {
                Toast.makeText(getActivity(), R.string.guide_agreement_title, Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(geneNation.getText().toString())) {
                Toast.makeText(getActivity(), R.string.person_missing_nation, Toast.LENGTH_SHORT).show();
                return;
            }
            // Age is required only when the ID type is outside the first group; for that group
            // fillUserInfo can take the age from the ID number.
            if (TextUtils.isEmpty(geneIdcard.getText().toString()) || TextUtils.isEmpty(genePhone.getText().toString()) || (!AppUtils.isFirstTypeOrOne(idType) && TextUtils.isEmpty(geneAge.getText().toString()))) {
                Toast.makeText(getActivity(), R.string.person_missing_info, Toast.LENGTH_SHORT).show();
                return;
            }
            // Accepted ages are 1 to 200 inclusive: "0" and "201" are rejected, while "200"
            // passes.
            if (!AppUtils.isFirstTypeOrOne(idType) && !TextUtils.isEmpty(geneAge.getText().toString()) && (Integer.valueOf(geneAge.getText().toString()) <= 0 || Integer.valueOf(geneAge.getText().toString()) > 200)) {
                Toast.makeText(getActivity(), "年龄信息错误", Toast.LENGTH_SHORT).show();
                return;
            }
            // Card-format validation applies only to the first ID types; other ID numbers are only
            // checked for being non-empty.
            if (AppUtils.isFirstTypeOrOne(idType) && !IdCardUtils.isValidIdCard(geneIdcard.getText().toString())) {
                AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.idCard_error_warn));
                return;
            }
            if (TextUtils.isEmpty(geneName.getText().toString())) {
                Toast.makeText(getActivity(), R.string.name_empty_error, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!PhoneValidator.isValidPhoneNumber(genePhone.getText().toString())) {
                AppUtils.showToast(getActivity(), getString(R.string.usercenter_incorrect_number));
                return;
            }

            // The entity is filled before the dialog is shown because the dialog's onCreateView
            // reads its values from it.
            fillUserInfo();
            popSubmitDialogue.show(this);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
        }
    }

    private void fillUserInfo() {
        geneIdEntity.setUserName(geneName.getText().toString());
        // With the manual row visible, sex is the spinner position as text and age is typed;
        // otherwise, for the first ID types, both are derived from the ID number; in any other
        // case the entity keeps the sex and age it already had.
        if (otertypeLl.getVisibility() == View.VISIBLE) {
            geneIdEntity.setUserSex(geneImportSex.getSelectedItemPosition() + "");
            geneIdEntity.setUserAge(geneAge.getText().toString());
        } else if (AppUtils.isFirstTypeOrOne(idType)) {
            geneIdEntity.setUserSex(IdCardUtils.getSexFromIdCard(geneIdcard.getText().toString()) + "");
            geneIdEntity.setUserAge(IdCardUtils.getAgeFromIdCard(geneIdcard.getText().toString()));
        }
        geneIdEntity.setPhoneNumber(genePhone.getText().toString());

        geneIdEntity.setIdNo(geneIdcard.getText().toString());
    }

    /**
     * EventBus calls this on the main thread for each posted MemberHolder; the new member is added
     * to the selector and logged under binding_gene_step2 with identity add_family.
     */
    public void onEventMainThread(MemberHolder holder) {
        AnalyticsUtils.onEventKeyValue(getActivity(), "binding_gene_step2", "identity", "add_family");
        geneImportMember.addMember(holder.getMember());
    }

    @OnClick(R.id.gene_nation)
    public void startSearchNation() {
        JoinPoint joinPoint = Factory.makeJP(searchNationSignature, this, this);
        try {
            Intent intent = new Intent(getActivity(), UCenterFamilyDetailAct.class);
            // Request code 1 and menu_act 2 pair with the case 1 branch of onActivityResult, which
            // reads the menu_result extra.
            intent.putExtra("menu_act", 2);
            startActivityForResult(intent, 1);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // A successful result with data sets the nation on screen and in the entity and
                // hides the hint; RESULT_OK with null data changes nothing.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String nation = data.getStringExtra("menu_result");
                        geneNation.setText(nation);
                        geneIdEntity.setUserNation(nation);
                        nationIndication.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // 未选择民族且之前也没有填写时显示提示
                    if (TextUtils.isEmpty(geneNation.getText().toString())) {
                        nationIndication.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
        }
    }

    /**
     * The confirmation dialog shows what fillUserInfo stored, and its buttons either dismiss it or
     * call submitInfo on the fragment that last opened it.
     */
    public static class popSubmitDialogue extends DialogFragment {
        private static JoinPoint.StaticPart cancelSubmitSignature;
        private static JoinPoint.StaticPart confirmSubmitSignature;
        /**
         * One shared instance, created by the first getInstance call and reused afterward;
         * dismissDialog relies on getInstance having run at least once.
         */
        public static popSubmitDialogue instance;
        public static String tag = "popSubmitDialogue";
        /**
         * Overwritten on every getInstance call, so confirmSubmit calls back whichever fragment
         * was passed most recently.
         */
        private static BindGenePersonInfoFg fragment;
        @Bind(R.id.genecode_value)
        TextView genecodeValue;
        @Bind(R.id.genecode_nation)
        TextView genecodeNation;
        @Bind(R.id.genecode_name)
        TextView genecodeName;
        @Bind(R.id.genecode_idcard)
        TextView genecodeIdcard;
        @Bind(R.id.genecode_phonenumber)
        TextView genecodephoneNumber;
        @Bind(R.id.btn_negative)
        TextView btnNegative;
        @Bind(R.id.btn_positive)
        TextView btnPositive;
        @Bind(R.id.genecode_age)
        TextView genecodeAge;
        @Bind(R.id.genecode_sex)
        TextView genecodeSex;
        @Bind(R.id.id_type)
        JustifyTextView idTypeTxt;
        @Bind(R.id.twobtn_ll)
        LinearLayout twobtnLl;
        @Bind(R.id.ll_gene_age)
        LinearLayout llGeneAge;
        @Bind(R.id.ll_gene_sex)
        LinearLayout llGeneSex;

        static {
            initDialogJoinPoints();
        }

        // 点击埋点切面所需的连接点
        private static void initDialogJoinPoints() {
            Factory factory = new Factory("BindGenePersonInfoFg.java", popSubmitDialogue.class);
            cancelSubmitSignature = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "cancelSubmit", "com.brarilin.ui.bindgeneivd.BindGenePersonInfoFg$popSubmitDialogue", "", "", "", "void"), 596);
            confirmSubmitSignature = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "confirmSubmit", "com.brarilin.ui.bindgeneivd.BindGenePersonInfoFg$popSubmitDialogue", "", "", "", "void"), 601);
        }

        public popSubmitDialogue() {
        }

        /**
         * Goes through getInstance, so showing the dialog also records the fragment that
         * confirmSubmit will call.
         */
        public static void show(BindGenePersonInfoFg fragment) {
            DialogUtils.showDialog(fragment.getActivity().getSupportFragmentManager(),
                    getInstance(fragment), tag);
        }

        public static void dismissDialog() {
            instance.dismiss();
        }

        public static popSubmitDialogue getInstance(BindGenePersonInfoFg fragment) {
            popSubmitDialogue.fragment = fragment;
            if (null == instance) {
                instance = new popSubmitDialogue();
            }
            return instance;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.dialogue_genesubmit_layout, container, false);
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ButterKnife.bind(this, view);
            // geneIdEntity and idType are static, which lets this static nested class read them
            // without a fragment reference.
            genecodeValue.setText(geneIdEntity.getGensCode());

            genecodeNation.setText(geneIdEntity.getUserNation());
            genecodeName.setText(geneIdEntity.getUserName());
            genecodeIdcard.setText(geneIdEntity.getIdNo());
            genecodephoneNumber.setText(geneIdEntity.getPhoneNumber());
            // The ID type name and the sex and age rows appear only for types outside the first
            // group; the stored sex is a zero-based code, matching the sexNames positions.
            if (!AppUtils.isFirstTypeOrOne(idType)) {
                idTypeTxt.setText(AppUtils.reportIdTypeFromCode(idType));
                genecodeAge.setText(geneIdEntity.getUserAge());
                genecodeSex.setText(AppUtils.genderNameFromZeroBasedCode(geneIdEntity.getUserSex()));
                llGeneAge.setVisibility(View.VISIBLE);
                llGeneSex.setVisibility(View.VISIBLE);
            } else {
                llGeneAge.setVisibility(View.GONE);
                llGeneSex.setVisibility(View.GONE);
            }
            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            ButterKnife.unbind(this);
        }

        @OnClick(R.id.btn_negative)
        public void cancelSubmit() {
            JoinPoint joinPoint = Factory.makeJP(cancelSubmitSignature, this, this);
            try {
                // Cancelling only dismisses the dialog; the entity keeps its values, and a later
                // next-step refills it and shows the dialog again.
                dismiss();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
            }
        }

        @OnClick(R.id.btn_positive)
        public void confirmSubmit() {
            JoinPoint joinPoint = Factory.makeJP(confirmSubmitSignature, this, this);
            try {
                // The dialog is not dismissed here; submitInfo sends the request and passes the
                // outer fragment to its response callback.
                fragment.submitInfo();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
            }


        }
    }

    private void submitInfo() {

        //判断是不是自己,是否绑定过
        String userName = geneImportMember.getSelectedItem();
        // isSelf is 1 only when the selected member name equals "自己" ignoring case and the user is
        // not yet bound; "自己" with getIsBinded() true gives 0.
        int isSelf = "自己".equalsIgnoreCase(userName) && !UserEntity.getInstance().getIsBinded() ? 1 : 0;
        try {
            // Sex is parsed from the stored text, so a value that is not an integer string throws
            // here and goes to the catch; nation comes from the on-screen field rather than the
            // entity.
            ApiSender.getInstance().confirmGensBind(geneIdEntity.getId(), geneIdEntity.getUserName(), Integer.valueOf(geneIdEntity.getUserSex()), geneNation.getText().toString(),
                    geneIdEntity.getUserAge(),
                    idType, geneIdEntity.getIdNo(), geneIdEntity.getPhoneNumber(), geneIdEntity.getGensCode(), null, null,
                    isSelf,
                    new PersonBindResponseCallback(this));
        } catch (Exception e) {
            // Any exception while preparing or issuing the call gets the same missing-information
            // toast that validation uses.
            Toast.makeText(getActivity(), R.string.person_missing_info, Toast.LENGTH_SHORT).show();
        }
    }
}
