/*
 * Click handler for BindGuideStepView that reports step index 4, the fifth of the zero-based
 * indexes used by the step listeners.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;

class GuideStepFiveClickListener implements View.OnClickListener {
    final BindGuideStepView guideStepView;

    GuideStepFiveClickListener(BindGuideStepView stepView) {
        this.guideStepView = stepView;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored while no stepListener is set.
        if (this.guideStepView.stepListener != null) {
            this.guideStepView.stepListener.onStepChange(4);
        }
    }
}
