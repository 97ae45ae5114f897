package com.brarilin.ui.usercenterex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.ui.BaseActivity;

/**
 * Picker for one family-member detail. "menu_act" 2 picks a nation, 1 the disease history (the
 * current tags in "sick_tag_data"). Either result comes back under "menu_result": the nation as a
 * String, the tags as a String list.
 */
public class UCenterFamilyDetailAct extends BaseActivity {

    @Bind(R.id.tv_topview_title)
    TextView tvTopviewTitle;

    private UCenterFamilyDetailActSickTagFg sickTagFg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_detail);
        ButterKnife.bind(this);
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.container);
        Fragment fragment;
        if (getIntent().getIntExtra("menu_act", 2) == 1) {
            tvTopviewTitle.setText(R.string.family_sick_history);
            sickTagFg = restored instanceof UCenterFamilyDetailActSickTagFg
                    ? (UCenterFamilyDetailActSickTagFg) restored : new UCenterFamilyDetailActSickTagFg();
            fragment = sickTagFg;
        } else {
            tvTopviewTitle.setText(R.string.family_nation);
            fragment = new UCenterFamilyDetailActNationFg();
        }
        if (fragment != restored) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    void selectNation(String nation) {
        Intent intent = new Intent();
        intent.putExtra("menu_result", nation.trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    /** Leaving the disease-history picker keeps the chosen tags; leaving the nation list changes nothing. */
    void onFinish() {
        if (sickTagFg != null) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("menu_result", sickTagFg.selectedTags);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        onFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
