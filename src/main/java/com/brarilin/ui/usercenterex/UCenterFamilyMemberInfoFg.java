/*
 * Shows one family member's details read-only and offers to delete that member. onCreate reads the
 * member from the fragment arguments. onCreateView binds the views, takes over the host's finish
 * button as an edit button, and then fills the rows through showMemberInfo. Each detail row is a
 * LinearLayout with a name child and a content child, which setItemText fills. The delete button
 * opens a confirm dialog, and the dialog's listener holds this fragment.
 */
package com.brarilin.ui.usercenterex;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.LoginEntity;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.widgets.flowlayout.TagAdapter;
import com.brarilin.middleware.widgets.flowlayout.TagFlowLayout;
import com.brarilin.ui.BaseFragment;
import com.brarilin.ui.dialog.PopTipsDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UCenterFamilyMemberInfoFg extends BaseFragment {

    @Bind(R.id.ll_age)
    LinearLayout llAge;
    @Bind(R.id.ll_sex)
    LinearLayout llSex;
    @Bind(R.id.ll_nation)
    LinearLayout llNation;
    @Bind(R.id.ll_idtype)
    LinearLayout llIdType;
    @Bind(R.id.ll_phonenumber)
    LinearLayout llPhoneNumber;
    @Bind(R.id.id_flowlayout_selected)
    TagFlowLayout idFlowlayoutSelected;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.btn_delete)
    TextView tvDelete;
    @Bind(R.id.header_img)
    ImageView ivHeader;

    /**
     * Set from the "edit_member" argument in onCreate and stays null when no arguments were given,
     * in which case showMemberInfo leaves every view empty.
     */
    LoginEntity.MemberEntity member;

    /**
     * Holds the disease tags shown in the flow layout, filled by splitting the member's disease
     * history.
     */
    ArrayList<String> diseases = new ArrayList<>();

    private TagAdapter tagAdapter;

    private PopTipsDialog tipsDialog;

    /**
     * Delimiter of the disease history string, for example "a,b" gives two tags.
     */
    private final String separator = ",";

    /**
     * A view owned by the host, not by this fragment's layout, found through the container's
     * parent.
     */
    TextView tvFinish;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            member = (LoginEntity.MemberEntity)getArguments().getSerializable("edit_member");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.ucenter_fragment_family_memberinfor, container, false);
        ButterKnife.bind(this, view);

        // Needs a non-null container whose parent holds tv_finish; otherwise the lookup or setText
        // below fails before the layout is returned.
        View parentView = (View)container.getParent();
        tvFinish = (TextView) parentView.findViewById(R.id.tv_finish);
        tvFinish.setText(getString(R.string.edit));
        tvFinish.setVisibility(View.VISIBLE);
        // The edit listener is built with this fragment, so edit is reachable from the host's
        // title bar while this fragment is shown.
        tvFinish.setOnClickListener(new EditFamilyMemberClickListener(this));

        // Runs after ButterKnife.bind and after tvFinish is found, because it changes the
        // visibility of both.
        showMemberInfo();
        return view;
    }

    private void showMemberInfo() {
        LoginEntity.MemberEntity memberEntity = member;
        try {
            if (memberEntity != null) {
                // An owner, remote or local, can be neither deleted nor edited, so both the delete
                // button and the edit button are hidden.
                boolean b = member.isOwner() || member.isOwnerLocal();

                if (b) {
                    tvDelete.setVisibility(View.GONE);
                    tvFinish.setVisibility(View.GONE);
                } else {
                    tvDelete.setVisibility(View.VISIBLE);
                }
                tvName.setText(member.getUserName());

                setItemText(llSex, getResources().getString(R.string.family_sex), AppUtils.genderNameFromZeroBasedCode(member.getSex()));
                setItemText(llPhoneNumber, getResources().getString(R.string.family_phone), member.getPhoneNumber());
                setItemText(llNation, getResources().getString(R.string.family_nation), member.getNation());
                setItemText(llAge, getResources().getString(R.string.user_age), member.getAge());
                // The id row's label is the id type name mapped from its code, and its value is
                // the id number.
                String type = AppUtils.reportIdTypeFromCode(member.getIdType());
                setItemText(llIdType, type, member.getIdNo());
                // With an empty history the flow layout is hidden. Otherwise "1,3" splits into "1"
                // and "3", both are appended to diseases, and two tags are shown.
                if (!TextUtils.isEmpty(member.getDiseaseHistory())) {
                    String[] splited = member.getDiseaseHistory().split(separator);
                    List<String> disease_ids = Arrays.asList(splited);
                    diseases.addAll(disease_ids);

                    tagAdapter = new FamilyTagFlowAdapter(this, diseases);
                    tagAdapter.notifyDataChanged();
                    idFlowlayoutSelected.setEnable(false);
                    idFlowlayoutSelected.setAdapter(tagAdapter);
                } else {
                    idFlowlayoutSelected.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private void setItemText(LinearLayout layout, String name, String value) {
        ((TextView) layout.findViewById(R.id.tv_itemname)).setText(name);
        ((TextView) layout.findViewById(R.id.tv_itemcontent)).setText(value);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds here and again in onDestroy, so the view fields are cleared as soon as the view
        // is torn down.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_delete)
    public void onDelete() {
        // A new dialog is made on each tap and kept in tipsDialog. The deletion itself is left to
        // the confirm listener, which holds this fragment.
        tipsDialog = PopTipsDialog.newConfirmDialog();
        tipsDialog.setMessage(getResources().getString(R.string.delete_family_tips));
        tipsDialog.setConfirmListener(new DeleteFamilyMemberConfirmListener(this));
        tipsDialog.show(getActivity());
    }
}
