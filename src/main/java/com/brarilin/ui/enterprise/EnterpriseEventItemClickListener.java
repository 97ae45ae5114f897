/*
 * Handles taps on the EnterpriseEventActivity item list: row 0 opens a share dialog and row 1 asks
 * for unbind confirmation, while other rows do nothing.
 */
package com.brarilin.ui.enterprise;

import android.view.View;
import android.widget.AdapterView;

import com.brarilin.R;
import com.brarilin.ui.dialog.EnterpriseEventShareDialog;
import com.brarilin.ui.dialog.PopTipsDialog;

/**
 item点击事件
 */
class EnterpriseEventItemClickListener implements AdapterView.OnItemClickListener {

    final EnterpriseEventActivity activity;

    EnterpriseEventItemClickListener(EnterpriseEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            // The share type follows activity.isPersonalTab: personal when true, team otherwise.
            EnterpriseEventShareDialog.newInstance(activity.isPersonalTab ? EnterpriseEventShareDialog.personalType :
                    EnterpriseEventShareDialog.teamType).show(activity);
        } else if (1 == position) {
            // The dialog is stored on the activity, and its confirm listener receives this
            // instance so it can reach the activity.
            activity.tipsDialog = PopTipsDialog.newConfirmDialog();
            activity.tipsDialog.setConfirmListener(new EnterpriseEventPopTipsListener(this));
            activity.tipsDialog.setMessage(activity.getResources().getString(R.string.unbind_device_tips));
            activity.tipsDialog.show(activity);
        }
    }
}
