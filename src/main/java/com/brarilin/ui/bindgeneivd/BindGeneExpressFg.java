/*
 * Fragment for step 4 of the binding flow, where the user enters or scans a courier tracking
 * number and picks a courier company. onCreateView binds the views, raises the shared
 * BindGeneIVDActivity.bindStep to 4, wires the spinner to expressNames and requests the courier
 * list with a callback that holds this fragment. notifyListener rebuilds the spinner names from
 * expressList in the same order, so a spinner position is also an expressList index. goToNext
 * sends the person data from the shared bindInfo, together with the tracking number and the chosen
 * courier id, once both are present.
 */
package com.brarilin.ui.bindgeneivd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.GeneticExpressEntity;
import com.brarilin.entity.ServiceConfigItemEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.ServiceConfigCache;
import com.brarilin.ui.dialog.PopImageDialog;
import com.brarilin.ui.dialog.PopTipsDialog;
import com.brarilin.ui.zxing.ZxingLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * ivd采集完成，填写快递单号fragment
 */
public class BindGeneExpressFg extends BaseBindGeneFragment {

    /**
     * Step index used both to raise the shared bindStep and to highlight the guide view. It is a
     * mutable static, so a change affects every instance.
     */
    public static int expressStep = 4;
    @Bind(R.id.ed_scanexpresscode)
    EditText edScanExpresscode;
    @Bind(R.id.img_indication)
    ImageView imgScancode;
    @Bind(R.id.guide_nextstep)
    TextView guideNextstep;
    @Bind(R.id.spinner_import_express)
    Spinner spinnerexpress;
    @Bind(R.id.wrong_ll)
    LinearLayout wrongLl;
    @Bind(R.id.wrong_txt)
    TextView wrongTxt;

    /**
     * Backed by expressNames, so only changes to that list followed by notifyDataSetChanged reach
     * the spinner.
     */
    private ArrayAdapter<String> expressAdapter;
    private List<String> expressNames = new ArrayList<>();

    /**
     * Stays null until the spinner reports a selection. goToNext refuses to send while it is null.
     */
    GeneticExpressEntity selectedExpress;
    List<GeneticExpressEntity> expressList = new ArrayList<>();
    private PopTipsDialog tipsDialog;
    private PopImageDialog imageDialog;
    /**
     * Stays null when the service config has no alert entry or that entry has no description. The
     * message box is then shown with empty text.
     */
    private String wrongMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The soft-input mode belongs to the whole activity window, so each step sets its own. The
        // question step uses ADJUST_RESIZE, and this step resets it to ADJUST_NOTHING.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        View view = inflater.inflate(R.layout.genetic_express_layout, container, false);
        ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind because it uses spinnerexpress. It also sets
        // geneIdEntity, which goToNext later reads.
        markCurrent();
        // Receives the container rather than the inflated view, because the guide bar is found
        // through the container's parent.
        setupPage(container);
        return view;
    }
    private void markCurrent() {
        // bindStep is only ever raised, so it records the furthest step reached. For example, a
        // value of 2 becomes 4, while a value of 6 stays 6.
        if (BindGeneIVDActivity.bindStep < expressStep) {
            BindGeneIVDActivity.bindStep = expressStep;
        }
        geneIdEntity = BindGeneIVDActivity.bindInfo;
        expressAdapter = new ExpressSpinnerAdapter2(this, getActivity(), R.layout.spinner_select_item, expressNames);
        expressAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerexpress.setAdapter(expressAdapter);
        spinnerexpress.setOnItemSelectedListener(new SpinnerSelectedListener());
        // The result arrives asynchronously. Until expressList is filled and notifyListener runs,
        // the spinner is empty.
        ApiSender.getInstance().getLogisticsList(new ExpressListCallback2(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Clears the names before rebuilding them so they match expressList one to one. Appending
     * without clearing would shift the positions that onItemSelected uses as indices.
     */
    final void notifyListener() {
        expressNames.clear();
        for (GeneticExpressEntity expressEntity : expressList) {
            expressNames.add(expressEntity.getZhName());
        }
        expressAdapter.notifyDataSetChanged();
    }

    private void setupPage(View view) {
        // The parent of the container is the activity layout that holds gene_guide.
        View guideView = (View) view.getParent();
        BindGuideStepView guideStepView = (BindGuideStepView) guideView.findViewById(R.id.gene_guide);
        guideStepView.setCurrentStep(expressStep, BindGeneIVDActivity.bindStep);
        guideNextstep.setEnabled(false);

        // The text is cleared before the watcher is added, so this reset does not fire it. The
        // explicit updateScanState call that follows sets the initial state of the help image and
        // the button instead.
        edScanExpresscode.setText("");
        updateScanState(edScanExpresscode.length() > 0);
        edScanExpresscode.addTextChangedListener(new GeneExpressTextWatcher(this));

        // 扫描代码说明帮助图片
        imageDialog = PopImageDialog.newInstance();
        List<ServiceConfigItemEntity> logisticCodePic = ServiceConfigCache.getInstance().getLogisticCodePic();
        String url = null;
        // Only the first config entry is used. If the list is missing or empty, or its URL is
        // empty, the image dialog gets no URL.
        if (logisticCodePic != null && logisticCodePic.size() > 0) {
            ServiceConfigItemEntity itemEntity = logisticCodePic.get(0);
            if (!TextUtils.isEmpty(itemEntity.getServiceUrl())) {
                url = itemEntity.getServiceUrl();
                imageDialog.setImageUrl(url);
            }
        }
        // 其他快递Tips
        tipsDialog = PopTipsDialog.newKnowDialog();
        tipsDialog.setMessage(getResources().getString(R.string.gene_other_express));

        spinnerexpress.setOnTouchListener(new ExpressHideKeyboardListener(this));

        List<ServiceConfigItemEntity> logisticAlert = ServiceConfigCache.getInstance().getLogisticAlert();
        if (logisticAlert != null && logisticAlert.size() > 0) {
            ServiceConfigItemEntity itemEntity = logisticAlert.get(0);
            if (!TextUtils.isEmpty(itemEntity.getServiceDesc())) {
                wrongMessage = itemEntity.getServiceDesc();
            }
        }
        // Runs on every setup, so the message box is visible from the start, with empty text if no
        // alert was configured.
        showDefaultWrongMessage();
    }

    /**
     * true hides the scan help image and enables the next button. false shows the image and
     * disables the button.
     */
    void updateScanState(boolean isEditing) {
        if (isEditing) {
            imgScancode.setVisibility(View.INVISIBLE);
            guideNextstep.setEnabled(true);
        } else {
            imgScancode.setVisibility(View.VISIBLE);
            guideNextstep.setEnabled(false);
        }
    }

    @OnClick(R.id.img_startscan)
    public void scanBarCode() {
        ZxingLauncher.launch(getActivity(), new ScanCodeResultCallback2(this));
    }

    @OnClick(R.id.img_indication)
    public void showHelpDialogue() {
        imageDialog.show(getActivity());
    }

    @OnClick(R.id.guide_nextstep)
    public void goToNext() {
        // isEmpty checks only for zero length, so a number made of spaces passes this check.
        if (TextUtils.isEmpty(edScanExpresscode.getText())) {
            Toast.makeText(getActivity(), "快递单号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Until the spinner has set selectedExpress, a toast is shown and nothing is sent.
        if (selectedExpress == null) {
            Toast.makeText(getActivity(), "请选择快递公司", Toast.LENGTH_SHORT).show();
            return;
        }
        // getUserSex must be a decimal string such as "1", or Integer.valueOf throws
        // NumberFormatException.
        ApiSender.getInstance().confirmGensBind(geneIdEntity.getId(),
                geneIdEntity.getUserName(),
                Integer.valueOf(geneIdEntity.getUserSex()),
                geneIdEntity.getUserNation(),
                geneIdEntity.getUserAge(),
                geneIdEntity.getIdType() + "",
                geneIdEntity.getIdNo(),
                geneIdEntity.getPhoneNumber(),
                geneIdEntity.getGensCode(),
                edScanExpresscode.getText() + "",
                selectedExpress.getId(),
                0,
                new BindResultCallback2(this));
    }

    /**
     * Passes the chosen courier entity on to the completed page.
     */
    final void showCompletedPage() {
        switchTo(BindGeneCompletedFg.newInstance(selectedExpress));
    }

    final void showDefaultWrongMessage() {
        showWrongMessage(wrongMessage);
    }

    /**
     * Shows the message box and sets its text. No code in this class hides the box again.
     */
    void showWrongMessage(String errorMessage) {
        wrongLl.setVisibility(View.VISIBLE);
        wrongTxt.setText(errorMessage);
    }

    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The position is used directly as an expressList index, which holds because
            // notifyListener builds the names in list order.
            selectedExpress = expressList.get(position);
            // Picking the entry whose id is "1000" opens tipsDialog, which was loaded with
            // R.string.gene_other_express in setupPage.
            if("1000".equals(selectedExpress.getId())) {
                tipsDialog.show(getActivity());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

}
