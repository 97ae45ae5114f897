/*
 * Handles the city list response for BookCityPickerActivity. A non-empty JSON body is parsed with
 * Gson into a BookCityResult. When its success flag is set, the list is stored in cityList, and
 * then initAdapters and initViews run in that order.
 */
package com.brarilin.ui.book;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.BookCityEntity;
import com.brarilin.middleware.net.EmptyNetCallback;

class BookCityCallback extends EmptyNetCallback {
    final BookCityPickerActivity activity;

    BookCityCallback(BookCityPickerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            BookCityEntity.BookCityResult optionResult;
            Gson gson = new Gson();
            optionResult = gson.fromJson(result, BookCityEntity.BookCityResult.class);
            if (optionResult.isSuccess()) {
                // cityList is assigned before the two init calls so both run with the new list in
                // place; an empty body or a failed flag leaves the activity untouched.
                activity.cityList = optionResult.getJjk_result();
                activity.initAdapters();
                activity.initViews();
            }
        }
    }
}
