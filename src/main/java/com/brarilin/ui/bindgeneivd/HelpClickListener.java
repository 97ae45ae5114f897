/*
 * Click listener for the activity's help view. It opens the first Q&A entry of the bind-step-1
 * service config in the common web view, with the guide help text as the title. Nothing opens when
 * the list is null or empty or its first item has no URL. Each click builds an AspectJ join point
 * and hands it to the analytics click aspect in a finally block, so tracking runs even if opening
 * the page throws.
 */
package com.brarilin.ui.bindgeneivd;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.brarilin.R;
import com.brarilin.entity.ServiceConfigItemEntity;
import com.brarilin.middleware.utils.ServiceConfigCache;
import com.brarilin.ui.common.CommonWebviewActivity;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

class HelpClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        createJoinPoints();
    }

    private static void createJoinPoints() {
        // The static part is built once, when the class loads, and describes an onClick(View)
        // method returning void. Every click reuses it.
        Factory joinPointFactory = new Factory("BindGeneIVDActivity.java", HelpClickListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.brarilin.ui.bindgeneivd.BindGeneIVDActivity$4", "android.view.View", "v", "", "void"), 334);

    }

    final BindGeneIVDActivity activity;

    HelpClickListener(BindGeneIVDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            try {
                List<ServiceConfigItemEntity> genQAList = ServiceConfigCache.getInstance().getGensBindStep1QA();
                if (genQAList != null && genQAList.size() > 0) {
                    ServiceConfigItemEntity item = genQAList.get(0);
                    if (!TextUtils.isEmpty(item.getServiceUrl())) {
                        Intent intent = CommonWebviewActivity.createGensBindStepQaIntent(activity, item.getServiceUrl(), activity.getResources().getString(R.string.guide_help_tv));
                        activity.startActivity(intent);
                    }
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickJoinPoint);
            }
        } catch (Throwable throwable) {
            // Any throwable from the body or the aspect is rethrown unchanged, not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
