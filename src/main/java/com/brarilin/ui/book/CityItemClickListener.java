package com.brarilin.ui.book;

import android.view.View;
import android.widget.AdapterView;

import com.sensorsdata.analytics.android.sdk.aop.AdapterViewOnItemClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Item click on the search results. It picks the city at that position from searchResultAdapter,
 * then reports to the analytics aspect in finally, so the click is logged even if returnSelectedCity throws.
 */
class CityItemClickListener implements AdapterView.OnItemClickListener {
    // Join point used for item click tracking
    private static JoinPoint.StaticPart itemClickStaticPart = null;
    final BookCityPickerActivity activity;

    static {
        initJoinPoints();
    }

    /**
     * The join point signature is built once at class load and reused for every click.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BookCityPickerActivity.java", CityItemClickListener.class);
        itemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.brarilin.ui.book.BookCityPickerActivity$4",
                "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 140);
    }

    CityItemClickListener(BookCityPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Position and id are boxed so the join point carries all four listener arguments.
            JoinPoint joinPoint = Factory.makeJP(itemClickStaticPart, this, this,
                    new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            try {
                activity.returnSelectedCity(activity.searchResultAdapter.getCity(position));
            } finally {
                AdapterViewOnItemClickListenerAspectj.aspectOf().onItemClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without a throws clause.
        throw (T) thrown;
    }
}
