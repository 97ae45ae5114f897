/*
 * Toggles which report row is expanded when a row of ReportExpandListView is tapped. It reads the
 * tapped entity from the list view's records, clears every expand flag, and sets the tapped one
 * only if it was collapsed before. It then asks the adapter to redraw. The tap is reported to the
 * item-click tracking aspect afterwards, even if toggling throws.
 */
package com.brarilin.ui.customviews.usercenter;

import android.view.View;
import android.widget.AdapterView;

import com.brarilin.entity.HealthRecordEntity;
import com.sensorsdata.analytics.android.sdk.aop.AdapterViewOnItemClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ExpandItemClickListener implements AdapterView.OnItemClickListener{
    private static JoinPoint.StaticPart staticPart = null;

    final ReportExpandListView listView;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ReportExpandListView.java", ExpandItemClickListener.class);
        // Describes onItemClick with its four parameters; built once per class load.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.brarilin.ui.customviews.usercenter.ReportExpandListView$1", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 79);
    }

    ExpandItemClickListener(ReportExpandListView pListView){
        this.listView = pListView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Primitive position and id are boxed so the join point can carry all four arguments
            // as objects.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            try {
                // records is the same list the adapter was built with, so position indexes the row
                // that was drawn.
                HealthRecordEntity expandEntity = listView.records.get(position);
                // Example: row 2 is expanded and row 2 is tapped, so all rows collapse. If row 4
                // is tapped instead, all rows collapse and then row 4 expands. After any tap at
                // most one row is expanded.
                if (expandEntity.isExpand()) {
                    listView.collapseAll();
                } else {
                    listView.collapseAll();
                    expandEntity.setExpand(true);
                }
                // Expand flags only take effect in bindEntity, so the rows must be redrawn to show
                // or hide the action bar.
                listView.adapter.notifyDataSetChanged();
            } finally {
                // In finally, so the tap is tracked even when the lookup or toggle throws.
                AdapterViewOnItemClickListenerAspectj.aspectOf().onItemClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
