package com.brarilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brarilin.entity.ProductEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.EmptyNetCallback;
import com.brarilin.middleware.widgets.xlistview.XListView;
import com.brarilin.ui.common.ShareFragment;
import com.brarilin.ui.customviews.shop.ShopLimitBuyView;
import com.brarilin.ui.jjkproduct.JJKProductActivity;
import com.brarilin.ui.jjkproduct.JJKProductPayActivity;
import com.brarilin.ui.jjkproduct.ProductListActivity;
import com.brarilin.ui.jjkproduct.ShopCartActivity;
import com.brarilin.ui.jjkproduct.ShopCartManager;
import com.brarilin.ui.navifragment.ShopFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The shop: mall home, product list and detail, cart, order confirmation, recheck purchase, nearby branches. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        TestSupport.logIn();
        // The server keeps the cart between tests; each test starts with an empty one.
        final boolean[] done = new boolean[1];
        ApiSender.getInstance().removeCartItem("101,102,201,301", new EmptyNetCallback() {
            @Override
            public void onSuccess(String json) {
                ShopCartManager.getInstance().updateItems(null);
                done[0] = true;
            }
        });
        TestSupport.idleUntil(() -> done[0]);
    }

    private static Intent next(final Activity from) throws Exception {
        final Intent[] next = new Intent[1];
        TestSupport.idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JJKProductActivity productById(String id) throws Exception {
        Intent intent = JJKProductActivity.createIntroduceByIdIntent(JJKApplication.getContext(), id, 1);
        final JJKProductActivity activity = Robolectric.buildActivity(JJKProductActivity.class, intent).setup().get();
        TestSupport.idleUntil(() -> activity.findViewById(R.id.tv_introduce_buy) != null);
        return activity;
    }

    @Test
    public void mallHomeShowsTilesAndLimitBuyCountdownAndOpensProducts() throws Exception {
        Intent intent = new Intent(JJKApplication.getContext(), JJKActivity.class).putExtra("open_activity_key", 1);
        final JJKActivity main = Robolectric.buildActivity(JJKActivity.class, intent).setup().get();
        final ListView list = (ListView) main.findViewById(R.id.lv_product_list);
        TestSupport.idleUntil(() -> find(list, ShopLimitBuyView.class) != null
                && "23".equals(((TextView) list.findViewById(R.id.tv_limit_hour)).getText().toString()));
        ShopLimitBuyView limitBuy = find(list, ShopLimitBuyView.class);
        assertEquals("限时抢购", ((TextView) limitBuy.findViewById(R.id.tv_title)).getText().toString());
        limitBuy.findViewById(R.id.rl_root).performClick();
        Intent product = next(main);
        assertEquals(JJKProductActivity.class.getName(), product.getComponent().getClassName());
        View subCategory = null;
        for (int i = 0; subCategory == null; i++) {
            subCategory = list.getAdapter().getView(i, null, list).findViewById(R.id.iv_a);
        }
        subCategory.performClick();
        assertEquals(ProductListActivity.class.getName(), next(main).getComponent().getClassName());
    }

    private static String titles(Activity activity) {
        ListAdapter adapter = find(activity.getWindow().getDecorView(), XListView.class).getAdapter();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof ProductEntity.ProductListEntity) {
                titles.append(((ProductEntity.ProductListEntity) adapter.getItem(i)).getId()).append(' ');
            }
        }
        return titles.toString().trim();
    }

    @Test
    public void productListFiltersByTypeAndPeopleAndListsTheProductsOfACoupon() throws Exception {
        final ProductListActivity filtered = Robolectric.buildActivity(ProductListActivity.class,
                ProductListActivity.createIntentForSubType(JJKApplication.getContext(), "1", "2")).setup().get();
        TestSupport.idleUntil(() -> titles(filtered).equals("102"));
        final ProductListActivity ofCoupon = Robolectric.buildActivity(ProductListActivity.class,
                ProductListActivity.createIntent(JJKApplication.getContext(), false, "c1")).setup().get();
        TestSupport.idleUntil(() -> titles(ofCoupon).equals("102 201"));
    }

    @Test
    public void productDetailAddsToCartSharesOpensCartAndBuysNow() throws Exception {
        final JJKProductActivity detail = productById("101");
        assertEquals("入职体检套餐", ((TextView) detail.findViewById(R.id.tv_topview_title)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.cart_view).getVisibility());
        detail.findViewById(R.id.tv_introduce_shoppingcart).performClick();
        TestSupport.idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_num)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cart_view).getVisibility());

        detail.findViewById(R.id.ll_share).performClick();
        TestSupport.idleUntil(() -> detail.getSupportFragmentManager().findFragmentByTag(ShareFragment.TAG) != null);

        detail.findViewById(R.id.iv_cart).performClick();
        assertEquals(ShopCartActivity.class.getName(), next(detail).getComponent().getClassName());

        detail.findViewById(R.id.tv_introduce_buy).performClick();
        Intent pay = next(detail);
        assertEquals(JJKProductPayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }
}
