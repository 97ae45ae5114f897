/*
 * Menu screen that lists the two meal-period strings, before meal and after meal. Choosing one
 * returns its text under key_return with RESULT_OK and finishes, and RecordBloodSugarActivity's
 * onActivityResult reads that text.
 */
package com.brarilin.ui.health;

import android.content.Intent;

import com.brarilin.R;
import com.brarilin.ui.common.JJKMenuBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 血糖的‘餐前/餐后’选择页面
 */
public class SugarDinnerMenuActivity extends JJKMenuBaseActivity {

    @Override
    protected List<String> getMenuItems() {
        List<String> menuList = new ArrayList<>();
        menuList.add(getString(R.string.sugar_before_dinner));
        menuList.add(getString(R.string.sugar_after_dinner));
        return menuList;
    }

    @Override
    protected void onMenuItemSelected(int position, String menu) {
        returnResult(menu);
    }

    /**
     * The displayed text is returned rather than the position, so the caller shows and submits it
     * as is.
     */
    private void returnResult(String periodName) {
        Intent data = new Intent();
        data.putExtra("key_return", periodName);
        setResult(RESULT_OK, data);
        finish();
    }
}
