/*
 * Shows the user's health consulting services and lets them call a doctor through one of them.
 * Products are fetched into products each time the screen resumes. The detail area is filled by
 * showProductInfo, which starts out in a "to buy" state. Tapping the dial row acts on
 * selectedProduct: with no calls left it opens the purchase page, otherwise it asks for
 * confirmation. contactDoctor then places the call request.
 */
package com.brarilin.ui.health;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.adapter.ReportAnalysisAdapter;
import com.brarilin.entity.ProductEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.widgets.FixedHighListView;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.dialog.PopTipsDialog;
import com.brarilin.ui.jjkproduct.JJKProductActivity;

import java.util.ArrayList;
import java.util.List;

public class ConsultDoctorActivity extends BaseActivity {

    @Bind( R.id.tv_topview_title )
    TextView mTvTopviewTitle;

    @Bind( R.id.tv_consult_doctor_name )
    TextView mTvConsultName;

    @Bind( R.id.ll_consult_doctor_dial )
    LinearLayout mLlConsultDial;

    @Bind( R.id.tv_consult_doctor_dial )
    TextView mTvConsultDial;

    @Bind( R.id.tv_consult_count )
    TextView mTvConsultCount;

    @Bind( R.id.tv_consult_desc )
    TextView mTvConsultDesc;

    @Bind( R.id.tv_consult_period )
    TextView mTvConsultPeriod;

    @Bind( R.id.lv_consult_list )
    FixedHighListView mLvConsultList;

    /**
     * Read from the "product_id" extra in initViews.
     */
    String productId;
    ReportAnalysisAdapter adapter;
    List<ProductEntity.ProductListEntity> products = new ArrayList<ProductEntity.ProductListEntity>();
    ProductEntity.ProductListEntity selectedProduct;//当前选中的项

    private PopTipsDialog tipsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_consult_doctor );
        ButterKnife.bind( this );
        initViews();
    }

    /**
     * Reloading on every resume lets service counts reflect changes made elsewhere, such as a
     * purchase made on the product page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadProducts();
    }

    private void initViews(){
        mTvTopviewTitle.setText( this.getString(R.string.health_consult_doctor) );
        productId = getIntent().getStringExtra("product_id");
        adapter = new ReportAnalysisAdapter(this,products);
        mLvConsultList.setAdapter( adapter );
        mLvConsultList.setOnItemClickListener( new ConsultDoctorItemClickListener( this ) );
        // Starts with the empty state: no description or period, and a "to buy" prompt.
        showProductInfo( null );
        tipsDialog = PopTipsDialog.newConfirmDialog();
    }

    private void loadProducts(){
        // Asks for the first 20 services. ProductListCallback receives the reply.
        ApiSender.getInstance().getUserHealthServices(0, 20, new ProductListCallback( this ) );
    }

    /**
     * With null, the name and dial texts keep whatever they showed before. With a product, any
     * positive service count clears the count label, while 0 or less shows the "to buy" text.
     */
    void showProductInfo(ProductEntity.ProductListEntity entity) {
        if( entity == null ){
            mTvConsultDesc.setText( "" );
            mTvConsultPeriod.setText("");
            mTvConsultCount.setText(R.string.to_buy);
        }else{
            mTvConsultName.setText( entity.getName() );
            mTvConsultDesc.setText( entity.getDescription() );
            mTvConsultPeriod.setText(entity.getStartTime() + "-" + entity.getEndTime());
            mTvConsultDial.setText(R.string.health_consult_expert_doctor);
            if (entity.getServiceCount()>0) {
                mTvConsultCount.setText("");
            }else {
                mTvConsultCount.setText(R.string.to_buy);
            }
        }
    }

    @OnClick( R.id.ll_consult_doctor_dial )
    void showConfirmDialog(){
        if( selectedProduct != null ){
            if( selectedProduct.getServiceCount() <= 0 ){//余额是0,调到购买页面
                JJKProductActivity.startIntroduceById( this, selectedProduct.getId() + "", 1 );
            }else{//余额不为0,弹框确认
                tipsDialog.setMessage(getResources().getString(R.string.consult_doctor_confirm_tips, selectedProduct.getName()));
                tipsDialog.setConfirmListener( new ConsultDoctorPopTipsCallback( this ) );
                tipsDialog.show( this );
            }
        }
    }

    /**
     * Reads selectedProduct without a null check, so it must be set before this runs. The toast
     * appears before the request is sent.
     */
    public void contactDoctor(){
        AppUtils.showToast( this, "正在联系医生,请稍后..." );
        ApiSender.getInstance().callHealthService(selectedProduct.getProductCode(), UserEntity.getInstance().getmNumber(), new BaseCommonResultCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Fields are nulled after the superclass's onDestroy.
        super.onDestroy();
        ButterKnife.unbind( this );
    }
}
