/*
 * Handles the server reply to the cancel request that CheckupAdapter.cancelOrder sends. Each of
 * the three outcomes first dismisses the loading dialog that cancelOrder opened. A non-empty reply
 * that parses into a successful result posts three refresh events and, when the adapter's isRebook
 * flag is set, opens the ID-number booking page for the same entity. An empty reply, an
 * unsuccessful result, a failure or a network error all show the same cancel-failed toast.
 */
package com.brarilin.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brarilin.JJKApplication;
import com.brarilin.event.CheckupEvent;
import com.brarilin.event.CheckupStatusEvent;
import com.brarilin.entity.BaseCommonResult;
import com.brarilin.entity.BookCheckupEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.book.BookByIdNumActivity;
import com.brarilin.ui.navifragment.HealthFragment;

import io.rong.eventbus.EventBus;

class CancelOrderCallback implements NetCallback {
    final CheckupAdapter adapter;
    final BookCheckupEntity entity;
    CancelOrderCallback(CheckupAdapter adapter,BookCheckupEntity entity){
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onSuccess(String result) {
        AppUtils.dismissLoadingDialog();
        if (!TextUtils.isEmpty(result)) {
            Gson gson = new Gson();
            BaseCommonResult baseCommonResult = gson.fromJson(result, BaseCommonResult.class);
            if (baseCommonResult.isSuccess()) {
                // The event flag is the inverse of isRebook: a plain cancel posts true, a cancel
                // done before rebooking posts false.
                EventBus.getDefault().post(new CheckupEvent(!adapter.isRebook));
                EventBus.getDefault().post(new HealthFragment.HealthRefreshEvent());
                EventBus.getDefault().post(new CheckupStatusEvent("", ""));
                // Reads the adapter's live isRebook, set before the dialog opened, to tell which
                // action the user confirmed.
                if (adapter.isRebook) {
                    Intent intent = BookByIdNumActivity.newIntent(adapter.context, entity);
                    adapter.context.startActivity(intent);
                }
            } else {
                Toast.makeText(JJKApplication.getAppContext(),
                        "取消失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(JJKApplication.getAppContext(), "取消失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String msg) {
        AppUtils.dismissLoadingDialog();
        Toast.makeText(JJKApplication.getAppContext(), "取消失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetworkError() {
        AppUtils.dismissLoadingDialog();
        Toast.makeText(JJKApplication.getAppContext(), "取消失败", Toast.LENGTH_SHORT).show();
    }
}
