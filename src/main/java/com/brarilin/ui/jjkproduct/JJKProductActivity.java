/*
 * Hosts product fragments in one container and picks the first one from the launching intent. A
 * serialized product opens the introduce fragment, a bare id starts a product-detail request, and
 * booking opens the booking fragment. The static create methods build these intents and the start
 * methods launch them. The activity is registered with BaseProductFragment from onCreate to
 * onDestroy, its callback methods update the top bar, and switchFragment hides one fragment while
 * it shows or adds the next.
 */
package com.brarilin.ui.jjkproduct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.ProductEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.KeyboardUtils;
import com.brarilin.ui.StatusBarActivity;

public class JJKProductActivity extends StatusBarActivity implements BaseProductFragment.FragmentCallback {

    @Bind(R.id.tv_topview_title)
    protected TextView mTilteView;
    @Bind(R.id.iv_cart)
    protected View ivCart;
    @Bind(R.id.cart_view)
    protected View cartView;

    /**
     * Set by handleIntent only when the intent carries a serialized product; otherwise it stays
     * null here, and getProduct hands out whatever it holds.
     */
    ProductEntity.ProductListEntity product;
    int sourceType;

    /**
     * Kept as a string: either the key_product_id extra or the serialized product's id turned into
     * text.
     */
    private String productId;

    public static void startBooking(Context packageContext, String appointCode) {
        Intent intent = createBookingIntent(packageContext, appointCode);
        packageContext.startActivity(intent);
    }

    public static Intent createBookingIntent(Context packageContext, String appointCode) {
        Intent intent = new Intent(packageContext, JJKProductActivity.class);
        intent.putExtra("open_intent", "booking");
        intent.putExtra("appointcode", appointCode);
        return intent;
    }

    public static void startIntroduce(Context packageContext, ProductEntity.ProductListEntity product, int sourceType) {
        Intent intent = createIntroduceIntent(packageContext, product, sourceType);
        packageContext.startActivity(intent);
    }

    /**
     * The product goes in as a Serializable extra, and its presence alone decides the introduce
     * path in handleIntent, whatever open_intent says.
     */
    public static Intent createIntroduceIntent(Context packageContext, ProductEntity.ProductListEntity product, int sourceType) {
        Intent intent = new Intent(packageContext, JJKProductActivity.class);
        intent.putExtra("open_intent", "introduce");
        intent.putExtra("key_product", product);
        intent.putExtra("key_source", sourceType);
        return intent;
    }

    public static void startIntroduceById(Context packageContext, String productId, int sourceType) {
        Intent intent = createIntroduceByIdIntent(packageContext, productId, sourceType);
        packageContext.startActivity(intent);
    }

    public static Intent createIntroduceByIdIntent(Context packageContext, String productId, int sourceType) {
        Intent intent = new Intent(packageContext, JJKProductActivity.class);
        intent.putExtra("open_intent", "introduce_by_id");
        intent.putExtra("key_product_id", productId);
        intent.putExtra("key_source", sourceType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before any fragment is added below, and removed again in onDestroy.
        BaseProductFragment.bindActivity(this);

        setContentView(R.layout.activity_product);
        ButterKnife.bind(this);

        // These run after ButterKnife.bind so the title view is bound; the bar starts with an
        // empty title and the finish view hidden.
        onTitleChanged("");
        onEmptyChanged(false);

        handleIntent(getIntent());
    }

    private void handleIntent(Intent data) {
        sourceType = data.getIntExtra("key_source", 1);
        BaseProductFragment fragment;
        // A serialized product wins over open_intent; for a product with id 42, productId becomes
        // "42" and the introduce fragment gets the source type.
        if(data != null && data.getSerializableExtra("key_product") != null){
            product = (ProductEntity.ProductListEntity)data.getSerializableExtra("key_product");
            productId = "" + product.getId();
            fragment = ProductIntroduceFragment.newInstance(sourceType);
            switchFragment(null, fragment);
        }else {
            String intent = data.getStringExtra("open_intent");
            // A missing or unknown open_intent adds no fragment, leaving the container empty.
            if(intent != null) {
                switch(intent){
                    case "introduce_by_id":
                        productId = data.getStringExtra("key_product_id");
                        // No fragment is added here; the detail request's result goes to a
                        // ProductDetailCallback holding this activity.
                        loadProductById();
                        break;
                    case "booking":
                        // Booking hides both cart views, then shows the booking fragment, with the
                        // appointment code as its argument only when one was supplied.
                        ivCart.setVisibility(View.GONE);
                        cartView.setVisibility(View.GONE);
                        String appointCode = data.getStringExtra("appointcode");
                        if(appointCode != null) {
                            fragment = new ProductBookingFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("appointcode", appointCode);
                            fragment.setArguments(bundle);
                            switchFragment(null, fragment);
                        }else {
                            fragment = new ProductBookingFragment();
                            switchFragment(null, fragment);
                        }
                        break;
                }
            }
        }
    }

    private void loadProductById() {
        ApiSender.getInstance().getProductDetail(this, productId, new ProductDetailCallback(this));
    }

    public ProductEntity.ProductListEntity getProduct() {
        return product;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseProductFragment.unbindActivity(this);
    }

    @Override
    public void onTitleChanged(String title) {
        if(mTilteView != null) mTilteView.setText(title);
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        // The view is looked up on each call and used without a null check, so the layout must
        // contain the id; the flag only switches between VISIBLE and GONE.
        findViewById(R.id.iv_share_button).setVisibility(loading? View.VISIBLE:View.GONE);
    }

    @Override
    public void onEmptyChanged(boolean empty) {
        findViewById(R.id.tv_finish).setVisibility(empty? View.VISIBLE:View.GONE);
    }

    @Override
    public void onErrorChanged(boolean error) {
        findViewById(R.id.iv_back).setVisibility(error? View.VISIBLE:View.GONE);
    }

    /**
     * Used both for the first screen, where from is null, and for later navigation. An already
     * added target is shown instead of being added again. The extra call on the transaction
     * after that is made only when a fragment is being left.
     */
    public void switchFragment(BaseProductFragment from, BaseProductFragment to) {
        KeyboardUtils.hideKeyboard(this);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if(from != null) ft.hide(from);

        if(to.isAdded()) ft.show(to);
        else ft.add(R.id.product_container, to);

        // A back-stack entry lets the back action undo this switch and show the hidden fragment
        // again; the first add gets none, so back never empties the container.
        if(from!=null) ft.addToBackStack((String) null);
        ft.commit();
    }

    @OnClick(R.id.iv_back)
    public void onClickLeft() {
        // While BaseProductFragment reports a current fragment, going back is left to it;
        // otherwise the activity's own back action runs.
        if(BaseProductFragment.getCurrent() != null) BaseProductFragment.goBackIfAttached();
        else onBackPressed();
    }

}
