/*
 * Collects a courier tracking number, a box code and a courier chosen from a list, then submits
 * them through confirmGensBind together with identity details fetched from the server.
 * onCreateView inflates and binds the layout, and markCurrent configures the inputs. markCurrent
 * also reads the card from the activity intent and starts the detail request. loadExpressList then
 * starts the courier-list request. Callbacks are built with this fragment and fill geneId and
 * expressList asynchronously. refreshExpressSpinner copies expressList into the names the spinner
 * shows. A confirm click sends only after geneId has loaded and a courier has been selected.
 */
package com.brarilin.ui.bindgeneivd;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.GeneIDEntity;
import com.brarilin.entity.GeneticCardEntity;
import com.brarilin.entity.GeneticExpressEntity;
import com.brarilin.entity.ServiceConfigItemEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.ServiceConfigCache;
import com.brarilin.ui.dialog.PopTipsDialog;
import com.brarilin.ui.zxing.ZxingLauncher;

import java.util.ArrayList;
import java.util.List;

public class BindGeneReSendFg extends BaseBindGeneFragment{
    public BindGeneReSendFg() {
        super();
        // limit is final, and this constructor is the only place that assigns it, so the value 3
        // holds for the fragment's whole lifetime.
        limit = 3;
    }
    /**
     * The bound fields are null until ButterKnife.bind runs in onCreateView, and null again after
     * onDestroyView.
     */
    @Bind(R.id.ed_scanexpresscode)   EditText ed_scanexpresscode; //快递单号
    @Bind(R.id.ed_scancode)   EditText edScancode; // 条形码 box ID
    @Bind(R.id.tv_resend_name)  TextView username_tv;
    @Bind(R.id.tv_resend_number)  TextView callnumber_tv;
    @Bind(R.id.tv_resend_idcard)  TextView idcard_tv;
    @Bind(R.id.tv_resend_idtype)  TextView idtype_tv;
    @Bind(R.id.import_expressother)  RelativeLayout expressother_layout;
    @Bind(R.id.ed_scanexpresscodeother) EditText scanexpresscodeother_et;
    @Bind(R.id.tv_resend_confirm) LinearLayout confirm_bt;
    @Bind(R.id.spinner_import_express) Spinner spinnerexpress;
    @Bind(R.id.wrong_ll) LinearLayout wrongLl;
    @Bind(R.id.wrong_txt)TextView wrongTxt;
    @Bind(R.id.wong_ll_ex)LinearLayout wongLlEx;
    @Bind(R.id.dial_underline) TextView dialUnderline;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        final View view = inflater.inflate(R.layout.genetic_resend_layout, container, false);
        ButterKnife.bind(this, view);
        // markCurrent dereferences the bound views, so it must follow bind. It also creates
        // expressAdapter, which refreshExpressSpinner needs, before the courier-list request
        // starts.
        markCurrent();
        loadExpressList();
        return view;
    }

    private ArrayAdapter<String> expressAdapter;
    /**
     * The adapter holds this exact list instance, so refreshExpressSpinner refills it in place
     * instead of replacing it. Position n here matches position n in expressList.
     */
    private List<String> expressNames = new ArrayList<>();
    List<GeneticExpressEntity> expressList = new ArrayList<>();
    private PopTipsDialog tipsDialog;
    private GeneticCardEntity geneticCard;
    private void markCurrent() {
        ed_scanexpresscode.setHint(R.string.gene_express_hint);
        // setMaxEms limits the field's width to 18 ems, not the number of characters that can be
        // typed.
        ed_scanexpresscode.setMaxEms(18);
        edScancode.setHint(R.string.gene_id_hint);
        edScancode.setMaxEms(18);

        // If the intent has no "gene_entity" extra, geneticCard stays null, the name is not set
        // and no detail request is sent.
        geneticCard = (GeneticCardEntity) this.getActivity().getIntent().getSerializableExtra("gene_entity");
        notifyListener();

        expressAdapter = new ExpressSpinnerAdapter(this, getActivity(), R.layout.spinner_select_item, expressNames);
        expressAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerexpress.setAdapter(expressAdapter);

        spinnerexpress.setOnItemSelectedListener(new SpinnerSelectedListener());
        // One dialog is created here and shown again on each qualifying spinner selection.
        tipsDialog = PopTipsDialog.newKnowDialog();
        tipsDialog.setMessage(getResources().getString(R.string.gene_other_express));
        spinnerexpress.setOnTouchListener(new HideKeyboardTouchListener(this));

        dialUnderline.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        dialUnderline.getPaint().setAntiAlias(true);

        ed_scanexpresscode.addTextChangedListener(new ExpressCodeTextWatcher(this));
        edScancode.addTextChangedListener(new GeneIdTextWatcher(this));
        // Only the first alert entry is read, and only a non-empty description replaces
        // serviceDesc; otherwise serviceDesc stays null.
        List<ServiceConfigItemEntity> serviceConfigItemEntityList = ServiceConfigCache.getInstance().getLogisticAlert();
        if (null != serviceConfigItemEntityList && serviceConfigItemEntityList.size() > 0) {
            ServiceConfigItemEntity entity = serviceConfigItemEntityList.get(0);
            if (!TextUtils.isEmpty(entity.getServiceDesc())) {
                serviceDesc = entity.getServiceDesc();

            }
        }
        // This call runs on every path, so the message row is made visible even when serviceDesc
        // is null. A TextView given null shows empty text.
        showServiceHint();
    }
    private void notifyListener() {
        if (null != geneticCard) {
            username_tv.setText(geneticCard.getUserName());
            loadGeneInfo();
        }
    }
    private void loadExpressList() {
        ApiSender.getInstance().getLogisticsList(new ExpressListCallback(this));
    }

    /**
     * Names are rebuilt in the order of expressList, which keeps spinner positions valid as
     * indexes into expressList.
     */
    final void refreshExpressSpinner() {
        expressNames.clear();
        for(final GeneticExpressEntity entity : expressList) {
            expressNames.add(entity.getZhName());
        }
        expressAdapter.notifyDataSetChanged();
    }

    private void loadGeneInfo() {
        AppUtils.showLoadingDialog(getActivity(), getString(R.string.jjk_dialogue_loading_str));
        ApiSender.getInstance().getGensBindInfo(new GeneIdResultCallback(this), geneticCard.getId());
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and clears the fields set by ButterKnife.bind.
        ButterKnife.unbind(this);
    }

    /**
     * Each scan launch gets its own callback built with this fragment, one for the express number
     * and one for the box code.
     */
    @OnClick(R.id.img_startscan_express) public void scanExpressBarCode() {
        ZxingLauncher.launch(getActivity(), new ExpressCodeScanCallback(this));
    }

    @OnClick(R.id.img_startscan_barcode) public void scanBarCode() {
        ZxingLauncher.launch(getActivity(), new ScanCodeFillCallback(this));
    }

    GeneIDEntity geneId;
    GeneticExpressEntity selectedExpress;


    // 提交重试
    @OnClick(R.id.tv_resend_confirm) public void onClickConfrimBt() {
        // The express number is checked before the box code, so only the first missing one is
        // reported. Without a loaded geneId or a selected courier the click is ignored silently.
        if (TextUtils.isEmpty(ed_scanexpresscode.getText())) {
            Toast.makeText(getActivity(), getString(R.string.gene_express_empty), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(edScancode.getText())) {
            Toast.makeText(getActivity(), getString(R.string.gene_code_empty), Toast.LENGTH_SHORT).show();
        } else if (null != geneId && null != selectedExpress) {
            // No loading dialog is shown here. userSex must be a numeric string, or Integer.valueOf
            // throws.
            ApiSender.getInstance().confirmGensBind(geneId.getId(), geneId.getUserName(), Integer.valueOf(geneId.getUserSex()),
                    geneId.getUserNation(), geneId.getUserAge(),"" + geneId.getIdType(), geneId.getIdNo(), geneId.getPhoneNumber()
                    , "" + edScancode.getText(), "" + ed_scanexpresscode.getText(), selectedExpress.getId(), 0, new BindResultCallback(BindGeneReSendFg.this));
        }
    }
    /**
     * Unlike the click handler, this path checks nothing. geneticCard, geneId and selectedExpress
     * must all be non-null, and userSex must be numeric. It takes the bind id from geneticCard and
     * reports through ResendResponseCallback.
     */
    final void resubmit() {
        AppUtils.showLoadingDialog(getActivity(), getString(R.string.jjk_dialogue_loading_str));
        ApiSender.getInstance().confirmGensBind(geneticCard.getId(), geneId.getUserName(), Integer.valueOf(geneId.getUserSex()),
                geneId.getUserNation(), geneId.getUserAge(), "" + geneId.getIdType(), geneId.getIdNo(), geneId.getPhoneNumber()
                , edScancode.getText().toString(), ed_scanexpresscode.getText().toString(), selectedExpress.getId(), 0, new ResendResponseCallback(this));
    }
    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // position indexes the adapter over expressNames, which mirrors expressList, so the
            // same index picks the matching entity.
            selectedExpress = expressList.get(position);
            // Every selection of an entry whose id equals "1000" shows the dialog again, and that
            // entry is still stored as selectedExpress.
            if ("1000".equals(selectedExpress.getId())) {
                tipsDialog.show(getActivity());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
    private int counter = 0;

    private String serviceDesc;
    /**
     * After this call wrongLl is visible and wongLlEx is gone, so only one of the two rows shows.
     */
    void showWrongMessage(String msg) {
        wrongTxt.setText(msg);
        wrongLl.setVisibility(View.VISIBLE);
        wongLlEx.setVisibility(View.GONE);
    }
    final void showServiceHint() {
        showWrongMessage(serviceDesc);
    }
    /**
     * The call is made only while isActive() returns true; otherwise the click does nothing.
     */
    @OnClick(R.id.dial_underline)
    public void dialtoCustomService() {
        if(isActive()) {
            AppUtils.showMedicalRecordServiceCall(getActivity());
        }
    }
    private final int limit;
}
