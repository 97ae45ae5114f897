/*
 * Lets the user edit one family member's profile and send it to the server. onCreate reads the
 * member from the arguments, and onCreateView fills the form from it once; on later view
 * recreations of the retained instance it only redraws the sick-history tags. Each picker row
 * starts another activity, and onActivityResult copies the answer back into the text views,
 * sickTags or the head image. saveMember reads the values back from the views, validates them and
 * passes them to ApiSender together with a callback.
 */
package com.brarilin.ui.usercenterex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.LoginEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.BitmapUtils;
import com.brarilin.middleware.utils.CollectionUtils;
import com.brarilin.middleware.utils.IdCardUtils;
import com.brarilin.middleware.widgets.flowlayout.TagAdapter;
import com.brarilin.middleware.widgets.flowlayout.TagFlowLayout;
import com.brarilin.ui.BaseFragment;
import com.brarilin.ui.usercenter.UserCenterHeaderImgActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class UCenterFamilyEditFg extends BaseFragment {
    String tag = getClass().getSimpleName();

    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.ll_age_sex)
    LinearLayout llSexAge;
    /**
     * Taken from the "edit_member" argument. It stays null when the fragment has no arguments, and
     * then the form starts empty.
     */
    private LoginEntity.MemberEntity member;
    /**
     * Sent on save. saveMember always recomputes it from the sex text just before sending, so the
     * initial 1 is never what gets sent.
     */
    private int sex = 1;//性别 男性1女性0
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_age)
    EditText tvAge;
    @Bind(R.id.tv_idcard)
    TextView tvIdcard;
    @Bind(R.id.tv_nation)
    TextView tvNation;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    /**
     * The current sick-history selection. It is filled by splitting the stored comma-joined
     * string, replaced as a whole by each picker result, and joined back with separator on save.
     * Because the instance is retained, it also survives view recreation.
     */
    ArrayList<String> sickTags = new ArrayList<>();
    @Bind(R.id.id_flowlayout_selected)
    TagFlowLayout idFlowlayoutSelected;
    private Bitmap rawBitmap;
    private Bitmap headBitmap;
    private TagAdapter tagAdapter, historyAdapter;
    @Bind(R.id.tv_idtype)
    TextView tvIdtype;
    /**
     * Stays null until phone verification returns a code, and it is passed to the save request as
     * it is.
     */
    private String verifyCode;//验证码
    private String familyId;
    private final String separator = ",";//分隔符
    /**
     * Stops loadMember from running again after the view is recreated. A second run would
     * overwrite the user's edits with the stored values and addAll the stored history into
     * sickTags a second time, duplicating every tag.
     */
    private boolean memberLoaded;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps fields such as sickTags, familyId, verifyCode and
        // memberLoaded across configuration changes, and the memberLoaded check relies on that.
        setRetainInstance(true);
        if (null != getArguments()) {
            member = (LoginEntity.MemberEntity) getArguments().getSerializable("edit_member");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ucenter_fragment_family_edit, container, false);
        ButterKnife.bind(this, view);
        // A plain TextView does not save its text in instance state. Freezing these keeps the
        // values picked in other activities when the view is rebuilt. The EditText fields tvName
        // and tvAge save their text by default, so they are left out here.
        tvSex.setFreezesText(true);
        tvIdcard.setFreezesText(true);
        tvNation.setFreezesText(true);
        tvPhone.setFreezesText(true);
        tvIdtype.setFreezesText(true);
        if (!memberLoaded) {
            loadMember();
            memberLoaded = true;
        } else {
            showSickTags(sickTags);
        }
        return view;
    }

    /**
     * Copies the member's stored values into the views and does nothing when member is null. An
     * exception partway through stops the filling at that point, leaving the remaining fields
     * empty. For example, a history of "a,b" becomes two tags, "a" and "b", in sickTags.
     */
    private void loadMember() {
        LoginEntity.MemberEntity user = member;
        try {
            if (null != user) {
                tvName.setText(member.getUserName());
                tvIdtype.setText(AppUtils.reportIdTypeFromCode(member.getIdType()));
                tvIdcard.setText(member.getIdNo());
                tvSex.setText(AppUtils.genderNameFromZeroBasedCode(member.getSex()));
                tvAge.setText(member.getAge());
                tvNation.setText(member.getNation());
                tvPhone.setText(member.getPhoneNumber());
                familyId = member.getFamilyId();
                if (!TextUtils.isEmpty(member.getDiseaseHistory())) {
                    String[] sicks = member.getDiseaseHistory().split(separator);
                    sickTags.addAll(Arrays.asList(sicks));
                    historyAdapter = new EditSickTagAdapter(UCenterFamilyEditFg.this, sickTags);
                    historyAdapter.prepareTags();
                    idFlowlayoutSelected.setEnable(false);
                    idFlowlayoutSelected.setAdapter(historyAdapter);
                } else {
                    // With no stored history, the tag area is hidden instead of showing an empty
                    // layout.
                    idFlowlayoutSelected.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
        }
    }

    /**
     * These request codes tell onActivityResult which picker answered, so they must stay distinct
     * from one another. The head-image request uses 0.
     */
    private static final int FAMILY_UCENTER_NATION = 1;
    private static final int Family_XUANZE_SEX = 2;
    private static final int FaMILY_ID_CARD_TYPE = 3;
    private static final int FaMILY_SICK_HISTORY = 4;
    private static final int REQUEST_CAMERA_RESOURECODE = 0;
    private static final int REQUEST_VERIFYCODE = 5;

    /**
     * Dispatches on requestCode. A result other than RESULT_OK, or one without data, leaves the
     * form unchanged. The camera branch is the only one that does not need data, because it reads
     * the image from a file instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (FAMILY_UCENTER_NATION == requestCode) {
            if (resultCode == Activity.RESULT_OK && null != data) {
                String nation = data.getStringExtra("menu_result");
                tvNation.setText(nation);
            }
        } else if (Family_XUANZE_SEX == requestCode) {
            if (resultCode == Activity.RESULT_OK && null != data) {
                String sex = data.getStringExtra(UCenterMenuActivity.EXTRA_VALUE);
                tvSex.setText(sex);
            }
        } else if (FaMILY_ID_CARD_TYPE == requestCode) {
            if (resultCode == Activity.RESULT_OK && null != data) {
                String idtype = data.getStringExtra(UCenterMenuActivity.EXTRA_VALUE);
                tvIdtype.setText(idtype);
                // Choosing the ID-card type hides the sex/age row because saveMember derives both
                // values from the card number. Any other type shows the row so they can be entered
                // by hand.
                if (getString(R.string.id_card).equalsIgnoreCase(idtype)) {
                    llSexAge.setVisibility(View.GONE);
                } else {
                    llSexAge.setVisibility(View.VISIBLE);
                }
            }
        } else if (FaMILY_SICK_HISTORY == requestCode) {
            if (resultCode == Activity.RESULT_OK && null != data) {
                ArrayList<String> sickHist = data.getStringArrayListExtra("menu_result");
                // The picker's list replaces the selection rather than merging into it. The picker
                // was started with the current tags, so it returns the full new set.
                sickTags.clear();
                sickTags.addAll(sickHist);
                showSickTags(sickHist);
            }
        } else if (REQUEST_CAMERA_RESOURECODE == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // The picked image is read from the file that setupList returns, and the same
                    // file's path is sent again on save.
                    File f = UserCenterHeaderImgActivity.setupList();
                    if (null != f) {
                        FileInputStream fis = new FileInputStream(f);
                        Bitmap bitmap = BitmapFactory.decodeStream(fis);
                        fis.close();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 8;
                        Matrix matrix = new Matrix();
                        // The previous bitmaps are recycled before new ones are created, so
                        // repeated picks do not pile up bitmap memory.
                        if (null != rawBitmap) {
                            rawBitmap.recycle();
                            rawBitmap = null;
                            System.gc();
                        }
                        if (null != headBitmap) {
                            headBitmap.recycle();
                            headBitmap = null;
                            System.gc();
                        }
                        // The Matrix is the identity, so this is a same-size copy of the decoded
                        // image. The head bitmap derived from it is what the screen shows.
                        rawBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                bitmap.getHeight(), matrix, true);
                        headBitmap = BitmapUtils.createHeadBitmap(rawBitmap);
                        ivHead.setImageBitmap(headBitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (REQUEST_VERIFYCODE == requestCode) {
            if (resultCode == Activity.RESULT_OK && null != data) {
                String phone = data.getStringExtra("key_phone");
                String password = data.getStringExtra("key_vcode");
                // The verified number is shown in the form, and the code is kept for the save
                // request.
                tvPhone.setText(data.getStringExtra("key_phone"));
                verifyCode = data.getStringExtra("key_vcode");
            }
        }

    }

    /**
     * 显示患病史
     */
    public void showSickTags(ArrayList<String> sickHist) {
        // A null or empty list hides the tag area. Otherwise a new adapter is built over the list
        // and the area is made visible again, which undoes an earlier hide.
        if (null != sickHist && sickHist.size() > 0) {
            tagAdapter = new EditSelectedTagAdapter(UCenterFamilyEditFg.this, sickHist, sickHist);
            tagAdapter.prepareTags();
            idFlowlayoutSelected.setEnable(false);
            idFlowlayoutSelected.setAdapter(tagAdapter);
            idFlowlayoutSelected.setVisibility(View.VISIBLE);
        } else {
            idFlowlayoutSelected.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    /**
     * 选择国籍
     */
    @OnClick(R.id.ll_nation)
    public void startSearchNation() {
        // The same detail activity serves both nation and sick history; the "menu_act" extra tells
        // them apart, with 2 here and 1 for sick history.
        Intent intent = new Intent(getActivity(), UCenterFamilyDetailAct.class);
        intent.putExtra("menu_act", 2);
        startActivityForResult(intent, FAMILY_UCENTER_NATION);
    }

    /**
     * 选择患病史
     */
    @OnClick(R.id.sicktag_ll)
    public void selectSickTag() {
        Intent intent = new Intent(getActivity(), UCenterFamilyDetailAct.class);
        // The current tags are sent along so the picker opens with the existing selection.
        intent.putStringArrayListExtra("sick_tag_data", sickTags);
        intent.putExtra("menu_act", 1);
        startActivityForResult(intent, FaMILY_SICK_HISTORY);
    }

    /**
     * 选择头像
     */
    @OnClick(R.id.rl_setting_userface)
    public void selectHeaderImg() {
        Intent intent = new Intent(getActivity(), UserCenterHeaderImgActivity.class);
        intent.putExtra(UserCenterHeaderImgActivity.extraOpenType,
                UserCenterHeaderImgActivity.openTypeReturn);
        startActivityForResult(intent, REQUEST_CAMERA_RESOURECODE);
    }

    /**
     * 选择性别
     */
    @OnClick(R.id.ll_sex)
    public void selectSex() {
        Intent sex = new Intent(getActivity(), UCenterMenuActivity.class);
        // The options come from a resource array. The chosen string comes back as the sex text,
        // and saveMember compares it with the male string.
        ArrayList<String> sexStr = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.sex_array)));
        sex.putStringArrayListExtra(UCenterMenuActivity.EXTRA_MENU, sexStr);
        startActivityForResult(sex, Family_XUANZE_SEX);
    }

    /**
     * 选择证件类型
     */
    @OnClick(R.id.ll_type)
    public void selectIdCardType() {
        Intent intent = new Intent(getActivity(), UCenterMenuActivity.class);
        ArrayList<String> types = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.report_id_types)));
        intent.putStringArrayListExtra(UCenterMenuActivity.EXTRA_MENU, types);
        startActivityForResult(intent, FaMILY_ID_CARD_TYPE);
    }

    /**
     * 修改手机号
     */
    @OnClick(R.id.ll_phonenumber)
    public void verifyPhone() {
        Intent editPsd = new Intent(getActivity(), UCenterVerifyPhoneActivity.class);
        // The member being edited is passed to the verification screen, and the result comes back
        // under REQUEST_VERIFYCODE.
        editPsd.putExtra("edit_member", member);
        startActivityForResult(editPsd, REQUEST_VERIFYCODE);
    }

    @OnClick(R.id.btn_save)
    public void saveMember() {
        // For the ID-card type, the number is checked first. An invalid number shows a toast and
        // stops before any other check. A valid one overwrites the sex and age text with values
        // taken from the number, so validateInput finds them filled even though their row is
        // hidden.
        if (getString(R.string.id_card).equalsIgnoreCase(tvIdtype.getText().toString())) {
            String id = tvIdcard.getText().toString();
            if (!IdCardUtils.isValidIdCard(id)) {
                AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.idCard_error_warn));
                return;
            }
            tvSex.setText(IdCardUtils.getSex(id));
            tvAge.setText(IdCardUtils.getBirthDateFromIdCard(id));
        }
        if (validateInput()) {
            // Text that matches the male string, ignoring case, sends 1. Any other text, including
            // the female string, sends 0.
            if (getResources().getString(R.string.family_member_sexmale).equalsIgnoreCase(tvSex.getText().toString())) {
                sex = 1;
            } else {
                sex = 0;
            }
            AppUtils.showLoadingDialog(getActivity(), getString(R.string.jjk_dialogue_saving_str));
            // The head-image path is null when setupList returns null. sickTags is joined with the
            // separator, so ["a","b"] is sent as "a,b", which matches the split in loadMember. The
            // id-type text is converted back to its code before it is sent.
            ApiSender.getInstance().bindFamilyImage(familyId, tvIdcard.getText().toString(),
                    AppUtils.reportIdTypeToCode(tvIdtype.getText().toString()),
                    tvPhone.getText().toString(), verifyCode, sex, tvAge.getText().toString(),
                    tvName.getText().toString(), UserCenterHeaderImgActivity.setupList() == null ? null : UserCenterHeaderImgActivity.setupList().toString(),
                    CollectionUtils.join(sickTags, separator),
                    tvNation.getText().toString(),
                    new AddFamilyMemberCallback(UCenterFamilyEditFg.this));
        }
    }

    /**
     * Checks name, sex, age, id number, nation and phone, in that order. The first empty field
     * shows its toast and returns false, so only one message appears per attempt. Only emptiness
     * is checked here; the id-card format is checked in saveMember.
     */
    private boolean validateInput() {
        boolean result = false;
        if (TextUtils.isEmpty(tvName.getText().toString())) {
            AppUtils.showToast(getActivity(), getString(R.string.user_center_family_name_notnull));
            return result;
        }
        if (TextUtils.isEmpty(tvSex.getText().toString())) {
            AppUtils.showToast(getActivity(), getString(R.string.user_center_family_sex_notvalide));
            return result;
        }
        if (TextUtils.isEmpty(tvAge.getText().toString())) {
            AppUtils.showToast(getActivity(), getString(R.string.user_center_family_age_notvalide));
            return result;
        }
        if (TextUtils.isEmpty(tvIdcard.getText().toString())) {
            AppUtils.showToast(getActivity(), getString(R.string.user_center_family_id_card_notnull));
            return result;
        }
        if (TextUtils.isEmpty(tvNation.getText().toString())) {
            AppUtils.showToast(getActivity(), getString(R.string.user_center_family_nation_notvalide));
            return result;
        }
        if (TextUtils.isEmpty(tvPhone.getText().toString())) {
            AppUtils.showToast(getActivity(), getString(R.string.user_center_family_phonenumber_notnull));
            return result;
        }
        result = true;
        return result;
    }


    /**
     * The retained fragment outlives its view, so unbinding here drops the references to the old
     * views. The next onCreateView binds the fields again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
