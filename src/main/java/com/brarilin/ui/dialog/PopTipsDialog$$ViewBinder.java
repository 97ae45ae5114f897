/*
 * Binds a PopTipsDialog to its layout: bind stores the message text, the three button texts and
 * the two button rows, and sets a click listener on each of the cancel, confirm and known texts,
 * while unbind clears all six fields. Every id is required, so the layout must hold both button
 * rows even though the dialog shows only one of them.
 */
package com.brarilin.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class PopTipsDialog$$ViewBinder<T extends PopTipsDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pop_text, "field 'popTv'");
        target.popTv = (TextView) finder.castView(view, R.id.pop_text, "field 'popTv'");
        // Each of these three texts is stored and given a listener from one lookup, and the
        // description lists both uses for ButterKnife's missing-view error.
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'cancelTv' and method 'close'");
        target.cancelTv = (TextView) finder.castView(view, R.id.tv_cancel, "field 'cancelTv'");
        view.setOnClickListener(new PopTipsCloseListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'confirmTv' and method 'confirm'");
        target.confirmTv = (TextView) finder.castView(view, R.id.tv_confirm, "field 'confirmTv'");
        view.setOnClickListener(new PopTipsConfirmListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_known, "field 'knownTv' and method 'iKnow'");
        target.knownTv = (TextView) finder.castView(view, R.id.tv_known, "field 'knownTv'");
        view.setOnClickListener(new PopTipsIKnowListener(this, target));
        view = finder.findRequiredView(source, R.id.confirm_layout, "field 'confirmLayout'");
        target.confirmLayout = (ViewGroup) finder.castView(view, R.id.confirm_layout, "field 'confirmLayout'");
        view = finder.findRequiredView(source, R.id.know_layout, "field 'knowLayout'");
        target.knowLayout = (ViewGroup) finder.castView(view, R.id.know_layout, "field 'knowLayout'");
    }

    @Override
    public void unbind(T target) {
        target.popTv = null;
        target.cancelTv = null;
        target.confirmTv = null;
        target.knownTv = null;
        target.confirmLayout = null;
        target.knowLayout = null;
    }
}
