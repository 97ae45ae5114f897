/*
 * Lists the report id types and returns the tapped item's text under "key_return" with RESULT_OK,
 * then closes; the item's position is not returned.
 */
package com.brarilin.ui.medicalrecord;

import android.content.Intent;

import com.brarilin.R;
import com.brarilin.ui.common.JJKMenuBaseActivity;

import java.util.Arrays;
import java.util.List;

public class MedicalRecordMenuActivity extends JJKMenuBaseActivity {
    @Override
    protected List<String> getMenuItems() {
        return Arrays.asList(getResources().getStringArray(R.array.report_id_types));
    }

    @Override
    protected void onMenuItemSelected(int pos, String item) {
        Intent intent = new Intent();
        intent.putExtra("key_return", item);
        setResult(RESULT_OK, intent);
        finish();
    }
}
