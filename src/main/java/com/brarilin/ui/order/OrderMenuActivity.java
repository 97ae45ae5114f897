/*
 * Offers the order_share_types strings as a menu and returns the chosen label to the caller with
 * RESULT_OK, then closes.
 */
package com.brarilin.ui.order;

import android.content.Intent;

import com.brarilin.R;
import com.brarilin.ui.common.JJKMenuBaseActivity;

import java.util.Arrays;
import java.util.List;

public class OrderMenuActivity extends JJKMenuBaseActivity {

    /**
     * Extra key under which the selected item's text is returned.
     */
    public static String EXTRA_VALUE = "key_value";

    @Override
    protected List<String> getMenuItems() {
        return Arrays.asList(getResources().getStringArray(R.array.order_share_types));
    }

    @Override
    protected void onMenuItemSelected(int position, String name) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_VALUE, name);
        setResult(RESULT_OK, intent);
        finish();
    }
}
