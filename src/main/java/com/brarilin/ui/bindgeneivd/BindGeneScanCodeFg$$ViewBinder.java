/*
 * Connects the scan-code fragment's fields and click handlers to its inflated layout. bind looks
 * up each required view in source by id, casts it, and stores it in target's matching field. For
 * the help icon, the next button and the service-dial text, the same found view also gets a click
 * listener that holds this binder and the target. The start-scan view gets only a listener and no
 * field. unbind clears the seven fields that bind sets.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class BindGeneScanCodeFg$$ViewBinder<T extends BindGeneScanCodeFg> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.edScancode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_scancode, "field 'edScancode'"), R.id.ed_scancode, "field 'edScancode'");
        // The view variable is kept so that the same found view both fills the field and takes the
        // click listener. The description string names both the field and the click method it
        // serves.
        View view = (View) finder.findRequiredView(source, R.id.img_indication, "field 'imgScancode' and method 'showHelpDialogue'");
        target.imgScancode = (ImageView) finder.castView(view, R.id.img_indication, "field 'imgScancode'");
        view.setOnClickListener(new GuideHelpClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.guide_nextstep, "field 'guideNextstep' and method 'goToNext'");
        target.guideNextstep = (TextView) finder.castView(view, R.id.guide_nextstep, "field 'guideNextstep'");
        view.setOnClickListener(new GuideNextClickListener(this, target));
        // wrongLl and wongLlEx are two separate layouts. The fragment shows at most one of them at
        // a time.
        target.wrongLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.wrong_ll, "field 'wrongLl'"), R.id.wrong_ll, "field 'wrongLl'");
        target.wongLlEx = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.wong_ll_ex, "field 'wongLlEx'"), R.id.wong_ll_ex, "field 'wongLlEx'");
        view = (View) finder.findRequiredView(source, R.id.dial_underline, "field 'dialUnderline' and method 'dialtoCustomService'");
        target.dialUnderline = (TextView) finder.castView(view, R.id.dial_underline, "field 'dialUnderline'");
        view.setOnClickListener(new GuideServiceClickListener(this, target));
        // wrongTxt is only bound here. No listener is attached to it.
        target.wrongTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.wrong_txt, "field 'wrongTxt'"), R.id.wrong_txt, "field 'wrongTxt'");
        ((View) finder.findRequiredView(source, R.id.img_startscan, "method 'scanBarCode'")).setOnClickListener(new GuideScanClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared. The listeners set in bind stay on their views.
        target.edScancode = null;
        target.imgScancode = null;
        target.guideNextstep = null;
        target.wrongLl = null;
        target.wongLlEx = null;
        target.dialUnderline = null;
        target.wrongTxt = null;
    }
}
