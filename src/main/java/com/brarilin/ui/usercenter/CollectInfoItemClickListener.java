/*
 * Opens the detail screen for a tapped item in the collected-information list and reports each tap
 * to the Sensors Analytics item-click aspect. A static AspectJ join point describing onItemClick
 * is built once when the class loads. Each click wraps its arguments in a JoinPoint and runs the
 * navigation, then in a finally block hands the JoinPoint to the aspect, so the tap is recorded
 * even when navigation throws. Any throwable then leaves the method unchanged.
 */
package com.brarilin.ui.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarilin.entity.InformationListItem;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.ui.information.InformationDetailActivity;
import com.sensorsdata.analytics.android.sdk.aop.AdapterViewOnItemClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class CollectInfoItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Shared by all instances and set once by the static initializer before any click can arrive.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;

    final CollectInformationFragment fragment;

    CollectInfoItemClickListener(CollectInformationFragment fragment) {
        this.fragment = fragment;
    }

    static {

        initJoinPoints();

    }

    // Builds the static join point handed to the item-click tracking aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("CollectInformationFragment.java", CollectInfoItemClickListener.class);
        joinPointSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig(
                        "1", "onItemClick", "com.brarilin.ui.usercenter.CollectInformationFragment$1",
                        "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"),
                69);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointSignature, CollectInfoItemClickListener.this, CollectInfoItemClickListener.this,
                    new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            try {
                Logger.warn("CollectInformationFragment", "onItemClick, position = " + position + ", mAdapter.getCount() = " + fragment.adapter.getCount());
                // The adapter is read one slot behind the list position, so tapping position 3
                // opens adapter item 2.
                InformationListItem item = (InformationListItem) fragment.adapter.getItem(position - 1);
                Intent intent = InformationDetailActivity.createIntent(fragment.getActivity(), item.getId(), item.getUrl(), item.getTitle(), true);
                fragment.getActivity().startActivity(intent);
            } finally {
                AdapterViewOnItemClickListenerAspectj.aspectOf().onItemClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            // The caught object itself propagates, not a wrapper, because rethrow throws it
            // directly; its return value is never reached.
            throw rethrow(throwable);
        }
    }

    // Lets checked throwables pass through without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
