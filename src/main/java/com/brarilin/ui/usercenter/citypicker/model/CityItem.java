/*
 * Picker entry with a display name and a code. Constructors that leave out either field store an
 * empty string there, and getName returns only the name.
 */
package com.brarilin.ui.usercenter.citypicker.model;

import com.brarilin.middleware.widgets.pickerview.model.PickerItem;

public class CityItem implements PickerItem {
    private String code;
    private String name;

    public CityItem() {
        this("", "");
    }

    public CityItem(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public CityItem(String name) {
        this("", name);
    }

    @Override
    public String getName() {
        return name;
    }

}
