/*
 * When the tips dialog is confirmed, replaces the searching fragment with a fresh instance built
 * for the same user and activity ids.
 */
package com.brarilin.ui.smalldevice;

import com.brarilin.ui.dialog.PopTipsDialog;

class FragmentReplaceCallback implements PopTipsDialog.ConfirmListener {
    final SmallDeviceSearchingFragment fragment;

    FragmentReplaceCallback(SmallDeviceSearchingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        this.fragment.switchTo(SmallDeviceSearchingFragment.newInstance(this.fragment.userId, this.fragment.activityId));
    }
}
