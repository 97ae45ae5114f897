/*
 * Receives the picked province name, city name and a code string.
 */
package com.brarilin.ui.usercenter.citypicker;

public interface CityPickerCallback {
    void onResult(String selectedProvnce, String selectedCity, String selectedCode);
}
