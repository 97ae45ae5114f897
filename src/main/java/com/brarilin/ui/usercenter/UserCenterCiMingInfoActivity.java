/*
 * Shows an info page with a title and a fixed version string. Either of its two rows opens
 * UserCenterCiMingInfoDetailsActivity and tells it which page to show through the
 * AppConstants.infoKey extra.
 */
package com.brarilin.ui.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.config.AppConstants;
import com.brarilin.ui.BaseActivity;

public class UserCenterCiMingInfoActivity extends BaseActivity {
    @Bind(R.id.tv_topview_title)
    TextView mTitleView;
    @Bind(R.id.user_ciming_version_tv)
    TextView mVersionName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_center_ciming_infor);
        ButterKnife.bind(this);
        mTitleView.setText(getString(R.string.user_center_ciming_title));
        // The version shown is a literal rather than one read from the package, so it has to be
        // updated by hand.
        mVersionName.setText("6.9.3");
    }

    @OnClick(R.id.cm_company_introduce)
    protected void onIntroduceClick() {
        Intent intent = new Intent(UserCenterCiMingInfoActivity.this,
                UserCenterCiMingInfoDetailsActivity.class);
        // statusOk makes the details screen load the about-us URL with the introduce title;
        // statusSuccess, sent by the other row, selects the agreement URL.
        intent.putExtra(AppConstants.infoKey, AppConstants.statusOk);
        startActivity(intent);
    }

    @OnClick(R.id.cm_company_user)
    protected void onCompanyClick() {
        Intent intent = new Intent(UserCenterCiMingInfoActivity.this,
                UserCenterCiMingInfoDetailsActivity.class);
        intent.putExtra(AppConstants.infoKey, AppConstants.statusSuccess);
        startActivity(intent);
    }
}
