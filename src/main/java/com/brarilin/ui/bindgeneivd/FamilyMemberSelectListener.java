/*
 * Refills the person-info form when another family member is picked. It first clears every field
 * and makes it editable. A member with an ID number then fills and locks the fields, and the
 * shared static geneIdEntity and idType are updated to match. Name-row visibility and the phone
 * field then depend on whether the owner entry is selected. Any exception is printed, and the form
 * stays as far as it got.
 */
package com.brarilin.ui.bindgeneivd;

import android.text.TextUtils;
import android.view.View;

import com.brarilin.R;
import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.IdCardUtils;
import com.brarilin.middleware.widgets.SelectFamilySpinner;

class FamilyMemberSelectListener implements SelectFamilySpinner.OnMemberSelectListener
{

	final BindGenePersonInfoFg fragment;

	FamilyMemberSelectListener(BindGenePersonInfoFg fragment)
	{
		this.fragment = fragment;
	}

	@Override
    public void onMemberSelected(LoginEntity.MemberEntity member)
	{
		//成员变了，绑定信息也跟着变
		try {
			// Clearing first stops the previous member's values from carrying over. A field is
			// refilled and locked below only when the new member has a value for it.
			fragment.geneName.setText(null);
			fragment.geneName.setEnabled(true);
			fragment.geneIdcard.setText(null);
			fragment.geneIdcard.setEnabled(true);
			fragment.geneAge.setText(null);
			fragment.geneNation.setText(null);
			fragment.genePhone.setText(null);
			fragment.genePhone.setEnabled(true);
			fragment.geneImportSex.setEnabled(true);
			// A member counts as known only with a non-empty ID number. Otherwise the ID-type row
			// is shown so the user can pick a type.
			if(member != null && !TextUtils.isEmpty(member.getIdNo())){
				fragment.idtypeLl.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(member.getUserName())) {
					fragment.geneName.setText(member.getUserName());
					fragment.geneName.setEnabled(false);
				}
				if (!TextUtils.isEmpty(member.getIdNo())) {
					fragment.geneIdcard.setText(member.getIdNo());
					fragment.geneIdcard.setEnabled(false);
				}
				if (!TextUtils.isEmpty(member.getPhoneNumber())) {
					fragment.genePhone.setText(member.getPhoneNumber());
					fragment.genePhone.setEnabled(false);
				}

				BaseBindGeneFragment.geneIdEntity.setUserName(member.getUserName());
				BaseBindGeneFragment.geneIdEntity.setIdNo(member.getIdNo());
				BaseBindGeneFragment.geneIdEntity.setPhoneNumber(member.getPhoneNumber());
				// A missing ID type falls back to "1".
				BindGenePersonInfoFg.idType = member.getIdType();
				if (TextUtils.isEmpty(BindGenePersonInfoFg.idType)) {
					BindGenePersonInfoFg.idType = "1";
				}
				// For the first ID type, sex and age are derived from the ID number, so the
				// extra-info row is hidden. Other types show that row and take sex from the member
				// record.
				boolean isFirst = AppUtils.isFirstTypeOrOne(BindGenePersonInfoFg.idType);
				if(isFirst){
					fragment.nationIndication.setText(R.string.person_missing_nation);
					fragment.otertypeLl.setVisibility(View.GONE);
					BaseBindGeneFragment.geneIdEntity.setUserSex("" + IdCardUtils.getSexFromIdCard(member.getIdNo()));
					BaseBindGeneFragment.geneIdEntity.setUserAge(IdCardUtils.getAgeFromIdCard(member.getIdNo()));
				}else{
					fragment.nationIndication.setText(R.string.person_missing_info);
					fragment.otertypeLl.setVisibility(View.VISIBLE);
					// A null or non-numeric sex leaves the sex spinner unset and editable.
					try {
						fragment.geneImportSex.setSelection(Integer.valueOf(member.getSex()));
						fragment.geneImportSex.setBackgroundResource(R.color.transparent);
						fragment.geneImportSex.setEnabled(false);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
			}else{
				// With no known member, the spinner's current ID type decides. Its first
				// reportIdTypes entry sets idType to "1" and hides the extra-info row.
				fragment.idtypeLl.setVisibility(View.VISIBLE);
				String str = (String) fragment.geneImportIdtype.getSelectedItem();
				fragment.nationIndication.setText(R.string.person_missing_info);
				if(AppUtils.reportIdTypes[0].equalsIgnoreCase(str)){
					BindGenePersonInfoFg.idType = "1";
					fragment.otertypeLl.setVisibility(View.GONE);
				}else{
					fragment.otertypeLl.setVisibility(View.VISIBLE);
				}
			}
			// For the owner, the name row hides when the account is bound or a name is already
			// filled. For anyone else it shows only when the logged-in user has no name.
			if(fragment.getResources().getString(R.string.medical_report_family_owner).equalsIgnoreCase((String)fragment.geneImportMember.getSelectedItem())){
				if (UserEntity.getInstance().getIsBinded()) {
					fragment.geneNameLl.setVisibility(View.GONE);
				}else {
					if (TextUtils.isEmpty(fragment.geneName.getText().toString())) {
						fragment.geneNameLl.setVisibility(View.VISIBLE);
					}else{
						fragment.geneNameLl.setVisibility(View.GONE);
					}
				}
			}else{
				if(TextUtils.isEmpty(UserEntity.getInstance().getName())){
					fragment.geneNameLl.setVisibility(View.VISIBLE);
				}else {
					fragment.geneNameLl.setVisibility(View.GONE);
				}
			}

			// The owner's phone is always the logged-in user's number and is locked, replacing any
			// member phone set above.
			if(fragment.getResources().getString(R.string.medical_report_family_owner).equalsIgnoreCase((String)fragment.geneImportMember.getSelectedItem())){
				fragment.genePhone.setText(UserEntity.getInstance().getmNumber());
				fragment.genePhone.setEnabled(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
