/*
 * Binds a PopImageDialog to its layout: bind stores the image and close views and gives the close
 * view a click listener, and unbind clears both fields.
 */
package com.brarilin.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class PopImageDialog$$ViewBinder<T extends PopImageDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pop_img, "field 'popImg'");
        target.popImg = (ImageView) finder.castView(view, R.id.pop_img, "field 'popImg'");
        // A single lookup serves both the field and the listener, and the description names both
        // uses for ButterKnife's missing-view error.
        view = finder.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'close'");
        target.imageClose = (ImageView) finder.castView(view, R.id.image_close, "field 'imageClose'");
        view.setOnClickListener(new PopImageCloseListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.popImg = null;
        target.imageClose = null;
    }
}
