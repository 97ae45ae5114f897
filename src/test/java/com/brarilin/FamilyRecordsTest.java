/*
 * Robolectric tests that drive the app's family, report, abnormal-item, health-data, device-choice
 * and photo screens end to end against the server state that TestSupport exposes. Each test starts
 * from reset singletons and a fresh login. It opens activities with Robolectric, clicks views and
 * idles the main looper, then checks the next started intent, result codes, toasts, caches and the
 * server's JSON. When a screen starts another, the test reads the started intent, opens the target
 * with it and hands the target's result back through receiveResult, as pick and takePhoto do.
 * Waits on asynchronous fetches go through TestSupport.idleUntil with a condition on cache, DAO or
 * view state.
 */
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
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.database.CheckupReportCache;
import com.brarilin.middleware.utils.ReportCollectionUtils;
import com.brarilin.middleware.utils.ServiceConfigCache;
import com.brarilin.middleware.widgets.fancycoverflow.FancyCoverFlow;
import com.brarilin.middleware.widgets.flowlayout.TagFlowLayout;
import com.brarilin.ui.customviews.usercenter.ReportExpandListView;
import com.brarilin.ui.dialog.CheckupImportFailDialog;
import com.brarilin.entity.CheckupReportEntity;
import com.brarilin.entity.ExceptionEntity;
import com.brarilin.middleware.database.ExceptionDao;
import com.brarilin.ui.medicalrecord.CheckupExceptionListActivity;
import com.brarilin.ui.medicalrecord.MedicalRecordExceptionActivity;
import com.brarilin.entity.health.EnterpriseActivityDataEntity;
import com.brarilin.ui.bindgeneivd.BindGeneIVDActivity;
import com.brarilin.ui.enterprise.EnterpriseEventActivity;
import com.brarilin.ui.jjkproduct.JJKProductActivity;
import com.brarilin.ui.js.JJKWebFinishPageEvent;
import com.brarilin.ui.medicalrecord.CheckupShowDemoActivity;
import com.brarilin.ui.medicalrecord.HealthDataActivity;
import com.brarilin.ui.medicalrecord.HealthSelectDeviceActivity;
import com.brarilin.ui.usercenter.datepicker.DatePickerActivity;
import com.brarilin.ui.usercenter.datepicker.DatePickerLauncher;
import com.brarilin.ui.medicalrecord.OtherMedicalRecordDetailActivity;
import com.brarilin.ui.photo.GalleryActivity;
import com.brarilin.ui.photo.PhotoActivity;
import com.brarilin.ui.photo.PhotoImgMenuActivity;
import com.brarilin.ui.photo.PhotoTypeMenuActivity;
import com.brarilin.ui.medicalrecord.CheckupReportActivity;
import com.brarilin.ui.medicalrecord.CheckupReportAllDetailListActivity;
import com.brarilin.ui.medicalrecord.CheckupReportDetailListActivity;
import com.brarilin.ui.medicalrecord.CheckupReportDetailSummaryActivity;
import com.brarilin.ui.medicalrecord.MedicalRecordImportActivity;
import com.brarilin.ui.medicalrecord.ReportDownloadActivity;
import com.brarilin.ui.common.CommonWebviewActivity;
import com.brarilin.ui.usercenter.UserCenterHeaderImgActivity;
import com.brarilin.ui.usercenterex.UCenterFamilyActivity;
import com.brarilin.ui.usercenterex.UCenterOwnerReportsActivity;
import com.brarilin.ui.usercenterex.UCenterFamilyDetailAct;
import com.brarilin.ui.usercenterex.UCenterFamilyEditActivity;
import com.brarilin.ui.usercenterex.UCenterMenuActivity;
import com.brarilin.ui.usercenterex.UCenterVerifyPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Family members, their reports and records, run through the screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FamilyRecordsTest {
    /**
     * ID number of the family member the tests expect to find after login: the import intent and
     * the import form's prefill must carry it, and it must be gone from the server after that
     * member is unbound.
     */
    private static final String WIFE_ID = "11010119870315238X";

    @Before
    public void setUp() throws Exception {
        // Singletons are reset before the login so that state an earlier test changed, such as an
        // unbound member or a blanked owner ID, does not carry over into this one.
        TestSupport.resetSingletons();
        TestSupport.logIn();
    }

    /**
     * Linear scan of the logged-in user's family members by exact user name; returns the first
     * match, or null when none matches, which the unbind test relies on to assert removal.
     */
    private static LoginEntity.MemberEntity member(String name) {
        for (LoginEntity.MemberEntity m : UserEntity.getInstance().getFamilyMembers()) {
            if (name.equals(m.getUserName())) {
                return m;
            }
        }
        return null;
    }

    /**
     * Starts the report fetch with the member's ID type, number, phone and name, then waits only
     * until the report cache holds at least one report for that ID; it does not wait for a
     * particular count.
     */
    private static void fetchReportsOf(LoginEntity.MemberEntity m) throws Exception {
        ReportCollectionUtils.fetchReports(m.getIdType(), m.getIdNo(), m.getPhoneNumber(), m.getUserName(), false);
        TestSupport.idleUntil(() -> !CheckupReportCache.getInstance(JJKApplication.getAppContext()).findByIdCard(m.getIdType(), m.getIdNo()).isEmpty());
    }

    /** Fetches the user's abnormal items and waits until the given number of them is stored. */
    private static void fetchExceptionsUntil(int count) throws Exception {
        UserEntity u = UserEntity.getInstance();
        ReportCollectionUtils.fetchExceptionList(u.getmNumber(), u.getUserIdtype(), u.getIdNo());
        // The condition tests for an exact count, so a test that adds items to the server's data
        // passes the new total; a fresh list is filled on each poll so results from earlier polls
        // cannot add up.
        TestSupport.idleUntil(() -> {
            java.util.List<ExceptionEntity.ExceptionResult> stored = new java.util.ArrayList<>();
            ExceptionDao.getInstance().loadResults(u.getIdNo(), u.getUserIdtype(), stored);
            return stored.size() == count;
        });
    }

    /**
     * Builds a new row view from the adapter with no view to reuse, apart from the list's own
     * laid-out children; it serves as the view passed to performItemClick and as a holder of
     * controls whose listeners the adapter set.
     */
    private static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** ButterKnife takes the next click only after the main looper has run. */
    private static void click(View view) {
        view.performClick();
        // Idling also runs the work the click posted, so toasts, dialogs and started activities
        // are already visible to the assertions that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the next started intent from the shadow's queue, so each call consumes one launch and
     * two calls in a row check two successive launches; fails if nothing was started or the target
     * class differs.
     */
    private static Intent started(Activity a, Class<?> type) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Robolectric's setup runs create, start, postCreate, resume and visible, so the returned
     * screen is resumed and laid out.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Picks an item of a menu the screen started and hands the result back to it. */
    private static void pick(Activity from, Class<? extends Activity> menu, int listId, int position) {
        // The menu is opened with the exact intent the screen started, so the result handed back
        // at the end carries the request code the screen is waiting for.
        Intent intent = started(from, menu);
        Activity m = open(menu, intent);
        ListView list = (ListView) m.findViewById(listId);
        // The item id passed is the position itself; for example, position 1 in the ID-type menu
        // picks its second entry.
        list.performItemClick(row(list, position), position, position);
        // The menu's result code and intent are taken from its shadow after the click and
        // delivered to the screen that started the menu.
        shadowOf(from).receiveResult(intent, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
    }

    /**
     * The server's users as JSON text; tests search it with contains or a regular expression.
     */
    private static String server() throws Exception {
        return TestSupport.serverUsers().toString();
    }

    /**
     * Sets the text directly on the EditText, without focus or key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void familyPageShowsTheMembersInACoverFlowAndTheSelectedOnesRecords() throws Exception {
        // Reports are fetched before the page opens so that its record list has rows to show.
        fetchReportsOf(member("李华"));
        UCenterFamilyActivity family = open(UCenterFamilyActivity.class, new Intent());
        // The cover flow holds two entries for the logged-in family.
        Adapter covers = ((FancyCoverFlow) family.findViewById(R.id.fancyCoverFlow)).getAdapter();
        assertEquals(2, covers.getCount());
        ReportExpandListView records = (ReportExpandListView) family.findViewById(R.id.family_lv);
        assertEquals(View.VISIBLE, records.getVisibility());
        assertEquals(2, records.getAdapter().getCount());
        // The left action of the first record row opens the checkup report, which must receive the
        // record under key_data.
        click(row(records, 0).findViewById(R.id.ll_action_left));
        Intent report = started(family, CheckupReportActivity.class);
        assertNotNull(report.getSerializableExtra("key_data"));

        // The import button hands the selected member to the import screen as entity_data, and
        // that member's ID is WIFE_ID.
        click(family.findViewById(R.id.import_button));
        Intent importing = started(family, MedicalRecordImportActivity.class);
        assertEquals(WIFE_ID, ((LoginEntity.MemberEntity) importing.getSerializableExtra("entity_data")).getIdNo());
    }

    /**
     * Opens a member from the cover flow, deletes them through the confirmation dialog and checks
     * that the member is gone locally, on the server and from the family page.
     */
    @Test
    public void aMemberOpensReadOnlyAndIsUnboundAfterConfirming() throws Exception {
        UCenterFamilyActivity family = open(UCenterFamilyActivity.class, new Intent());
        FancyCoverFlow covers = (FancyCoverFlow) family.findViewById(R.id.fancyCoverFlow);
        click(row(covers, 0).findViewById(R.id.iv_familay_userimg));
        Intent intent = started(family, UCenterFamilyEditActivity.class);
        // Operation 1 marks the edit screen as showing an existing member.
        assertEquals(1, intent.getIntExtra("member_operation", 0));
        UCenterFamilyEditActivity info = open(UCenterFamilyEditActivity.class, intent);
        assertEquals("李华", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        click(info.findViewById(R.id.btn_delete));
        // A further idle before the confirmation dialog is looked up by its tag in the support
        // fragment manager.
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.app.DialogFragment tips = (android.support.v4.app.DialogFragment)
                info.getSupportFragmentManager().findFragmentByTag(com.brarilin.ui.dialog.PopTipsDialog.TAG);
        // Confirming in the dialog starts the unbind; the edit screen then finishes with RESULT_OK
        // once the server call has completed.
        click(tips.getDialog().findViewById(R.id.tv_confirm));
        TestSupport.idleUntil(info::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        assertEquals(null, member("李华"));
        assertTrue(!server().contains(WIFE_ID));
        // The family page refreshes only when it receives the edit screen's result, after which
        // the cover flow is empty and hidden and the empty view is shown.
        shadowOf(family).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(0, covers.getAdapter().getCount());
        assertTrue(!covers.isShown() && family.findViewById(R.id.empty_view).isShown());
    }

    @Test
    public void aNewMemberIsFilledInThroughThePickersAndSaved() throws Exception {
        UCenterFamilyActivity family = open(UCenterFamilyActivity.class, new Intent());
        // Position 1 of the cover flow opens the edit screen for a new member; saving later brings
        // the cover count to 3.
        click(row((FancyCoverFlow) family.findViewById(R.id.fancyCoverFlow), 1).findViewById(R.id.iv_familay_userimg));
        Intent intent = started(family, UCenterFamilyEditActivity.class);
        UCenterFamilyEditActivity edit = open(UCenterFamilyEditActivity.class, intent);
        // the ID field asks for the number of either type
        click(edit.findViewById(R.id.ll_type));
        // Picking the second ID type and then the first leaves the ID field's hint the same; the
        // first type is shown by name and hides the age field.
        pick(edit, UCenterMenuActivity.class, R.id.listview_menu, 1);
        assertEquals("请输入证件号码", ((TextView) edit.findViewById(R.id.tv_idcard)).getHint().toString());
        click(edit.findViewById(R.id.ll_type));
        pick(edit, UCenterMenuActivity.class, R.id.listview_menu, 0);
        assertEquals("身份证", ((TextView) edit.findViewById(R.id.tv_idtype)).getText().toString());
        assertTrue(!edit.findViewById(R.id.tv_age).isShown());
        // the empty form names its fields
        assertEquals("请输入姓名", ((TextView) edit.findViewById(R.id.tv_name)).getHint().toString());
        assertEquals("请输入证件号码", ((TextView) edit.findViewById(R.id.tv_idcard)).getHint().toString());
        // The first number fails the screen's ID check, and saving only shows the
        // idCard_error_warn toast; a valid number is typed before the final save.
        type(edit, R.id.tv_name, "王强");
        type(edit, R.id.tv_idcard, "110101199003070010");
        click(edit.findViewById(R.id.btn_save));
        assertEquals(edit.getString(R.string.idCard_error_warn), ShadowToast.getTextOfLatestToast());

        // The second nation in the list is picked; the saved member is later only checked for a
        // non-empty nation.
        click(edit.findViewById(R.id.ll_nation));
        pick(edit, UCenterFamilyDetailAct.class, R.id.lv_nation_result, 1);
        // The disease-tag screen is built through a controller so it can be recreated; the test
        // waits until the five offered tags are laid out.
        click(edit.findViewById(R.id.sicktag_ll));
        Intent tagIntent = started(edit, UCenterFamilyDetailAct.class);
        org.robolectric.android.controller.ActivityController<UCenterFamilyDetailAct> tagScreen = Robolectric.buildActivity(UCenterFamilyDetailAct.class, tagIntent).setup();
        UCenterFamilyDetailAct tags = tagScreen.get();
        TagFlowLayout offered = (TagFlowLayout) tags.findViewById(R.id.id_flowlayout_unselected);
        TestSupport.idleUntil(() -> offered.getChildCount() == 5);
        // The tag at index 1 is the one the save later expects as the member's disease history.
        click(offered.getChildAt(1));
        // the chosen tag stays chosen when the screen turns
        tags = tagScreen.recreate().get();
        // After the recreation, the back press returns the chosen tag as the screen's result,
        // which is handed to the edit screen.
        tags.onBackPressed();
        shadowOf(edit).receiveResult(tagIntent, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());

        click(edit.findViewById(R.id.ll_phonenumber));
        Intent phoneIntent = started(edit, UCenterVerifyPhoneActivity.class);
        UCenterVerifyPhoneActivity phone = open(UCenterVerifyPhoneActivity.class, phoneIntent);
        type(phone, R.id.et_phone, "13800000009");
        click(phone.findViewById(R.id.tv_get_vcode));
        // The code is read from TestSupport once the server has issued it for this number, then
        // typed into the form so finishing passes the check.
        TestSupport.idleUntil(() -> TestSupport.vcode("13800000009") != null);
        type(phone, R.id.et_import_vcode, TestSupport.vcode("13800000009"));
        click(phone.findViewById(R.id.tv_finish));
        // The verification screen's result carries the phone number that the saved member must
        // hold.
        shadowOf(edit).receiveResult(phoneIntent, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());

        click(edit.findViewById(R.id.rl_setting_userface));
        Intent avatar = started(edit, UserCenterHeaderImgActivity.class);
        // The avatar screen is opened in return mode, so it hands a picture back to the edit form
        // instead of changing the user's own avatar.
        assertEquals(UserCenterHeaderImgActivity.openTypeReturn, avatar.getIntExtra(UserCenterHeaderImgActivity.extraOpenType, 0));
        // A small JPEG is written in the cache directory and set as the avatar screen's cache
        // file; the result below carries no data, so the file reaches the form only through
        // setCacheFile, and the saved head image path ends with its name.
        java.io.File head = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        writeJpeg(head);
        UserCenterHeaderImgActivity.setCacheFile(head);
        shadowOf(edit).receiveResult(avatar, Activity.RESULT_OK, null);

        // This number differs from the rejected one only in its last character and passes the
        // check, so the save goes through to the server.
        type(edit, R.id.tv_idcard, "110101199003070011");
        click(edit.findViewById(R.id.btn_save));
        TestSupport.idleUntil(edit::isFinishing);
        LoginEntity.MemberEntity saved = member("王强");
        assertEquals("110101199003070011", saved.getIdNo());
        assertEquals("13800000009", saved.getPhoneNumber());
        assertEquals("糖尿病", saved.getDiseaseHistory());
        assertTrue(saved.getHeadImg().endsWith("head.jpg"));
        assertTrue(saved.getNation().length() > 0);
        assertTrue(server().contains("110101199003070011"));
        // The new member appears in the cover flow, giving three entries.
        shadowOf(family).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(3, ((FancyCoverFlow) family.findViewById(R.id.fancyCoverFlow)).getAdapter().getCount());
    }

    /**
     * Opens the owner's report list and checks, row by row, that a tap shows the row's actions and
     * that each action opens its report.
     */
    @Test
    @Config(qualifiers = "h800dp") // the three rows fit on the screen, an open one too
    public void myReportsListsEveryRecordAndEachRowOpensItsReport() throws Exception {
        // The screen is made visible so the list lays out real child rows; getChildCount counts
        // only rows that are laid out.
        UCenterOwnerReportsActivity reports = Robolectric.buildActivity(UCenterOwnerReportsActivity.class, new Intent()).setup().visible().get();
        ReportExpandListView list = (ReportExpandListView) reports.findViewById(R.id.ownerreports_lv);
        TestSupport.idleUntil(() -> list.getChildCount() == 3);
        // Settles pending work after the three rows are laid out, before the rows are tapped.
        TestSupport.settle();
        // a tap on a row opens its actions, the other rows show their spacer; the gene report's two actions share the row
        String[] opens = {CommonWebviewActivity.class.getName(), CheckupReportActivity.class.getName(), CommonWebviewActivity.class.getName()};
        // For row i, the next row, wrapping from row 2 to row 0, must show its spacer while row
        // i's actions are open; row 0 and row 2 open the web page, row 1 the checkup report.
        for (int i = 0; i < 3; i++) {
            TestSupport.tap(list.getChildAt(i).findViewById(R.id.report_type));
            assertTrue(list.getChildAt((i + 1) % 3).findViewById(R.id.ll_action_blank).isShown());
            TestSupport.tap(list.getChildAt(i).findViewById(R.id.ll_action_left));
            assertEquals(opens[i], shadowOf(reports).getNextStartedActivity().getComponent().getClassName());
        }
        // Only the gene report, row 2, also has a right action labelled for download, which passes
        // the report's bar code to the download screen.
        TextView download = list.getChildAt(2).findViewById(R.id.tv_action_right);
        assertTrue(download.isShown() && "下载报告".equals(download.getText().toString()));
        TestSupport.tap(list.getChildAt(2).findViewById(R.id.ll_action_right));
        assertEquals("DNA0001", started(reports, ReportDownloadActivity.class).getStringExtra("key_bar_code"));
    }

    @Test
    public void aMembersCheckupReportSwitchesByDateAndOpensItsDetails() throws Exception {
        LoginEntity.MemberEntity wife = member("李华");
        // Reports are fetched first, so the checkup screen can build its covers without a report
        // passed in.
        fetchReportsOf(wife);
        CheckupReportActivity report = open(CheckupReportActivity.class, CheckupReportActivity.newIntent(
                RuntimeEnvironment.getApplication(), null, wife.getFamilyUserId(), wife.getFamilyId()));
        FancyCoverFlow covers = (FancyCoverFlow) report.findViewById(R.id.fancyCoverFlow);
        TestSupport.idleUntil(() -> covers.getAdapter() != null);
        // Three report covers, with position 1 selected, whose date is shown in the title's date
        // field.
        assertEquals(3, covers.getAdapter().getCount());
        assertEquals(1, covers.getSelectedItemPosition());
        TextView date = (TextView) report.findViewById(R.id.tv_finish);
        assertEquals("2024-03-12", date.getText().toString());
        click(date);
        // The date list lives in a popup window, reached through the application shadow's latest
        // popup rather than through the activity.
        ListView dates = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popup_listview);
        // Picking the second date switches the report and the shown date.
        dates.performItemClick(row(dates, 1), 1, 1);
        assertEquals("2023-03-10", date.getText().toString());

        click(report.findViewById(R.id.all_checkup_item_title));
        open(CheckupReportAllDetailListActivity.class, started(report, CheckupReportAllDetailListActivity.class));
        click(report.findViewById(R.id.doctor_analyse_text));
        open(CheckupReportDetailSummaryActivity.class, started(report, CheckupReportDetailSummaryActivity.class));
        // The first examination unit of the report opens its item list, which must hold at least
        // one item.
        ListView units = (ListView) report.findViewById(R.id.all_item_listview);
        click(row(units, 0));
        CheckupReportDetailListActivity unit = open(CheckupReportDetailListActivity.class, started(report, CheckupReportDetailListActivity.class));
        ListView items = (ListView) unit.findViewById(R.id.lv_items);
        assertTrue(items.getAdapter().getCount() > 0);
        // an item's explanation page shows the 电话/分享/咨询 panel once it has loaded
        loadServiceConfig();
        click(row(items, 0));
        CommonWebviewActivity explained = open(CommonWebviewActivity.class, started(unit, CommonWebviewActivity.class));
        WebView page = explained.findViewById(R.id.webview);
        // A Robolectric WebView loads nothing, so the chrome client's progress callback is called
        // with 100 by hand; only then must the floating action panel be shown.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertTrue(explained.findViewById(R.id.float_acton_view).isShown());

        // The health page's abnormal-items entry (entry page 2) opens the abnormal items of the report at once.
        CheckupReportEntity latest = CheckupReportCache.getInstance(JJKApplication.getAppContext()).findByIdCard(wife.getIdType(), wife.getIdNo()).get(0);
        // The latest cached report, index 0 of the cache's result, is passed with entry page 2.
        CheckupReportActivity entry = open(CheckupReportActivity.class, CheckupReportActivity.newIntent(
                RuntimeEnvironment.getApplication(), latest, wife.getFamilyUserId(), wife.getFamilyId(), 2));
        // With that entry page the screen finishes during setup and starts the detail list
        // straight away.
        assertTrue(entry.isFinishing());
        Intent abnormal = started(entry, CheckupReportDetailListActivity.class);
        java.util.List<?> abnormalUnits = (java.util.List<?>) abnormal.getSerializableExtra("key_list_data");
        // The abnormal units passed under key_list_data hold one item in their first unit.
        assertEquals(1, ((CheckupReportEntity.CheckupReportUnitsEntity) abnormalUnits.get(0)).getCheckUpItems().size());
    }

    private static android.support.v4.app.DialogFragment dialog(android.support.v4.app.FragmentActivity a, String tag) {
        // The idle runs posted work, including pending fragment transactions, before the lookup;
        // the result is null while the dialog is not yet shown, which lets idleUntil poll with it.
        shadowOf(Looper.getMainLooper()).idle();
        return (android.support.v4.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Turns the owner into an unbound account, then imports by ID number through a rejected
     * number, a number the server does not accept and finally a matching one.
     */
    @Test
    public void anUnboundOwnerImportsByIdNumberAfterABadAndAnUnknownNumber() throws Exception {
        // An account whose owner has not given an ID number yet.
        LoginEntity login = UserEntity.getInstance().getLoginEntity();
        LoginEntity.MemberEntity owner = login.getOwnerOrLocalOwnerMenber();
        // The owner's ID is blanked both in the login entity, which is set back on the user, and
        // on UserEntity itself, so the import screen sees an unbound owner with no ID and no name.
        owner.setIdNo("");
        UserEntity.getInstance().setLoginEntity(login);
        UserEntity.getInstance().setIdNo("");
        UserEntity.getInstance().setBindStatus(false);
        UserEntity.getInstance().setName(null);

        // Owner type 0 opens the import for the account's owner.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicalRecordImportActivity.class);
        MedicalRecordImportActivity importing = open(MedicalRecordImportActivity.class, intent.putExtra("owner_type", 0));
        type(importing, R.id.et_name, "张明");
        type(importing, R.id.et_id_num, "110101198501011230");
        // This number fails the ID check before any request and only raises the idCard_error_warn
        // toast.
        click(importing.findViewById(R.id.import_button));
        assertEquals(importing.getString(R.string.idCard_error_warn), ShadowToast.getTextOfLatestToast());

        // A number that passes the check but fails on the server brings up the import-fail dialog;
        // its change-info button leaves the ID field editable for another try.
        type(importing, R.id.et_id_num, "110101199003070011");
        click(importing.findViewById(R.id.import_button));
        TestSupport.idleUntil(() -> dialog(importing, CheckupImportFailDialog.TAG) != null);
        click(dialog(importing, CheckupImportFailDialog.TAG).getDialog().findViewById(R.id.changeinfo));
        assertTrue(importing.findViewById(R.id.et_id_num).isEnabled());

        // The matching number binds the account: the screen finishes with the success toast, the
        // owner becomes bound and takes the name from the form.
        type(importing, R.id.et_id_num, "110101198501011239");
        click(importing.findViewById(R.id.import_button));
        TestSupport.idleUntil(importing::isFinishing);
        assertEquals(importing.getString(R.string.report_binded_success), ShadowToast.getTextOfLatestToast());
        assertTrue(UserEntity.getInstance().getIsBinded());
        assertEquals("张明", UserEntity.getInstance().getName());
        // After binding, the owner's report list fills with three records.
        UCenterOwnerReportsActivity reports = open(UCenterOwnerReportsActivity.class, new Intent());
        ListView list = (ListView) reports.findViewById(R.id.ownerreports_lv);
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == 3);
    }

    @Test
    public void aMembersImportFromTheFamilyPageListsHerReports() throws Exception {
        UCenterFamilyActivity family = open(UCenterFamilyActivity.class, new Intent());
        ReportExpandListView records = (ReportExpandListView) family.findViewById(R.id.family_lv);
        // Without a prior fetch the family record list starts hidden.
        assertEquals(View.GONE, records.getVisibility());
        click(family.findViewById(R.id.import_button));
        MedicalRecordImportActivity importing = open(MedicalRecordImportActivity.class, started(family, MedicalRecordImportActivity.class));
        // The import form is prefilled with the selected member's ID, so the import is started
        // without typing anything.
        assertEquals(WIFE_ID, ((TextView) importing.findViewById(R.id.et_id_num)).getText().toString());
        click(importing.findViewById(R.id.import_button));
        TestSupport.idleUntil(importing::isFinishing);
        // Once the import finishes, the family page fills its record list with two rows and shows
        // it.
        TestSupport.idleUntil(() -> records.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, records.getVisibility());
        // The owner's name stays the one the login gave; importing for a member does not change
        // it.
        assertEquals("张明", UserEntity.getInstance().getName());
    }

    /** The service addresses the app loads at start (the singletons were made anew since). */
    private static void loadServiceConfig() throws Exception {
        ServiceConfigCache.getInstance().loadServiceConfig();
        // Only the abnormal-check address is waited for, until it is non-null and non-empty; the
        // test treats it as the sign that the config has loaded.
        TestSupport.idleUntil(() -> ServiceConfigCache.getInstance().getCheckException() != null
                && !ServiceConfigCache.getInstance().getCheckException().isEmpty());
    }

    @Test
    public void abnormalItemsOfTheYearAreListedAndOneIsExplainedWithItsChart() throws Exception {
        // Lists the year's abnormal items, opens one item's chart, then adds items to the server's
        // data to check the range scale, a lone systolic reading and diastolic readings without a
        // systolic one.
        loadServiceConfig();
        fetchExceptionsUntil(2);
        CheckupExceptionListActivity list = open(CheckupExceptionListActivity.class,
                CheckupExceptionListActivity.newIntent(RuntimeEnvironment.getApplication(), "", ""));
        // The list's header counts one abnormal item, and its first row opens the explanation web
        // page.
        assertEquals("1项", ((TextView) list.findViewById(R.id.tv_title_total)).getText().toString());
        ListView items = (ListView) list.findViewById(R.id.lv_items);
        click(row(items, 0));
        started(list, CommonWebviewActivity.class);

        // The item screen is opened by item code; for this code it shows the systolic title and
        // its line chart.
        MedicalRecordExceptionActivity item = open(MedicalRecordExceptionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MedicalRecordExceptionActivity.class).putExtra("key_item_code", "BP_H"));
        assertEquals("收缩压", ((TextView) item.findViewById(R.id.tv_topview_title)).getText().toString());
        assertEquals(View.VISIBLE, item.findViewById(R.id.bs_items_linechart).getVisibility());

        // the server gives two more items of one record each: the one with ranges shows its scale (picture, labels and marker), the one without none
        Object seed = TestSupport.seed();
        // The seed is reached by reflection as it is held as an Object; these are Gson's
        // JsonObject and JsonArray methods, walking to the first entry of abnormalItems and its
        // allItems array.
        Object mine = seed.getClass().getMethod("getAsJsonArray", String.class).invoke(seed, "abnormalItems");
        mine = mine.getClass().getMethod("get", int.class).invoke(mine, 0);
        Object all = mine.getClass().getMethod("getAsJsonArray", String.class).invoke(mine, "allItems");
        // Two items are appended to allItems: one with a ranges string and one with only minimum
        // and maximum; the next fetch from the server must bring the stored count from 2 to 4.
        all.getClass().getMethod("addAll", all.getClass()).invoke(all, TestSupport.serverJson("[{itemName:'空腹血糖',itemCode:'6123',oneItemInfoGroup:[{result:'7.2',unit:'mmol/L',"
                        + "ranges:'3.9,6.1',maxRange:'6.1',minRange:'3.9',barCode:'SG9001',checkDate:'2024-03-12 09:30:00'}]},{itemName:'尿酸',itemCode:'6141',"
                        + "oneItemInfoGroup:[{result:'480',unit:'umol/L',maxRange:'420',minRange:'150',barCode:'SG9001',checkDate:'2024-03-12 09:30:00'}]}]"));
        try {
            fetchExceptionsUntil(4);
            for (String code : new String[]{"6123", "6141"}) {
                View row = ((android.view.ViewGroup) open(MedicalRecordExceptionActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                        MedicalRecordExceptionActivity.class).putExtra("key_item_code", code)).findViewById(R.id.linear_allitems)).getChildAt(0);
                // Only the item with a ranges string shows the scale; minimum and maximum alone,
                // as for the second code, show none of it.
                boolean ranged = "6123".equals(code);
                assertEquals(ranged, row.findViewById(R.id.data_range_bg).isShown() && row.findViewById(R.id.md_report_anchor).isShown());
                assertEquals(ranged, ((android.widget.ImageView) row.findViewById(R.id.data_range_bg)).getDrawable() != null);
                assertEquals(ranged, row.findViewById(R.id.text_numbers).isShown());
                // With the scale, the numbers row holds exactly two labels.
                assertEquals(ranged ? 2 : 0, ((android.view.ViewGroup) row.findViewById(R.id.text_numbers)).getChildCount());
            }
        } finally {
            // The higher index is removed first: after the append, allItems holds the original at
            // 0 and the added items at 1 and 2, so removing 2 and then 1 leaves only the original,
            // while the opposite order would fail on index 2 of a two-element array.
            all.getClass().getMethod("remove", int.class).invoke(all, 2);
            // The removal sits in finally so a failed assertion does not leave the added items in
            // place for the steps below, whose counts assume the original array.
            all.getClass().getMethod("remove", int.class).invoke(all, 1);
        }
        // a lone systolic reading, with no diastolic one, shows its normal range and its value
        all.getClass().getMethod("addAll", all.getClass()).invoke(all, TestSupport.serverJson("[{itemName:'收缩压',itemCode:'0104',oneItemInfoGroup:[{result:'135',"
                + "unit:'mmHg',maxRange:'140',minRange:'90',barCode:'SG9001',checkDate:'2024-03-12 09:30:00'}]}]"));
        try {
            // One added item takes the stored count from 2 to 3.
            fetchExceptionsUntil(3);
            MedicalRecordExceptionActivity pressure = open(MedicalRecordExceptionActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MedicalRecordExceptionActivity.class).putExtra("key_item_code", "0104"));
            // The normal range is shown as the minimum and maximum joined by a tilde, here 90 and
            // 140, with one row for the single reading.
            assertEquals("90~140", ((TextView) pressure.findViewById(R.id.tv_data_normal_range)).getText().toString());
            assertEquals(1, ((android.view.ViewGroup) pressure.findViewById(R.id.linear_allitems)).getChildCount());
        } finally {
            // The one added item sits at index 1 behind the original.
            all.getClass().getMethod("remove", int.class).invoke(all, 1);
        }
        // two diastolic readings, with no systolic one, draw their chart with their normal range
        all.getClass().getMethod("addAll", all.getClass()).invoke(all, TestSupport.serverJson("[{itemName:'舒张压',itemCode:'0105',oneItemInfoGroup:[{result:'95',"
                + "unit:'mmHg',maxRange:'90',minRange:'60',barCode:'SG9001',checkDate:'2024-03-12 09:30:00'},{result:'92',unit:'mmHg',maxRange:'90',"
                + "minRange:'60',barCode:'SG9002',checkDate:'2024-06-12 09:30:00'}]}]"));
        // Two readings of one item, again one entry in allItems, take the stored count to 4.
        try {
            fetchExceptionsUntil(4);
            MedicalRecordExceptionActivity diastolic = open(MedicalRecordExceptionActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MedicalRecordExceptionActivity.class).putExtra("key_item_code", "0105"));
            assertEquals("60~90", ((TextView) diastolic.findViewById(R.id.tv_data_normal_range)).getText().toString());
            // With two readings the chart area is shown and the per-reading rows are hidden.
            assertEquals(View.VISIBLE, diastolic.findViewById(R.id.except_data_ll).getVisibility());
            assertEquals(View.GONE, diastolic.findViewById(R.id.linear_allitems).getVisibility());
        } finally {
            // Removes the single added entry at index 1, restoring the original array.
            all.getClass().getMethod("remove", int.class).invoke(all, 1);
        }
    }

    @Test
    public void theDnaAndTapDemoPagesLeadToBuyingBindingAndBooking() throws Exception {
        // The buy action opens the address from the service config, so the config is loaded first.
        loadServiceConfig();
        CheckupShowDemoActivity dna = open(CheckupShowDemoActivity.class, CheckupShowDemoActivity.newIntent(RuntimeEnvironment.getApplication(), "dna"));
        click(dna.findViewById(R.id.tv_buy));
        // The DNA demo's buy action opens that address in the web page, and its import action
        // opens gene binding.
        assertEquals("http://static.health-app.example/dna/index.html", started(dna, CommonWebviewActivity.class).getStringExtra("url"));
        click(dna.findViewById(R.id.tv_import));
        started(dna, BindGeneIVDActivity.class);
        CheckupShowDemoActivity tap = open(CheckupShowDemoActivity.class, CheckupShowDemoActivity.newIntent(RuntimeEnvironment.getApplication(), "tap"));
        // The TAP demo needs its switch pressed before the header import leads to the product
        // screen.
        click(tap.findViewById(R.id.ll_switch));
        click(tap.findViewById(R.id.header_import));
        started(tap, JJKProductActivity.class);
    }

    /** Fills the health data form (married, this sex and birthday); returns the recommendation's title, users and product count. */
    private static String recommendation(HealthDataActivity data, int sex, String birthday) throws Exception {
        click(data.findViewById(sex));
        click(data.findViewById(R.id.tv_marry));
        click(data.findViewById(R.id.rl_birthday));
        // The date picker is only checked as started; the birthday is delivered by calling the
        // launcher's static callback directly.
        started(data, DatePickerActivity.class);
        DatePickerLauncher.callback.onResult(birthday);
        click(data.findViewById(R.id.tv_confirm));
        // Waits until the recommendation list exists and has an adapter, since the recommendation
        // arrives after the confirm click.
        TestSupport.idleUntil(() -> data.findViewById(R.id.lv_recommend_sale) != null
                && ((ListView) data.findViewById(R.id.lv_recommend_sale)).getAdapter() != null);
        // The result joins title, user count text and product count with spaces; for example, a
        // man born in 1985 gives the 40-59 group line with two products.
        return ((TextView) data.findViewById(R.id.tv_top_title)).getText() + " "
                + ((TextView) data.findViewById(R.id.tv_recommend_data1)).getText() + " "
                + ((ListView) data.findViewById(R.id.lv_recommend_sale)).getAdapter().getCount();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    // a 480x800 screen, as the screenshots are drawn, at xhdpi
    @Config(qualifiers = "w240dp-h400dp-xhdpi")
    public void healthDataAsksForSexMarriageAndBirthdayThenShowsTheRecommendation() throws Exception {
        // Fills the health form for a man and for a woman of 39, then checks the result's layout
        // and how the risk bars are drawn.
        HealthDataActivity data = open(HealthDataActivity.class, new Intent());
        // Confirming with no sex chosen only toasts the sex prompt.
        click(data.findViewById(R.id.tv_confirm));
        assertEquals("请输入性别", ShadowToast.getTextOfLatestToast());
        assertEquals("40-59男性人群推荐 近3年共有12000位用户完成检测 2", recommendation(data, R.id.tv_sexmale, "1985-01-01"));
        // The chosen birthday is written into the login entity.
        assertEquals("1985-01-01", UserEntity.getInstance().getLoginEntity().getBirthday());
        // the page opens at its chart; the recommendations below it are reached by scrolling the page to its end
        ScrollView page = data.findViewById(R.id.sv_root);
        assertEquals(0, page.getScrollY());
        // Scrolling to the content's full height goes as far down as the page allows.
        page.scrollTo(0, page.getChildAt(0).getHeight());
        // TestSupport records a screenshot of the scrolled result.
        TestSupport.screen(data, "health_data_result");
        assertTrue(page.getScrollY() > 0);
        android.graphics.Rect shown = new android.graphics.Rect();
        for (int id : new int[]{R.id.tv_recommend_data3, R.id.lv_recommend_sale}) {
            View view = data.findViewById(id);
            // Both views must be fully on screen: their visible rectangle has the same height as
            // the view.
            assertTrue(view.isShown() && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight());
        }
        // Logged in anew, the form is asked again: a woman of 39 gets her own group.
        TestSupport.logIn();
        // The birthday is taken as 39 years before the day the test runs, so the age is always 39
        // and falls in the 18-39 group, which has one product.
        HealthDataActivity woman = Robolectric.buildActivity(HealthDataActivity.class, new Intent()).setup().visible().get();
        assertEquals("18-39女性人群推荐 近3年共有9100位用户完成检测 1", recommendation(woman,
                R.id.tv_sexfemale, java.time.LocalDate.now().minusYears(39).toString()));
        // on both results each risk name is drawn whole before its bar starts, and the bars share one scale (length per share)
        for (Activity result : new Activity[]{data, woman}) {
            ViewGroup risks = result.findViewById(R.id.ll_top_risk);
            java.util.List<float[]> rows = new java.util.ArrayList<>();
            for (int i = 0; i < risks.getChildCount(); i++) {
                // The row is drawn into a Canvas whose drawText and drawRect overrides record
                // positions instead of painting.
                float[] drawn = new float[4]; // name's end, bar's start, bar's length, share
                risks.getChildAt(i).draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 100, android.graphics.Bitmap.Config.ARGB_8888)) {
                    @Override public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                        // The first drawText is the risk name, whose end is its x plus the
                        // measured width; any later one is the share, parsed after stripping the
                        // percent sign.
                        if (drawn[0] == 0) drawn[0] = x + paint.measureText(text); else drawn[3] = Float.parseFloat(text.replace("%", "")); }
                    @Override public void drawRect(float left, float top, float right, float bottom, android.graphics.Paint paint) {
                        // The last drawRect of the row is kept as the bar: its left edge and its
                        // width.
                        drawn[1] = left; drawn[2] = right - left; }
                });
                // The bar must start at or after the end of the name and have a positive length.
                assertTrue(drawn[1] >= drawn[0] && drawn[2] > 0);
                rows.add(drawn);
            }
            // Every pair of rows must agree on length per share within a tenth of the first row's
            // ratio; for example, 120 px at 30 gives 4, so a row at 60 must be between 216 and 264
            // px.
            for (float[] a : rows) for (float[] b : rows) assertEquals(a[2] / a[3], b[2] / b[3], a[2] / a[3] / 10);
        }
    }

    @Test
    public void aStepDeviceIsChosenOnceThenTheEventOpensDirectly() throws Exception {
        // The event's two devices are parsed with Gson; the second one has device type 2.
        EnterpriseActivityDataEntity event = new com.google.gson.Gson().fromJson("{activityId:'a1',enterpriseId:'e1',deviceInfo:["
                + "{name:'计步器',deviceType:'1'},{name:'小米手环',deviceType:'2'}]}", EnterpriseActivityDataEntity.class);
        String userId = UserEntity.getInstance().getUserId();
        // A plain host activity is used only so the screen's static start has something to start
        // from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HealthSelectDeviceActivity.start(host, event, userId);
        Intent intent = started(host, HealthSelectDeviceActivity.class);
        HealthSelectDeviceActivity select = open(HealthSelectDeviceActivity.class, intent);
        ListView devices = (ListView) select.findViewById(R.id.lv_device);
        // The second device is picked and its confirmation dialog accepted, which opens the event
        // with that device's type under key_type.
        devices.performItemClick(row(devices, 1), 1, 1);
        click(dialog(select, com.brarilin.ui.dialog.PopTipsDialog.TAG).getDialog().findViewById(R.id.tv_confirm));
        assertEquals("2", started(select, EnterpriseEventActivity.class).getStringExtra("key_type"));
        // Posting the web finish event on the event bus ends the selection screen.
        io.rong.eventbus.EventBus.getDefault().post(new JJKWebFinishPageEvent("XiaomiAuth"));
        assertTrue(select.isFinishing());

        // Opened again with the same intent, the screen finishes at once and goes straight to the
        // event, since a device has already been chosen.
        HealthSelectDeviceActivity again = open(HealthSelectDeviceActivity.class, intent);
        assertTrue(again.isFinishing());
        started(again, EnterpriseEventActivity.class);
    }

    private static void writeJpeg(java.io.File to) throws Exception {
        try (java.io.FileOutputStream file = new java.io.FileOutputStream(to)) {
            // A 40x30 ARGB bitmap compressed as JPEG at quality 90; try-with-resources closes the
            // stream before the file is read.
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, file);
        }
    }

    /** Adds one photo as the camera would take it. */
    private static void takePhoto(PhotoActivity photo) throws Exception {
        click(photo.findViewById(R.id.btn_add_photo));
        Intent menuIntent = started(photo, PhotoImgMenuActivity.class);
        PhotoImgMenuActivity menu = open(PhotoImgMenuActivity.class, menuIntent);
        ListView choices = (ListView) menu.findViewById(R.id.listview_menu);
        // The first menu entry starts the camera; the test writes the picture to the path in
        // EXTRA_OUTPUT, the way a camera app would.
        choices.performItemClick(row(choices, 0), 0, 0);
        Intent camera = shadowOf(menu).getNextStartedActivity();
        android.net.Uri out = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        writeJpeg(new java.io.File(out.getPath()));
        // The camera result carries an empty intent, so the picture reaches the menu only through
        // the file at the output path.
        shadowOf(menu).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The menu finishes after it has handled the picture, and only then is its result read and
        // handed to the photo screen.
        TestSupport.idleUntil(menu::isFinishing);
        shadowOf(photo).receiveResult(menuIntent, Activity.RESULT_OK, shadowOf(menu).getResultIntent());
    }

    /** Closes the upload result dialog, which ends the photo screen. */
    private static void closeUploadResult(PhotoActivity photo) throws Exception {
        // The result dialog is a framework DialogFragment, so it is looked up in
        // getFragmentManager rather than in the support manager that dialog uses.
        TestSupport.idleUntil(() -> photo.getFragmentManager().findFragmentByTag("upload_result") != null);
        android.app.DialogFragment result = (android.app.DialogFragment) photo.getFragmentManager().findFragmentByTag("upload_result");
        click(result.getDialog().findViewById(R.id.btn_close));
        assertTrue(photo.isFinishing());
    }

    @Test
    public void aRecordIsPhotographedUploadedShownAndOnePhotoDeletedInTheGallery() throws Exception {
        PhotoActivity photo = open(PhotoActivity.class, PhotoActivity.createIntent(RuntimeEnvironment.getApplication(), null));
        // Finishing with no photo only shows the no-photo toast.
        click(photo.findViewById(R.id.tv_finish));
        assertEquals("没有选择上传图片", ShadowToast.getTextOfLatestToast());
        takePhoto(photo);
        takePhoto(photo);
        click(photo.findViewById(R.id.tv_photo_type));
        // The second record type is picked; the detail screen later shows it as its title.
        pick(photo, PhotoTypeMenuActivity.class, R.id.listview_menu, 1);
        type(photo, R.id.et_title, "门诊病历");
        type(photo, R.id.et_content, "感冒");
        click(photo.findViewById(R.id.tv_finish));
        closeUploadResult(photo);
        // The regular expression skips the quotes, colons and brackets between the key names; for
        // example, definedReports":[{"id":"r7" yields r7 as the new record's id.
        java.util.regex.Matcher id = java.util.regex.Pattern.compile("definedReports\\W+id\\W+(\\w+)").matcher(server());
        assertTrue(id.find());

        OtherMedicalRecordDetailActivity detail = open(OtherMedicalRecordDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OtherMedicalRecordDetailActivity.class).putExtra("reportId", id.group(1)).putExtra("type", 2));
        android.view.ViewGroup pics = (android.view.ViewGroup) detail.findViewById(R.id.multi_pics_ll);
        // Waits until the record's two photos are added to the detail screen.
        TestSupport.idleUntil(() -> pics.getChildCount() == 2);
        assertEquals("病历", ((TextView) detail.findViewById(R.id.tv_topview_title)).getText().toString());
        click(detail.findViewById(R.id.edit_iv));
        PhotoActivity edit = open(PhotoActivity.class, started(detail, PhotoActivity.class));
        AdapterView<?> photos = (AdapterView<?>) edit.findViewById(R.id.photo_listview);
        assertEquals(2, photos.getAdapter().getCount());
        // Tapping the first photo opens it in the gallery, where it is deleted through the
        // confirmation dialog.
        photos.performItemClick(row(photos, 0), 0, 0);
        Intent galleryIntent = started(edit, GalleryActivity.class);
        GalleryActivity gallery = open(GalleryActivity.class, galleryIntent);
        click(gallery.findViewById(R.id.iv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_delete_tv));
        // only the kept photo's page is left in the pager
        assertEquals(1, ((android.view.ViewGroup) gallery.findViewById(R.id.view_pager)).getChildCount());
        click(gallery.findViewById(R.id.tv_album_finish));
        // The gallery's result gives the edit screen its remaining photo list, leaving one photo.
        shadowOf(edit).receiveResult(galleryIntent, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        assertEquals(1, photos.getAdapter().getCount());
        click(edit.findViewById(R.id.tv_finish));
        closeUploadResult(edit);
        String state = server();
        // Splitting on the key counts its occurrences: text with one picurl splits into two parts,
        // so exactly one picture is left on the server.
        assertEquals(1, state.split("picurl").length - 1);
        assertTrue(state.contains("门诊病历"));
    }
}
