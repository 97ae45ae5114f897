/*
 * Shows the confirmation screen after a booking succeeds. On creation it binds its views and posts
 * two refresh events on the shared event bus so that other subscribers can update. It then sets
 * the success title. Two buttons leave the screen: one posts a CheckupEvent, opens the checkup
 * booking flow and closes the detail screens with this one; the other opens JJKActivity and
 * finishes this screen. createIntent gives callers the intent that launches it.
 */
package com.brarilin.ui.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.JJKActivity;
import com.brarilin.R;
import com.brarilin.event.CheckupEvent;
import com.brarilin.event.CheckupStatusEvent;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.navifragment.HealthFragment;

import io.rong.eventbus.EventBus;

/***
 * 预约成功页面
 */
public class BookCijiSuccessActivity extends BaseActivity {

    @Bind(R.id.tv_topview_title)
    TextView mTilteView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookciji_success);
        // Binding must follow setContentView so the views exist, because showSuccessTitle below
        // uses mTilteView and would otherwise find it null.
        ButterKnife.bind(this);
        EventBus.getDefault().post(new HealthFragment.HealthRefreshEvent());
        EventBus.getDefault().post(new CheckupStatusEvent("", ""));
        showSuccessTitle();
    }

    private void showSuccessTitle() {
        mTilteView.setText(R.string.book_success);
    }

    @OnClick(R.id.tv_see_book)
    void moreGoodsClick() {
        //发送刷新层通知
        EventBus.getDefault().post(new CheckupEvent(false));
        // The booking flow is started before this screen finishes, so it opens from a live
        // context.
        BookActivity.startCheckupBooking(BookCijiSuccessActivity.this);
        // Passes BookDetailActivity's simple name to the base class's finishActivitiesContaining,
        // so matching screens are closed before this one finishes.
        finishActivitiesContaining(new String[]{BookDetailActivity.class.getSimpleName()});
        finish();
    }

    @OnClick(R.id.tv_gohome)
    void gohomeClick() {
        Intent intent = new Intent(BookCijiSuccessActivity.this, JJKActivity.class);
        startActivity(intent);
        finish();
    }


    public static Intent createIntent(Context context) {
        Intent it = new Intent(context, BookCijiSuccessActivity.class);
        return it;
    }
}
