/*
 * Drives the app's checkup booking, order, coupon, city, invoice and payment screens through
 * Robolectric and checks what each screen shows, toasts or starts next. Each test builds real
 * activities, clicks their views, and hands intents from one screen to the next through started,
 * which polls the shadow for the next launched activity and checks its class. Server state is read
 * and changed through TestSupport: newOrder creates an order over NetClient, and paidOnServer and
 * moreCouponsOnServer edit the user's lists in place. Waits go through TestSupport.idleUntil,
 * since most screens load their data asynchronously. WeChat and Alipay answers are driven through
 * WXAPIFactory settings and an installed Alipay package.
 */
package com.brarilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarilin.ui.book.BookActivity;
import com.brarilin.ui.book.BookAddExtraPackageActivity;
import com.brarilin.ui.book.BookByIdNumActivity;
import com.brarilin.ui.book.BookCJExtraPackageListActivity;
import com.brarilin.ui.book.BookCheckupInfoActivity;
import com.brarilin.ui.book.BookCijiSuccessActivity;
import com.brarilin.ui.book.BookCityPickerActivity;
import com.brarilin.ui.book.BookDetailActivity;
import com.brarilin.ui.book.BookScanCodeActivity;
import com.brarilin.ui.book.BookSelectCheckupSetmealActivity;
import com.brarilin.ui.book.BookSelectDateActivity;
import com.brarilin.ui.book.BookSuccessActivity;
import com.brarilin.ui.book.CheckupIntroActivity;
import com.brarilin.ui.book.CompanyPickerActivity;
import com.brarilin.ui.book.ParentRecommendActivity;
import com.brarilin.ui.dialog.PopTipsDialog;
import com.brarilin.ui.usercenter.UserCenterAddressActivity;
import com.brarilin.ui.usercenter.datepicker.DatePickerActivity;
import com.brarilin.ui.usercenter.datepicker.DatePickerLauncher;
import com.brarilin.ui.zxing.ZxingCaptureActivity;
import com.brarilin.middleware.net.NetClient;
import com.brarilin.config.AppConstants;
import com.brarilin.entity.BookCityEntity;
import com.brarilin.entity.BookInfoEntity;
import com.brarilin.entity.CouponEntity;
import com.brarilin.entity.InvoiceInfoEntity;
import com.brarilin.entity.UserAddressEntity;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.entity.UserEntity;
import com.brarilin.ui.coupon.CouponActivity;
import com.brarilin.ui.jjkproduct.JJKProductActivity;
import com.brarilin.ui.jjkproduct.JJKProductPayActivity;
import com.brarilin.ui.order.InvoiceActivity;
import com.brarilin.ui.order.OrderActivity;
import com.brarilin.ui.order.OrderMenuActivity;
import com.brarilin.ui.order.OrderRefundActivity;
import com.brarilin.ui.order.PaySuccessActivity;
import com.brarilin.ui.order.SelectPayActivity;
import com.brarilin.wxapi.WXPayEntryActivity;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Checkup booking, orders, coupons and payment, driven through the screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookingTest {
    @Before
    public void setUp() throws Exception {
        // Singletons are reset before logging in, so the login's user state is the one each test
        // starts from and nothing from an earlier test survives.
        TestSupport.resetSingletons();
        TestSupport.logIn();
    }

    /** An unpaid order of one checkup, made as the shop's order screen makes it. */
    private static String newOrder() throws Exception {
        // Sends the same create request the shop screen sends, for one unit of product 101;
        // TestSupport.reply turns the callback into the returned response body.
        String json = TestSupport.reply(c -> NetClient.sendJsonRequest(JJKApplication.getContext(), AppConstants.apiServerUrl + "/api-rest/order/v9/create",
                "{\"products\":[{\"productId\":\"101\",\"productNum\":\"1\"}]}", c));
        // The new order's id is read from the response's jjk_result object; a reply without it
        // fails here with an exception rather than returning null.
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("jjk_result").get("orderId").getAsString();
    }

    /** What the payment provider's notice does on the server: the order is paid. */
    private static void paidOnServer(String orderId) throws Exception {
        // Walks the logged-in user's order list on the server and matches entries by their JSON
        // text containing the quoted orderId, so every entry with that id is changed and an
        // unknown id changes nothing.
        for (Object order : (Iterable<?>) TestSupport.userList("orders")) {
            if (order.toString().contains("\"orderId\":\"" + orderId + "\"")) {
                // The method is found by reflection, so the element only needs a public
                // addProperty(String, Number); status 2 is the value the order screens treat as
                // paid in these tests.
                order.getClass().getMethod("addProperty", String.class, Number.class).invoke(order, "status", 2);
            }
        }
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so views and
        // ButterKnife bindings exist when the test reads them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity to start another and returns its intent, checking the class. */
    private static Intent started(Activity from, Class<?> type) throws Exception {
        // A one-element array lets the polling lambda keep the intent it found, since a lambda
        // cannot assign a local variable.
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each launch is seen once and a
        // later call waits for a new start.
        TestSupport.idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Only the target class name is compared; extras are left for the caller, which usually
        // passes the intent on to open.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static ListView checkupList(Activity book) throws Exception {
        ListView list = book.findViewById(R.id.listView);
        // The list is filled after the checkup query returns, so this waits for an adapter with at
        // least one row before any row is read.
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    private static View row(ListView list, int position) {
        // Builds a fresh, unattached row view from the adapter's current data; clicks on it run
        // the listeners the adapter set, and callers rebuild it each poll to see updated data.
        return list.getAdapter().getView(position, null, list);
    }

    /** The first bookable day the calendar offers. */
    private static View firstBookableDay(ViewGroup calendar) {
        // Children from index 2 on are walked as weeks, each child of a week being a day cell; the
        // first enabled cell is returned.
        for (int k = 2; k < calendar.getChildCount(); k++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(k);
            for (int d = 0; d < week.getChildCount(); d++) {
                if (week.getChildAt(d).isEnabled()) {
                    return week.getChildAt(d);
                }
            }
        }
        ((ViewGroup) calendar.getChildAt(0)).getChildAt(2).performClick();
        return firstBookableDay(calendar);
    }

    /** Picks the first bookable day on the date screen and confirms it. */
    private static void pickTheFirstDay(BookSelectDateActivity date) throws Exception {
        ViewGroup calendar = date.findViewById(R.id.calendar);
        // The calendar becomes visible only after its data has loaded, so days are not looked at
        // before that.
        TestSupport.idleUntil(() -> calendar.getVisibility() == View.VISIBLE);
        firstBookableDay(calendar).performClick();
        // confirm_tv sends the chosen day; what screen follows depends on how the date screen was
        // opened.
        click(date, R.id.confirm_tv);
    }

    /** Clicks and lets the main looper run, as ButterKnife takes one click per frame. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        // Returns the text of the most recent toast, or null if none has been shown; comparisons
        // are written with the literal first so null simply fails them.
        return ShadowToast.getTextOfLatestToast();
    }

    private static BookActivity checkupBooking() {
        // The open_intent extra book_checkup puts BookActivity into its checkup list, which the
        // booking tests read row by row.
        return open(BookActivity.class, new Intent(JJKApplication.getContext(), BookActivity.class).putExtra("open_intent", "book_checkup"));
    }

    private static String status(ListView list, int position) {
        // Reads the status text of a row as it is built now, so polling on it sees the list's
        // reloads.
        return ((TextView) row(list, position).findViewById(R.id.status_des_tv)).getText().toString();
    }

    /** Confirms the PopTipsDialog the activity shows. */
    private static void confirm(FragmentActivity activity) {
        // Idling first lets the dialog fragment's transaction commit; otherwise findFragmentByTag
        // would return null and the next line would throw.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(PopTipsDialog.TAG);
        // The click goes to the dialog's own tv_confirm view, the same path a user's confirm
        // takes.
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void aBookingsDetailChangesItsDateIsCancelledAndBookedAgain() throws Exception {
        // Row 1 of the seeded list is an existing booking; its detail first shows the seeded date.
        BookActivity book = checkupBooking();
        ListView list = checkupList(book);
        row(list, 1).performClick();
        BookDetailActivity detail = open(BookDetailActivity.class, started(book, BookDetailActivity.class));
        // The detail loads its booking asynchronously, so the test waits for the seeded date
        // before acting.
        TestSupport.idleUntil(() -> "2030-01-07".equals(((TextView) detail.findViewById(R.id.date_tv)).getText().toString()));
        // next_tv on a booked detail opens the date screen to change the date.
        click(detail, R.id.next_tv);
        BookSelectDateActivity date = open(BookSelectDateActivity.class, started(detail, BookSelectDateActivity.class));
        pickTheFirstDay(date);
        // After the new day is confirmed, both the success toast and the list row's date change
        // show the update reached the server and the list reloaded.
        TestSupport.idleUntil(() -> "修改预约成功".equals(toast()));
        TestSupport.idleUntil(() -> !"2030-01-07".equals(((TextView) row(list, 1).findViewById(R.id.date_tv)).getText().toString()));

        // left_tv cancels the booking; the PopTipsDialog confirmation must be accepted before the
        // cancel request is sent.
        click(detail, R.id.left_tv);
        confirm(detail);
        // The list row falls back to the not-booked status text once the cancel is done.
        TestSupport.idleUntil(() -> "未预约".equals(status(list, 1)));

        // Row 2 is an unbooked checkup whose detail shows bottom_layout once loaded; booking it
        // from there asks for confirmation, then opens the ID card form.
        row(list, 2).performClick();
        BookDetailActivity again = open(BookDetailActivity.class, started(book, BookDetailActivity.class));
        TestSupport.idleUntil(() -> again.findViewById(R.id.bottom_layout).getVisibility() == View.VISIBLE);
        click(again, R.id.next_tv);
        confirm(again);
        started(again, BookByIdNumActivity.class);
        TestSupport.idleUntil(() -> "未预约".equals(status(list, 2)));
    }

    @Test
    public void bookingByIdCardRefusesBadFieldsThenIsSavedAndListed() throws Exception {
        BookActivity book = checkupBooking();
        ListView list = checkupList(book);
        // The action button on row 0, not the row itself, starts booking by ID number.
        row(list, 0).findViewById(R.id.action_tv).performClick();
        BookByIdNumActivity form = open(BookByIdNumActivity.class, started(book, BookByIdNumActivity.class));

        TextView idNo = form.findViewById(R.id.idcard_et);
        // These two ID numbers differ only in their last digit; the form refuses the first with
        // idCard_error_warn and accepts the second, then stops at the missing birthday.
        idNo.setText("110101198501011230");
        click(form, R.id.sumbit_tv);
        assertEquals(form.getString(R.string.idCard_error_warn), toast());
        idNo.setText("110101198501011239");
        click(form, R.id.sumbit_tv);
        assertEquals("请填写生日", toast());
        // The birthday row launches DatePickerActivity; started consumes that launch, and the
        // result is then delivered through the static DatePickerLauncher.callback as the picker
        // would.
        click(form, R.id.ll_birthday);
        started(form, DatePickerActivity.class);
        DatePickerLauncher.callback.onResult("1985-01-01");
        // With a valid ID and a birthday, submit moves on to the date screen.
        click(form, R.id.sumbit_tv);

        BookSelectDateActivity date = open(BookSelectDateActivity.class, started(form, BookSelectDateActivity.class));
        pickTheFirstDay(date);
        // Picking and confirming a day ends on BookCijiSuccessActivity for this booking flow.
        started(date, BookCijiSuccessActivity.class);

        TestSupport.idleUntil(() -> "已预约".equals(status(list, 0)));
        // The server's user record, read as JSON text, now holds the booked sglcheckId, so the
        // booking was saved and not only shown.
        assertTrue(TestSupport.serverUsers().get(TestSupport.PHONE).toString().contains("\"sglcheckId\":\"SG1001\""));
        row(list, 0).performClick();
        BookDetailActivity detail = open(BookDetailActivity.class, started(book, BookDetailActivity.class));
        // The expected age is the whole years from the entered birthday to today, so a birthday
        // later in the year than today counts one year fewer, as Period.getYears does.
        String age = String.valueOf(java.time.Period.between(java.time.LocalDate.of(1985, 1, 1), java.time.LocalDate.now()).getYears());
        TestSupport.idleUntil(() -> age.equals(((TextView) detail.findViewById(R.id.age_tv)).getText().toString()));
    }

    /** Plays WeChat: waits for the app's pay request, then opens the app's pay result entry; a paid order is paid on the server first. */
    private static void weixinAnswers(int sentBefore, String paidOrderId) throws Exception {
        // Waits until the app has sent a new request beyond the count taken before the tap, so an
        // earlier request is not mistaken for this one.
        TestSupport.idleUntil(() -> WXAPIFactory.getSentRequests().size() > sentBefore);
        if (paidOrderId != null) {
            // The order is marked paid before the result screen opens, so the app's follow-up
            // order query already sees the paid status.
            paidOnServer(paidOrderId);
        }
        // The entry activity opens with no intent; the answer it delivers follows whatever was set
        // with WXAPIFactory.setPayErrCode.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Alipay, installed, answers cancelled: no toast (no refusal), the screen stays, and the next payment (WeChat)
     * can start once that answer is in; returns the WeChat requests sent before it.
     */
    private static int alipayCancelsThenWeixinStarts(SelectPayActivity pay) throws Exception {
        // Installing a package under the app's Alipay package name makes the Alipay row go past
        // its not-installed toast to the Alipay call.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = AppUtils.alipayPackageName;
        shadowOf(pay.getPackageManager()).installPackage(alipay);
        // Toasts are counted before the taps so the check at the end catches any refusal toast
        // shown on the way.
        int toasts = ShadowToast.shownToastCount();
        ListView payments = pay.findViewById(R.id.lv_payments);
        // Row 1 is Alipay and row 0 WeChat, matching the toasts the not-installed test expects.
        row(payments, 1).performClick();
        // WeChat is marked installed only after the Alipay tap, so that tap cannot be taken as a
        // WeChat start.
        WXAPIFactory.setWXAppInstalled(true);
        int sent = WXAPIFactory.getSentRequests().size();
        // WeChat is tapped again on every poll; a tap made before the Alipay answer is in starts
        // nothing, and the loop ends at the first tap that sends a WeChat request.
        TestSupport.idleUntil(() -> {
            row(payments, 0).performClick();
            return WXAPIFactory.getSentRequests().size() > sent;
        });
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The count before that first WeChat request is returned so the caller can wait for its
        // answer.
        return sent;
    }

    @Test
    public void payingAnswersNotInstalledThenUnpaidThenPaid() throws Exception {
        // A fresh order for 199 is paid as a normal order; neither payment app is installed yet.
        String orderId = newOrder();
        SelectPayActivity pay = open(SelectPayActivity.class, SelectPayActivity.newIntent(JJKApplication.getContext(), orderId, 199f, "type_normal"));
        ListView payments = pay.findViewById(R.id.lv_payments);
        row(payments, 0).performClick();
        // Each row first checks that its app is installed and refuses with its own toast.
        assertEquals(pay.getString(R.string.weixin_no_client), toast());
        row(payments, 1).performClick();
        assertEquals(pay.getString(R.string.no_cancer_not_install_pay), toast());

        int sent = alipayCancelsThenWeixinStarts(pay);
        // WeChat answers cancelled too.
        weixinAnswers(sent, null);
        // A cancelled answer starts no screen and leaves the payment screen open, so the user can
        // try again.
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
        assertTrue(!pay.isFinishing());

        // Error code 0 is the WeChat SDK's success code; from here the entry activity reports a
        // paid answer.
        WXAPIFactory.setPayErrCode(0);
        row(payments, 0).performClick();
        // sent + 1 accounts for the cancelled request already recorded, so this waits for the new
        // one.
        weixinAnswers(sent + 1, orderId);
        started(pay, PaySuccessActivity.class);
    }

    /** WeChat answers paid a second before the provider's notice reaches the server: the app asks again and shows the success. */
    @Test
    public void aPaymentTheServerConfirmsASecondLaterEndsInSuccess() throws Exception {
        String orderId = newOrder();
        SelectPayActivity pay = open(SelectPayActivity.class, SelectPayActivity.newIntent(JJKApplication.getContext(), orderId, 199f, "type_normal"));
        // WeChat is installed and set to answer paid before the tap, but the order is marked paid
        // only later.
        WXAPIFactory.setWXAppInstalled(true);
        WXAPIFactory.setPayErrCode(0);
        int sent = WXAPIFactory.getSentRequests().size();
        row(pay.findViewById(R.id.lv_payments), 0).performClick();
        weixinAnswers(sent, null);
        // Five rounds of settling and 200 ms of looper time give the app a second in which the
        // server still reports the order unpaid.
        for (int k = 0; k < 5; k++) {
            TestSupport.settle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        }
        // Marking it paid now and running two more seconds lets the app's repeated status check
        // see paid and start the success screen.
        paidOnServer(orderId);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        started(pay, PaySuccessActivity.class);
    }

    /** Opens the first listed order's detail. */
    private static void firstOrder(OrderActivity orders) throws Exception {
        ListView list = orders.findViewById(R.id.lv_products);
        // The order list loads asynchronously; rows waits for data rows beyond headers and
        // footers.
        TestSupport.idleUntil(() -> rows(list) > 0);
        // The first data row sits after the header views, so its adapter position equals the
        // header count.
        int first = list.getHeaderViewsCount();
        // performItemClick runs the list's item listener as a tap would, opening the order's
        // detail fragment.
        list.performItemClick(list.getAdapter().getView(first, null, list), first, first);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the first listed order's detail, then its booking codes; returns the first code's row. */
    private static View firstBookingCode(OrderActivity orders) throws Exception {
        firstOrder(orders);
        // The booking code button shows only for a paid order, and only once the detail has
        // loaded.
        TestSupport.idleUntil(() -> orders.findViewById(R.id.tv_paid_appoint_detail).getVisibility() == View.VISIBLE);
        click(orders, R.id.tv_paid_appoint_detail);
        ListView codes = orders.findViewById(R.id.lv_bookcode);
        // The first code row follows any header views of the code list.
        return codes.getAdapter().getView(codes.getHeaderViewsCount(), null, codes);
    }

    @Test
    public void anOrdersDetailShowsOnlyTheActionsOfItsState() throws Exception {
        String orderId = newOrder();
        // A null filter lists orders of every state.
        OrderActivity orders = open(OrderActivity.class, OrderActivity.createListIntent(JJKApplication.getContext(), null));
        firstOrder(orders);
        TestSupport.settle();
        TestSupport.screen(orders, "order_detail_unpaid");
        // Actions of an unpaid order and those of a paid one; each array is expected on screen in
        // one state and off in the other.
        int[] unpaid = {R.id.tv_immediate_pay}, paid = {R.id.tv_paid_refund, R.id.tv_paid_appoint_detail, R.id.tv_checkup_book};
        shown(orders, unpaid, paid);

        // The order is paid on the server while the detail is open; popping back and reopening
        // makes the detail fetch the new state.
        paidOnServer(orderId);
        orders.getSupportFragmentManager().popBackStackImmediate();
        firstOrder(orders);
        // The refund button appearing marks the paid detail as loaded before the screenshot and
        // the checks.
        TestSupport.idleUntil(() -> orders.findViewById(R.id.tv_paid_refund).isShown());
        TestSupport.screen(orders, "order_detail_paid");
        shown(orders, paid, unpaid);
    }

    /** The views of the first ids are on screen, those of the second (and rebuy, which no state shows) are not. */
    private static void shown(Activity activity, int[] on, int[] off) {
        for (int id : on) {
            // The resource entry name is the assertion message, so a failure names the view that
            // was wrong.
            assertTrue(activity.getResources().getResourceEntryName(id), activity.findViewById(id).isShown());
        }
        for (int id : off) {
            assertTrue(activity.getResources().getResourceEntryName(id), !activity.findViewById(id).isShown());
        }
        // The rebuy button is checked off in every call, whatever the order's state.
        assertTrue(!activity.findViewById(R.id.tv_rebuy).isShown());
    }

    @Test
    public void myOrdersListDetailBookingCodeCopiedOrSentAndRefund() throws Exception {
        String orderId = newOrder();
        // Paying before the list opens gives the first order a booking code to share.
        paidOnServer(orderId);
        OrderActivity orders = open(OrderActivity.class, OrderActivity.createListIntent(JJKApplication.getContext(), null));
        View code = firstBookingCode(orders);
        // The detail shows the order's own id, so the first listed order is the one just created.
        assertEquals(orderId, ((TextView) orders.findViewById(R.id.tv_order_num)).getText().toString());
        code.findViewById(R.id.tv_to_friend).performClick();
        Intent menu = started(orders, OrderMenuActivity.class);
        // Index 0 of order_share_types is the copy choice and index 1 the SMS choice; the menu
        // activity returns the chosen label in EXTRA_VALUE.
        String copy = orders.getResources().getStringArray(R.array.order_share_types)[0];
        // receiveResult delivers the menu's answer to the order screen as if the menu had finished
        // with it.
        shadowOf(orders).receiveResult(menu, Activity.RESULT_OK, new Intent().putExtra(OrderMenuActivity.EXTRA_VALUE, copy));
        android.content.ClipboardManager clip = (android.content.ClipboardManager) orders.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Copying puts exactly the row's booking code on the clipboard.
        assertEquals(((TextView) code.findViewById(R.id.tv_bookcode_value)).getText().toString(), clip.getText().toString());
        code.findViewById(R.id.tv_to_friend).performClick();
        menu = started(orders, OrderMenuActivity.class);
        String sms = orders.getResources().getStringArray(R.array.order_share_types)[1];
        shadowOf(orders).receiveResult(menu, Activity.RESULT_OK, new Intent().putExtra(OrderMenuActivity.EXTRA_VALUE, sms));
        // The SMS choice starts an activity whose sms_body equals the clipboard text, which by now
        // is the booking code.
        assertEquals(clip.getText().toString(), shadowOf(orders).getNextStartedActivity().getStringExtra("sms_body"));

        orders.getSupportFragmentManager().popBackStackImmediate();
        // The detail's own fetch comes back first, so it can't overwrite the refund's.
        TestSupport.settle();
        // Refund starts from the order detail's refund button and opens the refund form.
        click(orders, R.id.tv_paid_refund);
        OrderRefundActivity refund = open(OrderRefundActivity.class, started(orders, OrderRefundActivity.class));
        // A reason is chosen before applying; then the detail fragment behind the form is read for
        // its updated status.
        click(refund, R.id.refund_reason2);
        click(refund, R.id.tv_refund_apply);
        View detail = orders.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        // The detail's status text becomes the refund-in-progress label once the refund request is
        // answered.
        TestSupport.idleUntil(() -> "退款中".equals(((TextView) detail.findViewById(R.id.tv_status_des)).getText().toString()));
    }

    private static int rows(ListView list) {
        // Counts data rows only: the adapter count minus header and footer views.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Gives the user n more copies of the seeded cash coupon on the server. */
    private static void moreCouponsOnServer(int n) throws Exception {
        // The coupon list and its first entry are read by reflection, so the same seeded object is
        // appended n times.
        Object coupons = TestSupport.userList("coupons");
        Object first = coupons.getClass().getMethod("get", int.class).invoke(coupons, 0);
        for (int k = 0; k < n; k++) {
            // add is looked up with the element's superclass as the parameter type, so the list
            // must declare add for that type.
            coupons.getClass().getMethod("add", first.getClass().getSuperclass()).invoke(coupons, first);
        }
    }

    /** Taps the list's "more" footer. */
    private static void loadMore(ListView list) {
        // The last adapter item is the footer; its first child is the view whose click loads the
        // next page.
        ViewGroup footer = (ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        footer.getChildAt(0).performClick();
    }

    @Test
    public void myCouponsLoadMoreRedeemACodeAndShowExpired() throws Exception {
        // With 50 extra copies the server holds more coupons than one page: the first page shows
        // 50 and the more footer brings the total to 52.
        moreCouponsOnServer(50);
        CouponActivity coupons = open(CouponActivity.class, CouponActivity.createAllCouponIntent(JJKApplication.getContext()));
        ListView list = coupons.findViewById(R.id.lv_coupon_list);
        TestSupport.idleUntil(() -> rows(list) == 50);
        loadMore(list);
        TestSupport.idleUntil(() -> rows(list) == 52);

        TextView code = coupons.findViewById(R.id.et_coupon_exchage);
        // The redeem button stays disabled while the code field is empty.
        assertTrue(!coupons.findViewById(R.id.tv_coupon_exchage).isEnabled());
        code.setText("NOSUCHCODE");
        click(coupons, R.id.tv_coupon_exchage);
        // An unknown code is refused with a toast and the list is left as it was.
        TestSupport.idleUntil(() -> "兑换码无效或已使用".equals(toast()));
        code.setText("HEALTH2024");
        click(coupons, R.id.tv_coupon_exchage);
        // A valid code adds a coupon and reloads the list from its first page, so rows fall back
        // to 50 and the next page now reaches 53.
        TestSupport.idleUntil(() -> coupons.getString(R.string.coupon_exchange_success).equals(toast()) && rows(list) == 50);
        loadMore(list);
        TestSupport.idleUntil(() -> rows(list) == 53);

        // The expired tab swaps the fragment in fragment_container; its own list shows the one
        // expired coupon.
        coupons.findViewById(R.id.pass_date_coupon_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View expired = coupons.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        ListView expiredList = expired.findViewById(R.id.lv_coupon_list);
        TestSupport.idleUntil(() -> rows(expiredList) == 1);
    }

    @Test
    public void aCouponIsPickedForAnOrder() throws Exception {
        // The order's sum goes in fen: 满300减30 is offered from 30000 on, not at 29900.
        // The screen is turned while the coupons load: it still holds one list.
        CouponActivity full = Robolectric.buildActivity(CouponActivity.class, CouponActivity.createUseCouponOrderIntent(JJKApplication.getContext(), "30000", null)).setup().recreate().get();
        // After recreate the container still holds one child, so the restored fragment was not
        // added a second time.
        assertEquals(1, ((ViewGroup) full.findViewById(R.id.fragment_container)).getChildCount());
        ListView fullList = full.findViewById(R.id.lv_coupon_list);
        // Two coupons fit a 30000 fen order; with one header, adapter positions 1 and 2 hold them
        // and the second is the threshold coupon.
        TestSupport.idleUntil(() -> rows(fullList) == 2);
        assertEquals("满减券", ((TextView) row(fullList, 2).findViewById(R.id.tv_coupon_name)).getText().toString());
        // At 29900 fen the threshold coupon is left out and only the cash coupon remains, at
        // position 1.
        CouponActivity pick = open(CouponActivity.class, CouponActivity.createUseCouponOrderIntent(JJKApplication.getContext(), "29900", null));
        ListView list = pick.findViewById(R.id.lv_coupon_list);
        TestSupport.idleUntil(() -> rows(list) == 1);
        assertEquals("现金券", ((TextView) row(list, 1).findViewById(R.id.tv_coupon_name)).getText().toString());
        // Tapping the row selects the coupon; tv_confirm then returns it.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        click(pick, R.id.tv_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The chosen coupon comes back as a CouponEntity under the order_money extra; c1 is the
        // seeded cash coupon.
        assertEquals("c1", ((CouponEntity) shadowOf(pick).getResultIntent().getSerializableExtra("order_money")).getId());
    }

    private static String pickedCity(Activity picker) {
        // The picker must have finished with RESULT_OK, and the city travels under
        // BookCityPickerActivity.TAG.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return ((BookCityEntity) shadowOf(picker).getResultIntent().getSerializableExtra(BookCityPickerActivity.TAG)).getCheckCityName();
    }

    @Test
    public void aCityIsPickedFromTheListOrBySearchAndKeptInTheHistory() throws Exception {
        Intent intent = new Intent(JJKApplication.getContext(), BookCityPickerActivity.class);
        BookCityPickerActivity picker = open(BookCityPickerActivity.class, intent);
        ListView all = picker.findViewById(R.id.listview_all_city);
        TestSupport.idleUntil(() -> all.getAdapter() != null);
        ViewGroup first = (ViewGroup) row(all, 0);
        // The first row's last child is tapped, which picks the first city of the full list.
        first.getChildAt(first.getChildCount() - 1).performClick();
        assertEquals("北京", pickedCity(picker));

        BookCityPickerActivity search = open(BookCityPickerActivity.class, intent);
        TestSupport.idleUntil(() -> ((ListView) search.findViewById(R.id.listview_all_city)).getAdapter() != null);
        ((TextView) search.findViewById(R.id.et_search)).setText("shang");
        ListView found = search.findViewById(R.id.listview_search_result);
        assertEquals(1, found.getAdapter().getCount());
        // One letter more matches no city, and none stays listed.
        ((TextView) search.findViewById(R.id.et_search)).setText("shangx");
        // A longer query that matches no city leaves the result list empty, not holding the
        // earlier match.
        assertEquals(0, found.getAdapter().getCount());
        ((TextView) search.findViewById(R.id.et_search)).setText("shang");
        // Restoring the matching query brings the one result back, and tapping it picks that city.
        found.performItemClick(row(found, 0), 0, 0);
        assertEquals("上海", pickedCity(search));

        BookCityPickerActivity again = open(BookCityPickerActivity.class, intent);
        ListView withHistory = again.findViewById(R.id.listview_all_city);
        TestSupport.idleUntil(() -> withHistory.getAdapter() != null);
        // On a third open, the first row's second child holds the history, most recent pick first.
        ViewGroup history = (ViewGroup) ((ViewGroup) row(withHistory, 0)).getChildAt(1);
        assertEquals("上海", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals("北京", ((TextView) history.getChildAt(1)).getText().toString());
    }

    /** A picture of a Code 128 barcode, as the camera would take it. */
    private static Uri barcodePicture(String text) throws Exception {
        // The barcode is drawn at 600 by 150 and placed on a white bitmap 40 pixels larger, so a
        // 20 pixel blank margin surrounds it on every side.
        BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, 600, 150);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth() + 40, matrix.getHeight() + 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                if (matrix.get(x, y)) {
                    bitmap.setPixel(x + 20, y + 20, Color.BLACK);
                }
            }
        }
        // The picture is written as PNG to the app's cache dir and handed over as a file Uri, the
        // way a picked image arrives.
        File file = new File(JJKApplication.getContext().getCacheDir(), "barcode.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void bookingByBarcodeOrIdLookupGoesThroughPersonPackageAndExtrasToTheDate() throws Exception {
        BookActivity book = checkupBooking();
        ListView list = checkupList(book);
        // Row 3's action opens the scanner, which at once launches an image picker; that intent is
        // answered with the drawn barcode.
        row(list, 3).findViewById(R.id.action_tv).performClick();
        ZxingCaptureActivity capture = open(ZxingCaptureActivity.class, started(book, ZxingCaptureActivity.class));
        Intent pick = shadowOf(capture).getNextStartedActivity();
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(barcodePicture("SG2026000000001001")));
        BookScanCodeActivity scan = open(BookScanCodeActivity.class, started(capture, BookScanCodeActivity.class));
        // The decoded code lands in the scan form, which opens in barcode mode: name field shown,
        // ID field and error text hidden.
        assertEquals("SG2026000000001001", ((TextView) scan.findViewById(R.id.ed_scancode)).getText().toString());
        assertTrue(scan.findViewById(R.id.name_et).isShown());
        assertFalse(scan.findViewById(R.id.idcard_et).isShown());
        assertFalse(scan.findViewById(R.id.wrong_txt).isShown());
        assertEquals("下一步", ((TextView) scan.findViewById(R.id.next_tv)).getText().toString());
        TestSupport.screen(scan, "booking_barcode_mode");

        click(scan, R.id.next_tv);
        // Checks run in order: the name first, then the code's length, then the lookup on the
        // server.
        assertEquals("请输入姓名", toast());
        ((TextView) scan.findViewById(R.id.name_et)).setText("李四");
        TextView code = scan.findViewById(R.id.ed_scancode);
        code.setText("SG2026");
        click(scan, R.id.next_tv);
        TextView wrong = scan.findViewById(R.id.wrong_txt);
        assertEquals(View.VISIBLE, wrong.getVisibility());
        // A code shorter than 18 characters is refused inline with wrong_txt, not a toast.
        assertEquals("请输入18位条形码", wrong.getText().toString());
        code.setText("SG2026000000001001");
        click(scan, R.id.next_tv);
        // With a full code but a name that does not match, the lookup reports no checkup found.
        TestSupport.idleUntil(() -> "未查询到体检信息".equals(wrong.getText().toString()));
        ((TextView) scan.findViewById(R.id.name_et)).setText("张明");
        click(scan, R.id.next_tv);
        BookCheckupInfoActivity info = open(BookCheckupInfoActivity.class, started(scan, BookCheckupInfoActivity.class));
        // With the matching name the checkup info screen opens, and submitting it goes straight to
        // the date screen.
        click(info, R.id.sumbit_tv);
        started(info, BookSelectDateActivity.class);

        // tv_idcard switches the form to ID mode, swapping the barcode field for the name2 and ID
        // fields.
        click(scan, R.id.tv_idcard);
        assertTrue(scan.findViewById(R.id.idcard_et).isShown());
        assertFalse(scan.findViewById(R.id.ed_scancode).isShown());
        TestSupport.screen(scan, "booking_idcard_mode");
        ((TextView) scan.findViewById(R.id.name2_et)).setText("张明");
        ((TextView) scan.findViewById(R.id.idcard_et)).setText("110101198501011239");
        click(scan, R.id.next_tv);
        // ID mode also needs a city, asked for by toast until one is picked.
        assertEquals("请选择城市", toast());
        click(scan, R.id.select_city_rl);
        Intent city = started(scan, BookCityPickerActivity.class);
        // The picker's answer is built with Gson from the same fields the picker would return.
        BookCityEntity beijing = new com.google.gson.Gson().fromJson("{\"checkCityId\":\"1\",\"checkCityName\":\"北京\"}", BookCityEntity.class);
        shadowOf(scan).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra(BookCityPickerActivity.TAG, beijing));
        click(scan, R.id.next_tv);
        BookCheckupInfoActivity second = open(BookCheckupInfoActivity.class, started(scan, BookCheckupInfoActivity.class));
        click(second, R.id.ll_branch);
        Intent companies = started(second, CompanyPickerActivity.class);
        // The company picker answers with a position; index 1 is the branch whose name the info
        // screen then shows.
        shadowOf(second).receiveResult(companies, Activity.RESULT_OK, new Intent().putExtra("index", 1));
        assertEquals("示例医院", ((TextView) second.findViewById(R.id.tv_branch)).getText().toString());
        click(second, R.id.sumbit_tv);
        BookSelectCheckupSetmealActivity packages = open(BookSelectCheckupSetmealActivity.class, started(second, BookSelectCheckupSetmealActivity.class));
        ListView groups = packages.findViewById(R.id.listView);
        // Choosing a package group and confirming leads to the list of extra packages, and from
        // there to the date screen.
        groups.performItemClick(row(groups, 0), 0, 0);
        click(packages, R.id.confirm_tv);
        BookCJExtraPackageListActivity bought = open(BookCJExtraPackageListActivity.class, started(packages, BookCJExtraPackageListActivity.class));
        click(bought, R.id.next_tv);
        started(bought, BookSelectDateActivity.class);
    }

    private static String loadedUrl(Activity activity) throws Exception {
        android.webkit.WebView web = activity.findViewById(R.id.wv_booking);
        // The page loads after the screen starts, so this waits for the WebView to record a URL.
        TestSupport.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Picks an entry of the popup that the booking screen's title opens. */
    private static void switchTo(BookActivity book, int entry) {
        click(book, R.id.img_tv_ll);
        // The popup is found through the application's shadow, since it is not part of the
        // activity's view tree.
        ListView tabs = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_listview);
        // Entry 0 shows the booking web page and entry 1 the checkup list.
        tabs.performItemClick(row(tabs, entry), entry, entry);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBookingWebPageAndTheBookingByAppointmentCodeOpenWithTheUsersToken() throws Exception {
        String token = UserEntity.getInstance().getmToken();
        BookActivity book = checkupBooking();
        switchTo(book, 0);
        // The web page's URL carries the logged-in user's token and the app request flag.
        assertEquals("http://static.health-app.example/zza/detail.html?token=" + token + "&requestFlag=app", loadedUrl(book));
        switchTo(book, 1);
        checkupList(book);

        String orderId = newOrder();
        paidOnServer(orderId);
        // The list is opened with filter 2 to show the paid order's booking codes.
        OrderActivity orders = open(OrderActivity.class, OrderActivity.createListIntent(JJKApplication.getContext(), "2"));
        View code = firstBookingCode(orders);
        code.findViewById(R.id.tv_to_book).performClick();
        Activity byCode = open(JJKProductActivity.class, started(orders, JJKProductActivity.class));
        // Booking by code opens the product web page with the token and the row's booking code
        // appended.
        assertEquals("http://static.health-app.example/zza/index.html?token=" + token + "&requestFlag=app&verifaCode="
                + ((TextView) code.findViewById(R.id.tv_bookcode_value)).getText(), loadedUrl(byCode));
    }

    /** The risk line after a booking, then the titles of the items offered. */
    private static String riskAndItems(BookSuccessActivity success) {
        // The risk line comes first, then each offered item's title, each after a single space.
        StringBuilder text = new StringBuilder(((TextView) success.findViewById(R.id.tv_top_risk_content)).getText());
        ViewGroup sale = success.findViewById(R.id.ll_sale);
        for (int k = 0; k < sale.getChildCount(); k++) {
            text.append(' ').append(((TextView) sale.getChildAt(k).findViewById(R.id.tv_title)).getText());
        }
        return text.toString();
    }

    @Test
    public void afterBookingForAParentAddOnItemsGoToPaymentAndTheRecommendationPageLeadsToTheIntro() throws Exception {
        BookInfoEntity info = new BookInfoEntity();
        // Order type 6, a woman and a birthday 65 years back make the booking one for a parent in
        // the 60 to 120 age group.
        info.setOrderType("6");
        info.setSglcheckId("SG1002");
        info.setCheckCityId("1");
        info.setCheckCityName("北京");
        info.setCheckUserSex("2");
        info.setCheckUserBirthdate(java.time.LocalDate.now().minusYears(65).toString());
        BookSelectDateActivity date = open(BookSelectDateActivity.class, BookSelectDateActivity.createIntentWithBookInfo(JJKApplication.getContext(), info, null));
        pickTheFirstDay(date);
        BookSuccessActivity success = open(BookSuccessActivity.class, started(date, BookSuccessActivity.class));
        ViewGroup sale = success.findViewById(R.id.ll_sale);
        // The success screen shows that group's risks and offers one item.
        assertEquals("60-120女性人群需关注：骨质疏松、高血压 父母全面体检", riskAndItems(success));
        // A man of 30 is in another group, with its own risks and items.
        info.setCheckUserSex("1");
        info.setCheckUserBirthdate(java.time.LocalDate.now().minusYears(30).toString());
        // The same info with a man of 30 is booked again, and the new success screen must show the
        // other group's risks and items.
        BookSelectDateActivity young = open(BookSelectDateActivity.class, BookSelectDateActivity.createIntentWithBookInfo(JJKApplication.getContext(), info, null));
        pickTheFirstDay(young);
        assertEquals("18-39男性人群需关注：脂肪肝、高尿酸 入职体检套餐",
                riskAndItems(open(BookSuccessActivity.class, started(young, BookSuccessActivity.class))));
        // sale still belongs to the first success screen, so these clicks toggle the parent item
        // there.
        for (int k = 0; k < sale.getChildCount(); k++) {
            sale.getChildAt(k).findViewById(R.id.rl_sale_root).performClick();
        }
        click(success, R.id.tv_balance);
        // Checkout with nothing selected is refused by toast; select-all then lets it go on to the
        // product payment screen.
        assertEquals("请选择加项产品", toast());
        click(success, R.id.iv_selectall);
        click(success, R.id.tv_balance);
        JJKProductPayActivity checkout = open(JJKProductPayActivity.class, started(success, JJKProductPayActivity.class));
        click(checkout, R.id.tv_confirm);
        SelectPayActivity pay = open(SelectPayActivity.class, started(checkout, SelectPayActivity.class));
        // The add-on payment reaches the same Alipay-cancel-then-WeChat path, and the cancelled
        // Alipay answer leaves the screen open.
        alipayCancelsThenWeixinStarts(pay);
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
        assertTrue(!pay.isFinishing());

        // The recommendation page loads its products first, then its intro button opens the
        // checkup intro.
        ParentRecommendActivity recommend = open(ParentRecommendActivity.class, ParentRecommendActivity.createBookSuccessIntent(JJKApplication.getContext()));
        ListView products = recommend.findViewById(R.id.lv_checkupOption);
        TestSupport.idleUntil(() -> products.getAdapter() != null && products.getAdapter().getCount() > 0);
        click(recommend, R.id.tv_checkup_intro);
        open(CheckupIntroActivity.class, started(recommend, CheckupIntroActivity.class));
    }

    @Test
    public void anInvoiceForACompanyNeedsAnAddressAndATitle() throws Exception {
        InvoiceActivity invoice = open(InvoiceActivity.class, InvoiceActivity.newIntent(JJKApplication.getContext(), null, null));
        // Asking for an invoice and choosing the company type makes the address and title
        // required.
        click(invoice, R.id.tv_need_invoice);
        click(invoice, R.id.tv_invoice_company);
        click(invoice, R.id.tv_confirm);
        // The address is checked before the title, so the address tip comes first.
        assertEquals(invoice.getString(R.string.select_invoice_address_citytip), toast());
        click(invoice, R.id.rl_address_layout);
        Intent pick = started(invoice, UserCenterAddressActivity.class);
        UserAddressEntity address = new UserAddressEntity();
        address.setId("a1");
        address.setContactName("张明");
        // The address screen answers with result code 1003 and the address under key_select_item.
        shadowOf(invoice).receiveResult(pick, 1003, new Intent().putExtra("key_select_item", address));
        click(invoice, R.id.tv_confirm);
        assertEquals(invoice.getString(R.string.input_company_invoice_tip), toast());
        ((TextView) invoice.findViewById(R.id.et_invoice_title)).setText("示例科技有限公司");
        click(invoice, R.id.tv_confirm);
        // The screen finishes with result code 2001 and the chosen invoice under key_invoice.
        assertEquals(2001, shadowOf(invoice).getResultCode());
        InvoiceInfoEntity chosen = (InvoiceInfoEntity) shadowOf(invoice).getResultIntent().getSerializableExtra("key_invoice");
        // Invoice type 1 is the company type; the address is kept as JSON text holding the chosen
        // address's id.
        assertEquals("1", chosen.getInvoiceType());
        assertEquals("示例科技有限公司", chosen.getInvoiceTitle());
        assertTrue(chosen.getInvoiceAddress().contains("\"id\":\"a1\""));
    }

    /** The colour at the middle of an add-on item's check icon. */
    private static int checkColour(ExpandableListView options, int item) {
        // Builds the row for child item of the first group and reads the centre pixel of its check
        // icon, so checked and unchecked icons can be told apart.
        View row = options.getExpandableListAdapter().getChildView(0, item, false, null, options);
        Bitmap icon = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.iv_select)).getDrawable()).getBitmap();
        return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
    }

    @Test
    public void aCheckupWithSeveralPackagesIsBookedThroughThePackageAndAddOnSteps() throws Exception {
        BookActivity book = checkupBooking();
        ListView list = checkupList(book);
        // Row 4 is a checkup offering several packages, so after the ID form comes a package step.
        row(list, 4).findViewById(R.id.action_tv).performClick();
        BookByIdNumActivity form = open(BookByIdNumActivity.class, started(book, BookByIdNumActivity.class));
        ((TextView) form.findViewById(R.id.idcard_et)).setText("110101198501011239");
        click(form, R.id.ll_birthday);
        started(form, DatePickerActivity.class);
        DatePickerLauncher.callback.onResult("1985-01-01");
        click(form, R.id.sumbit_tv);
        BookSelectCheckupSetmealActivity packages = open(BookSelectCheckupSetmealActivity.class, started(form, BookSelectCheckupSetmealActivity.class));
        click(packages, R.id.confirm_tv);
        // Confirming without a package is refused by toast.
        assertEquals("请选择套餐", toast());

        ListView groups = packages.findViewById(R.id.listView);
        // Package 1 has add-on items: the add-on screen opens with its first two items checked
        // differently, and next leads on to the date.
        groups.performItemClick(row(groups, 1), 1, 1);
        click(packages, R.id.confirm_tv);
        BookAddExtraPackageActivity addOns = open(BookAddExtraPackageActivity.class, started(packages, BookAddExtraPackageActivity.class));
        ExpandableListView options = addOns.findViewById(R.id.mListView);
        assertNotEquals(checkColour(options, 0), checkColour(options, 1));
        click(addOns, R.id.next_tv);
        started(addOns, BookSelectDateActivity.class);

        // Package 0 has no add-ons, so confirming it goes straight to the date screen, which names
        // that package.
        groups.performItemClick(row(groups, 0), 0, 0);
        click(packages, R.id.confirm_tv);
        BookSelectDateActivity date = open(BookSelectDateActivity.class, started(packages, BookSelectDateActivity.class));
        assertEquals("基础套餐", ((TextView) date.findViewById(R.id.checkup_name_tv)).getText().toString());
        pickTheFirstDay(date);
        started(date, BookCijiSuccessActivity.class);
        // After the day is confirmed, row 4 shows the booked status.
        TestSupport.idleUntil(() -> "已预约".equals(status(list, 4)));
    }
}
