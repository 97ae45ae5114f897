/*
 * Parses the refund-apply response as a BaseCommonResult. On success it posts RefundStatusEvent(1)
 * and notifies the fragment; otherwise it toasts the server message. A null body is ignored, and
 * parse errors are only printed.
 */
package com.brarilin.ui.order;

import com.google.gson.Gson;
import com.brarilin.entity.BaseCommonResult;
import com.brarilin.middleware.net.EmptyNetCallback;
import com.brarilin.middleware.utils.AppUtils;

import io.rong.eventbus.EventBus;

class RefundApplyCallback extends EmptyNetCallback {
    final OrderRefundApplyFragment fragment;

    RefundApplyCallback(OrderRefundApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        if (result != null) {
            try {
                BaseCommonResult netReault = new Gson().fromJson(result, BaseCommonResult.class);
                if (netReault.isSuccess()) {
                    // The event is posted before the fragment is notified, so bus subscribers see
                    // the new status first.
                    EventBus.getDefault().post(new RefundStatusEvent(1));
                    fragment.notifyRefundResult();
                } else {
                    AppUtils.showToast(fragment.getActivity(), netReault.jjk_resultMsg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
