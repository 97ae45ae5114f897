package com.brarilin.ui.usercenterex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.entity.LoginEntity;
import com.brarilin.ui.BaseActivity;

/**
 * Hosts one family member's screens in R.id.container: "member_operation" 0 shows the edit form
 * (UCenterFamilyEditFg), 1 the read-only view (UCenterFamilyMemberInfoFg). The member, if any,
 * comes in "edit_member".
 */
public class UCenterFamilyEditActivity extends BaseActivity {

    private LoginEntity.MemberEntity member;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_edit);
        ((TextView) findViewById(R.id.tv_topview_title)).setText(R.string.user_center_family_title);
        member = (LoginEntity.MemberEntity) getIntent().getSerializableExtra("edit_member");
        if (savedInstanceState == null) {
            switchFragment(getIntent().getIntExtra("member_operation", 0));
        }
    }

    /**
     * 0 shows the edit form, any other value the member's details.
     */
    public void switchFragment(int operation) {
        Fragment fragment = operation == 0 ? new UCenterFamilyEditFg() : new UCenterFamilyMemberInfoFg();
        Bundle args = new Bundle();
        args.putSerializable("edit_member", member);
        fragment.setArguments(args);
        if (operation == 0) {
            // The info screen reuses tv_finish as its edit button; the form has its own save button.
            findViewById(R.id.tv_finish).setVisibility(View.GONE);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
