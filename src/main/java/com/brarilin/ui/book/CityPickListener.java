package com.brarilin.ui.book;

import com.brarilin.entity.BookCityEntity;
import com.brarilin.middleware.widgets.citypicker.adapter.CityPickerView;

/**
 * Passes a city chosen in the picker view straight to BookCityPickerActivity.returnSelectedCity.
 */
class CityPickListener implements CityPickerView.CityPickListener {
    final BookCityPickerActivity activity;

    CityPickListener(BookCityPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCityPicked(BookCityEntity city) {
        activity.returnSelectedCity(city);
    }
}
