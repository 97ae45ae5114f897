/*
 * Shows a static explanation page whose title and HTML-formatted tip both come from string
 * resources; the intent needs no extras.
 */
package com.brarilin.ui.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.ui.BaseActivity;

public class CheckupIntroActivity extends BaseActivity {

    @Bind(R.id.tv_topview_title)
    TextView mTilteView;
    @Bind(R.id.tv_tip)
    TextView tvTip;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, CheckupIntroActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkup_intro);
        // Binding must follow setContentView so the title and tip views exist when initViews fills
        // them.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        mTilteView.setText(R.string.checkup_intro);
        String tipStr = getResources().getString(R.string.checkup_intro_tip);
        // Html.fromHtml turns the markup in the resource into styled text.
        tvTip.setText(Html.fromHtml(tipStr));
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
