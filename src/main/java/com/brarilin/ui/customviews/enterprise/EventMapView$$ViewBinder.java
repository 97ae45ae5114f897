/*
 * Binds EventMapView's three view fields by id from the inflated layout and routes clicks on the
 * map container to the view's onClick. unbind clears the fields again. bind is reached through
 * ButterKnife.bind in the view's constructor.
 */
package com.brarilin.ui.customviews.enterprise;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class EventMapView$$ViewBinder<T extends com.brarilin.ui.customviews.enterprise.EventMapView> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
	 View view;
		// findRequiredView fails with the quoted description when the id is absent from the
		// layout. castView converts the found view to the field's type.
		view = finder.findRequiredView(source, R.id.enterprise_event_location_tv, "field 'enterpriseEventLocationTv'");
		target.enterpriseEventLocationTv = finder.castView(view, R.id.enterprise_event_location_tv, "field 'enterpriseEventLocationTv'");
		view = finder.findRequiredView(source, R.id.enterprise_event_map_iv, "field 'enterpriseEventMapIv'");
		target.enterpriseEventMapIv = finder.castView(view, R.id.enterprise_event_map_iv, "field 'enterpriseEventMapIv'");
		// The map container is both stored in a field and used as the click source, so its
		// description names both the field and the method.
		view = finder.findRequiredView(source, R.id.enterprise_event_map_ll, "field 'enterpriseEventMapLl' and method 'onClick'");
		target.enterpriseEventMapLl = finder.castView(view, R.id.enterprise_event_map_ll, "field 'enterpriseEventMapLl'");
		// The debouncing listener drops rapid repeat clicks before they reach target.onClick.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
		   android.view.View v
			) {
		   target.onClick();
			}
		});
	}

	/**
	 * Nulling the fields releases the view references, but the click listener set in bind stays on
	 * the container view.
	 */
	@Override public void unbind(T target) {
		target.enterpriseEventLocationTv = null;
		target.enterpriseEventMapIv = null;
		target.enterpriseEventMapLl = null;
	}
}
