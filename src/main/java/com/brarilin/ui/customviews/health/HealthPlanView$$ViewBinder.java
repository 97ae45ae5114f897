/*
 * Binds the plan text field of a HealthPlanView and attaches a click listener to its container.
 * The container is not stored in a field, so unbind clears only the text field.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class HealthPlanView$$ViewBinder<T extends com.brarilin.ui.customviews.health.HealthPlanView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_health_plan, "field 'tvHealthPlan'");
    target.tvHealthPlan = finder.castView(view, R.id.tv_health_plan, "field 'tvHealthPlan'");
    // The container is looked up only for its click method.
    view = finder.findRequiredView(source, R.id.rl_health_plan, "method 'onClick'");
    view.setOnClickListener(
      new PlanClickListener(
        this,
        target
      )
    );
  }

  @Override public void unbind(T target) {
    target.tvHealthPlan = null;
  }
}
