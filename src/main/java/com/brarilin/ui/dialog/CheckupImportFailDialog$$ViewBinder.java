/*
 * Wires views of a CheckupImportFailDialog layout to the dialog for ButterKnife. bind stores the
 * tv_contact view in the target's tvContact field. It then routes clicks on img_exit, changeinfo
 * and call_expert to the target's single click method through debouncing listeners, which ignore
 * repeated taps arriving in quick succession. findRequiredView throws if any of the four ids is
 * missing from source.
 */
package com.brarilin.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class CheckupImportFailDialog$$ViewBinder<T extends CheckupImportFailDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvContact = finder.castView((View)finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'"), R.id.tv_contact, "field 'tvContact'");
        // One local is reused for each clickable view, since only the listener needs a reference
        // to it.
        View view;
        view = finder.findRequiredView(source, R.id.img_exit, "method 'click'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.changeinfo, "method 'click'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.call_expert, "method 'click'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only tvContact is cleared; the click listeners remain attached to their views.
        target.tvContact = null;
    }
}
