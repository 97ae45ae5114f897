/*
 * Shows a list of strings in a PickerView over the rl_root background and returns a chosen index
 * to the caller. Tapping the background, cancel or submit all go to one close listener, while a
 * separate select listener receives option changes. Nothing in this class sets changed or
 * selectedIndex.
 */
package com.brarilin.ui.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarilin.R;
import com.brarilin.middleware.widgets.pickerview.PickerView;
import com.brarilin.ui.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompanyPickerActivity extends BaseActivity {

    PickerView picker;
    private ArrayList<String> options = new ArrayList<>();
    int selectedIndex;
    View rootView;
    boolean changed = false;
    private View.OnClickListener clickListener = new CompanyPickerCloseListener(this);

    /**
     * options must implement Serializable or this cast throws ClassCastException, and onCreate
     * reads the extra back as an ArrayList.
     */
    public static Intent newIntent(Context context, List<String> options) {
        Intent intent = new Intent();
        intent.setClass(context, CompanyPickerActivity.class);
        intent.putExtra("key_data", (Serializable) options);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_picker);

        options = (ArrayList<String>) getIntent().getSerializableExtra("key_data");

        rootView = findViewById(R.id.rl_root);
        rootView.setBackgroundResource(R.color.transparent_menu);
        rootView.setOnClickListener(clickListener);

        picker = new PickerView(CompanyPickerActivity.this);
        picker.setCancelListener(clickListener);
        picker.setPicker(options);
        picker.setCyclic(false);
        // The first option starts selected and the list does not wrap around.
        picker.setSelectOptions(0);
        picker.setOnOptionsSelectListener(new CompanyPickerSelectListener(this));

        picker.setSubmitListener(clickListener);
        picker.show();
    }

    @Override
    public void finish() {
        // When changed is false no result is set, so the caller gets the default RESULT_CANCELED.
        // overridePendingTransition(0, 0) after super.finish turns off the exit animation.
        if (changed) {
            Intent data = new Intent();
            data.putExtra("index", selectedIndex);
            setResult(RESULT_OK, data);
        }
        rootView.setBackgroundResource(R.color.transparent);

        super.finish();

        overridePendingTransition(0, 0);
    }


}
