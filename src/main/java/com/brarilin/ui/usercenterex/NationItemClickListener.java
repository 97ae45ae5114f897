package com.brarilin.ui.usercenterex;

import android.view.View;
import android.widget.AdapterView;

import com.sensorsdata.analytics.android.sdk.aop.AdapterViewOnItemClickListenerAspectj;

class NationItemClickListener implements AdapterView.OnItemClickListener {
    private static b.b.a.a_2.a_3 clickJoinPoint;
    final UCenterFamilyDetailActNationFg fragment;

    static {
        initJoinPoints();
    }

    // Static join point used by the analytics item click aspect
    private static void initJoinPoints() {
        b.b.b.b.b_2 factory = new b.b.b.b.b_2("UCenterFamilyDetailActNationFg.java", NationItemClickListener.class);
        clickJoinPoint = factory.a("method-execution", factory.a("1", "onItemClick", "com.brarilin.ui.usercenterex.UCenterFamilyDetailActNationFg$4", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 277);
    }

    NationItemClickListener(UCenterFamilyDetailActNationFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        b.b.a.a_2 joinPoint = b.b.b.b.b_2.a(clickJoinPoint, this, this, new Object[]{adapterView, view, b.b.b.a.a_2.a(position), b.b.b.a.a_2.a(id)});
        try {
            // Any exception here, such as a position outside nationResults or a host that is not
            // UCenterFamilyDetailAct, is caught and the tap does nothing.
            String checkedTag = (String) fragment.nationResults.get(position);
            ((UCenterFamilyDetailAct) fragment.getActivity()).selectNation(checkedTag);
        } catch (Exception ep) {
        } finally {
            // Runs whether or not the selection succeeded, so every item tap reaches the analytics
            // aspect.
            AdapterViewOnItemClickListenerAspectj.aspectOf().onItemClickAOP(joinPoint);
        }
    }
}
