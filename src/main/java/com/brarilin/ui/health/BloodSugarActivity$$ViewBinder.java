/*
 * Connects BloodSugarActivity to its inflated layout. bind looks up each required view by resource
 * id in source through the Finder, casts it to the field's declared type and stores it on the
 * target, and attaches click listeners that forward to the activity's handler methods. unbind
 * nulls the same view fields so the activity stops holding the views, but it leaves the listeners
 * already set on the views in place. Each nested listener class keeps one target and calls one
 * handler from doClick, and inherits ButterKnife's click debouncing.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class BloodSugarActivity$$ViewBinder<T extends com.brarilin.ui.health.BloodSugarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each view only needs to live long enough to be
        // cast, stored, or given a listener.
        View view;
        // findRequiredView fails when the id is missing from source. The quoted text names the
        // field only for that failure message, so it should match the field being bound.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
        // title_bar is declared as a plain View, so it is stored without a castView call.
        target.title_bar = view;
        view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTitle'");
        // castView converts to the field's type (TextView here). A layout whose view at this id
        // has another class fails at this point rather than later.
        target.tvTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.imgs_rl, "field 'imgsRl'");
        target.imgsRl = finder.castView(view, R.id.imgs_rl, "field 'imgsRl'");
        // tv_week is both stored and clickable, so the description names the field and the handler
        // together.
        view = finder.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onSelectWeek'");
        target.tvWeek = finder.castView(view, R.id.tv_week, "field 'tvWeek'");
        // The listener holds the target, so clicks reach onSelectWeek on the same activity that
        // owns tvWeek.
        view.setOnClickListener(new com.brarilin.ui.health.BloodSugarActivity$$ViewBinder.InnerUnbinder1(target));
        view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onSelectMonth'");
        target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
        view.setOnClickListener(new com.brarilin.ui.health.BloodSugarActivity$$ViewBinder.InnerUnbinder2(target));
        view = finder.findRequiredView(source, R.id.linechart_week, "field 'linechartWeek'");
        target.linechartWeek = finder.castView(view, R.id.linechart_week, "field 'linechartWeek'");
        view = finder.findRequiredView(source, R.id.linechart_month, "field 'linechartMonth'");
        target.linechartMonth = finder.castView(view, R.id.linechart_month, "field 'linechartMonth'");
        view = finder.findRequiredView(source, R.id.tv_empty_week, "field 'tvEmptyWeek'");
        target.tvEmptyWeek = finder.castView(view, R.id.tv_empty_week, "field 'tvEmptyWeek'");
        view = finder.findRequiredView(source, R.id.tv_empty_month, "field 'tvEmptyMonth'");
        target.tvEmptyMonth = finder.castView(view, R.id.tv_empty_month, "field 'tvEmptyMonth'");
        view = finder.findRequiredView(source, R.id.fl_month, "field 'flMonth'");
        target.flMonth = finder.castView(view, R.id.fl_month, "field 'flMonth'");
        view = finder.findRequiredView(source, R.id.fl_week, "field 'flWeek'");
        target.flWeek = finder.castView(view, R.id.fl_week, "field 'flWeek'");
        view = finder.findRequiredView(source, R.id.ll_data_power_layout, "field 'llDPLayout'");
        target.llDPLayout = finder.castView(view, R.id.ll_data_power_layout, "field 'llDPLayout'");
        view = finder.findRequiredView(source, R.id.ll_data_power_newest, "field 'llDPNewest'");
        target.llDPNewest = finder.castView(view, R.id.ll_data_power_newest, "field 'llDPNewest'");
        view = finder.findRequiredView(source, R.id.tv_newest_title, "field 'tvDPNewestTitle'");
        target.tvDPNewestTitle = finder.castView(view, R.id.tv_newest_title, "field 'tvDPNewestTitle'");
        view = finder.findRequiredView(source, R.id.tv_newest_time, "field 'tvDPNewestTime'");
        target.tvDPNewestTime = finder.castView(view, R.id.tv_newest_time, "field 'tvDPNewestTime'");
        view = finder.findRequiredView(source, R.id.tv_newest_content, "field 'tvDPNewestContent'");
        target.tvDPNewestContent = finder.castView(view, R.id.tv_newest_content, "field 'tvDPNewestContent'");
        view = finder.findRequiredView(source, R.id.lv_items, "field 'lvItems'");
        target.lvItems = finder.castView(view, R.id.lv_items, "field 'lvItems'");
        view = finder.findRequiredView(source, R.id.tv_dp_open, "field 'lvDpOpen' and method 'tvDpOpenClick'");
        target.lvDpOpen = finder.castView(view, R.id.tv_dp_open, "field 'lvDpOpen'");
        view.setOnClickListener(new com.brarilin.ui.health.BloodSugarActivity$$ViewBinder.InnerUnbinder3(target));
        // rl_add_data has no field on the activity, so the view is only used to attach its click
        // listener and is not stored.
        view = finder.findRequiredView(source, R.id.rl_add_data, "method 'addDataClick'");
        view.setOnClickListener(new com.brarilin.ui.health.BloodSugarActivity$$ViewBinder.InnerUnbinder4(target));
        view = finder.findRequiredView(source, R.id.rl_show_data, "method 'showDataClick'");
        view.setOnClickListener(new com.brarilin.ui.health.BloodSugarActivity$$ViewBinder.InnerUnbinder5(target));
    }

    @Override
    public void unbind(T target) {
        // Exactly the 18 fields assigned in bind are cleared. rl_add_data and rl_show_data have no
        // fields, so nothing is cleared for them.
        target.title_bar = null;
        target.tvTitle = null;
        target.imgsRl = null;
        target.tvWeek = null;
        target.tvMonth = null;
        target.linechartWeek = null;
        target.linechartMonth = null;
        target.tvEmptyWeek = null;
        target.tvEmptyMonth = null;
        target.flMonth = null;
        target.flWeek = null;
        target.llDPLayout = null;
        target.llDPNewest = null;
        target.tvDPNewestTitle = null;
        target.tvDPNewestTime = null;
        target.tvDPNewestContent = null;
        target.lvItems = null;
        target.lvDpOpen = null;
    }

    /**
     * Forwards a debounced click on the week tab to onSelectWeek.
     */
    static public class InnerUnbinder1<T extends com.brarilin.ui.health.BloodSugarActivity> extends butterknife.internal.DebouncingOnClickListener {
        InnerUnbinder1(T target) {
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            target.onSelectWeek();
        }

        private T target;
    }

    /**
     * Forwards a debounced click on the month tab to onSelectMonth.
     */
    static public class InnerUnbinder2<T extends com.brarilin.ui.health.BloodSugarActivity> extends butterknife.internal.DebouncingOnClickListener {
        InnerUnbinder2(T target) {
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            target.onSelectMonth();
        }

        private T target;
    }

    /**
     * Forwards a click on the data-insight open button to tvDpOpenClick.
     */
    static public class InnerUnbinder3<T extends com.brarilin.ui.health.BloodSugarActivity> extends butterknife.internal.DebouncingOnClickListener {
        InnerUnbinder3(T target) {
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            target.tvDpOpenClick();
        }

        private T target;
    }

    /**
     * Forwards a click on rl_add_data to addDataClick, which opens the record screen.
     */
    static public class InnerUnbinder4<T extends com.brarilin.ui.health.BloodSugarActivity> extends butterknife.internal.DebouncingOnClickListener {
        InnerUnbinder4(T target) {
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            target.addDataClick();
        }

        private T target;
    }

    /**
     * Forwards a click on rl_show_data to showDataClick, which opens the history screen.
     */
    static public class InnerUnbinder5<T extends com.brarilin.ui.health.BloodSugarActivity> extends butterknife.internal.DebouncingOnClickListener {
        InnerUnbinder5(T target) {
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            target.showDataClick();
        }

        private T target;
    }
}
