/*
 * Hosts the order screens in a single fragment container. Intents built by createListIntent or
 * startOrderDetail carry an open_intent value that selects either an order list fragment or an
 * order detail fragment. Fragments are swapped through onSelected, part of the
 * HostFragment.HostCallback interface that this activity implements, and showMessage sets the
 * screen title. The activity passes itself to HostFragment.register2 in onCreate and onResume, and
 * to unregister2 in onDestroy before super runs.
 */
package com.brarilin.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.ProductEntity;
import com.brarilin.middleware.utils.KeyboardUtils;
import com.brarilin.ui.BaseActivity;

public class OrderActivity extends BaseActivity implements HostFragment.HostCallback {
    @Bind(R.id.tv_topview_title)
    protected TextView mTilteView;
    public static void start(Context context, String statusFilter) {
        context.startActivity(createListIntent(context, statusFilter));
    }

    public static Intent createListIntent(Context context, String statusFilter) {
        Intent i = new Intent(context, OrderActivity.class);
        i.putExtra("open_intent", "order");
        i.putExtra("key_status_filter", statusFilter);
        return i;
    }

    /**
     * The order goes inside a nested Bundle, stored under the same orderentity key, next to the
     * from_order flag. handleIntent later reads the entity back out of that bundle.
     */
    public static void startOrderDetail(Context context, ProductEntity.OrderEntities orderEntity, boolean isJump) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("open_intent", "order_detail");
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderentity", orderEntity);
        bundle.putBoolean("from_order",isJump);
        intent.putExtra("orderentity", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HostFragment.register2(this);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Fragments are added only on a first start. After recreation the fragment manager
        // restores the fragments it already holds, so adding them again would stack duplicates in
        // the container.
        if (savedInstanceState == null) {
            handleIntent(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        HostFragment.register2(this);

    }

    @Override
    protected void onDestroy() {
        HostFragment.unregister2(this);
        super.onDestroy();
    }

    private void handleIntent(Intent intent) {
        String openIntent = intent.getStringExtra("open_intent");
        // Any other or missing open_intent value leaves the container empty.
        if (openIntent != null && openIntent.equals("order")) {
            String statusFilter = intent.getStringExtra("key_status_filter");
            onSelected(null, OrderListFragment.newInstance(statusFilter));
        } else if (openIntent != null && openIntent.equals("order_detail")) {
            Bundle bundle = intent.getBundleExtra("orderentity");
            ProductEntity.OrderEntities myorder = (ProductEntity.OrderEntities) bundle.getSerializable("orderentity");
            showOrderDetail(myorder);
        }
    }

    /**
     * The detail fragment receives the order status as an int and the whole order under
     * orderentity, then becomes the first screen with no back-stack entry.
     */
    private void showOrderDetail(ProductEntity.OrderEntities myorder) {
        OrderDetailFragment fragment=new OrderDetailFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("orderstatus",myorder.getStatus());
        bundle.putSerializable("orderentity",myorder);
        fragment.setArguments(bundle);
      onSelected(null,fragment);
    }

    @Override
    public void showMessage(String message) {
        mTilteView.setText(message);
    }

    @Override
    public void onSelected(HostFragment fromFragment, HostFragment toFragment) {
        KeyboardUtils.hideKeyboard(this);
        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // With a source fragment, the switch hides that fragment rather than removing it and is
        // pushed on the back stack, so Back can undo it. A target that is already added is only
        // shown again.
        if (fromFragment != null) {
            if (!toFragment.isAdded()) {
                ft.hide(fromFragment).add(R.id.fragment_container, toFragment);
            } else {
                ft.hide(fromFragment).show(toFragment).isEmpty();
            }
            ft.addToBackStack((String) null);
        } else {
            // Without a source, as for the first screen, the target is added unless it is already
            // present, and nothing goes on the back stack.
            if (!toFragment.isAdded()) {
                ft.add(R.id.fragment_container, toFragment);
            }
        }
        ft.commit();
    }

    @Override
    public void onBackPressed() {

        try {
            // Pops one back-stack entry when there is one; otherwise Back falls through to the
            // default behaviour, which closes the activity.
            int count = this.getFragmentManager().getBackStackEntryCount();
            if (count > 0) {
                this.getFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            // 忽略可能出现的任何异常
        }

    }
}
