/*
 * Host activity for the step-by-step binding flow. It swaps one step fragment at a time into
 * bind_gene_container and keeps the guide bar and the title in step with it. The static fields
 * bindStep and bindInfo are shared with the step fragments, which read bindInfo and raise
 * bindStep. onCreate creates a fresh bindInfo and onDestroy resets both, so the statics describe
 * one running flow. The start extras pick the entry point: a gene_id starts a fetch of existing
 * binding info, and otherwise bind_cmd selects the step that showStep displays.
 */
package com.brarilin.ui.bindgeneivd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.GeneIDEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.KeyboardUtils;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.dialog.PopTipsDialog;

/**
 * 绑定ivd基因套餐，按步骤切换fragment
 */
public class BindGeneIVDActivity extends BaseActivity
        implements BaseBindGeneFragment.OnFragmentChangeListener {

    /**
     * The furthest step reached. The fragments only raise it, and onDestroy resets it to 0.
     */
    public static int bindStep = 0;

    @Bind(R.id.gene_guide)
    BindGuideStepView geneGuide;
    @Bind(R.id.tv_topview_title)
    protected TextView mTilteView;
    @Bind(R.id.tv_finish)
    protected TextView finishTxt;

    /**
     * Created in onCreate and nulled in onDestroy. Fragments copy this reference during their
     * setup, so it must exist before any step fragment is created.
     */
    public static GeneIDEntity bindInfo;

    private String scanCode;
    private String geneId;
    private PopTipsDialog quitDialog;

    /**
     * The step is read back in handleIntent and defaults to 0, the scan step, when missing.
     */
    public static void start(Context context, int step) {
        Intent intent = new Intent();
        intent.setClassName(context, BindGeneIVDActivity.class.getName());
        intent.putExtra("bind_cmd", step);
        context.startActivity(intent);
    }

    /**
     * The code extra is handed to the scan fragment's arguments when showStep shows step 0.
     */
    public static void startWithCode(Context context, int step, String code) {
        Intent intent = new Intent();
        intent.setClassName(context, BindGeneIVDActivity.class.getName());
        intent.putExtra("bind_cmd", step);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    /**
     * No bind_cmd is set here. handleGeneId takes this path first, so the gene_id decides the
     * flow.
     */
    public static void startWithGeneId(Context context, String geneId) {
        Intent intent = new Intent();
        intent.setClassName(context, BindGeneIVDActivity.class.getName());
        intent.putExtra("gene_id", geneId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_geneivd);
        // The host is attached before any fragment is created and detached again in onDestroy.
        BaseBindGeneFragment.attachHost(this);
        ButterKnife.bind(this);

        // Must come before handleIntent, because showStep calls isBindSucceeded, which reads
        // bindInfo.
        initBindInfo();
        initViews();
        handleIntent(getIntent());
    }

    private void initBindInfo() {
        bindInfo = new GeneIDEntity();
    }

    private void initViews() {
        geneGuide.setOnAttachFragment(new BindStepChangeListener(this));
        geneGuide.setVisibility(View.VISIBLE);
        quitDialog = PopTipsDialog.newConfirmDialog();
        quitDialog.setMessage(getResources().getString(R.string.gene_bind_quit_tips));
        quitDialog.setConfirmListener(new PopTipsConfirmListener(this));
    }

    public void hideGuide() {
        geneGuide.setVisibility(View.GONE);
    }

    private void handleIntent(Intent intent) {
        if (handleGeneId(intent)) {
            return;
        }
        // A missing extra gives 0, which shows the scan step.
        int cmd = intent.getIntExtra("bind_cmd", 0);
        scanCode = intent.getStringExtra("code");
        setTitle(cmd);
        showStep(cmd);
    }

    @Override
    public void switchFragment(BaseBindGeneFragment from, BaseBindGeneFragment to) {
        KeyboardUtils.hideKeyboard(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The replace is not added to the back stack, so a back press reaches onBackPressed rather
        // than popping to an earlier step.
        ft.replace(R.id.bind_gene_container, to);
        ft.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        BaseBindGeneFragment.detachHost(this);
        // Resetting the statics lets the next launch start from a clean state instead of the
        // previous flow's step and data.
        bindInfo = null;
        bindStep = 0;
    }

    @Override
    public void onBackPressed() {
        // && binds tighter than ||, so the quit dialog shows when bindInfo is null or the status
        // is 0 through 4. For example, status 3 shows the dialog, while status 5 or -1 closes the
        // screen normally.
        if (bindInfo == null || bindInfo.getBindStatus() >= 0 && bindInfo.getBindStatus() < 5) {
            quitDialog.show(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Maps 2, 3 and 4 to themselves and every other value to 0. For example, cmd 1 and cmd 6 both
     * give 0.
     */
    int toStepIndex(int cmd) {
        int stepIndex = 0;
        switch (cmd) {
            case 2:
                stepIndex = 2;
                break;
            case 3:
                stepIndex = 3;
                break;
            case 4:
                stepIndex = 4;
                break;
            default:
        }
        return stepIndex;
    }

    /**
     * The guide bar gets both the shown step and the furthest step. Step 6 hides the bar. Steps 0
     * and 1 show the success page instead when the status is already 2 or more. Any other step
     * without a case, such as 5, updates the guide but swaps no fragment.
     */
    void showStep(int step) {
        geneGuide.setCurrentStep(step, bindStep);
        if (step == 6) {
            hideGuide();
        } else {
            geneGuide.setVisibility(View.VISIBLE);
        }
        switch (step) {
            case 0:
                if (isBindSucceeded()) {
                    switchFragment(null, BindGeneSucceedFg.markCurrent());
                    break;
                }
                Bundle args = new Bundle();
                args.putString("code", scanCode);
                BindGeneScanCodeFg fragment = new BindGeneScanCodeFg();
                fragment.setArguments(args);
                switchFragment(null, fragment);
                break;
            case 1:
                if (isBindSucceeded()) {
                    switchFragment(null, BindGeneSucceedFg.notifyListener());
                    break;
                }
                switchFragment(null, new BindGenePersonInfoFg());
                break;
            case 2:
                switchFragment(null, new BindGeneQuestionFg());
                break;
            case 3:
                switchFragment(null, new BindGeneCollectGuideFg());
                break;
            case 4:
                setTitle(step);
                switchFragment(null, new BindGeneExpressFg());
                break;
            case 6:
                setTitle(step);
                switchFragment(null, new BindGeneReSendFg());
                break;
            default:
                break;
        }
    }

    /**
     * Sets the default title first so it is in place on every path. A null intent shows the scan
     * step without arguments. An empty gene_id returns false so bind_cmd is used. Otherwise a
     * loading dialog opens, the info is requested, and true stops handleIntent from showing a
     * step.
     */
    private boolean handleGeneId(Intent intent) {
        setTitle(0);
        if (intent == null) {
            switchFragment(null, new BindGeneScanCodeFg());
            return true;
        }
        geneId = intent.getStringExtra("gene_id");
        if (TextUtils.isEmpty(geneId)) {
            return false;
        }
        AppUtils.showLoadingDialog(this, getString(R.string.jjk_dialogue_loading_str));
        ApiSender.getInstance().getGensBindInfoById(geneId, new BindInfoCallback(this));
        return true;
    }

    /**
     * Step 6 shows the resend title and hides the right-hand text. Every other step shows the main
     * title at 19sp, with that text as a help link.
     */
    @Override
    public void setTitle(int step) {
        if (step == 6) {
            finishTxt.setVisibility(View.GONE);
            mTilteView.setText(R.string.gene_resend_tv);
        } else {
            mTilteView.setText(R.string.guide_gene_tv);
            mTilteView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);

            finishTxt.setText(R.string.guide_help_tv);
            finishTxt.setVisibility(View.VISIBLE);
            finishTxt.setOnClickListener(new HelpClickListener(this));
        }
    }

    /**
     * Reads bindInfo without a null check, so it is only valid between onCreate and onDestroy.
     */
    public boolean isBindSucceeded() {
        return bindInfo.getBindStatus() >= 2;
    }

}
