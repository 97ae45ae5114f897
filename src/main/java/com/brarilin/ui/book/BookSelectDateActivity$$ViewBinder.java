/*
 * Wires BookSelectDateActivity's annotated view fields and click handlers to its inflated layout.
 * bind looks up each id through the Finder, casts the view to the field's declared widget type and
 * assigns it. Three views also get listeners that forward taps to close, onClick and confirm on
 * the target. unbind clears the same view fields so the target stops holding them. Every lookup is
 * required, so bind only works once the layout containing all these ids is in place.
 */
package com.brarilin.ui.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarilin.R;
import com.brarilin.middleware.widgets.calendar.CollapseCalendarView;

/**
 * The generic bound keeps target typed as the activity, so the field writes and handler calls need
 * no casts.
 */
public class BookSelectDateActivity$$ViewBinder<T extends BookSelectDateActivity> implements ButterKnife.ViewBinder<T>
{

    /**
     * obj is the lookup source handed to the Finder. The description strings name the field or
     * method, so a failed lookup or cast reports which binding broke.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object obj)
    {
        // findRequiredView fails instead of returning null when the id is absent, and castView
        // reports a mismatch against the declared field type.
        target.checkupTv = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.checkup_tv, "field 'checkupTv'"), R.id.checkup_tv, "field 'checkupTv'");
        // One lookup serves both the field and the listener, so the same View instance gets both.
        View view = (View)finder.findRequiredView(obj, R.id.tv_finish, "field 'tv_finish' and method 'close'");
        target.tv_finish = (TextView)finder.castView(view, R.id.tv_finish, "field 'tv_finish'");
        // DebouncingOnClickListener ignores a tap that arrives while a previous one is still being
        // handled, so a quick double tap does not call close twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1)
            {
                // target is final so the anonymous listener can capture it. The tap always reaches
                // the instance bound here.
                target.close();
            }
        });
        target.checkupNameTv = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.checkup_name_tv, "field 'checkupNameTv'"), R.id.checkup_name_tv, "field 'checkupNameTv'");
        target.branchTv = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.branch_tv, "field 'branchTv'"), R.id.branch_tv, "field 'branchTv'");
        target.addressTv = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.address_tv, "field 'addressTv'"), R.id.address_tv, "field 'addressTv'");
        // view is reused for unit_rl, whose listener starts unit selection through onClick.
        view = (View)finder.findRequiredView(obj, R.id.unit_rl, "field 'unit_rl' and method 'onClick'");
        target.unit_rl = (RelativeLayout)finder.castView(view, R.id.unit_rl, "field 'unit_rl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1)
            {
                target.onClick();
            }
        });
        target.mCalendarView = (CollapseCalendarView)finder.castView((View)finder.findRequiredView(obj, R.id.calendar, "field 'mCalendarView'"), R.id.calendar, "field 'mCalendarView'");
        target.ivBack = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.tvTopviewTitle = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_topview_title, "field 'tvTopviewTitle'"), R.id.tv_topview_title, "field 'tvTopviewTitle'");
        target.tvTopviewTitleEx = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_topview_title_ex, "field 'tvTopviewTitleEx'"), R.id.tv_topview_title_ex, "field 'tvTopviewTitleEx'");
        target.imgTitleIndication = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.img_title_indication, "field 'imgTitleIndication'"), R.id.img_title_indication, "field 'imgTitleIndication'");
        target.imgTvLl = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, R.id.img_tv_ll, "field 'imgTvLl'"), R.id.img_tv_ll, "field 'imgTvLl'");
        target.ivShareButton = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.iv_share_button, "field 'ivShareButton'"), R.id.iv_share_button, "field 'ivShareButton'");
        target.ivMoreInfor = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.iv_more_infor, "field 'ivMoreInfor'"), R.id.iv_more_infor, "field 'ivMoreInfor'");
        target.ivGenesFilter = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.iv_genes_filter, "field 'ivGenesFilter'"), R.id.iv_genes_filter, "field 'ivGenesFilter'");
        target.ivCollectButton = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.iv_collect_button, "field 'ivCollectButton'"), R.id.iv_collect_button, "field 'ivCollectButton'");
        target.imgsRl = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, R.id.imgs_rl, "field 'imgsRl'"), R.id.imgs_rl, "field 'imgsRl'");
        target.titleBar = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, R.id.title_bar, "field 'titleBar'"), R.id.title_bar, "field 'titleBar'");
        ((View)finder.findRequiredView(obj, R.id.confirm_tv, "method 'confirm'")).setOnClickListener(new DebouncingOnClickListener() {
            // confirm_tv is looked up only for its listener and has no field, so unbind has
            // nothing to clear for it.
            @Override
            public void doClick(View view1)
            {
                target.confirm();
            }
        });
    }

    /**
     * Only fields are nulled. The click listeners set in bind stay attached to their views.
     */
    @Override
    public void unbind(T t)
    {
        t.checkupTv = null;
        t.tv_finish = null;
        t.checkupNameTv = null;
        t.branchTv = null;
        t.addressTv = null;
        t.unit_rl = null;
        t.mCalendarView = null;
        t.ivBack = null;
        t.tvTopviewTitle = null;
        t.tvTopviewTitleEx = null;
        t.imgTitleIndication = null;
        t.imgTvLl = null;
        t.ivShareButton = null;
        t.ivMoreInfor = null;
        t.ivGenesFilter = null;
        t.ivCollectButton = null;
        t.imgsRl = null;
        t.titleBar = null;
    }
}
