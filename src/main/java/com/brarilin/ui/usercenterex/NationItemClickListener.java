/*
 * Handles taps on a row of the nation search result list. It looks up the tapped nation name in
 * the fragment's nationResults and passes it to the host detail activity's selectNation. Like the
 * member click listener, it builds a static join point once and reports every item click to the
 * analytics item-click aspect.
 */
package com.brarilin.ui.usercenterex;

import android.view.View;
import android.widget.AdapterView;

import com.sensorsdata.analytics.android.sdk.aop.AdapterViewOnItemClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class NationItemClickListener implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    final UCenterFamilyDetailActNationFg fragment;

    static {
        initJoinPoints();
    }

    // Static join point used by the analytics item click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("UCenterFamilyDetailActNationFg.java", NationItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.brarilin.ui.usercenterex.UCenterFamilyDetailActNationFg$4", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 277);
    }

    NationItemClickListener(UCenterFamilyDetailActNationFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The int and long arguments are boxed through Conversions, so that all four listener
        // arguments fit in the join point's Object array.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, new Object[]{adapterView, view, Conversions.intObject(position), Conversions.longObject(id)});
        try {
            // Any exception here is caught and dropped, such as a position past nationResults or a
            // host activity that is not UCenterFamilyDetailAct. In that case the tap selects
            // nothing, but the finally block still reports it.
            String checkedTag = (String) fragment.nationResults.get(position);
            ((UCenterFamilyDetailAct) fragment.getActivity()).selectNation(checkedTag);
        } catch (Exception ep) {
        } finally {
            // This is reached on both the normal and the caught path, so analytics counts every
            // tap.
            AdapterViewOnItemClickListenerAspectj.aspectOf().onItemClickAOP(joinPoint);
        }
    }
}
