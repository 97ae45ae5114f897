/*
 * Shows a two-level province and city picker over a tinted background and hands the choice back
 * through the static callback stored by CityPickerLauncher. onCreate flattens
 * CityDataManager.cityList into two parallel lists, provinceItems and cityNames, and feeds them to
 * a PickerView. On a selection, CityPickerSelectListener writes the picked names and sets
 * confirmed. Background taps, outside taps, cancel and selection all end in finish, which delivers
 * the result only when confirmed and then clears the callback.
 */
package com.brarilin.ui.usercenter.citypicker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarilin.R;
import com.brarilin.entity.CityPEntity;
import com.brarilin.middleware.utils.CityDataManager;
import com.brarilin.middleware.widgets.pickerview.PickerView;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.usercenter.citypicker.model.CityItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择界面
 */
public class CityPickerActivity extends BaseActivity {

    View rootView;
    PickerView pickerView;

    String selectedProvince;
    String selectedCity;
    /**
     * Index i here and index i of cityNames describe the same province, and the selection listener
     * relies on that alignment.
     */
    ArrayList<CityItem> provinceItems = new ArrayList<CityItem>();
    ArrayList<ArrayList<String>> cityNames = new ArrayList<ArrayList<String>>();

    boolean confirmed = false;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CityPickerActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_picker);
        rootView = findViewById(R.id.rl_root);
        rootView.setBackgroundResource(R.color.transparent_menu);
        rootView.setOnClickListener(clickListener);
        pickerView = new PickerView<CityItem>(this);
        pickerView.setOnOutsideClickListener(clickListener);
        //load city data
        CityDataManager.getInstance();
        List<CityPEntity> cityList = CityDataManager.cityList;
        if (cityList != null && cityList.size() > 0) {
            for (CityPEntity p : cityList) {
                CityItem ci = new CityItem(p.p);
                provinceItems.add(ci);
                ArrayList<String> cityStrs = new ArrayList<String>();
                if (p.c != null && p.c.size() > 0) {
                    for (CityPEntity.CityNEntity n : p.c) {
                        cityStrs.add(n.n);
                    }
                }
                // This is added even when it is empty, so a province with no cities still keeps
                // both lists the same length.
                cityNames.add(cityStrs);
            }
        }

        pickerView.setPicker(provinceItems, cityNames, true);
        pickerView.setTitle("选择城市");
        pickerView.setCyclic(false, true, true);
        pickerView.setSelectOptions(0, 0, 0);            // 添加默认选中项
        pickerView.setOnOptionsSelectListener(new CityPickerSelectListener(this));
        pickerView.setOnCancelClickListener(clickListener);
        pickerView.show();
    }

    private View.OnClickListener clickListener = new CloseClickListener(this);

    @Override
    public void finish() {
        // Closing by tap or cancel leaves confirmed false, so nothing is sent. Clearing the
        // callback after delivery stops a second finish call from reporting twice.
        if (confirmed && CityPickerLauncher.callback != null) {
            CityPickerLauncher.callback.onResult(selectedProvince, selectedCity, "");
            CityPickerLauncher.callback = null;
        }
        rootView.setBackgroundResource(R.color.transparent);
        super.finish();
        // Passing zero for both resources disables the exit animation.
        overridePendingTransition(0, 0);
    }

}
