/*
 * A fragment for the first binding step, where a gene code is typed in or scanned. onCreateView
 * inflates the layout, binds the views, reads an optional "code" argument, raises the activity's
 * shared static bindStep, and prefills the field from the argument or from the shared bindInfo.
 * Scans go through ZxingLauncher with a ScanCodeResultCallback. The next button sends the trimmed
 * code to ApiSender.verifyGensCode with a ScanCodeSubmitCallback, and notifyListener and
 * hideWrongViews switch the error panels. Each click handler builds an AspectJ join point first
 * and reports it to the analytics aspect in a finally block, so the report is sent even when the
 * action throws.
 */
package com.brarilin.ui.bindgeneivd;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.brarilin.R;
import com.brarilin.entity.ServiceConfigItemEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.ServiceConfigCache;
import com.brarilin.ui.dialog.PopImageDialog;
import com.brarilin.ui.zxing.ZxingLauncher;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import java.util.List;

public class BindGeneScanCodeFg extends BaseBindGeneFragment {

    @Bind(R.id.ed_scancode)
    EditText edScancode;
    @Bind(R.id.img_indication)
    ImageView imgScancode;
    @Bind(R.id.guide_nextstep)
    TextView guideNextstep;
    @Bind(R.id.wrong_ll)
    LinearLayout wrongLl;
    @Bind(R.id.wong_ll_ex)
    LinearLayout wongLlEx;
    @Bind(R.id.dial_underline)
    TextView dialUnderline;
    @Bind(R.id.wrong_txt)
    TextView wrongTxt;
    /**
     * Incremented once per notifyListener call and compared against maxWrongCount. It is never
     * reset in this class.
     */
    private int wrongCount = 0;
    private final int maxWrongCount = 3;
    /**
     * Set from the "code" argument. When it is non-empty, it takes priority over the stored gene
     * code.
     */
    private String initialCode;
    private PopImageDialog helpDialog;
    /**
     * One static join point part per click method. They are built once in the static initializer
     * and passed to Factory.makeJP on each click.
     */
    private static final JoinPoint.StaticPart scanBarCodeJoinPoint;
    private static final JoinPoint.StaticPart showHelpDialogueJoinPoint;
    private static final JoinPoint.StaticPart goToNextJoinPoint;
    private static final JoinPoint.StaticPart dialtoCustomServiceJoinPoint;
    /**
     * This fragment's position in the guide bar. It is static, so it is shared by every instance
     * and is also compared against BindGeneIVDActivity.bindStep.
     */
    public static int stepIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.genetic_scancode_layout, container, false);
        ButterKnife.bind(this, rootView);
        // Missing arguments or a missing "code" leave initialCode null, and the stored gene code is
        // used below instead.
        initialCode = getArguments() == null ? null : getArguments().getString("code");
        // markCurrent must run before setupGuideStep, because setupGuideStep reads geneIdEntity
        // when initialCode is empty.
        markCurrent();
        setupGuideStep(container);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void markCurrent() {
        // bindStep only ever rises. For example, with bindStep 2 and stepIndex 0 it stays 2, so
        // returning to this step keeps the furthest step reached.
        if (BindGeneIVDActivity.bindStep < stepIndex) {
            BindGeneIVDActivity.bindStep = stepIndex;
        }
        geneIdEntity = BindGeneIVDActivity.bindInfo;
    }

    private void setupGuideStep(View container) {
        // The guide bar is looked up in the container's parent. A null container or a parent
        // without a BindGuideStepView at gene_guide would throw here.
        View view = (View) container.getParent();
        BindGuideStepView guideStepView = (BindGuideStepView) view.findViewById(R.id.gene_guide);
        // This step is shown as selected and bindStep as focused, so the steps between them show
        // as finished.
        guideStepView.setCurrentStep(stepIndex, BindGeneIVDActivity.bindStep);

        // The button is disabled first, and setNextEnabled below enables it again if the prefilled
        // text is non-empty.
        guideNextstep.setEnabled(false);

        if (!TextUtils.isEmpty(initialCode)) {
            edScancode.setText(initialCode);
        } else {
            edScancode.setText(geneIdEntity.getGensCode());
        }

        // Places the cursor after the prefilled text.
        edScancode.setSelection(edScancode.length());
        setNextEnabled(edScancode.length() > 0);

        // The watcher is added after setText, so prefilling the field does not trigger it.
        edScancode.addTextChangedListener(new ScanCodeTextWatcher(this));
        // setFlags replaces every paint flag, including anti-aliasing, so the next line turns
        // anti-aliasing back on.
        dialUnderline.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        dialUnderline.getPaint().setAntiAlias(true);

        helpDialog = PopImageDialog.newInstance();

        // Only the first config entry is used, and only when its URL is non-empty. Otherwise the
        // dialog keeps its default image.
        List<ServiceConfigItemEntity> serviceLoctions = ServiceConfigCache.getInstance().getGensCodeLoc();
        if (serviceLoctions != null && serviceLoctions.size() > 0) {
            ServiceConfigItemEntity entity = serviceLoctions.get(0);
            if (!TextUtils.isEmpty(entity.getServiceUrl())) {
                helpDialog.setImageUrl(entity.getServiceUrl());
            }
        }

    }

    /**
     * The next button and the help icon swap. With text, next is enabled and the help icon is
     * INVISIBLE, which still holds its layout space; with no text, the reverse.
     */
    void setNextEnabled(boolean enabled) {
        if (enabled) {
            guideNextstep.setEnabled(true);
            imgScancode.setVisibility(View.INVISIBLE);
        } else {
            imgScancode.setVisibility(View.VISIBLE);
            guideNextstep.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone. Calling the click handlers after this
        // would hit null fields.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.img_startscan)
    public void scanBarCode() {
        try {
            JoinPoint joinPoint = Factory.makeJP(scanBarCodeJoinPoint, this, this);
            try {
                // The scan result comes back later through ScanCodeResultCallback, which holds
                // this fragment.
                ZxingLauncher.launch(getActivity(), new ScanCodeResultCallback(this));
            } finally {
                ViewOnClickListenerAspectj aspectOf = ViewOnClickListenerAspectj.aspectOf();
                aspectOf.onButterknifeClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw never completes. It only lets the compiler
            // accept the statement.
            throw BindGeneScanCodeFg.<RuntimeException>sneakyThrow(throwable);
        }
    }

    @OnClick(R.id.img_indication)
    public void showHelpDialogue() {
        try {
            JoinPoint joinPoint = Factory.makeJP(showHelpDialogueJoinPoint, this, this);
            try {
                // helpDialog is created in setupGuideStep, so this depends on onCreateView having
                // run.
                helpDialog.show(getActivity());
            } finally {
                ViewOnClickListenerAspectj aspectOf = ViewOnClickListenerAspectj.aspectOf();
                aspectOf.onButterknifeClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw BindGeneScanCodeFg.<RuntimeException>sneakyThrow(throwable);
        }
    }

    @OnClick(R.id.guide_nextstep)
    public void goToNext() {
        try {
            JoinPoint joinPoint = Factory.makeJP(goToNextJoinPoint, this, this);
            try {
                // The code is trimmed before it is sent. Whether it is accepted is handled by
                // ScanCodeSubmitCallback.
                ApiSender.getInstance().verifyGensCode(edScancode.getText().toString().trim(),
                        new ScanCodeSubmitCallback(this));
            } finally {
                ViewOnClickListenerAspectj aspectOf = ViewOnClickListenerAspectj.aspectOf();
                aspectOf.onButterknifeClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw BindGeneScanCodeFg.<RuntimeException>sneakyThrow(throwable);
        }
    }

    @OnClick(R.id.dial_underline)
    public void dialtoCustomService() {
        try {
            JoinPoint joinPoint = Factory.makeJP(dialtoCustomServiceJoinPoint, this, this);
            try {
                // The dialer is opened only when isActive returns true. Otherwise the click just
                // gets reported.
                if (isActive()) {
                    AppUtils.showMedicalRecordServiceCall(getActivity());
                }
            } finally {
                ViewOnClickListenerAspectj aspectOf = ViewOnClickListenerAspectj.aspectOf();
                aspectOf.onButterknifeClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw BindGeneScanCodeFg.<RuntimeException>sneakyThrow(throwable);
        }
    }

    /**
     * Counts one failed attempt and picks the error panel. Calls 1 to 3 show wrongLl; from the 4th
     * call on (wrongCount 4 > 3) wongLlEx replaces it.
     */
    final void notifyListener() {
        wrongCount++;
        if (wrongCount > maxWrongCount) {
            wongLlEx.setVisibility(View.VISIBLE);
            wrongLl.setVisibility(View.GONE);
        } else {
            wongLlEx.setVisibility(View.GONE);
            wrongLl.setVisibility(View.VISIBLE);
        }
    }

    final void hideWrongViews() {
        wrongLl.setVisibility(View.GONE);
        wongLlEx.setVisibility(View.GONE);
    }

    // Rethrows the throwable unchanged, without wrapping it in a checked exception
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as is.
        // Callers pick T as RuntimeException so they need no throws clause.
        throw (T) thrown;
    }

    static {
        // Builds each click method's static join point once, when the class loads.
        Factory factory = new Factory("BindGeneScanCodeFg.java", BindGeneScanCodeFg.class);
        dialtoCustomServiceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "dialtoCustomService", "com.brarilin.ui.bindgeneivd.BindGeneScanCodeFg", "", "", "", "void"), 148);
        scanBarCodeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "scanBarCode", "com.brarilin.ui.bindgeneivd.BindGeneScanCodeFg", "", "", "", "void"), 167);
        showHelpDialogueJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showHelpDialogue", "com.brarilin.ui.bindgeneivd.BindGeneScanCodeFg", "", "", "", "void"), 184);
        goToNextJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "goToNext", "com.brarilin.ui.bindgeneivd.BindGeneScanCodeFg", "", "", "", "void"), 190);
    }
}
