/*
 * Shows the bound person's details once the gene code has been accepted, in one of two modes
 * picked by the "key_type" argument. Type 1000 starts in a first stage with step1Layout shown; any
 * other value goes straight to step2Layout. Both static factories build the fragment through
 * createWithType. onCreateView reads the type, takes the shared BindGeneIVDActivity.bindInfo as
 * geneIdEntity, and fills every text view. In the first mode the next button switches to the
 * second mode and refills in place; in the second mode it switches to BindGeneQuestionFg.
 */
package com.brarilin.ui.bindgeneivd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.brarilin.R;
import com.brarilin.middleware.utils.AppUtils;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

public class BindGeneSucceedFg extends BaseBindGeneFragment {

    @Bind(R.id.gene_name)
    TextView geneName;
    @Bind(R.id.gene_nation_value)
    TextView geneNationValue;
    @Bind(R.id.gene_sexvalue)
    TextView geneSexvalue;
    @Bind(R.id.gene_agevalue)
    TextView geneAgevalue;
    @Bind(R.id.gene_idtype)
    TextView geneIdtype;
    @Bind(R.id.gene_idvalue)
    TextView geneIdvalue;
    @Bind(R.id.gene_phonenumber)
    TextView genePhonenumber;
    @Bind(R.id.genecode)
    TextView genecodeTv;
    @Bind(R.id.guide_nextstep)
    TextView guideNextstep;
    @Bind(R.id.other_ll)
    LinearLayout otherLl;
    @Bind(R.id.step2_layout)
    ViewGroup step2Layout;
    @Bind(R.id.step1_layout)
    LinearLayout step1Layout;
    private static final JoinPoint.StaticPart goToNextStepJoinPoint;
    /**
     * Set from key_type in onCreateView and cleared by the first next click.
     */
    private boolean isFirstStep = false;

    /**
     * Builds the fragment with type 1000, which opens in the first stage.
     */
    public static BaseBindGeneFragment markCurrent() {
        return createWithType(1000);
    }

    /**
     * Builds the fragment with type 1001, which opens directly in the second stage.
     */
    public static BaseBindGeneFragment notifyListener() {
        return createWithType(1001);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.gene_bind_succeed_layout, container, false);
        ButterKnife.bind(this, rootView);
        // getArguments must be non-null, as it is for fragments from the two factories. A fragment
        // made with new alone would throw here.
        switch (getArguments().getInt("key_type")) {
            // Only 1000 picks the first mode. Any other value, including a missing key read as 0,
            // picks the second.
            case 1000: {
                isFirstStep = true;
            }
            break;
            default:
                isFirstStep = false;
                break;
        }
        // BindGeneIVDActivity.bindInfo must be set before this view is created, or fillGeneInfo
        // fails on a null entity.
        geneIdEntity = BindGeneIVDActivity.bindInfo;
        fillGeneInfo();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void fillGeneInfo() {
        // Exactly one of the two step layouts is visible after each call.
        if (isFirstStep) {
            step2Layout.setVisibility(View.GONE);
            step1Layout.setVisibility(View.VISIBLE);
        } else {
            step2Layout.setVisibility(View.VISIBLE);
            step1Layout.setVisibility(View.GONE);
        }
        genecodeTv.setText(geneIdEntity.getGensCode());
        geneName.setText(geneIdEntity.getUserName());
        geneNationValue.setText(geneIdEntity.getUserNation());
        geneSexvalue.setText(AppUtils.genderNameFromZeroBasedCode(geneIdEntity.getUserSex()));

        geneAgevalue.setText(geneIdEntity.getUserAge());
        // The ID type is turned into a String by concatenation, which the next two AppUtils calls
        // take.
        String idType = geneIdEntity.getIdType() + "";
        geneIdvalue.setText(geneIdEntity.getIdNo());
        genePhonenumber.setText(geneIdEntity.getPhoneNumber());
        geneIdtype.setText(AppUtils.reportIdTypeFromCode(idType));

        // The other_ll row is hidden when AppUtils.isFirstTypeOrOne accepts the ID type, and shown
        // for any other type.
        if (AppUtils.isFirstTypeOrOne(idType)) {
            otherLl.setVisibility(View.GONE);
        } else {
            otherLl.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.guide_nextstep)
    public void goToNextStep() {
        try {
            JoinPoint joinPoint = Factory.makeJP(goToNextStepJoinPoint, this, this);
            try {
                // From type 1000 the first press only refills the view in the second mode, and the
                // second press navigates. From type 1001 the first press navigates.
                if (isFirstStep) {
                    isFirstStep = false;
                    fillGeneInfo();
                } else {
                    switchTo(new BindGeneQuestionFg());
                }
            } finally {
                ViewOnClickListenerAspectj aspectOf = ViewOnClickListenerAspectj.aspectOf();
                aspectOf.onButterknifeClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw BindGeneSucceedFg.<RuntimeException>sneakyThrow(throwable);
        }
    }

    /**
     * Stores the type under "key_type", the key onCreateView reads.
     */
    private static BaseBindGeneFragment createWithType(int type) {
        BindGeneSucceedFg fg = new BindGeneSucceedFg();
        Bundle bundle = new Bundle();
        bundle.putInt("key_type", type);
        fg.setArguments(bundle);
        return fg;
    }

    // Rethrows the throwable unchanged, without wrapping it in a checked exception
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Factory factory = new Factory("BindGeneSucceedFg.java", BindGeneSucceedFg.class);
        goToNextStepJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "goToNextStep", "com.brarilin.ui.bindgeneivd.BindGeneSucceedFg", "", "", "", "void"), 118);
    }

}
