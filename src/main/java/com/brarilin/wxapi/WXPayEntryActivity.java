package com.brarilin.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.brarilin.middleware.pay.PayIntentHolder;

import io.rong.eventbus.EventBus;

/**
 * WeChat opens this screen with the pay result. The intent goes on the bus as a PayIntentHolder,
 * which SelectPayActivity hands to PayManager; the screen closes at once.
 */
public class WXPayEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().post(new PayIntentHolder(getIntent()));
        finish();
    }
}
