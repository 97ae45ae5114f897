/*
 * Enables the fragment's mTvExchange only while the watched input holds text.
 */
package com.brarilin.ui.coupon;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 兑换码输入监听：输入框不为空时才可点击兑换
 */
class ExchangeInputWatcher implements TextWatcher {
    final CouponAllListFragment fragment;

    ExchangeInputWatcher(CouponAllListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // TextUtils.isEmpty is true for null or zero length, so clearing the input disables the
        // button again, while a single space still enables it.
        fragment.mTvExchange.setEnabled(!TextUtils.isEmpty(s));
    }
}
