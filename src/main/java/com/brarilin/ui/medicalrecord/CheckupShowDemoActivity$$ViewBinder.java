/*
 * Wires CheckupShowDemoActivity's view fields to the views of a layout source and later clears
 * them. bind looks up each required view by id through the Finder, casts it to the field's
 * declared type and assigns it. For the four button text views and the switch row it also attaches
 * a click listener built from this binder and the target. unbind sets the same thirteen fields
 * back to null. bind must run after the layout exists, because every lookup is required.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class CheckupShowDemoActivity$$ViewBinder<T extends com.brarilin.ui.medicalrecord.CheckupShowDemoActivity> implements ButterKnife.ViewBinder<T> {

    public CheckupShowDemoActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted description if the id is absent from the source,
        // and castView fails with it if the view is not the field's type, so a layout change
        // surfaces here rather than as a later null.
        target.rlEntry = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_entry, "field 'rlEntry'"), R.id.rl_entry, "field 'rlEntry'");
        // The view with id sv_report is stored in llReportImage as a LinearLayout; the field name
        // and the id differ, so a layout edit must keep that id on a LinearLayout.
        target.llReportImage = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.sv_report, "field 'llReportImage'"), R.id.sv_report, "field 'llReportImage'");
        // For clickable views the found View is kept in a local so the same instance is both cast
        // into the field and given the listener; its description names both the field and the
        // handler method.
        View tvBuy = (View) finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onActionBuy'");
        target.tvBuy = (TextView) finder.castView(tvBuy, R.id.tv_buy, "field 'tvBuy'");
        // Each listener receives this binder and the target activity; which target method it
        // invokes is decided inside the listener class.
        tvBuy.setOnClickListener(new ActionBuyClickListener(this, target));
        View tvImport = (View) finder.findRequiredView(source, R.id.tv_import, "field 'tvImport' and method 'onActionImport'");
        target.tvImport = (TextView) finder.castView(tvImport, R.id.tv_import, "field 'tvImport'");
        tvImport.setOnClickListener(new ActionImportClickListener(this, target));
        target.tvTopviewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTopviewTitle'"), R.id.tv_topview_title, "field 'tvTopviewTitle'");
        View headerImport = (View) finder.findRequiredView(source, R.id.header_import, "field 'headerImport' and method 'onActionHeaderImport'");
        target.headerImport = (TextView) finder.castView(headerImport, R.id.header_import, "field 'headerImport'");
        headerImport.setOnClickListener(new HeaderImportClickListener(this, target));
        View headerBuy = (View) finder.findRequiredView(source, R.id.header_buy, "field 'headerBuy' and method 'onActionHeaderBuy'");
        target.headerBuy = (TextView) finder.castView(headerBuy, R.id.header_buy, "field 'headerBuy'");
        headerBuy.setOnClickListener(new HeaderBuyClickListener(this, target));
        target.imgBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_bg, "field 'imgBg'"), R.id.img_bg, "field 'imgBg'");
        target.demoImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.demo_img, "field 'demoImg'"), R.id.demo_img, "field 'demoImg'");
        // 点击切换
        View llSwitch = (View) finder.findRequiredView(source, R.id.ll_switch, "field 'llSwitch' and method 'onSwitchView'");
        // ll_switch gets this click listener here, and the activity adds a separate touch listener
        // to the same view afterwards in setupViews.
        target.llSwitch = (LinearLayout) finder.castView(llSwitch, R.id.ll_switch, "field 'llSwitch'");
        llSwitch.setOnClickListener(new SwitchViewClickListener(this, target));

        target.titleBar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'"), R.id.title_bar, "field 'titleBar'");
        target.demoHeaderLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.demo_header_ll, "field 'demoHeaderLl'"), R.id.demo_header_ll, "field 'demoHeaderLl'");
        target.llBtn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'"), R.id.ll_btn, "field 'llBtn'");

    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; listeners attached in bind stay on the views.
        target.rlEntry = null;
        target.llReportImage = null;
        target.tvBuy = null;
        target.tvImport = null;
        target.tvTopviewTitle = null;
        target.headerImport = null;
        target.headerBuy = null;
        target.imgBg = null;
        target.demoImg = null;
        target.llSwitch = null;
        target.titleBar = null;
        target.demoHeaderLl = null;
        target.llBtn = null;
    }
}
