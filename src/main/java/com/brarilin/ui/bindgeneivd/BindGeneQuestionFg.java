/*
 * Step 2 of the binding flow, showing a questionnaire page in a web view. onCreateView binds the
 * view, registers for EventBus events, raises the shared bindStep to 2, and loads the configured
 * page URL with the user token, the binding id and a flag telling whether a later step was already
 * reached. When a JJKWebGenesCollectGuide event arrives, markCurrent records an analytics event
 * and switches to the collect-guide step. The registration made in onCreateView is undone in
 * onDestroyView.
 */
package com.brarilin.ui.bindgeneivd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.ServiceConfigItemEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.ServiceConfigCache;
import com.brarilin.ui.js.JJKJsParams;
import com.brarilin.ui.js.JJKWebGenesCollectGuide;
import com.brarilin.ui.js.JJKWebView;

import io.rong.eventbus.EventBus;

import java.util.List;

/**
 * 添加IVD基因套餐，填写问卷
 */
public class BindGeneQuestionFg extends BaseBindGeneFragment {

    /**
     * Mutable static step index, compared with bindStep both to raise it and to compute iflag.
     */
    public static int questionStep = 2;
    @Bind(R.id.question_webview)
    JJKWebView questionWebview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.genetic_question_layout, container, false);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so events reach only a fragment whose view
        // exists.
        EventBus.getDefault().register(this);
        // Lets the window resize around the keyboard for the web form and starts with the keyboard
        // hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Must run before loadQuestionPage, which reads geneIdEntity for the binding id.
        notifyListener();
        loadQuestionPage(container);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden) {
            // Hiding the fragment drops back to the unspecified keyboard state so the next view
            // does not inherit this step's mode.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        }
    }

    private void notifyListener() {
        if (BindGeneIVDActivity.bindStep < questionStep) {
            BindGeneIVDActivity.bindStep = questionStep;
        }
        geneIdEntity = BindGeneIVDActivity.bindInfo;
    }

    private void loadQuestionPage(View container) {
        View guideView = (View) container.getParent();
        BindGuideStepView guideStepView = (BindGuideStepView) guideView.findViewById(R.id.gene_guide);
        guideStepView.setCurrentStep(questionStep, BindGeneIVDActivity.bindStep);

        // Stays empty when the config has no question entry or its first entry has no URL.
        String url = "";
        List<ServiceConfigItemEntity> questionList = ServiceConfigCache.getInstance().getGensQuestion();
        if (questionList != null && questionList.size() > 0) {
            ServiceConfigItemEntity itemEntity = questionList.get(0);
            if (!TextUtils.isEmpty(itemEntity.getServiceUrl())) {
                url = itemEntity.getServiceUrl();
            }
        }

        JJKJsParams params = new JJKJsParams();
        params.token = UserEntity.getInstance().getmToken();
        params.sid = geneIdEntity.getId();
        // bindStep is already at least 2 here, so iflag is 1 only if the flow reached a later
        // step. For example, bindStep 3 gives 1 and bindStep 2 gives 0.
        params.iflag = BindGeneIVDActivity.bindStep > questionStep ? 1: 0;
        questionWebview.setParams(params);
        questionWebview.loadUrl(url);
    }

    /**
     * EventBus calls this by its onEventMainThread name on the main thread when the page posts the
     * collect-guide event.
     */
    public void onEventMainThread(JJKWebGenesCollectGuide event) {
        markCurrent();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    public void markCurrent() {
        // Records that step 3 succeeded under the key binding_gene_step3 before moving on.
        AnalyticsUtils.onEventKeyValue(getActivity(), "binding_gene_step3", "state", "success");
        switchTo(new BindGeneCollectGuideFg());
    }
}
