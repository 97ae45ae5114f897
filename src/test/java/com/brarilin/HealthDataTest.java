/*
 * Exercises the health tab and the screens it opens under Robolectric against the test server,
 * each test starting from reset singletons and a fresh login. Helpers build an activity from the
 * intent another one started, click after draining the main looper and re-enabling ButterKnife's
 * clicks, confirm the shown PopTipsDialog, and poll with until() because server replies arrive
 * asynchronously. The tests cover the tab's cards and member switching, blood pressure and sugar
 * records with their stored rows, history and trends, data-insight lists, and the
 * abnormal-indicator page by status. They also cover doctors and chat, lectures and meal pages,
 * the dashboard, and three step sources: a BLE pedometer, a Xiaomi band authorisation and the
 * phone's step counter. Each step source is checked against the step figure the server keeps.
 */
package com.brarilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.entity.health.EnterpriseActivityDataEntity;
import com.brarilin.middleware.database.BloodPressDao;
import com.brarilin.middleware.database.BloodSugarDao;
import com.brarilin.middleware.utils.ReportCollectionUtils;
import com.brarilin.ui.health.BloodPressActivity;
import com.brarilin.ui.health.BloodPressHistoryActivity;
import com.brarilin.ui.health.BloodSugarActivity;
import com.brarilin.ui.health.BloodSugarHistoryActivity;
import com.brarilin.ui.health.DataPowerListActivity;
import com.brarilin.ui.health.HealthMyFamilyListActivity;
import com.brarilin.ui.health.RecordBloodPressActivity;
import com.brarilin.ui.health.RecordBloodSugarActivity;
import com.brarilin.ui.health.SugarDinnerMenuActivity;
import com.brarilin.ui.dialog.PopTipsDialog;
import com.brarilin.middleware.utils.ConfigManager;
import com.brarilin.ui.step.service.StepService;
import com.brarilin.ui.step.stepcounter.StepUtils;
import com.brarilin.middleware.wearable.pedometer.BluetoothLeService;
import com.brarilin.middleware.wearable.pedometer.UploadService;
import com.brarilin.ui.smalldevice.SmallDeviceSearchActivity;
import com.brarilin.ui.health.DataCollectionActivity;
import com.brarilin.entity.InfoRecommendEntity;
import com.brarilin.ui.health.HealthLectureArticleActivity;
import com.brarilin.ui.health.MealRecomDetailActivity;
import com.brarilin.ui.media.MusicPlayActivity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.ui.discover.DoctorListActivity;
import com.brarilin.ui.health.ConsultDoctorActivity;
import com.brarilin.ui.health.HealthPlanListActivity;
import com.brarilin.ui.health.MyDoctorActivity;
import com.brarilin.ui.im.ChatManager;
import com.brarilin.entity.health.HealthAbnormalSaleData;
import com.brarilin.ui.book.BookActivity;
import com.brarilin.ui.health.HealthAbnormalActivity;
import com.brarilin.ui.jjkproduct.JJKProductPayActivity;
import com.brarilin.ui.medicalrecord.CheckupReportActivity;
import com.brarilin.ui.medicalrecord.CheckupExceptionListActivity;
import com.brarilin.ui.medicalrecord.HealthSelectDeviceActivity;
import com.brarilin.ui.medicalrecord.MedicalRecordImportActivity;
import com.brarilin.ui.usercenterex.UCenterFamilyActivity;
import com.brarilin.ui.enterprise.EnterpriseEventActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;
import java.util.concurrent.Callable;

/** The health tab and what it opens: blood pressure and sugar, data insight, doctors, lectures, steps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HealthDataTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        TestSupport.logIn();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume, so its views are laid out
        // when it returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the given one started last, of the expected class. */
    private static Intent next(Activity from, Class<?> expected) {
        // Each call reads the oldest start the activity made and has not yet been read, so next()
        // calls must follow the order of the starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** ButterKnife takes one click until the main looper has run, so it is idled first. */
    private static void click(Activity a, int id) {
        // Without the idle and re-enable, a second click within the same frame would be swallowed.
        ready();
        a.findViewById(id).performClick();
    }

    /** Runs what is queued; ButterKnife's re-enabling runnable may have been posted to a view no longer attached. */
    private static void ready() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TestSupport.enableClicks();
    }

    /** Taps the confirm button of the PopTipsDialog the activity shows. */
    private static void confirm(android.support.v4.app.FragmentActivity a) {
        ready();
        // The dialog must already be added under PopTipsDialog.TAG; otherwise the lookup gives
        // null and the click throws.
        PopTipsDialog tips = (PopTipsDialog) a.getSupportFragmentManager().findFragmentByTag(PopTipsDialog.TAG);
        tips.getView().findViewById(R.id.tv_confirm).performClick();
    }

    private static void until(Callable<Boolean> c) throws Exception {
        TestSupport.idleUntil(c);
    }

    private JJKActivity healthTab() throws Exception {
        final JJKActivity main = Robolectric.buildActivity(JJKActivity.class).setup().get();
        // Robolectric lets the start's replies in before the window is attached, which a device's network doesn't:
        // the tab's report fetch is answered once more after it, as on a device.
        LoginEntity.MemberEntity owner = UserEntity.getInstance().getLoginEntity().getOwnerOrLocalOwnerMenber();
        ReportCollectionUtils.fetchReports(owner.getIdType(), owner.getIdNo(), owner.getPhoneNumber(), owner.getUserName(), true);
        // The tab counts as loaded once its container is visible.
        until(() -> main.findViewById(R.id.ll_container).getVisibility() == View.VISIBLE);
        return main;
    }

    @Test
    public void healthTabShowsItsCardsAndSwitchesMember() throws Exception {
        JJKActivity main = healthTab();
        assertEquals("张明", text(main, R.id.tv_name));
        // The abnormal card shows one item for the owner's report once the reply has arrived.
        until(() -> "共1项".equals(text(main, R.id.tv_exception_total)) && main.findViewById(R.id.rl_exception).isShown());
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_doctor).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.health_plan).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.health_exception).getVisibility());
        assertTrue(main.findViewById(R.id.health_micro_class).isShown());
        assertEquals("控糖微课堂", text(main, R.id.tv_micro_class_title));
        click(main, R.id.tv_title_book);
        next(main, com.brarilin.ui.zxing.ZxingCaptureActivity.class);
        click(main, R.id.il_tel);
        assertEquals("tel:" + main.getString(R.string.medical_record_service_call), shadowOf(main).getNextStartedActivity().getDataString());
        click(main, R.id.my_family_rl);
        HealthMyFamilyListActivity family = open(HealthMyFamilyListActivity.class, next(main, HealthMyFamilyListActivity.class));
        ListView list = family.findViewById(R.id.listview);
        // The family list holds two members, the owner at 0 and the family member at 1.
        assertEquals(2, list.getAdapter().getCount());
        // Tapping a row from a freshly built item view selects that member and closes the list;
        // the tab then shows the member's name.
        list.getAdapter().getView(1, null, list).performClick();
        assertTrue(family.isFinishing());
        until(() -> "李华".equals(text(main, R.id.tv_name)));
        // the abnormal card follows 张明's report, so 李华 has none
        until(() -> main.findViewById(R.id.health_exception).getVisibility() == View.GONE);
    }

    @Test
    public void aMemberWithAnIdEndingInXHasHerAbnormalItemsOnHerTabAndInHerList() throws Exception {
        JJKActivity main = healthTab();
        click(main, R.id.my_family_rl);
        HealthMyFamilyListActivity family = open(HealthMyFamilyListActivity.class, next(main, HealthMyFamilyListActivity.class));
        ListView list = family.findViewById(R.id.listview);
        list.getAdapter().getView(1, null, list).performClick();
        until(() -> "李华".equals(text(main, R.id.tv_name)));
        // her reports come in from the family page's import while her tab is shown
        UCenterFamilyActivity records = open(UCenterFamilyActivity.class, new Intent());
        click(records, R.id.import_button);
        MedicalRecordImportActivity importing = open(MedicalRecordImportActivity.class, next(records, MedicalRecordImportActivity.class));
        click(importing, R.id.import_button);
        // The import's reports reach the shown member's tab without reopening it, so the abnormal
        // card appears with one item.
        until(() -> main.findViewById(R.id.rl_exception).isShown());
        assertEquals("共1项", text(main, R.id.tv_exception_total));
        click(main, R.id.rl_exception);
        CheckupExceptionListActivity abnormal = open(CheckupExceptionListActivity.class, next(main, CheckupExceptionListActivity.class));
        // The abnormal list opened from the card shows the same count.
        assertEquals("1项", text(abnormal, R.id.tv_title_total));
    }

    @Test
    public void bloodPressureIsRecordedCheckedAndShownInHistoryAndTrend() throws Exception {
        JJKActivity main = healthTab();
        click(main, R.id.fl_blood_press);
        final BloodPressActivity press = open(BloodPressActivity.class, next(main, BloodPressActivity.class));
        click(press, R.id.rl_add_data);
        final RecordBloodPressActivity record = open(RecordBloodPressActivity.class, next(press, RecordBloodPressActivity.class));
        // An empty form is refused with the prompt to enter the high value.
        click(record, R.id.tv_submit);
        assertEquals(record.getString(R.string.input_bloodpress_high_title), ShadowToast.getTextOfLatestToast());
        ((EditText) record.findViewById(R.id.et_press_high)).setText("310");
        ((EditText) record.findViewById(R.id.et_press_low)).setText("80");
        // 310 is above the 300.0 upper bound, so the range toast is shown with the bounds "0.0"
        // and "300.0".
        click(record, R.id.tv_submit);
        assertEquals(record.getString(R.string.input_bloodpress_range_error, "0.0", "300.0"), ShadowToast.getTextOfLatestToast());
        // both readings typed into the first field are no number
        ShadowToast.reset();
        ((EditText) record.findViewById(R.id.et_press_high)).setText("150/80");
        // The toast was reset first, so this assert sees a new toast and not the previous
        // identical one.
        click(record, R.id.tv_submit);
        assertEquals(record.getString(R.string.input_bloodpress_range_error, "0.0", "300.0"), ShadowToast.getTextOfLatestToast());
        ((EditText) record.findViewById(R.id.et_press_high)).setText("150.5");
        // 150.5 over 80 passes both bounds, and the record screen closes after saving.
        click(record, R.id.tv_submit);
        until(record::isFinishing);
        java.util.List<com.brarilin.entity.BloodPressEntity> saved = BloodPressDao.getInstance().queryByUser(UserEntity.getInstance().getUserId());
        assertEquals(1, saved.size());
        // Exactly one row is stored for the user, labelled with the high description.
        assertEquals("偏高", saved.get(0).getDescription());
        until(() -> press.findViewById(R.id.tv_empty_week).getVisibility() == View.GONE);
        // Stores a picture of the week view once its chart has data.
        TestSupport.screen(press, "bloodpress_week");
        assertTrue(press.findViewById(R.id.linechart_week).isShown() && !press.findViewById(R.id.linechart_month).isShown());
        // getGlobalVisibleRect returns true only if some of the row is on screen, so the history
        // row is not pushed out of view by the chart.
        assertTrue(press.findViewById(R.id.rl_show_data).getGlobalVisibleRect(new android.graphics.Rect()));
        click(press, R.id.tv_month);
        until(() -> press.findViewById(R.id.fl_month).getVisibility() == View.VISIBLE
                && press.findViewById(R.id.tv_empty_month).getVisibility() == View.GONE);
        // Opening data insight asks first; after the confirm the weekly report title appears on
        // the page.
        click(press, R.id.tv_dp_open);
        confirm(press);
        until(() -> "血压周报".equals(text(press, R.id.tv_newest_title)));
        click(press, R.id.rl_show_data);
        final BloodPressHistoryActivity history = open(BloodPressHistoryActivity.class, next(press, BloodPressHistoryActivity.class));
        final ListView list = history.findViewById(R.id.xlv);
        // The history list fills from the server, so the test polls for more than two adapter
        // rows.
        until(() -> list.getAdapter().getCount() > 2);
        // The tab's indicator follows the new reading as high/low.
        until(() -> "150.5/80".equals(text(main, R.id.tv_bloodpress_indicator)));
    }

    @Test
    public void bloodSugarOpensDataInsightAndRecordsAfterTheMealMenu() throws Exception {
        JJKActivity main = healthTab();
        click(main, R.id.fl_blood_sugar);
        final BloodSugarActivity sugar = open(BloodSugarActivity.class, next(main, BloodSugarActivity.class));
        click(sugar, R.id.tv_dp_open);
        confirm(sugar);
        // Data insight is opened and confirmed on the sugar page as on the pressure page.
        until(() -> "血糖周报".equals(text(sugar, R.id.tv_newest_title)));
        ListView items = sugar.findViewById(R.id.lv_items);
        items.getAdapter().getView(1, null, items).performClick();
        Intent monthly = next(sugar, DataPowerListActivity.class);
        // Row 1 of the insight items opens the list with time type "2", the monthly one.
        assertEquals("2", monthly.getStringExtra("key_time_type"));

        click(sugar, R.id.rl_add_data);
        RecordBloodSugarActivity record = open(RecordBloodSugarActivity.class, next(sugar, RecordBloodSugarActivity.class));
        click(record, R.id.tv_submit);
        // Submitting with no value is refused with the prompt to enter blood sugar.
        assertEquals(record.getString(R.string.input_blood_sugar), ShadowToast.getTextOfLatestToast());
        click(record, R.id.rl_sugar_dinner_select);
        // The meal menu is started for a result, so its intent is taken from the for-result queue.
        Intent menuIntent = shadowOf(record).getNextStartedActivityForResult().intent;
        SugarDinnerMenuActivity menu = open(SugarDinnerMenuActivity.class, menuIntent);
        ListView rows = menu.findViewById(R.id.listview_menu);
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        // The menu's result is handed back by hand, as Robolectric does not deliver it between
        // separately built activities.
        shadowOf(record).receiveResult(menuIntent, Activity.RESULT_OK, shadowOf(menu).getResultIntent());
        assertEquals(record.getString(R.string.sugar_after_dinner), text(record, R.id.tv_sugar_dinner));
        ((EditText) record.findViewById(R.id.et_sugar)).setText("50.1");
        click(record, R.id.tv_submit);
        // 50.1 is above the 50.0 upper bound.
        assertEquals(record.getString(R.string.input_bloodsugar_range_error, "0.0", "50.0"), ShadowToast.getTextOfLatestToast());
        ((EditText) record.findViewById(R.id.et_sugar)).setText("6.8");
        click(record, R.id.tv_submit);
        until(record::isFinishing);
        until(() -> sugar.findViewById(R.id.tv_empty_week).getVisibility() == View.GONE);
        TestSupport.screen(sugar, "bloodsugar_week");
        assertTrue(sugar.findViewById(R.id.rl_show_data).getGlobalVisibleRect(new android.graphics.Rect()));
        // another member's stored row outlives the history's save, which replaces this user's old row
        for (String user : new String[]{"member2", UserEntity.getInstance().getUserId()}) {
            // Both members get a row with the same id "old" before the history is opened.
            com.brarilin.entity.BloodSugarEntity old = new com.brarilin.entity.BloodSugarEntity();
            old.setId("old");
            old.setUserId(user);
            BloodSugarDao.getInstance().insert(old);
        }
        click(sugar, R.id.rl_show_data);
        BloodSugarHistoryActivity history = open(BloodSugarHistoryActivity.class, next(sugar, BloodSugarHistoryActivity.class));
        final ListView list = history.findViewById(R.id.xlv);
        until(() -> list.getAdapter().getCount() > 2);
        // The history's save removes this user's "old" row; polling covers the reply's delay.
        until(() -> BloodSugarDao.getInstance().queryByUser(UserEntity.getInstance().getUserId()).stream().noneMatch(r -> "old".equals(r.getId())));
        // The other member's "old" row is left in place.
        assertEquals(1, BloodSugarDao.getInstance().queryByUser("member2").size());
        // The tab shows the last saved sugar value.
        until(() -> "6.8".equals(text(main, R.id.tv_bloodsugar_indicator)));
        // the same reading before a meal (the page's first period) is judged by the fasting limit
        click(sugar, R.id.rl_add_data);
        // This record screen is left on its first period, before a meal.
        RecordBloodSugarActivity before = open(RecordBloodSugarActivity.class, next(sugar, RecordBloodSugarActivity.class));
        ((EditText) before.findViewById(R.id.et_sugar)).setText("6.8");
        click(before, R.id.tv_submit);
        // Two rows now exist for the user: the after-meal 6.8 and this before-meal 6.8.
        until(() -> BloodSugarDao.getInstance().queryByUser(UserEntity.getInstance().getUserId()).size() == 2);
        java.util.List<com.brarilin.entity.BloodSugarEntity> saved = BloodSugarDao.getInstance().queryByUser(UserEntity.getInstance().getUserId());
        // The same 6.8 is labelled high before a meal but normal after one; in this query the
        // newer row comes first.
        assertEquals("餐前偏高", saved.get(0).getRecordPeriod() + saved.get(0).getDescription());
        assertEquals("餐后正常", saved.get(1).getRecordPeriod() + saved.get(1).getDescription());
    }

    @Test
    public void dataInsightListsShowDailyAndMonthlyReports() throws Exception {
        // Time type "1" lists weekly reports and "2" monthly ones; each list is checked the same
        // way.
        for (String timeType : new String[]{"1", "2"}) {
            DataPowerListActivity list = open(DataPowerListActivity.class,
                    DataPowerListActivity.newIntent(JJKApplication.getContext(), "周报", timeType, "1"));
            final ListView rows = list.findViewById(R.id.xlv);
            // The list fills from the server, so the test waits for exactly three adapter rows.
            until(() -> rows.getAdapter().getCount() == 3);
            View row = rows.getAdapter().getView(1, null, rows);
            assertEquals("1".equals(timeType) ? "血压周报" : "血压月报", ((TextView) row.findViewById(R.id.tv_newest_title)).getText().toString());
            // %tF gives the ISO date and %<tR reuses the same millis for the 24-hour time, in the
            // default time zone, as the row must print it.
            assertEquals(String.format("%tF %<tR", "1".equals(timeType) ? 1711933200000L : 1712019600000L),
                    ((TextView) row.findViewById(R.id.tv_newest_time)).getText().toString());
            row.performClick();
            // The page address ends in "1" plus the time type, giving ".../power/11.html" for
            // weekly and ".../power/12.html" for monthly.
            assertEquals("http://static.health-app.example/power/1" + timeType + ".html",
                    next(list, com.brarilin.ui.common.CommonWebviewActivity.class).getStringExtra("url"));
        }
    }

    /** The abnormal page's intent with the sale data's status replaced. */
    private static Intent withStatus(Intent intent, int status) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The serializable extra is turned into a Gson tree so only its status changes.
        com.google.gson.JsonObject data = gson.toJsonTree(intent.getSerializableExtra("key_data")).getAsJsonObject();
        data.addProperty("status", status);
        // The copied intent keeps every other extra, and the rebuilt data replaces the original
        // one.
        return new Intent(intent).putExtra("key_data", gson.fromJson(data, HealthAbnormalSaleData.class));
    }

    @Test
    public void abnormalIndicatorBooksBuysOrShowsTheBookingByStatus() throws Exception {
        JJKActivity main = healthTab();
        click(main, R.id.rl_health_abnormal);
        Intent intent = next(main, HealthAbnormalActivity.class);
        // The page opened from the tab keeps the status the server gave it.
        HealthAbnormalActivity bought = open(HealthAbnormalActivity.class, intent);
        click(bought, R.id.tv_abnormal_see_summary);
        // The summary link opens the checkup report with the sale's check id.
        assertEquals("SG9001", ((com.brarilin.entity.CheckupReportEntity) next(bought, CheckupReportActivity.class)
                .getSerializableExtra(CheckupReportActivity.KEY_DATA)).getSglCheckId());
        click(bought, R.id.tv_confirm);
        // Confirming books the checkup and closes this page.
        assertEquals("book_checkup", next(bought, BookActivity.class).getStringExtra("open_intent"));
        assertTrue(bought.isFinishing());

        final HealthAbnormalActivity unpaid = open(HealthAbnormalActivity.class, withStatus(intent, -1));
        ViewGroup rows = unpaid.findViewById(R.id.ll_sale);
        // The first two taps leave no row selected, so the confirm below is refused.
        rows.getChildAt(0).findViewById(R.id.rl_sale_root).performClick();
        rows.getChildAt(1).findViewById(R.id.rl_sale_root).performClick();
        click(unpaid, R.id.tv_confirm);
        assertEquals(unpaid.getString(R.string.no_select_recheck), ShadowToast.getTextOfLatestToast());
        // One more tap on the first row selects it again, and the confirm then goes on to payment.
        rows.getChildAt(0).findViewById(R.id.rl_sale_root).performClick();
        click(unpaid, R.id.tv_confirm);
        // The pay screen starts only after a server reply, so the test waits for a start before
        // reading it.
        until(() -> shadowOf(unpaid).peekNextStartedActivity() != null);
        next(unpaid, JJKProductPayActivity.class);

        HealthAbnormalActivity booked = open(HealthAbnormalActivity.class, withStatus(intent, 2));
        // With status 2 the booking's place is shown and the confirm button is hidden.
        assertEquals(View.GONE, booked.findViewById(R.id.tv_confirm).getVisibility());
        assertEquals("朝阳体检中心", text(booked, R.id.tv_place));
    }

    /** The chat the IM stand-in opens: its target id. */
    private static String chatTarget(Activity from) {
        Intent chat = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The chat opens through a VIEW intent whose data URI carries the targetId query
        // parameter.
        return chat.getData().getQueryParameter("targetId");
    }

    /** What the server has left of the bought phone consultation. */
    private static int serviceCount() throws Exception {
        // The count is read from the first service in the server's list.
        String services = TestSupport.reply(c -> ApiSender.getInstance().getUserHealthServices(0, 20, c));
        return com.google.gson.JsonParser.parseString(services).getAsJsonObject().getAsJsonArray("jjk_result")
                .get(0).getAsJsonObject().get("serviceCount").getAsInt();
    }

    @Test
    public void doctorsAreCalledThroughAServiceAndChattedWith() throws Exception {
        final ConsultDoctorActivity consult = open(ConsultDoctorActivity.class,
                new Intent(JJKApplication.getContext(), ConsultDoctorActivity.class).putExtra("product_id", "1"));
        // The doctor's name arrives with the server reply for product "1".
        until(() -> "电话问诊".equals(text(consult, R.id.tv_consult_doctor_name)));
        final int before = serviceCount();
        click(consult, R.id.ll_consult_doctor_dial);
        confirm(consult);
        // One confirmed call uses up one service on the server.
        until(() -> serviceCount() == before - 1);

        until(() -> ChatManager.getConnectionState() == 8);
        // the tab's home as stored on a visit before the doctors were assigned
        ConfigManager.getInstance().saveHealthHome(UserEntity.getInstance().getLoginEntity().getOwnerOrLocalOwnerMenber().getFamilyId(),
                new com.brarilin.entity.health.HealthHomeEntity());
        JJKActivity main = healthTab();
        // The tab is built after the stored home, and the doctors card appears once the server's
        // home replaces it.
        until(() -> main.findViewById(R.id.rl_multi).isShown());
        click(main, R.id.rl_multi);
        DoctorListActivity doctors = open(DoctorListActivity.class, next(main, DoctorListActivity.class));
        ListView list = doctors.findViewById(R.id.lv_doctor);
        // Row 1 of the doctor list opens that doctor's page, and its more button opens the chat
        // with that doctor's target id.
        list.getAdapter().getView(1, null, list).findViewById(R.id.rl_doctor_info).performClick();
        MyDoctorActivity doctor = open(MyDoctorActivity.class, next(doctors, MyDoctorActivity.class));
        click(doctor, R.id.iv_more_infor);
        assertEquals("d_11", chatTarget(doctor));

        click(main, R.id.rl_health_plan);
        final HealthPlanListActivity plans = open(HealthPlanListActivity.class, next(main, HealthPlanListActivity.class));
        final ListView planList = plans.findViewById(R.id.listview);
        // The plan list's adapter is set when the reply arrives, so null is allowed while polling.
        until(() -> planList.getAdapter() != null && planList.getAdapter().getCount() > 1);
        // The plan page's button leads to the doctor list.
        click(plans, R.id.im_tv);
        next(plans, DoctorListActivity.class);

        click(main, R.id.ll_health_micro_class);
        // The micro-class entry opens a group chat with target id "g_1".
        assertEquals("g_1", chatTarget(main));
    }

    @Test
    public void lecturesOpenThePlayerAndTheArticleAndMealPagesShowTheirSections() throws Exception {
        JJKActivity main = healthTab();
        click(main, R.id.ll_health_lecture);
        // The lecture entry starts the player screen.
        next(main, MusicPlayActivity.class);
        // Switching to the health layout shows the lecture list, which fills from the server.
        click(main, R.id.health_layout);
        final ListView lectures = main.findViewById(R.id.lv_lecture);
        until(() -> lectures.getAdapter() != null && lectures.getAdapter().getCount() > 1);
        lectures.getAdapter().getView(1, null, lectures).findViewById(R.id.iv_lecture_article).performClick();
        HealthLectureArticleActivity article = open(HealthLectureArticleActivity.class, next(main, HealthLectureArticleActivity.class));
        assertEquals("高血压的日常管理", text(article, R.id.tv_article_title));
        assertEquals("控盐、运动与按时服药。", text(article, R.id.tv_article_detail));

        // Gson reads this JSON leniently, so unquoted names and single quotes parse. Only the
        // second meal has a material list.
        java.util.List<InfoRecommendEntity> meals = new com.google.gson.Gson().fromJson("[{name:'燕麦粥',effectList:['降脂']},"
                + "{name:'清蒸鱼',effectList:['补蛋白'],materialList:['鲈鱼'],practiceList:['蒸八分钟'],attentionList:['少盐']}]",
                new com.google.gson.reflect.TypeToken<java.util.List<InfoRecommendEntity>>() {}.getType());
        MealRecomDetailActivity meal = open(MealRecomDetailActivity.class, MealRecomDetailActivity.createIntent(main, meals, 0));
        assertEquals("燕麦粥", text(meal, R.id.tv_detail_meal));
        // The first meal has no materials, so the material section is hidden.
        assertEquals(View.GONE, meal.findViewById(R.id.material_view).getVisibility());
        android.support.v4.view.ViewPager pages = meal.findViewById(R.id.image_page);
        // Moving the pager to the next page shows the second meal, whose materials make the
        // section visible.
        pages.setCurrentItem(pages.getCurrentItem() + 1);
        assertEquals("清蒸鱼", text(meal, R.id.tv_detail_meal));
        assertEquals(View.VISIBLE, meal.findViewById(R.id.material_view).getVisibility());
    }

    @Test
    public void dashboardFillsTheTapAndGeneCardsFromTheServer() throws Exception {
        final DataCollectionActivity dashboard = open(DataCollectionActivity.class, new Intent(JJKApplication.getContext(), DataCollectionActivity.class));
        // Both values come from one server reply, so the test waits for the score and the
        // high-risk count together.
        until(() -> "86".equals(text(dashboard, R.id.tv_value)) && "1".equals(text(dashboard, R.id.tv_highrisk)));
        assertEquals("19", text(dashboard, R.id.tv_normalrisk));
        assertEquals(dashboard.getString(R.string.tap_result_normal), text(dashboard, R.id.tv_result));
        // The tap card opens the server's report page in the common web view.
        click(dashboard, R.id.il_tap);
        assertEquals("http://static.health-app.example/tap/report/1.html",
                next(dashboard, com.brarilin.ui.common.CommonWebviewActivity.class).getStringExtra("url"));
    }

    /** The step figures the server keeps: today's entry of the step activity. */
    private static String serverSteps() throws Exception {
        String info = TestSupport.reply(c -> ApiSender.getInstance().getActivityInfo(UserEntity.getInstance().getUserId(), c));
        com.google.gson.JsonElement today = com.google.gson.JsonParser.parseString(info).getAsJsonObject()
                .getAsJsonObject("jjk_result").get("todayMyInfoData");
        // A JSON null for today means nothing was uploaded yet, and the method returns null;
        // otherwise it returns today's step number as a string.
        return today.isJsonNull() ? null : today.getAsJsonObject().get("stepNumber").getAsString();
    }

    private static UUID uuid(String shortId) {
        // Expands a 16-bit id with the Bluetooth base UUID, so "fff0" becomes
        // "0000fff0-0000-1000-8000-00805f9b34fb".
        return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
    }

    @Test
    public void aBluetoothPedometerIsPairedAndItsStepsUploaded() throws Exception {
        android.app.Application app = JJKApplication.getInstance();
        // BLE must be reported as a system feature, the connect and scan permissions granted, and
        // the adapter enabled before the search screen opens.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = JJKApplication.bluetoothAdapter;
        shadowOf(adapter).setEnabled(true);
        BluetoothLeService ble = Robolectric.buildService(BluetoothLeService.class).create().get();
        // Any bind to BluetoothLeService now receives this service's binder, so the screen talks
        // to a created instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class), ble.onBind(null));
        // Today's history was sent already, so only today's figures go up.
        UserEntity.getInstance().setUploadTime(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        String userId = UserEntity.getInstance().getUserId();

        final SmallDeviceSearchActivity search = open(SmallDeviceSearchActivity.class,
                SmallDeviceSearchActivity.newIntent(app, userId, "a1", "1"));
        // The device is given a name because the scan delivers it with one through the single LE
        // scan callback the search registered; getSingleLeScanCallback fails unless exactly one is
        // registered.
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("JJK-P1");
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -50, new byte[0]);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView devices = search.findViewById(R.id.hh_selector_listview);
        assertEquals(1, devices.getAdapter().getCount());
        // Picking the found device stores its address as the user's pedometer.
        devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("00:11:22:33:44:55", UserEntity.getInstance().getPedometerAddress());

        // The gatt is the one the pick opened on the device.
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattService pedometer = new BluetoothGattService(uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        pedometer.addCharacteristic(new BluetoothGattCharacteristic(uuid("fff6"), BluetoothGattCharacteristic.PROPERTY_WRITE, 0));
        BluetoothGattCharacteristic rx = new BluetoothGattCharacteristic(uuid("fff7"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        // The notifying characteristic carries descriptor 2902, the standard client characteristic
        // configuration descriptor.
        rx.addDescriptor(new BluetoothGattDescriptor(uuid("2902"), 0));
        pedometer.addCharacteristic(rx);
        // The fff0 service, with write characteristic fff6 and notify characteristic fff7, is made
        // discoverable before the connection succeeds.
        shadowOf(gatt).addDiscoverableService(pedometer);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // The pedometer's reply to command 9: 70000 steps (three bytes), 123.46 kcal, 5.67 km, 90 min.
        byte[] packet = {9, 0x01, 0x11, 0x70, 0, 0, 0, 0, 0x30, 0x3A, 0, 0x02, 0x37, 0, 90, 0};
        for (int k = 0; k < 15; k++) {
            // The last byte is the sum of bytes 0 to 14, wrapped to a byte: the sum is 392, stored
            // as 392 - 256 = 136, which reads -120 as a signed byte.
            packet[15] += packet[k];
        }
        rx.setValue(packet);
        // The reply reaches the app as a notification on fff7.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, rx);
        until(() -> "70000".equals(text(search, R.id.pd_step_value)));
        // The 123.46 kcal are shown with one decimal place.
        assertEquals("123.5", text(search, R.id.pedo_calore_number));
        assertEquals("5.67", text(search, R.id.pd_cnt_value));

        final Intent[] upload = new Intent[1];
        // Each poll takes the oldest started service, so starts before the upload service are read
        // and passed over. The array holds the intent because the lambda cannot assign a local.
        until(() -> (upload[0] = shadowOf(app).getNextStartedService()) != null
                && UploadService.class.getName().equals(upload[0].getComponent().getClassName()));
        // The upload is run by hand with the intent the app built; the search screen closes after
        // it.
        Robolectric.buildService(UploadService.class, upload[0]).create().startCommand(0, 1);
        until(search::isFinishing);
        assertEquals("70000", serverSteps());
    }

    @Test
    public void aXiaomiBandIsAuthorisedThenSynced() throws Exception {
        String userId = UserEntity.getInstance().getUserId();
        // Unbinding first means the next open finds no authorisation.
        TestSupport.reply(c -> ApiSender.getInstance().unbindXiaomi(userId, c));
        final SmallDeviceSearchActivity auth = open(SmallDeviceSearchActivity.class,
                SmallDeviceSearchActivity.newIntent(JJKApplication.getContext(), userId, "a1", "2"));
        until(auth::isFinishing);
        // Without an authorisation the screen opens the server's authorisation page and closes.
        assertTrue(next(auth, com.brarilin.ui.common.CommonWebviewActivity.class).getStringExtra("url").startsWith("http://static.health-app.example/xiaomi/auth"));
        final SmallDeviceSearchActivity sync = open(SmallDeviceSearchActivity.class,
                SmallDeviceSearchActivity.newIntent(JJKApplication.getContext(), userId, "a1", "2"));
        until(sync::isFinishing);
        // The second open with the same arguments closes without starting anything or showing a
        // toast.
        assertEquals(null, shadowOf(sync).getNextStartedActivity());
        assertEquals(null, ShadowToast.getLatestToast());
    }

    /** The phone's step counter, as a device that has one. */
    private static Sensor stepCounter(android.app.Application app, SensorManager sensors) {
        // The step-counter feature is declared and a counter sensor is registered with the sensor
        // manager.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER, true);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        return counter;
    }

    /** Runs the service the app started, which must be the step service. */
    private static void runStartedStepService(android.app.Application app) {
        Intent start = shadowOf(app).getNextStartedService();
        // getNextStartedService takes the oldest service start, which must be the step service
        // here.
        assertEquals(StepService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(StepService.class, start).create().startCommand(0, 1);
    }

    /** The device choice that an event offering these devices opens for the user. */
    private static HealthSelectDeviceActivity deviceChoice(Activity host, String devices) throws Exception {
        // Gson parses the event leniently; the device list is spliced in as given.
        HealthSelectDeviceActivity.start(host, new com.google.gson.Gson().fromJson("{activityId:'a1',enterpriseId:'e1',deviceInfo:["
                + devices + "]}", EnterpriseActivityDataEntity.class), UserEntity.getInstance().getUserId());
        return open(HealthSelectDeviceActivity.class, next(host, HealthSelectDeviceActivity.class));
    }

    @Test
    public void anEventOfferingOnlyThePhoneCountsThePhonesStepsAndUploadsThem() throws Exception {
        android.app.Application app = JJKApplication.getInstance();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = stepCounter(app, sensors);
        HealthSelectDeviceActivity select = deviceChoice(Robolectric.buildActivity(Activity.class).setup().get(), "{name:'手机',deviceType:'3'}");
        // With only the phone on offer and a step counter present, the choice closes at once and
        // starts the step service.
        assertTrue(select.isFinishing());
        runStartedStepService(app);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{5000}).build());
        // Two counter readings, 5000 and then 5300, count as 300 steps.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{5300}).build());

        EnterpriseEventActivity page = open(EnterpriseEventActivity.class, next(select, EnterpriseEventActivity.class));
        // The event page opened by the choice starts the sync screen, which uploads and closes.
        final SmallDeviceSearchActivity sync = open(SmallDeviceSearchActivity.class, next(page, SmallDeviceSearchActivity.class));
        until(sync::isFinishing);
        assertEquals("300", serverSteps());
    }

    @Test
    public void withoutAStepCounterAnOnlyPhoneEventSavesNoDeviceSoALaterEventListsItsDevices() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HealthSelectDeviceActivity phoneOnly = deviceChoice(host, "{name:'手机',deviceType:'3'}");
        assertTrue(phoneOnly.isFinishing());
        // Without a step counter, choosing the phone is refused with a toast that the phone cannot
        // count steps.
        assertEquals("当前手机不支持计步功能,请使用别的方式", ShadowToast.getTextOfLatestToast());
        // No device is saved, so the stored choice for the user is empty.
        assertEquals("", ConfigManager.getInstance().getSelectDevice(UserEntity.getInstance().getUserId()));
        HealthSelectDeviceActivity several = deviceChoice(host, "{name:'计步器',deviceType:'1'},{name:'手机',deviceType:'3'}");
        assertTrue(!several.isFinishing());
        // A later event with two devices stays open and lists both.
        assertEquals(2, ((ListView) several.findViewById(R.id.lv_device)).getAdapter().getCount());
    }

    @Test
    public void phoneStepsAreCountedByTheStepSensorAndUploaded() throws Exception {
        android.app.Application app = JJKApplication.getInstance();
        String userId = UserEntity.getInstance().getUserId();
        // "3" is the phone, the same deviceType the events above use for it.
        ConfigManager.getInstance().saveSelectDevice(userId, "3");
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = stepCounter(app, sensors);
        // With the phone as the saved device, refreshing starts the step service.
        StepUtils.refreshStepService(app);
        runStartedStepService(app);
        // The phone is unlocked before the counter's first reading.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{5000}).build());
        // The screen turns on while the app has no task.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{5300}).build());
        // Counting starts at the first reading, so 5000 then 5300 give 300 steps even across the
        // screen-on broadcast.
        assertEquals(300, StepUtils.getStepCount2());

        final SmallDeviceSearchActivity sync = open(SmallDeviceSearchActivity.class,
                SmallDeviceSearchActivity.newIntent(app, userId, "a1", "3"));
        until(sync::isFinishing);
        // The sync screen for device "3" sends the counted 300 steps up before closing.
        assertEquals("300", serverSteps());
    }
}
