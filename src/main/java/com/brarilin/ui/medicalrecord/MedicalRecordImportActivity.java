/*
 * Collects a name and identity number for either the logged-in owner or a family member and asks
 * the server to import that person's checkup reports. onCreate reads owner_type, loadMemberInfo
 * picks the member and phone number, and initViews fills the form, locking it when the member
 * already has an id number. A tap on import runs validateInput, then importFlag or bindIdentity
 * depending on owner type and binding state, with results going to the ImportMemberCallback.
 * Choosing an id type goes through a menu screen whose returned position sets idType.
 */
package com.brarilin.ui.medicalrecord;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.config.AppConstants;
import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.FormatUtils;
import com.brarilin.middleware.utils.IdCardUtils;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.usercenter.UserCenterCiMingInfoDetailsActivity;
import com.brarilin.ui.usercenterex.UCenterFamilyEditActivity;
import com.brarilin.ui.usercenterex.UCenterMenuActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class MedicalRecordImportActivity extends BaseActivity implements View.OnClickListener, NetCallback {
	public static String TAG = MedicalRecordImportActivity.class.getSimpleName();

	@Bind(R.id.et_name)
	EditText mNameEt;

	@Bind(R.id.et_id_num)
	EditText mIdNumberEt;

	@Bind(R.id.import_button)
	TextView mImportButton;

	@Bind(R.id.tv_topview_title)
	TextView mTopTitle;

	@Bind(R.id.tv_id_type)
	TextView tv_id_type;

	@Bind(R.id.tv_user_agreement)
	TextView mUseragree;
	String idNumber;
	/**
	 * Id type code sent to the server. "1" is the default and the only code for which the owner's
	 * number is checked with IdCardUtils.
	 */
	String idType = "1";
	private String userName;
	private String phoneNumber;
	/**
	 * True only when the member had no saved id number, which unlocks both fields and the id-type
	 * menu.
	 */
	private boolean idEditable;
	@Bind(R.id.iv_logo)
	ImageView ivLogo;
	/**
	 * 0 for the account owner, 1 for a family member passed in as "entity_data"; -1 when the extra
	 * is absent.
	 */
	int ownerType;
	LoginEntity.MemberEntity member;
	/**
	 * Set to this activity in initViews; the toasts in validateInput and the bindIdentity call use
	 * it.
	 */
	Context context2;
	/**
	 * Both server calls in submitImport report to this callback, not to the activity itself.
	 */
	private NetCallback netCallback = new ImportMemberCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_checkup_import_layout);
		ButterKnife.bind(this);
		// Order matters: loadMemberInfo needs ownerType, and initViews fills the form from the
		// member it picks.
		ownerType = getIntent().getIntExtra("owner_type",-1);

		loadMemberInfo();
		initViews();
	}

	private void loadMemberInfo() {
		if ( 0 == ownerType) {
			member = UserEntity.getInstance().getLoginEntity().getOwnerOrLocalOwnerMenber();
		} else if (1 == ownerType) {                   // 家庭成员
			member = (LoginEntity.MemberEntity) getIntent().getSerializableExtra("entity_data");
		}
		// Falls back to the logged-in account's number when the member has none, e.g. a family
		// member saved without a phone.
		phoneNumber = member.getPhoneNumber();
		if (TextUtils.isEmpty(phoneNumber)) {
			phoneNumber = UserEntity.getInstance().getmNumber();
		}
	}

	private void initViews() {
		mTopTitle.setText("获取体检报告");
		context2 = this;
		mUseragree.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		mUseragree.getPaint().setAntiAlias(true);
		mImportButton.setOnClickListener(this);
		mUseragree.setOnClickListener(this);

		fillMemberInfo();
	}

	private void fillMemberInfo() {

		// With no saved id number, the form starts blank and editable with id type "1". Otherwise
		// it shows the member's id type, number and name, disabled, and the drawables around the
		// id-type label are removed.
		if (TextUtils.isEmpty(member.getIdNo())) {
			idEditable = true;
			mIdNumberEt.setText("");
			mNameEt.setText("");
			mIdNumberEt.setEnabled(true);
			mNameEt.setEnabled(true);
			this.idType = "1";
			tv_id_type.setText(AppUtils.reportIdTypeFromCode(idType));
		} else {
			idEditable = false;
			tv_id_type.setCompoundDrawables(null, null, null, null);
			this.idType = member.getIdType();
			tv_id_type.setText(AppUtils.reportIdTypeFromCode(member.getIdType()));
			mIdNumberEt.setEnabled(false);
			mNameEt.setEnabled(false);
			mIdNumberEt.setText(member.getIdNo());
			mNameEt.setText(member.getUserName());
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.import_button:
				submitImport();
				break;

			case R.id.tv_user_agreement:
				Intent intent1 = new Intent(this, UserCenterCiMingInfoDetailsActivity.class);
				intent1.putExtra(AppConstants.infoKey, AppConstants.statusSuccess);
				startActivity(intent1);

				break;
			// These ids are not among the views this activity registers itself; validateInput
			// passes this activity as the listener to showImportFailDialog.
			case R.id.call_expert:
				FormatUtils.dialPhone(this, this.getResources().getString(R.string.medical_record_service_call2));
				break;
			case R.id.img_exit:
				AppUtils.dismissImportFailDialog();
				break;
			// The owner can correct the number in place after the dialog closes. For a family
			// member, the edit screen opens with request code 2, which onActivityResult does not
			// handle.
			case R.id.changeinfo: {
				if (0 == ownerType) {
					mIdNumberEt.setEnabled(true);
					AppUtils.dismissImportFailDialog();

				} else {
					Intent intent = new Intent();
					intent.putExtra("member_operation", 0);
					intent.putExtra("edit_member", member);
					intent.setClass(this, UCenterFamilyEditActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 2);
				}
				break;
			}
			default:
				break;
		}

	}


	private void submitImport() {
		boolean validated = validateInput();
		if (!validated) {
			return;
		}

		AppUtils.showLoadingDialog(this, getString(R.string.jjk_dialogue_loading_str));
		// The owner path branches on whether the account is already bound. A bound account imports
		// with the member's phone number; an unbound one runs bindIdentity with the account's own
		// number instead. Family members always import directly.
		if (ownerType == 0) {
			// 主账号
			if (UserEntity.getInstance().getIsBinded()) {
				// 已经绑定过
				String token = UserEntity.getInstance().getmToken();
				String memberId = null;
				if (member != null) {
					memberId = member.getFamilyId();
				}
				// Logs only whether a token exists, not the token itself; the token is not passed
				// to either request.
				Logger.warn(TAG, "++++++has token to get report: " + !TextUtils.isEmpty(token));
				ApiSender.getInstance().importFlag(this, memberId, idType, idNumber, phoneNumber, userName, netCallback);

			} else {
				//未绑定 绑定流程
				ApiSender.getInstance().bindIdentity(context2, idType, idNumber, UserEntity.getInstance().getmNumber(), userName, netCallback);
			}
		} else {
			// 家庭成员
			String token = UserEntity.getInstance().getmToken();
			String memberId = null;
			if (member != null) {
				memberId = member.getFamilyId();
			}
			Logger.warn(TAG, "++++++has token to get report: " + !TextUtils.isEmpty(token));
			ApiSender.getInstance().importFlag(this, memberId, idType, idNumber, phoneNumber, userName, netCallback);
		}

	}

	private boolean validateInput() {
		boolean result = false;
		// Lower-casing turns a trailing "X" into "x" before validation and before sending.
		idNumber = mIdNumberEt.getText().toString().trim().toLowerCase();
		userName = mNameEt.getText().toString().trim();
		if (idNumber.equalsIgnoreCase("")) {
			AppUtils.showToast(context2, getString(R.string.medicalrecord_input_true_idcard));
		} else {
			// The id-card check applies only to type "1" for the owner. Family members and other
			// id types go straight to the name check.
			if (idType.equals("1")) {
				if (ownerType == 0) {
					// 是本人才去验证身份证
					try {
						if (!IdCardUtils.isValidIdCard(idNumber)) {
							AppUtils.showToast(this, this.getResources().getString(R.string.idCard_error_warn));
							return result;
						}
					} catch (Exception e) {
						// If the check throws, the user gets a toast and the import-fail dialog is
						// shown with this activity as its listener.
						AppUtils.showToastResource(this, R.string.medicalrecord_input_correct_idcard);
						AppUtils.showImportFailDialog(this, this);
						return result;
					}
				}
			}
			if (TextUtils.isEmpty(userName)) {
				AppUtils.showToast(context2, "请输入姓名");
			} else {
				result = true;
			}
		}
		return result;
	}

	@OnClick(R.id.tv_id_type)
	public void onSelectIdType() {
		// Locked forms ignore taps, so a member's stored id type cannot be changed here.
		if (idEditable) {
			Intent intent = new Intent(this, UCenterMenuActivity.class);
			ArrayList<String> menu = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.report_id_types)));
			intent.putStringArrayListExtra(UCenterMenuActivity.EXTRA_MENU, menu);
			startActivityForResult(intent, 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (1 == requestCode && Activity.RESULT_OK == resultCode && data != null) {
			String select = data.getStringExtra(UCenterMenuActivity.EXTRA_VALUE);
			// Menu positions start at 0 while codes start at 1, so position 0 becomes "1" and
			// position 2 becomes "3". A missing position also gives "1".
			int position = data.getIntExtra(UCenterMenuActivity.EXTRA_POSITION, 0) + 1;
			idType = String.valueOf(position);
			tv_id_type.setText(select);
		}
	}


}
