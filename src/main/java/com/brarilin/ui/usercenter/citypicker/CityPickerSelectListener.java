/*
 * Turns a picker confirmation into results. The first index picks the province, the second picks a
 * city within that province's list, and the third is ignored. confirmed is set before finish so
 * that the result is delivered.
 */
package com.brarilin.ui.usercenter.citypicker;

import com.brarilin.middleware.widgets.pickerview.PickerView;

class CityPickerSelectListener implements PickerView.OnOptionsSelectListener {

    final CityPickerActivity activity;

    CityPickerSelectListener(CityPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        activity.confirmed = true;
        activity.selectedProvince = activity.provinceItems.get(options1).getName();
        activity.selectedCity = activity.cityNames.get(options1).get(option2);
        activity.finish();
    }

}
