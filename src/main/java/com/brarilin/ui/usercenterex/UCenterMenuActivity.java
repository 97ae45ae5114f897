/*
 * Shows a list of strings passed in the intent as a menu and returns the chosen item and its
 * position with RESULT_OK.
 */
package com.brarilin.ui.usercenterex;

import android.content.Intent;

import com.brarilin.ui.common.JJKMenuBaseActivity;

import java.util.List;

public class UCenterMenuActivity extends JJKMenuBaseActivity {

    public static String EXTRA_VALUE = "key_value";
    public static String EXTRA_MENU = "key_menu";
    public static String EXTRA_POSITION = "key_position";
    private List<String> menuItems;

    @Override
    protected List<String> getMenuItems() {
        if (this.getIntent() != null) {
           // Reads the list from EXTRA_MENU; without an intent the list stays null.
           menuItems = this.getIntent().getStringArrayListExtra(EXTRA_MENU);
        }
        // Hides the cancel entry, so leaving the menu happens only through choosing an item or the
        // host's own back handling.
        setCancelVisible(false);
        return menuItems;
    }

    @Override
    protected void onMenuItemSelected(int position, String item) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_VALUE, item);
        //点击第几项
        intent.putExtra(EXTRA_POSITION, position);
        // The caller gets the item text under EXTRA_VALUE and its zero-based index under
        // EXTRA_POSITION.
        setResult(RESULT_OK, intent);
        this.finish();
    }
}
