/*
 * Binds the three views of a HealthMicroClassView to its fields and attaches a click listener to
 * its container, then clears those fields on unbind. bind must run after the layout has been
 * inflated into source, because each id is looked up there. The quoted descriptions name the field
 * or method a missing view would affect.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class HealthMicroClassView$$ViewBinder<T extends com.brarilin.ui.customviews.health.HealthMicroClassView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_micro_class_time, "field 'tvClassTime'");
    target.tvClassTime = finder.castView(view, R.id.tv_micro_class_time, "field 'tvClassTime'");
    view = finder.findRequiredView(source, R.id.iv_micro_class, "field 'ivClass'");
    target.ivClass = finder.castView(view, R.id.iv_micro_class, "field 'ivClass'");
    view = finder.findRequiredView(source, R.id.tv_micro_class_title, "field 'tvClassTitle'");
    target.tvClassTitle = finder.castView(view, R.id.tv_micro_class_title, "field 'tvClassTitle'");
    // The container is looked up only to attach the listener and gets no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_health_micro_class, "method 'onClick'");
    view.setOnClickListener(
      new MicroClassClickListener(
        this,
        target
      )
    );
  }

  /**
   * Only the three fields are nulled; the listener stays on the container view.
   */
  @Override public void unbind(T target) {
    target.tvClassTime = null;
    target.ivClass = null;
    target.tvClassTitle = null;
  }
}
