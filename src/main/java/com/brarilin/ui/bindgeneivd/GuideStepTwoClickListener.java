/*
 * Click handler for BindGuideStepView that reports step index 1, the second of the zero-based
 * indexes used by the step listeners.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;

class GuideStepTwoClickListener implements View.OnClickListener {
    final BindGuideStepView guideStepView;

    GuideStepTwoClickListener(BindGuideStepView stepView) {
        this.guideStepView = stepView;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored while no stepListener is set.
        if (this.guideStepView.stepListener != null) {
            this.guideStepView.stepListener.onStepChange(1);
        }
    }
}
