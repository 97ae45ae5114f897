/*
 * Acts only after each edit, driving the activity's clear button, empty view, result list and
 * result adapter. An empty keyword hides the button, the empty view and the list, and leaves the
 * adapter as it was. Any other keyword shows the button and the list, runs searchCities, and hands
 * the result to the adapter whether or not it is empty.
 */
package com.brarilin.ui.book;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.brarilin.entity.BookCityEntity;

import java.util.List;

/**
 * 搜索框输入监听：有关键字时显示搜索结果，无结果时显示空视图
 */
class SearchTextWatcher implements TextWatcher {
    final BookCityPickerActivity activity;

    SearchTextWatcher(BookCityPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        if (TextUtils.isEmpty(keyword)) {
            activity.clearSearchButton.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.GONE);
            activity.searchResultListView.setVisibility(View.GONE);
        } else {
            activity.clearSearchButton.setVisibility(View.VISIBLE);
            activity.searchResultListView.setVisibility(View.VISIBLE);
            List<BookCityEntity> result = activity.searchCities(keyword);
            // With no matches the empty view shows while the list stays visible; the adapter gets
            // the result either way.
            if (result.isEmpty()) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.searchResultAdapter.changeData(result);
            } else {
                activity.emptyView.setVisibility(View.GONE);
                activity.searchResultAdapter.changeData(result);
            }
        }
    }
}
