/*
 * Wires a HealthBannerView to its inflated layout for ButterKnife. bind looks up each required
 * child by id, casts it into the matching field and attaches the banner click handler. unbind
 * clears the same four fields so the target no longer holds the view hierarchy.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarilin.R;

public class HealthBannerView$$ViewBinder<T extends HealthBannerView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the rlBanner field and the click listener, so the description
        // names both; findRequiredView fails if the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.rl_banner, "field \'rlBanner\' and method \'onBannerClick\'");
        target.rlBanner = (RelativeLayout)finder.castView(view, R.id.rl_banner, "field \'rlBanner\'");
        // The debouncing listener forwards to onBannerClick and suppresses clicks that arrive in
        // quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onBannerClick(v);
            }
        });
        target.ivBannerPhoto = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_banner_photo, "field \'ivBannerPhoto\'"), R.id.iv_banner_photo, "field \'ivBannerPhoto\'");
        target.tvBannerTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_banner_title, "field \'tvBannerTitle\'"), R.id.tv_banner_title, "field \'tvBannerTitle\'");
        target.tvBannerSubtitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_banner_subtitle, "field \'tvBannerSubtitle\'"), R.id.tv_banner_subtitle, "field \'tvBannerSubtitle\'");
    }
    
    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener stays attached to the view.
        target.rlBanner = null;
        target.ivBannerPhoto = null;
        target.tvBannerTitle = null;
        target.tvBannerSubtitle = null;
    }
}
