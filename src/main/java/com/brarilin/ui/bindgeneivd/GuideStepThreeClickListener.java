/*
 * Click handler for BindGuideStepView that reports step index 2, the third of the zero-based
 * indexes used by the step listeners.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;

class GuideStepThreeClickListener implements View.OnClickListener {
    final BindGuideStepView guideStepView;

    GuideStepThreeClickListener(BindGuideStepView stepView) {
        this.guideStepView = stepView;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored while no stepListener is set.
        if (this.guideStepView.stepListener != null) {
            this.guideStepView.stepListener.onStepChange(2);
        }
    }
}
