/*
 * Hosts the coupon screens. Static factories build launch intents tagged with an "open_intent"
 * extra, and onCreate reads that tag once and hands the chosen CouponFragment to onSelect, which
 * places it in R.id.fragment_container. Fragments call back through the CouponListener methods:
 * onMessage sets the title bar and onSelect moves to another fragment. The activity registers
 * itself with CouponFragment.attach in onCreate and onResume, and removes itself with detach in
 * onDestroy.
 */
package com.brarilin.ui.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.CouponEntity;
import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.middleware.utils.KeyboardUtils;
import com.brarilin.ui.BaseActivity;

public class CouponActivity extends BaseActivity implements CouponFragment.CouponListener {

    @Bind(R.id.tv_topview_title)
    protected TextView mTilteView;

    /**
     * Builds the intent for the plain list of the user's coupons; dispatchIntent maps its tag to
     * CouponAllListFragment.
     */
    public static Intent createAllCouponIntent(Context context){
        Intent intent = new Intent(context,CouponActivity.class);
        intent.putExtra("open_intent","all_coupon");
        return intent;
    }
    /**
     * 从购物车提交点击 "使用优惠券" 后的activity
     */
    public static Intent createUseCouponShopCartIntent(Context context,ShopCartWrapEntity shopCartWrapEntity){
        // The "open_intent" value and the extra keys must match the strings read back in
        // dispatchIntent, or no fragment is shown.
        Intent intent = new Intent(context,CouponActivity.class);
        intent.putExtra("open_intent","use_coupon_shopcat");
        intent.putExtra("shop_cart_wrap_entity",shopCartWrapEntity);
        return intent;
    }

    /**
     * 从提交订单点击 "使用优惠券" 后的activity
     */
    public static Intent createUseCouponOrderIntent(Context context,String orderMoney,CouponEntity couponSelect){
        // Both values are handed on unchanged to CouponSelectListFragment.newOrderInstance, with
        // the order money kept as a string.
        Intent intent = new Intent(context,CouponActivity.class);
        intent.putExtra("open_intent","use_coupon_order");
        intent.putExtra("order_money",orderMoney);
        intent.putExtra("coupon_select",couponSelect);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CouponFragment.attach(this);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        // On recreation the fragment manager restores the fragments it already held, so
        // dispatching again would add a second copy of the first fragment.
        if (savedInstanceState == null) {
            dispatchIntent(getIntent());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CouponFragment.attach(this);
    }

    @Override
    protected void onDestroy() {
        CouponFragment.detach(this);
        super.onDestroy();
    }

    private void dispatchIntent(Intent intent){
        String openIntent = intent.getStringExtra("open_intent");
        // A missing or unknown tag matches no branch and leaves the container empty; the null
        // checks keep a missing extra from throwing.
        if(openIntent != null && openIntent.equals("all_coupon")){
            onSelect(null,CouponAllListFragment.newInstance());
        }else if(openIntent != null && openIntent.equals("use_coupon_shopcat")){
            ShopCartWrapEntity wrapEntity = (ShopCartWrapEntity) intent.getSerializableExtra("shop_cart_wrap_entity");
            onSelect(null,CouponSelectListFragment.newShopCartInstance(wrapEntity));
        }else if(openIntent != null && openIntent.equals("use_coupon_order")){
            String orderMoney = intent.getStringExtra("order_money");
            CouponEntity selectCoupon = (CouponEntity) intent.getSerializableExtra("coupon_select");
            onSelect(null,CouponSelectListFragment.newOrderInstance(orderMoney,selectCoupon));
        }
    }

    @Override
    public void onMessage(String message) {
        mTilteView.setText(message);
    }

    /**
     *
     * @param cur null表示从activity 直接添加
     * @param target 要显示的fragment
     */
    @Override
    public void onSelect(CouponFragment cur, CouponFragment target) {
        // The keyboard is hidden first so input opened by the outgoing fragment does not stay over
        // the new one.
        KeyboardUtils.hideKeyboard(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // With a current fragment, the old one is hidden rather than removed so its state
        // survives, and the step goes on the back stack so Back reverses it. The first fragment is
        // added without a back stack entry.
        if( null != cur ){
            if(target.isAdded()){
                transaction.hide(cur).show(target).isEmpty();
            }else{
                transaction.hide(cur).add(R.id.fragment_container,target);
            }
            transaction.addToBackStack((String) null);
        }else{ // 顶层添加fragment
            // The isAdded check keeps a repeated call from adding the same fragment instance
            // twice.
            if(!target.isAdded()){
                transaction.add(R.id.fragment_container, target);
            }
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        try {
            // Pops one step when the queried fragment manager has back stack entries, and
            // otherwise falls back to the default Back behaviour; any exception from either path
            // is discarded.
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
        }
    }
}
