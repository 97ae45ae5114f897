/*
 * Drives the shop screens under Robolectric with native graphics, logged in after a singleton
 * reset. Each test builds an activity with Robolectric.buildActivity, taps views, and waits with
 * TestSupport.idleUntil for asynchronous loads. It follows each navigation by popping the intent
 * that the activity started, through its shadow. Helpers walk the view tree for widgets of a type,
 * find a cart item by product id, and feed a picker's result back to the screen that asked for it.
 * The prices share one catalogue: 101 costs 199, 201 costs 599, and 102 costs 899 (1697 − 199 −
 * 599).
 */
package com.brarilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.webkit.WebView;
import android.widget.TextView;

import com.brarilin.entity.CheckUnitEntity;
import com.brarilin.entity.CouponEntity;
import com.brarilin.entity.InvoiceInfoEntity;
import com.brarilin.entity.ProductEntity;
import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.entity.UserAddressEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.database.UserAddressDao;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.SchemeRouter;
import com.brarilin.middleware.widgets.xlistview.XListView;
import com.brarilin.ui.common.ShareFragment;
import com.brarilin.ui.coupon.CouponActivity;
import com.brarilin.ui.customviews.shop.ShopCartItemView;
import com.brarilin.ui.customviews.shop.ShopCategoryItemView;
import com.brarilin.ui.customviews.shop.ShopLimitBuyView;
import com.brarilin.ui.jjkproduct.JJKProductActivity;
import com.brarilin.ui.jjkproduct.JJKProductPayActivity;
import com.brarilin.ui.jjkproduct.MidSaleModuleActivity;
import com.brarilin.ui.jjkproduct.ProductListActivity;
import com.brarilin.ui.jjkproduct.ShopCartActivity;
import com.brarilin.ui.jjkproduct.ShopCartManager;
import com.brarilin.ui.jjkproduct.UnitListActivity;
import com.brarilin.ui.customviews.OrderProductView;
import com.brarilin.ui.order.OrderActivity;
import com.brarilin.ui.order.SelectPayActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The shop: mall home, product list and detail, cart, order confirmation, recheck purchase, nearby branches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopTest {
    @Before
    public void setUp() throws Exception {
        // The reset comes before logIn, so the fresh login is not wiped by it.
        TestSupport.resetSingletons();
        TestSupport.logIn();
    }

    private static Intent next(final Activity from) throws Exception {
        final Intent[] next = new Intent[1];
        // Assigning inside the lambda keeps the popped intent, because the array is the only way
        // the lambda can hand it back. Each call consumes one intent, so a second next() on the
        // same activity waits for the following launch.
        TestSupport.idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** ButterKnife's click listeners take no click until the main looper has run the last one's re-enable. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> List<T> findAll(View root, Class<T> type, List<T> found) {
        // The walk is depth-first and pre-order: a match is added before its children are visited,
        // so results follow layout order. A matching ViewGroup is still searched for nested
        // matches.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                findAll(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        // The caller supplies the list, which lets a polling condition clear and refill the same
        // list on each try, as the order test does.
        return found;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        List<T> found = findAll(root, type, new ArrayList<T>());
        // Returns the first match in that order, or null, so wait conditions can test for a view
        // that is not inflated yet.
        return found.isEmpty() ? null : found.get(0);
    }

    private static JJKProductActivity productById(String id) throws Exception {
        Intent intent = SchemeRouter.createUrlIntent(JJKApplication.getContext(), "jjk://product/" + id, "1");
        final JJKProductActivity activity = Robolectric.buildActivity(JJKProductActivity.class, intent).setup().get();
        // The buy button only exists once the page has loaded, so the wait is on it.
        TestSupport.idleUntil(() -> activity.findViewById(R.id.tv_introduce_buy) != null);
        return activity;
    }

    @Test
    public void mallHomeShowsTilesAndLimitBuyCountdownAndOpensProducts() throws Exception {
        Intent intent = new Intent(JJKApplication.getContext(), JJKActivity.class).putExtra("open_activity_key", 1);
        final JJKActivity main = Robolectric.buildActivity(JJKActivity.class, intent).setup().get();
        final ListView list = (ListView) main.findViewById(R.id.lv_product_list);
        // The limit-buy block arrives asynchronously and its hour field is filled by the
        // countdown, so the test waits for both the view and the value 23 before reading.
        TestSupport.idleUntil(() -> find(list, ShopLimitBuyView.class) != null
                && "23".equals(((TextView) list.findViewById(R.id.tv_limit_hour)).getText().toString()));
        ShopLimitBuyView limitBuy = find(list, ShopLimitBuyView.class);
        assertEquals("限时抢购", ((TextView) limitBuy.findViewById(R.id.tv_title)).getText().toString());
        click(limitBuy.findViewById(R.id.rl_root));
        Intent product = next(main);
        // Tapping the block opens the detail page, and the product passed as key_product is 102.
        assertEquals("102", ((ProductEntity.ProductListEntity) product.getSerializableExtra("key_product")).getId());
        // Every category of the row is on screen and opens its own list.
        TestSupport.screen(main, "mall-home");
        List<ShopCategoryItemView> tiles = findAll(list, ShopCategoryItemView.class, new ArrayList<ShopCategoryItemView>());
        assertEquals(3, tiles.size());
        for (int i = 0; i < tiles.size(); i++) {
            // Each of the three tiles must have a visible rectangle on screen. Tile i must open a
            // list with product_type i + 1, so the first tile sends 1.
            assertTrue(tiles.get(i).getGlobalVisibleRect(new Rect()));
            click(tiles.get(i).findViewById(R.id.rl_root));
            assertEquals(String.valueOf(i + 1), next(main).getStringExtra("product_type"));
        }
        View subCategory = null;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View section = list.getAdapter().getView(i, null, list);
            // Rows are built fresh with a null convertView. The ternary keeps the first section
            // that holds an iv_a image, so later sections cannot replace it.
            subCategory = subCategory != null ? subCategory : section.findViewById(R.id.iv_a);
        }
        click(subCategory);
        // That sub-category image opens a list with product_type_sub 1.
        assertEquals("1", next(main).getStringExtra("product_type_sub"));
        click(main.findViewById(R.id.iv_cart));
        assertEquals(ShopCartActivity.class.getName(), next(main).getComponent().getClassName());
    }

    private static String ids(Activity activity) {
        // Reads the screen's first XListView and skips adapter items that are not
        // ProductListEntity. It returns their ids in adapter order, joined by single spaces, with
        // trim() dropping the last one.
        ListAdapter adapter = find(activity.getWindow().getDecorView(), XListView.class).getAdapter();
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof ProductEntity.ProductListEntity) {
                ids.append(((ProductEntity.ProductListEntity) adapter.getItem(i)).getId()).append(' ');
            }
        }
        return ids.toString().trim();
    }

    @Test
    public void productListFiltersByTypeAndPeopleAndListsTheProductsOfACoupon() throws Exception {
        final ProductListActivity filtered = Robolectric.buildActivity(ProductListActivity.class,
                ProductListActivity.createIntentForSubType(JJKApplication.getContext(), "1", "2")).setup().get();
        // With sub-type arguments 1 and 2, only product 102 is listed. The list loads
        // asynchronously, hence the wait.
        TestSupport.idleUntil(() -> ids(filtered).equals("102"));
        // The filter menu's lists: type, people, price; price "high to low" drops the people filter.
        ListView prices = findAll(filtered.getWindow().getDecorView(), ListView.class, new ArrayList<ListView>()).get(3);
        // The price list is the fourth ListView in tree order. performItemClick needs no view, and
        // picking item 1 reloads the list with 102 ahead of 101.
        prices.performItemClick(null, 1, 1);
        TestSupport.idleUntil(() -> ids(filtered).equals("102 101"));
        final ProductListActivity ofCoupon = Robolectric.buildActivity(ProductListActivity.class,
                ProductListActivity.createIntent(JJKApplication.getContext(), false, "c1")).setup().get();
        // With the coupon id c1, the list holds exactly the products that coupon covers: 102 and
        // 201.
        TestSupport.idleUntil(() -> ids(ofCoupon).equals("102 201"));
    }

    @Test
    public void productDetailAddsToCartSharesOpensCartAndBuysNow() throws Exception {
        final JJKProductActivity detail = productById("101");
        assertEquals("入职体检套餐", ((TextView) detail.findViewById(R.id.tv_topview_title)).getText().toString());
        // Before anything is added, the cart badge is hidden. After the add succeeds, it shows 1
        // and is visible.
        assertEquals(View.GONE, detail.findViewById(R.id.cart_view).getVisibility());
        click(detail.findViewById(R.id.tv_introduce_shoppingcart));
        TestSupport.idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_num)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cart_view).getVisibility());

        click(detail.findViewById(R.id.ll_share));
        TestSupport.idleUntil(() -> detail.getSupportFragmentManager().findFragmentByTag(ShareFragment.TAG) != null);
        click(detail.getSupportFragmentManager().findFragmentByTag(ShareFragment.TAG).getView().findViewById(R.id.share_to_weixin_friends));
        // Without WeChat installed, the share tap sends nothing and only shows this toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // With WeChat there, the product's own name and summary are shared.
        WXAPIFactory.setWXAppInstalled(true);
        // The list size before sharing is the index the new request lands at, so requests sent
        // earlier do not disturb the check.
        int sent = WXAPIFactory.getSentRequests().size();
        click(detail.findViewById(R.id.ll_share));
        TestSupport.idleUntil(() -> detail.getSupportFragmentManager().findFragmentByTag(ShareFragment.TAG) != null);
        click(detail.getSupportFragmentManager().findFragmentByTag(ShareFragment.TAG).getView().findViewById(R.id.share_to_weixin_friends));
        WXMediaMessage message = ((SendMessageToWX.Req) WXAPIFactory.getSentRequests().get(sent)).message;
        // Joining the title and description with one space checks both in a single assertion.
        assertEquals("入职体检套餐 基础体检项目", message.title + " " + message.description);

        click(detail.findViewById(R.id.iv_cart));
        assertEquals(ShopCartActivity.class.getName(), next(detail).getComponent().getClassName());

        click(detail.findViewById(R.id.tv_introduce_buy));
        Intent pay = next(detail);
        assertEquals(JJKProductPayActivity.class.getName(), pay.getComponent().getClassName());
        // Buy now opens the checkout and also finishes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void appointmentCodeOpensTheBookingPageWithTheCode() throws Exception {
        final JJKProductActivity booking = Robolectric.buildActivity(JJKProductActivity.class,
                JJKProductActivity.createBookingIntent(JJKApplication.getContext(), "AC123")).setup().get();
        // The wait covers both steps: the booking WebView being inflated and its first load being
        // recorded.
        TestSupport.idleUntil(() -> booking.findViewById(R.id.wv_booking) != null
                && shadowOf((WebView) booking.findViewById(R.id.wv_booking)).getLastLoadedUrl() != null);
        String url = shadowOf((WebView) booking.findViewById(R.id.wv_booking)).getLastLoadedUrl();
        // The URL must carry the login token after token= and end with the booking code AC123.
        assertTrue(url, url.startsWith("http://static.health-app.example/zza/index.html?token=")
                && url.endsWith("&requestFlag=app&verifaCode=AC123"));
    }

    private static void addToCart(String... ids) throws Exception {
        for (String id : ids) {
            // Each id is sent as its own add with quantity 1, and the reply is awaited. Adding the
            // same id twice leaves quantity 2, as the order test relies on for 101.
            TestSupport.reply(c -> ApiSender.getInstance().addCartItem(id, "1", "add", 1, c));
        }
    }

    private static ShopCartItemView cartItem(ListView list, String productId) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each adapter row holds its products in ll_container. Rows are rebuilt with a null
            // convertView, and an item is matched by the ShopCartWrapEntity tagged on its
            // checkbox.
            ViewGroup items = (ViewGroup) list.getAdapter().getView(i, null, list).findViewById(R.id.ll_container);
            for (int k = 0; k < items.getChildCount(); k++) {
                ShopCartItemView item = (ShopCartItemView) items.getChildAt(k);
                if (((ShopCartWrapEntity) item.cbSel.getTag()).productId.equals(productId)) {
                    return item;
                }
            }
        }
        // Null means no row holds the product, which the delete step waits for.
        return null;
    }

    /** Opens the cart with these products in it (all ticked). */
    private static ShopCartActivity cartWith(String... ids) throws Exception {
        addToCart(ids);
        final ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class,
                ShopCartActivity.createIntent(JJKApplication.getContext())).setup().get();
        final ListView list = (ListView) cart.findViewById(R.id.lv_cart_list);
        // The items reach the server first, so the cart loads them on start. It is ready once it
        // shows one row per id, before any coupon grouping merges rows.
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == ids.length);
        return cart;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String price(ShopCartActivity cart) {
        // The lookup starts from the bottom bar, so only the total inside it is read.
        return ((TextView) cart.findViewById(R.id.lvbottom_rl).findViewById(R.id.tv_price)).getText().toString();
    }

    /** Answers the screen the app started for a result (coupon, address, invoice pickers). */
    private static void answer(Activity activity, Intent data, int resultCode) {
        // Pops the launch recorded for a result.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The same launch also sits in the plain started queue. Draining it here means a later
        // next() sees only newer launches.
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(request, resultCode, data);
        // Idling lets onActivityResult's work finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }


    @Test
    public void cartGroupsByCouponCountsPricesDeletesAndChecksOut() throws Exception {
        final ShopCartActivity cart = cartWith("101", "102", "201");
        final ListView list = (ListView) cart.findViewById(R.id.lv_cart_list);
        final CheckBox all = (CheckBox) cart.findViewById(R.id.cbselectall);
        // All three items start ticked, so select-all is checked.
        assertTrue(all.isChecked());
        click(cart.findViewById(R.id.lvbottom_rl));
        // A tap on the bottom bar clears select-all and every item's bchecked, so the total reads
        // ¥0.
        assertFalse(all.isChecked() || ((ShopCartWrapEntity) cartItem(list, "201").cbSel.getTag()).bchecked);
        assertEquals("¥0", price(cart));
        click(cartItem(list, "201").cbSel);
        // With only 201 ticked, the total is its price.
        assertEquals("¥599", price(cart));
        click(cart.findViewById(R.id.lvbottom_rl));
        assertTrue(all.isChecked() && ((ShopCartWrapEntity) cartItem(list, "201").cbSel.getTag()).bchecked);
        // A second tap ticks everything again: 199 + 899 + 599 = 1697.
        assertEquals("¥1697", price(cart));
        // The coupon line sits on the group row two parents above the item. For 102's group it
        // offers two coupons.
        assertEquals("2张优惠券可用", ((TextView) ((View) cartItem(list, "102").getParent().getParent())
                .findViewById(R.id.tv_nosel_coupon)).getText().toString());

        click(cartItem(list, "101").ivPlus);
        // Plus on 101 goes through the server, so the test waits until the total rises by 199 to
        // ¥1896. The count is then 2 + 1 + 1 = 4.
        TestSupport.idleUntil(() -> "¥1896".equals(price(cart)));
        assertEquals(4, ShopCartManager.getInstance().getTotalNum());
        click(cartItem(list, "102").ivMinus);
        // Minus on 102 at quantity 1 is refused with a toast.
        assertEquals("不可减为0", ShadowToast.getTextOfLatestToast());

        // 满300减30 on 102 and 201 together, each picked among its product's dated coupons: 1498 holds 300 four times, so 120 off.
        for (String id : new String[]{"102", "201"}) {
            click(((View) cartItem(list, id).getParent().getParent()).findViewById(R.id.ll_nosel_coupon));
            Intent request = shadowOf(cart).getNextStartedActivityForResult().intent;
            // The picker is built from the cart's own request intent, so it sees the same product
            // and coupon data.
            CouponActivity picker = Robolectric.buildActivity(CouponActivity.class, request).setup().get();
            ListView coupons = picker.findViewById(R.id.lv_coupon_list);
            assertEquals(View.GONE, picker.findViewById(R.id.empty_view).getVisibility());
            View c2 = coupons.getAdapter().getView(2, null, coupons);
            // Position 2 must be the dated coupon, checked by the end date of its validity text.
            assertTrue(((TextView) c2.findViewById(R.id.coupon_date_tv)).getText().toString().endsWith("-2030.12.31"));
            coupons.performItemClick(c2, 2, 2);
            click(picker.findViewById(R.id.tv_confirm));
            // The plain started entry is drained before the picker's code and intent are handed
            // back by hand.
            shadowOf(cart).getNextStartedActivity();
            shadowOf(cart).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getCount());
        // After both picks, 102 and 201 share one coupon group, so two rows remain. 1896 less the
        // cut gives ¥1776, and the cut line is shown.
        assertEquals("¥1776", price(cart));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tv_price_cut).getVisibility());

        click(cart.findViewById(R.id.tv_balance));
        Intent pay = shadowOf(cart).getNextStartedActivity();
        assertEquals(JJKProductPayActivity.class.getName(), pay.getComponent().getClassName());
        // Checkout passes all three products in the product bundle.
        assertEquals(3, ((java.util.List<?>) pay.getBundleExtra("product").getSerializable("product")).size());

        click(cart.findViewById(R.id.tv_finish));
        // These two taps bring up the delete bar. 101's box is then set with setChecked rather
        // than clicked.
        click(cart.findViewById(R.id.lvdelete_rl));
        cartItem(list, "101").cbSel.setChecked(true);
        click(cart.findViewById(R.id.tv_delete));
        // Deleting goes through the server. The wait ends when one group is left and 101 is gone,
        // leaving 102 and 201, one each.
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == 1 && cartItem(list, "101") == null);
        assertEquals(2, ShopCartManager.getInstance().getTotalNum());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.lvbottom_rl).getVisibility());
    }

    @Test
    public void aTurnedPhoneStillShowsOneCartOneCheckoutAndOneOrderList() throws Exception {
        addToCart("101");
        org.robolectric.android.controller.ActivityController<ShopCartActivity> cart = Robolectric.buildActivity(ShopCartActivity.class,
                ShopCartActivity.createIntent(JJKApplication.getContext())).setup();
        final ListView list = (ListView) cart.get().findViewById(R.id.lv_cart_list);
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == 1);
        click(cart.get().findViewById(R.id.tv_balance));
        Intent pay = next(cart.get());
        // recreate() rebuilds the cart as a rotation would. Its container must then hold one
        // child, so a fragment added again on rebuild would fail the count.
        cart.recreate();
        assertEquals(1, ((ViewGroup) cart.get().findViewById(R.id.container)).getChildCount());
        // The checkout and the order list are recreated right after setup and checked the same
        // way.
        JJKProductPayActivity checkout = Robolectric.buildActivity(JJKProductPayActivity.class, pay).setup().recreate().get();
        assertEquals(1, ((ViewGroup) checkout.findViewById(R.id.no_cancer_fragment_container)).getChildCount());
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class,
                OrderActivity.createListIntent(JJKApplication.getContext(), null)).setup().recreate().get();
        assertEquals(1, ((ViewGroup) orders.findViewById(R.id.fragment_container)).getChildCount());
    }

    @Test
    public void orderNeedsAnAddressThenTakesInvoiceAndCouponAndIsCreated() throws Exception {
        addToCart("101");
        // 101 is added here and again by cartWith, so the order comes to 2 × 199 + 599 = 997.
        ShopCartActivity cart = cartWith("101", "201");
        click(cart.findViewById(R.id.tv_balance));
        final JJKProductPayActivity pay = Robolectric.buildActivity(JJKProductPayActivity.class,
                shadowOf(cart).getNextStartedActivity()).setup().get();
        assertEquals("997.00", text(pay, R.id.tv_total_value));
        click(pay.findViewById(R.id.tv_confirm));
        // Confirming without an address stops with a toast and no order.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        UserAddressEntity address = new UserAddressEntity();
        address.setId("a1");
        address.setContactName("张明");
        address.setContactPhone(TestSupport.PHONE);
        address.setAddress("健康路1号");
        address.setUserId(UserEntity.getInstance().getUserId());
        // The address screen keeps the addresses it shows in SQLite; the order screen reads them back from there.
        UserAddressDao.getInstance().insert(address);
        click(pay.findViewById(R.id.rl_address_layout));
        // The address row starts a picker for a result. Result code 1003 with key_select_item
        // fills in the contact name.
        answer(pay, new Intent().putExtra("key_select_item", address), 1003);
        assertEquals("张明", text(pay, R.id.user_name));

        InvoiceInfoEntity invoice = new InvoiceInfoEntity();
        invoice.setInvoiceType("0");
        click(pay.findViewById(R.id.rl_choice_invoice));
        // Invoice type 0, returned with code 2001, shows the label asserted below.
        answer(pay, new Intent().putExtra("key_invoice", invoice).putExtra("key_address", address), 2001);
        assertEquals("个人", text(pay, R.id.tv_invoice_value));

        click(pay.findViewById(R.id.rl_choice_coupon));
        answer(pay, new Intent().putExtra("order_money", new Gson().fromJson("{id:c1,category:'3',amount:5000,isExchange:'0'}", CouponEntity.class)), Activity.RESULT_OK);
        // Coupon c1, with amount 5000, takes 997.00 to 947.00, so 50 comes off.
        assertEquals("947.00", text(pay, R.id.tv_total_value));

        click(pay.findViewById(R.id.tv_confirm));
        Intent select = next(pay);
        assertEquals(SelectPayActivity.class.getName(), select.getComponent().getClassName());
        // Confirming creates the order and opens the payment chooser, passing 947 as key_price.
        assertEquals(947f, select.getFloatExtra("key_price", 0), 0.001);
        // The server made the order at the price the app showed, and the ordered items left the cart.
        String order = TestSupport.reply(c -> ApiSender.getInstance().getOrderDetail(select.getStringExtra("key_order_entity"), c));
        assertTrue(order, order.contains("\"price\":947.0") && order.contains("健康路1号"));
        // The cart is emptied asynchronously, so the test waits for a count of 0.
        TestSupport.idleUntil(() -> ShopCartManager.getInstance().getTotalNum() == 0);
        // My orders list each product ordered with its price and count.
        final OrderActivity orders = Robolectric.buildActivity(OrderActivity.class,
                OrderActivity.createListIntent(JJKApplication.getContext(), null)).setup().get();
        final List<OrderProductView> rows = new ArrayList<>();
        TestSupport.idleUntil(() -> {
            // findAll appends to the list, so it is cleared on every poll. The wait ends when
            // exactly two product rows exist.
            rows.clear();
            return findAll(orders.getWindow().getDecorView(), OrderProductView.class, rows).size() == 2;
        });
        // Each row reads as name, price and count. 101 was ordered twice.
        assertEquals("基因检测 ¥599.0 x1", row(rows.get(0)));
        assertEquals("入职体检套餐 ¥199.0 x2", row(rows.get(1)));

        // c1 went to that order: 102's coupon picker in the cart offers 满300减30 alone, and the order keeps the total shown
        ShopCartActivity again = cartWith("102");
        click(((View) cartItem((ListView) again.findViewById(R.id.lv_cart_list), "102").getParent().getParent()).findViewById(R.id.ll_nosel_coupon));
        // Peeking leaves the launch queued, so answer() below can still pop it and drain the plain
        // queue.
        CouponActivity picker = Robolectric.buildActivity(CouponActivity.class, shadowOf(again).peekNextStartedActivityForResult().intent).setup().get();
        ListView coupons = picker.findViewById(R.id.lv_coupon_list);
        // Header and footer views are subtracted, so only coupon rows are counted.
        assertEquals(1, coupons.getAdapter().getCount() - coupons.getHeaderViewsCount() - coupons.getFooterViewsCount());
        coupons.performItemClick(coupons.getAdapter().getView(1, null, coupons), 1, 1);
        click(picker.findViewById(R.id.tv_confirm));
        answer(again, shadowOf(picker).getResultIntent(), shadowOf(picker).getResultCode());
        click(again.findViewById(R.id.tv_balance));
        JJKProductPayActivity second = Robolectric.buildActivity(JJKProductPayActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        // 899 holds 300 twice, so 60 comes off: 839.00.
        assertEquals("839.00", text(second, R.id.tv_total_value));
        // the server gave the user a 9.5折 coupon, taken on this order: 41.95 off, whole fen
        Object held = TestSupport.userList("coupons");
        // The held list is only typed as Object here. Its add method is found by reflection, with
        // held's superclass as the parameter type, and c9 is added to it.
        held.getClass().getMethod("add", held.getClass().getSuperclass()).invoke(held, TestSupport.serverJson("{id:'c9',couponStatus:'1',category:'1',discount:0.95}"));
        click(second.findViewById(R.id.rl_choice_coupon));
        answer(second, new Intent().putExtra("order_money", new Gson().fromJson("{id:c9,category:'1',discount:0.95}", CouponEntity.class)), Activity.RESULT_OK);
        // 839 × 0.05 = 41.95, which leaves 797.05 in whole fen.
        assertEquals("797.05", text(second, R.id.tv_total_value));
        click(second.findViewById(R.id.tv_confirm));
        Intent paying = next(second);
        String made = TestSupport.reply(c -> ApiSender.getInstance().getOrderDetail(paying.getStringExtra("key_order_entity"), c));
        assertTrue(made, made.contains("\"price\":797.05"));
        // the order's detail, opened from my orders, shows both coupons' cut
        OrderActivity mine = Robolectric.buildActivity(OrderActivity.class, OrderActivity.createListIntent(JJKApplication.getContext(), null)).setup().visible().get();
        ListView placed = mine.findViewById(R.id.lv_products);
        // The wait needs a product row past the headers, and settle() lets layout finish before
        // the tap.
        TestSupport.idleUntil(() -> placed.getChildCount() > placed.getHeaderViewsCount());
        TestSupport.settle();
        TestSupport.tap(placed.getChildAt(placed.getHeaderViewsCount()));
        // The detail shows the sum of both cuts: 60 + 41.95 = 101.95.
        assertEquals("-101.95", text(mine, R.id.tv_common_coupon_value));
    }

    private static String row(View row) {
        // Name, price and count are joined with single spaces so each row matches one expected
        // string.
        return ((TextView) row.findViewById(R.id.tv_product_name)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_product_price)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_product_count)).getText();
    }

    @Test
    public void recheckItemsGoTogetherWithTheirPrerequisiteIntoTheCartAndToPay() throws Exception {
        final MidSaleModuleActivity sale = Robolectric.buildActivity(MidSaleModuleActivity.class,
                SchemeRouter.createUrlIntent(JJKApplication.getContext(), "jjk://salemodule?id=r1", "1")).setup().get();
        final ViewGroup rows = (ViewGroup) sale.findViewById(R.id.ll_sale);
        // The sale module opens from a salemodule deep link with id r1. It is ready once two rows
        // are shown.
        TestSupport.idleUntil(() -> rows.getChildCount() == 2);
        assertEquals("复查地区：北京", text(sale, R.id.tv_recheck_area));
        assertEquals("该项需入职体检套餐", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_subtitle)).getText().toString());
        // 101 is needed by 102: it cannot be ticked alone, and follows 102.
        click(rows.getChildAt(0).findViewById(R.id.rl_sale_root));
        // Row 0 is 101. Tapping it alone is refused with this toast.
        assertEquals(sale.getString(R.string.no_single_select_recheck), ShadowToast.getTextOfLatestToast());
        click(rows.getChildAt(1).findViewById(R.id.rl_sale_root));
        click(sale.findViewById(R.id.tv_confirm));
        // After one tap on row 1, confirming reports that nothing is selected.
        assertEquals(sale.getString(R.string.no_select_recheck), ShadowToast.getTextOfLatestToast());
        click(rows.getChildAt(1).findViewById(R.id.rl_sale_root));
        click(sale.findViewById(R.id.tv_confirm));
        Intent pay = next(sale);
        assertEquals(JJKProductPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("type_recheck", pay.getBundleExtra("product").getSerializable("pay_from"));
        // After the second tap on row 1, confirming opens checkout with pay_from type_recheck and
        // two products: 102 with 101 brought along.
        assertEquals(2, ((java.util.List<?>) pay.getBundleExtra("product").getSerializable("product")).size());
    }

    @Test
    public void nearbyBranchesAreListedByDistanceInTheCity() throws Exception {
        final UnitListActivity units = Robolectric.buildActivity(UnitListActivity.class,
                SchemeRouter.createUrlIntent(JJKApplication.getContext(), "jjk://location?116.30,39.99,1", "1")).setup().get();
        final XListView list = find(units.getWindow().getDecorView(), XListView.class);
        final ListAdapter adapter = list.getAdapter();
        // Waits until the adapter holds more than two items before reading.
        TestSupport.idleUntil(() -> adapter.getCount() > 2);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Only CheckUnitEntity items are branches. Each name is paired with the distance text
            // its row view shows.
            if (adapter.getItem(i) instanceof CheckUnitEntity) {
                names.append(((CheckUnitEntity) adapter.getItem(i)).getCheckUnitName()).append(' ')
                        .append(((TextView) adapter.getView(i, null, list).findViewById(R.id.tv_distance)).getText()).append(' ');
            }
        }
        // The nearer branch comes first, so the list is ordered by distance.
        assertEquals("海淀体检中心 1.4km 朝阳体检中心 17.16km", names.toString().trim());
    }
}
