/*
 * A tap on the guide step bar shows a step only when its index is at most the static bindStep.
 * With bindStep 2, tapping step 3 does nothing.
 */
package com.brarilin.ui.bindgeneivd;

class BindStepChangeListener implements BindGuideStepView.OnStepChangeListener {

    final BindGeneIVDActivity activity;

    BindStepChangeListener(BindGeneIVDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStepChange(int index) {
        if (index <= BindGeneIVDActivity.bindStep) {
            activity.showStep(index);
        }
    }

}
