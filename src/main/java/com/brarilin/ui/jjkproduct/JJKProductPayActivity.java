/*
 * Hosts the payment flow. start packs the cart items, check info and pay source into one bundle,
 * and handleIntent passes that bundle as arguments to the multi-product payment fragment shown
 * first. The activity is attached to TitledFragment for title updates from onCreate until
 * onDestroy, and the back arrow leaves navigation to TitledFragment.
 */
package com.brarilin.ui.jjkproduct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.entity.health.ReqHealthCheckInfo;
import com.brarilin.middleware.utils.KeyboardUtils;
import com.brarilin.ui.BaseActivity;

import java.util.ArrayList;

public class JJKProductPayActivity extends BaseActivity implements TitledFragment.TitleCallback {

    @Bind(R.id.tv_topview_title)
    protected TextView mTilteView;

    public static void start(Context context, ArrayList<ShopCartWrapEntity> product, ReqHealthCheckInfo checkInfo, String payFrom) {
        Intent intent = new Intent(context, JJKProductPayActivity.class);
        Bundle bundle = new Bundle();
        // All three values sit inside one bundle under the product extra, which handleIntent reads
        // back with getBundleExtra and hands to the fragment.
        bundle.putSerializable("product", product);
        bundle.putSerializable("pay_checkinfo", checkInfo);
        bundle.putSerializable("pay_from", payFrom);
        intent.putExtra("product", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TitledFragment.attach(this);

        setContentView(R.layout.activity_jjk_product_pay);
        ButterKnife.bind(this);

        onTitleChanged("");
        setFinishVisible(false);

        // On recreation the fragment manager restores the earlier fragments itself, so the first
        // fragment is added only on a fresh start, which avoids a second copy.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
    }

    private void handleIntent(Intent data) {
        Bundle bundle = data.getBundleExtra("product");
        JJKPayMultiProductPayment jjkPayProductPayment = new JJKPayMultiProductPayment();
        // Without the bundle the fragment is still shown, just with no arguments.
        if (bundle != null) {
            jjkPayProductPayment.setArguments(bundle);
        }
        switchFragment(null, jjkPayProductPayment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TitledFragment.detach(this);
    }

    @Override
    public void onTitleChanged(String title) {
        if (mTilteView != null) {
            mTilteView.setText(title);
        }
    }

    public void setFinishVisible(boolean visible) {
        // onCreate hides the finish view at start; the lookup result is used without a null check,
        // so the layout must contain tv_finish.
        findViewById(R.id.tv_finish).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * An already added target is shown instead of being added again. The extra call is made
     * only when leaving a fragment.
     */
    public void switchFragment(TitledFragment from, TitledFragment to) {
        KeyboardUtils.hideKeyboard(this);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (from != null) {
            ft.hide(from);
        }

        if (to.isAdded()) {
            ft.show(to);
        } else {
            ft.add(R.id.no_cancer_fragment_container, to);
        }

        // Only a switch away from an existing fragment is recorded, so back pops to that hidden
        // fragment while the first screen has no entry to undo.
        if (from != null) {
            ft.addToBackStack((String) null);
        }
        ft.commit();
    }

    @OnClick(R.id.iv_back)
    public void onClickLeft() {
        TitledFragment.goBackIfPossible();
    }

}
