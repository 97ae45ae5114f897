/*
 * Hosts the refund flow in a single container, starting with the reason form and swapping in the
 * result view through showRefundDetail. On first creation it reads the order from the launch
 * intent and hands it to the apply fragment under "orderentity". On recreation the fragment
 * manager restores the current fragment, so only the title is recomputed from which fragment
 * occupies the container.
 */
package com.brarilin.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.ProductEntity;
import com.brarilin.middleware.utils.KeyboardUtils;
import com.brarilin.ui.BaseActivity;

public class OrderRefundActivity extends BaseActivity {
    private ProductEntity.OrderEntities order;

    @Bind(R.id.tv_topview_title)
    TextView mTilteView;

    /**
     * The order is stored under "key_data", the key initOrderView reads back, so it must be
     * Serializable.
     */
    public static Intent createIntent(Context context,ProductEntity.OrderEntities order) {
        Intent intent = new Intent(context, OrderRefundActivity.class);
        intent.putExtra("key_data", order);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund);
        ButterKnife.bind(this);

        // A fragment is added only on first creation; after recreation the restored one is kept,
        // avoiding a second copy over it.
        if (savedInstanceState == null) {
            initOrderView();
        } else {
            boolean detail = getSupportFragmentManager().findFragmentById(R.id.container) instanceof OrderRefundDetailFragment;
            setTitle(getString(detail ? R.string.refund_result : R.string.order_refund_reason_title));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private void initOrderView() {

        order = (ProductEntity.OrderEntities) getIntent().getSerializableExtra("key_data");

        setTitle(getString(R.string.order_refund_reason_title));
        OrderRefundApplyFragment fragment = new OrderRefundApplyFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("orderentity", order);
        fragment.setArguments(bundle);


        replaceFragment(fragment);
    }


    private void replaceFragment(Fragment fragment) {
        // The keyboard is hidden before each swap so it does not stay open over the next screen.
        KeyboardUtils.hideKeyboard(this);
        android.support.v4.app.FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    /**
     * Also reachable after recreation, when order was never read from the intent; it uses the
     * order passed in, not the field.
     */
    public void showRefundDetail(ProductEntity.OrderEntities order) {
        setTitle(getString(R.string.refund_result));

        OrderRefundDetailFragment fragment = new OrderRefundDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("orderentity", order);
        fragment.setArguments(bundle);

        replaceFragment(fragment);
    }

    /**
     * This String overload takes priority for String arguments and only changes the top bar's
     * TextView, not the window title.
     */
    private void setTitle(String title) {
        mTilteView.setText(title);
    }
}
