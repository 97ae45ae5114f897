/*
 * Shows the refunded order's id, taken from the "orderentity" argument and prefixed with the
 * Chinese word for order. Any exception while reading the argument is printed and the inflated
 * view is returned anyway, leaving the text unset.
 */
package com.brarilin.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.ProductEntity;
import com.brarilin.ui.BaseFragment;

public class OrderRefundDetailFragment extends BaseFragment {

    private ProductEntity.OrderEntities order;

    @Bind(R.id.tv_orderId)
    TextView orderId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.refund_detail_fragment, container, false);
        ButterKnife.bind(this, view);
        try {


            if (getArguments() != null) {
                order = (ProductEntity.OrderEntities) getArguments().getSerializable("orderentity");

                // Missing arguments or a null order leave the id view as laid out.
                if (order != null) {
                    orderId.setText("订单" + order.getOrderId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
