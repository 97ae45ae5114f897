/*
 * Hosts the health data screen: after binding the title view it registers with EventBus, sets the
 * title and puts either the result or the submit fragment into rl_container depending on whether
 * the logged-in user canUserRecommend. A FinishEvent posted on the default bus closes the activity
 * on the main thread, and onDestroy unbinds the views and unregisters from the bus.
 */
package com.brarilin.ui.medicalrecord;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.UserEntity;
import com.brarilin.ui.BaseActivity;

import io.rong.eventbus.EventBus;

public class HealthDataActivity extends BaseActivity {

    @Bind(R.id.tv_topview_title)
    TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_data);
        ButterKnife.bind(this);

        // Registration here is what lets FinishEvent reach this screen; it is paired with
        // unregister in onDestroy so the bus keeps no reference to a destroyed activity.
        EventBus.getDefault().register(this);
        showTitle();
        showContentFragment();
    }

    private void showTitle() {
        mTvTitle.setText(getString(R.string.health_data_title));
    }

    private void showContentFragment() {
        if (UserEntity.getInstance().getLoginEntity().canUserRecommend()) {
            showResultFragment();
        } else {
            showSubmitFragment();
        }
    }

    /**
     * Carries no data; posting it to the default bus is the signal to close this screen.
     */
    public static class FinishEvent {

    }

    /**
     * EventBus picks this handler by its onEventMainThread name and FinishEvent parameter and runs
     * it on the main thread.
     */
    public void onEventMainThread(FinishEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void showSubmitFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in rl_container, so either show method swaps the
        // content instead of stacking fragments; the transaction is not added to the back stack.
        fragmentTransaction.replace(R.id.rl_container, new HealthDataSubmitFragment());
        fragmentTransaction.commit();
    }

    public void showResultFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.rl_container, new HealthDataResultFragment());
        fragmentTransaction.commit();
    }
}
