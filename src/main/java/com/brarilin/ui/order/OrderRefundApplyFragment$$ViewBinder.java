/*
 * Wires the refund form's views to OrderRefundApplyFragment: the three reason TextViews are
 * assigned to its fields, and five views get click listeners. Each listener class is built from
 * this binder and the target. findRequiredView fails binding when a view id is absent from the
 * layout, and the description string names the field and method for that error. unbind only clears
 * the three fields, so the listeners stay on the views.
 */
package com.brarilin.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class OrderRefundApplyFragment$$ViewBinder<T extends com.brarilin.ui.order.OrderRefundApplyFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each reason view is looked up once and used both for the field and for its click
        // listener.
        view = (View) finder.findRequiredView(source, R.id.refund_reason1, "field 'refundReason1' and method 'OnClickSelectReason1'");
        target.refundReason1 = finder.castView(view, R.id.refund_reason1, "field 'refundReason1'");
        view.setOnClickListener(new OrderRefundReasonOneClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.refund_reason2, "field 'refundReason2' and method 'OnClickSelectReason2'");
        target.refundReason2 = finder.castView(view, R.id.refund_reason2, "field 'refundReason2'");
        view.setOnClickListener(new OrderRefundReasonTwoClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.refund_reason3, "field 'refundReason3' and method 'OnClickSelectReason3'");
        target.refundReason3 = finder.castView(view, R.id.refund_reason3, "field 'refundReason3'");
        view.setOnClickListener(new OrderRefundReasonThreeClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.tv_refund_apply, "method 'onRefundApplyClick'")).setOnClickListener(
                new OrderRefundApplyClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.call_service, "method 'onCallService'")).setOnClickListener(new OrderRefundCallServiceClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the apply and call-service views have no field to release.
        target.refundReason1 = null;
        target.refundReason2 = null;
        target.refundReason3 = null;
    }
}
