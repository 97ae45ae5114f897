/*
 * Binds HealthHeaderView's avatar, name and family count views by id and routes taps on the
 * my_family_rl row to onMyFamily. unbind nulls the three fields again.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarilin.R;

public class HealthHeaderView$$ViewBinder<T extends HealthHeaderView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line finds the required view, failing if the id is absent, then casts it to the
        // field's type.
        target.ivPhoto = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_photo, "field \'ivPhoto\'"), R.id.iv_photo, "field \'ivPhoto\'");
        target.tvName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field \'tvName\'"), R.id.tv_name, "field \'tvName\'");
        target.tvFamily = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_family, "field \'tvFamily\'"), R.id.tv_family, "field \'tvFamily\'");
        ((View)finder.findRequiredView(source, R.id.my_family_rl, "method \'onMyFamily\'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onMyFamily(v);
            }
        });
    }
    
    @Override
    public void unbind(T target) {
        target.ivPhoto = null;
        target.tvName = null;
        target.tvFamily = null;
    }
}
