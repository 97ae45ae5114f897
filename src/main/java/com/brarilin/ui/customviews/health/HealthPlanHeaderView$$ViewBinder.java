/*
 * Binds the four views of a HealthPlanHeaderView to its fields. It gives each of the two clickable
 * layouts its own listener, and unbind clears all four fields.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class HealthPlanHeaderView$$ViewBinder<T extends com.brarilin.ui.customviews.health.HealthPlanHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, because this one view serves
    // both.
    view = finder.findRequiredView(source, R.id.question_plan_in_rl, "field 'questionPlanInRl' and method 'onClick'");
    target.questionPlanInRl = finder.castView(view, R.id.question_plan_in_rl, "field 'questionPlanInRl'");
    // The listener must be attached now, before view is reassigned to the next lookup.
    view.setOnClickListener(
      new PlanHeaderClickListener(
        this,
        target
      )
    );
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    // This is the second clickable layout; it also gets a separate listener instance.
    view = finder.findRequiredView(source, R.id.question_plan_ll, "field 'questionPlanLl' and method 'onClick'");
    target.questionPlanLl = finder.castView(view, R.id.question_plan_ll, "field 'questionPlanLl'");
    view.setOnClickListener(
      new PlanHeaderTapListener(
        this,
        target
      )
    );
  }

  @Override public void unbind(T target) {
    target.questionPlanInRl = null;
    target.titleTv = null;
    target.contentTv = null;
    target.questionPlanLl = null;
  }
}
