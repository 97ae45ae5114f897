/*
 * Presents three refund reasons as a single-choice group and submits the chosen one for the order
 * passed under "orderentity". Each reason handler records its index in selectedReason, marks only
 * its own view selected, then restyles all three from their selected state. The first reason is
 * selected when the view is created. The apply button sends the order id, the reason index and the
 * order type to refundOrder. notifyRefundResult asks the hosting OrderRefundActivity to show the
 * result screen.
 */
package com.brarilin.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.ProductEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.BaseFragment;

import io.rong.eventbus.EventBus;

public class OrderRefundApplyFragment extends BaseFragment {

    /**
     * Index 0, 1 or 2 of the chosen reason view, sent as the reason argument of refundOrder.
     */
    private int selectedReason;

    private ProductEntity.OrderEntities order;

    @Bind(R.id.refund_reason1)
    TextView refundReason1;

    @Bind(R.id.refund_reason2)
    TextView refundReason2;

    @Bind(R.id.refund_reason3)
    TextView refundReason3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.refund_apply_fragment, container, false);

        ButterKnife.bind(this, view);

        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        if (getArguments() != null) {
            order = (ProductEntity.OrderEntities) getArguments().getSerializable("orderentity");
        }

        // Running the first handler keeps selectedReason and the highlight consistent even if the
        // user taps none of the reasons.
        selectDefaultReason();

        return view;
    }


    private void selectDefaultReason() {
        OnClickSelectReason1();
    }

    @OnClick(R.id.refund_reason1)
    public void OnClickSelectReason1() {

        selectedReason = 0;
        refundReason1.setSelected(true);
        refundReason2.setSelected(false);
        refundReason3.setSelected(false);
        refreshReasonViews();
    }

    @OnClick(R.id.refund_reason2)
    public void OnClickSelectReason2() {
        selectedReason = 1;
        refundReason1.setSelected(false);
        refundReason2.setSelected(true);
        refundReason3.setSelected(false);
        refreshReasonViews();
    }


    @OnClick(R.id.refund_reason3)
    public void OnClickSelectReason3() {
        selectedReason = 2;
        refundReason1.setSelected(false);
        refundReason2.setSelected(false);
        refundReason3.setSelected(true);
        refreshReasonViews();
    }

    private void refreshReasonViews() {
        styleReasonView(refundReason1);
        styleReasonView(refundReason2);
        styleReasonView(refundReason3);
    }

    /**
     * Selected views get the button drawable and white text; the others get the rounded card
     * background and a fixed text colour.
     */
    private void styleReasonView(TextView view) {
        if (view.isSelected()) {
            view.setBackgroundResource(R.drawable.medicalrecord_import_button);
            view.setTextColor(getResources().getColor(R.color.white));
        } else {
            view.setBackgroundResource(R.drawable.shape_rect_card_with_circlecorner_bg);
            view.setTextColor(0xcc404040);
        }
    }

    public void onEventMainThread(RefundStatusEvent event) {

    }

    @OnClick(R.id.tv_refund_apply)
    public void onRefundApplyClick() {
        // Clicks are ignored when isActive returns false.
        if (!isActive()) {
            return;
        }

        // Relies on order having been read in onCreateView; without arguments it stays null.
        ApiSender.getInstance().refundOrder(getActivity(), order.getOrderId(), selectedReason, 0,
                order.getOrderType(),
                new RefundApplyCallback(this));
    }

    final void notifyRefundResult() {
        // Does nothing when the fragment is detached or hosted by another activity.
        if (getActivity() != null && getActivity() instanceof OrderRefundActivity) {
            ((OrderRefundActivity) getActivity()).showRefundDetail(order);
        }
    }

    @OnClick(R.id.call_service)
    public void onCallService() {
        if (!isActive()) {
            return;
        }

        AppUtils.showMedicalRecordServiceCall(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
