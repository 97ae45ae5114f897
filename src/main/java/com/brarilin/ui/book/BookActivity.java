/*
 * Hosts two booking fragments, a BookWebFragment and a BookCheckupFragment, in one container and
 * lets the user switch between them from a drop-down under the title bar. The static starters put
 * an "open_intent" extra, which onCreate reads through handleIntent to pick the first fragment
 * once ButterKnife has bound the title views. initTitlePopup then builds the popup, whose row
 * order matches tabIndex 0 and 1.
 */
package com.brarilin.ui.book;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.adapter.MedicalRecordSpinnerAdapter;
import com.brarilin.middleware.utils.KeyboardUtils;
import com.brarilin.middleware.widgets.SpinerPopWindow;
import com.brarilin.ui.BaseActivity;

import java.util.ArrayList;

/**
 * 预约界面
 */
public class BookActivity extends BaseActivity implements ActiveBookFragment.BookFragmentHost {

    /**
     * Stays null until initTitlePopup runs, so showPopup must not be reached before onCreate
     * finishes.
     */
    private SpinerPopWindow popupWindow = null;
    /**
     * 0 while the web booking fragment is shown and 1 for the checkup fragment, matching the row
     * order in titles.
     */
    int tabIndex;


    BookWebFragment webFragment;
    BookCheckupFragment checkupFragment;

    @Bind({R.id.img_tv_ll})
    LinearLayout llTitleEx;
    @Bind({R.id.tv_topview_title})
    protected TextView mTitleView;
    @Bind({R.id.img_title_indication})
    ImageView mImgMoreView;
    @Bind({R.id.tv_topview_title_ex})
    TextView mTitleViewEx;
    private ArrayList<String> titles = new ArrayList();

    public static void startBooking(Context context) {
        Intent intent = new Intent(context, BookActivity.class);
        intent.putExtra("open_intent", "booking");
        context.startActivity(intent);
    }

    public static void startCheckupBooking(Context context) {
        Intent intent = new Intent(context, BookActivity.class);
        intent.putExtra("open_intent", "book_checkup");
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActiveBookFragment.bindActivity(this);
        setContentView(R.layout.activity_book);
        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, because the show methods write to mTitleViewEx.
        handleIntent(getIntent());

        initTitlePopup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActiveBookFragment.bindActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActiveBookFragment.unbindActivity(this);
        super.onDestroy();
    }

    private void handleIntent(Intent intent) {
        String s = intent.getStringExtra("open_intent");

        // Both fragments are created on every call. With a missing or unknown extra, neither is
        // attached and the container stays empty.
        webFragment = new BookWebFragment();

        checkupFragment = new BookCheckupFragment();
        if (s != null && s.equals("booking")) {
            showBookingFragment();
        } else if (s != null && s.equals("book_checkup")) {
            showCheckupFragment();
        }
    }

    final void showBookingFragment() {
        mTitleViewEx.setText(R.string.check_appoint);
        tabIndex = 0;
        switchFragment(null, webFragment);
    }

    final void showCheckupFragment() {
        mTitleViewEx.setText(R.string.checkup_booking);
        tabIndex = 1;
        switchFragment(null, checkupFragment);
    }

    private void initTitlePopup() {
        llTitleEx.setVisibility(View.VISIBLE);
        mTitleView.setVisibility(View.GONE);
        mImgMoreView.setVisibility(View.VISIBLE);

        popupWindow = new SpinerPopWindow(this);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.shape_rect_smallcorner_thin_bg));

        // Rows 0 and 1 use the same strings the show methods set as the title, so a row position
        // lines up with tabIndex.
        titles.clear();
        titles.add(getResources().getString(R.string.check_appoint));
        titles.add(getResources().getString(R.string.checkup_booking));
        MedicalRecordSpinnerAdapter adapter = new MedicalRecordSpinnerAdapter(this);
        adapter.setItems(titles, null, 0);
        adapter.setOnItemClickListener(new BookItemStyler(this));
        adapter.setItemLayout(R.layout.healthfg_spiner_item_layout);
        popupWindow.setAdapter(adapter);
        popupWindow.setWidth((int) getResources().getDimension(R.dimen.gene_popwindow_width));
        popupWindow.setItemClickListener(new BookTabSelectListener(this));
        popupWindow.setOnDismissListener(new BookPopupDismissListener(this));
        llTitleEx.setOnClickListener(new BookMoreViewClickListener(this));
    }

    final void showPopup() {
        // Dims the whole activity window to 70% opacity while the popup is open.
        setWindowAlpha(0.7F);
        RelativeLayout relativeLayout = (RelativeLayout) llTitleEx.getParent();
        // Centres the popup under the title bar. For example, a 1080 px parent and a 600 px popup
        // give offsetX = (1080 - 600) / 2 = 240.
        int offsetX = (relativeLayout.getWidth() - popupWindow.getWidth()) / 2;
        // The overload that takes a gravity argument exists only from API 19, so older devices get
        // the three-argument form.
        if (Build.VERSION.SDK_INT < 19) {
            popupWindow.showAsDropDown((View) llTitleEx.getParent(), offsetX, 0);
        } else {
            popupWindow.showAsDropDown((View) llTitleEx.getParent(), offsetX, 0, 1);
        }
    }

    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.alpha = alpha;
        getWindow().setAttributes(attr);
    }

    public void switchFragment(final ActiveBookFragment fromFragment,
                               final ActiveBookFragment toFragment) {
        KeyboardUtils.hideKeyboard(this);
        final FragmentTransaction transcation = getSupportFragmentManager()
                .beginTransaction();
        // replace removes whatever fragment is in fragment_container, and no back stack entry is
        // added for the swap.
        transcation.replace(R.id.fragment_container, toFragment);
        // commit schedules the transaction to run later on the main thread rather than applying it
        // immediately.
        transcation.commit();
    }

    @Override
    public void onBackPressed() {
        try {
            // Any exception from popping or from the default handling is caught and discarded,
            // which leaves the activity where it is.
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        } catch (Exception ignored) {
        }
    }
}
