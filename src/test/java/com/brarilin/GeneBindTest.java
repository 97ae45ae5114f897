/*
 * Drives the gene-kit binding screens end to end under Robolectric against the test server and
 * checks what the server records after each step. Every test logs in afresh and waits until the
 * service configuration's page addresses come from the server. Helpers start the activity the app
 * itself launched, tap views after draining the main looper, and poll until a view shows. card()
 * reads the user's gene cards back from the server, so the flow test can assert status, bind
 * status, kit code and waybill as the binding moves through its steps. The other tests resume a
 * binding by id, re-send a sample, search the nation list, open help and the quit prompt, and mail
 * a report.
 */
package com.brarilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brarilin.entity.GeneIDResultEntity;
import com.brarilin.entity.GeneticCardEntity;
import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.ServiceConfigCache;
import com.brarilin.ui.bindgeneivd.BindGeneIVDActivity;
import com.brarilin.ui.bindgeneivd.BindGenePersonInfoFg;
import com.brarilin.ui.bindgeneivd.BindNationSearchActivity;
import com.brarilin.ui.common.CommonWebviewActivity;
import com.brarilin.ui.dialog.PopImageDialog;
import com.brarilin.ui.dialog.PopTipsDialog;
import com.brarilin.ui.js.JJKWebBus;
import com.brarilin.ui.medicalrecord.CheckupShowDemoActivity;
import com.brarilin.ui.medicalrecord.ReportDownloadActivity;
import com.brarilin.ui.usercenter.MemberHolder;
import com.brarilin.ui.usercenterex.UCenterFamilyDetailAct;
import com.brarilin.ui.zxing.ZxingCaptureActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import io.rong.eventbus.EventBus;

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
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Binding a gene test kit: the five steps, resuming, re-sending, the nation list, help, and the report by e-mail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GeneBindTest {

    /**
     * The application's shadow records every activity the screens start; started() and the help
     * and dial checks read those starts from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Singletons are cleared before the login, so each test starts from its own login state.
        TestSupport.resetSingletons();
        TestSupport.logIn();
        // the page addresses: the bundled list at once, then the server's
        ServiceConfigCache.getInstance().loadServiceConfig();
        TestSupport.idleUntil(() -> ServiceConfigCache.getInstance().getGensQuestion().get(0).getServiceUrl().startsWith("http://static."));
    }

    /** Starts what the app's own call started. */
    private <T extends Activity> T started(Class<T> type) {
        // getNextStartedActivity takes the oldest start not yet read, so calls must follow the
        // order of the starts. If nothing was started, the intent is null and getComponent throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the captured intent gives the new activity the extras the app put into it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view; ButterKnife's clicks are let through once a frame. */
    private static void tap(Activity a, int id) {
        // The first idle lets ButterKnife's click debounce re-enable clicks; the second runs
        // whatever the click handler posted.
        idle();
        a.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View shown(Activity a, int id) throws Exception {
        // isShown is true only when the view and all its ancestors are visible in an attached
        // window, so this waits out fragment switches and server replies.
        TestSupport.idleUntil(() -> a.findViewById(id) != null && a.findViewById(id).isShown());
        return a.findViewById(id);
    }

    /** The user's gene card for this binding as the server lists it: status, bind status, kit code, waybill. */
    private static String card(String id) throws Exception {
        // reply turns the callback call into the raw JSON reply; the cards are in the "jjk_result"
        // array and are searched by id.
        for (JsonElement e : JsonParser.parseString(TestSupport.reply(c -> ApiSender.getInstance().getUserGens(c)))
                .getAsJsonObject().getAsJsonArray("jjk_result")) {
            JsonObject g = e.getAsJsonObject();
            if (id.equals(g.get("id").getAsString())) {
                // status and bindStatus are appended as raw JSON, so numbers print bare, while the
                // codes use getAsString to drop the quotes. With no waybill the string ends in a
                // space, as in "1 2 DNA1002 ".
                return g.get("status") + " " + g.get("bindStatus") + " " + g.get("gensCode").getAsString() + " "
                        + (g.has("logisticsCode") ? g.get("logisticsCode").getAsString() : "");
            }
        }
        // A binding missing from the server's list fails the test rather than returning null.
        throw new AssertionError("no card " + id);
    }

    @Test
    public void aKitIsBoundInFiveStepsAndItsCardFollows() throws Exception {
        // The demo screen for "dna" is where the import button starts the binding activity.
        Activity demo = Robolectric.buildActivity(CheckupShowDemoActivity.class,
                CheckupShowDemoActivity.newIntent(app, "dna")).setup().get();
        demo.findViewById(R.id.tv_import).performClick();
        BindGeneIVDActivity bind = started(BindGeneIVDActivity.class);
        EditText code = (EditText) shown(bind, R.id.ed_scancode);
        // Next stays disabled while the kit-code field is empty.
        assertFalse(bind.findViewById(R.id.guide_nextstep).isEnabled());
        code.setText("DNA9999");
        tap(bind, R.id.guide_nextstep);
        shown(bind, R.id.wrong_ll);
        // An unknown kit code is refused in place with the error row, and the step does not
        // advance.
        assertEquals("检测盒编码无效", text(bind, R.id.wrong_txt));
        // The scan button starts the capture screen; scan() answers it with a barcode picture and
        // the code lands in the field.
        tap(bind, R.id.img_startscan);
        scan("DNA1002");
        assertEquals("DNA1002", code.getText().toString());
        tap(bind, R.id.guide_nextstep);

        // the person: a member just added on the family screen (its save posts the member); a passport, so sex
        // and age are asked too; nation from the picker
        shown(bind, R.id.gene_import_member);
        // Before a member is picked, the phone field holds the logged-in account's number.
        assertEquals(TestSupport.PHONE, text(bind, R.id.gene_phone));
        // a member without a phone number leaves the phone to fill in, not the account's locked one
        MemberHolder son = new MemberHolder();
        // A MemberHolder posted on the EventBus acts as the member picked or added on the family
        // screen.
        son.setMember(new Gson().fromJson("{\"role\":\"family\",\"familyId\":\"8\",\"userName\":\"王小明\"}", LoginEntity.MemberEntity.class));
        EventBus.getDefault().post(son);
        idle();
        // This member has no phone number, so the field is cleared and can be edited.
        assertEquals("", text(bind, R.id.gene_phone));
        assertTrue(bind.findViewById(R.id.gene_phone).isEnabled());
        LoginEntity.MemberEntity wife = new Gson().fromJson("{\"role\":\"family\",\"familyId\":\"9\",\"userName\":\"王芳\","
                + "\"idType\":\"2\",\"idNo\":\"E12345678\",\"phoneNumber\":\"13800000003\",\"sex\":\"0\"}", LoginEntity.MemberEntity.class);
        // The member is stored in UserEntity before the post, as a saved member would be.
        UserEntity.getInstance().insertOrUpdateFamilyMember(wife);
        MemberHolder added = new MemberHolder();
        added.setMember(wife);
        EventBus.getDefault().post(added);
        idle();
        // With id type "2" the id number fills the id field and the age field appears.
        assertEquals("E12345678", text(bind, R.id.gene_idcard));
        assertTrue(bind.findViewById(R.id.gene_age).isShown());
        tap(bind, R.id.guide_nextstep);
        // The person step checks the agreement first, then the nation, then the missing fields, so
        // each tap below clears one check and reveals the next toast.
        assertEquals(app.getString(R.string.guide_agreement_title), ShadowToast.getTextOfLatestToast());
        ((CheckBox) bind.findViewById(R.id.cb_check_clause)).setChecked(true);
        tap(bind, R.id.guide_nextstep);
        assertEquals(app.getString(R.string.person_missing_nation), ShadowToast.getTextOfLatestToast());
        tap(bind, R.id.gene_nation);
        // The nation field opens the family detail screen, and its list lv_nation_result picks the
        // nation.
        UCenterFamilyDetailAct nations = started(UCenterFamilyDetailAct.class);
        ((ListView) nations.findViewById(R.id.lv_nation_result)).performItemClick(null, 0, 0);
        // Robolectric does not pass results between separately built activities, so the picker's
        // result code and intent are handed back to the binding screen by hand.
        shadowOf(bind).receiveResult(shadowOf(bind).getNextStartedActivityForResult().intent,
                shadowOf(nations).getResultCode(), shadowOf(nations).getResultIntent());
        // The picked nation is kept so it can be compared later with the binding's stored nation.
        String nation = text(bind, R.id.gene_nation);
        tap(bind, R.id.guide_nextstep);
        assertEquals(app.getString(R.string.person_missing_info), ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.gene_age)).setText("36");
        tap(bind, R.id.guide_nextstep);
        // The confirm dialog is reached through its static instance; it shows the kit code before
        // the binding is submitted.
        View confirm = BindGenePersonInfoFg.popSubmitDialogue.instance.getView();
        assertEquals("DNA1002", ((TextView) confirm.findViewById(R.id.genecode_value)).getText().toString());
        confirm.findViewById(R.id.btn_positive).performClick();

        // the questionnaire's page moves on through its bridge
        View web = shown(bind, R.id.question_webview);
        // The questionnaire page is loaded from the server's address, not the bundled one.
        assertEquals("http://static.health-app.example/dna/question.html", shadowOf((android.webkit.WebView) web).getLastLoadedUrl());
        ((JJKWebBus) shadowOf((android.webkit.WebView) web).getJavascriptInterface(JJKWebBus.JJK_INTERFACE)).toGenesCollectGuide();
        shown(bind, R.id.genes_guide_pager);
        // The binding created by the confirm above gives the id used to find its card on the
        // server.
        String id = BindGeneIVDActivity.bindInfo.getId();
        // After the questionnaire the card reads status 1 and bind status 2, with no waybill yet.
        assertEquals("1 2 DNA1002 ", card(id));
        tap(bind, R.id.guide_nextstep);

        // the courier and waybill
        shown(bind, R.id.ed_scanexpresscode);
        // Moving past the collection guide moves the card to bind status 4.
        assertEquals("1 4 DNA1002 ", card(id));
        // the step bar goes back to a step reached: the person, now read-only, and on again
        tap(bind, R.id.guide_bindivd);
        // Going back to the person step shows the submitted person rather than an empty form.
        assertEquals("王芳", text(shown(bind, R.id.step2_layout), R.id.gene_name));
        tap(bind, R.id.guide_delivery);
        shown(bind, R.id.ed_scanexpresscode);
        // The courier spinner fills from the server, so the test waits for its three entries
        // before typing the waybill.
        TestSupport.idleUntil(() -> ((Spinner) bind.findViewById(R.id.spinner_import_express)).getCount() == 3);
        ((EditText) bind.findViewById(R.id.ed_scanexpresscode)).setText("SF1234567890");
        tap(bind, R.id.guide_nextstep);
        shown(bind, R.id.express_name);
        assertEquals("顺丰速运", text(bind, R.id.express_name));
        // Sending the sample moves the card to status 2 and bind status 5, with the waybill
        // attached.
        assertEquals("2 5 DNA1002 SF1234567890", card(id));
        assertEquals(nation, BindGeneIVDActivity.bindInfo.getUserNation());
        // The fields are joined in the order name, sex, age, id type, so the expected value comes
        // from the member posted above plus the typed age.
        assertEquals("王芳 0 36 2", BindGeneIVDActivity.bindInfo.getUserName() + " " + BindGeneIVDActivity.bindInfo.getUserSex() + " "
                + BindGeneIVDActivity.bindInfo.getUserAge() + " " + BindGeneIVDActivity.bindInfo.getIdType());
        tap(bind, R.id.guide_finish);
        // Finishing from the last step closes the screen without a prompt.
        assertTrue(bind.isFinishing());
    }

    /** The capture screen reads the code from a picture the user picks. */
    private void scan(String value) throws Exception {
        ZxingCaptureActivity capture = started(ZxingCaptureActivity.class);
        // ZXing encodes the value as a 400 by 120 CODE_128 bit matrix.
        BitMatrix matrix = new MultiFormatWriter().encode(value, BarcodeFormat.CODE_128, 400, 120);
        Bitmap picture = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                // A set bit is a bar and becomes black; gaps become white.
                picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // The picture is written to the cache dir so it can be passed on as a file URI.
        File file = new File(app.getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The capture screen's picker request is answered with the file's URI, as a gallery would.
        // The idle lets the decoded code reach the binding screen.
        shadowOf(capture).receiveResult(shadowOf(capture).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** Binds a person to a kit code as the person step does (no id), or sends the sample as the courier step does. */
    private static String confirm(String id, String code, String waybill) throws Exception {
        // Every person field is fixed. A null id and waybill create a binding at the person step;
        // an id with a waybill sends the sample for that binding.
        String json = TestSupport.reply(c -> ApiSender.getInstance().confirmGensBind(id, "王芳", 0, "汉族", "36", "2", "E12345678",
                "13800000003", code, waybill, "1", 0, c));
        return new Gson().fromJson(json, GeneIDResultEntity.class).getResult().getId();
    }

    private BindGeneIVDActivity resume(String id) {
        // A throwaway host activity makes the start call, and started() then picks up the intent
        // it recorded on the application.
        BindGeneIVDActivity.startWithGeneId(Robolectric.buildActivity(Activity.class).setup().get(), id);
        return started(BindGeneIVDActivity.class);
    }

    @Test
    public void aBindingResumesAtTheStepOfItsStatus() throws Exception {
        String id = confirm(null, "DNA1003", null);
        // A binding with only its person resumes at the questionnaire.
        shown(resume(id), R.id.question_webview);
        TestSupport.reply(c -> ApiSender.getInstance().markGensCancelled(id, c));
        // Once marked cancelled, the same binding resumes at the courier step instead.
        shown(resume(id), R.id.ed_scanexpresscode);

        // a sent sample shows the binding's summary, code first, then the person, and leaves without asking
        confirm(id, "DNA1003", "SF0001");
        BindGeneIVDActivity done = resume(id);
        shown(done, R.id.genecode);
        assertEquals("DNA1003", text(done, R.id.genecode));
        // The summary shows the kit code first, with the person layout hidden until next is
        // tapped.
        assertFalse(done.findViewById(R.id.step2_layout).isShown());
        tap(done, R.id.guide_nextstep);
        assertEquals("王芳", text(done, R.id.gene_name));
        done.onBackPressed();
        assertTrue(done.isFinishing());

        BindGeneIVDActivity unknown = resume("nothing");
        shown(unknown, R.id.ed_scancode);
        // An id the server does not know falls back to the kit-code step with the load-failure
        // toast.
        assertEquals("获取绑定信息失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSampleIsSentAgainWithANewBoxAndWaybill() throws Exception {
        String id = confirm(null, "DNA1001", null);
        // bind_cmd 6 opens the re-send page, and the serialized card carries only the binding's id
        // and name.
        Intent intent = new Intent(app, BindGeneIVDActivity.class).putExtra("bind_cmd", 6)
                .putExtra("gene_entity", new Gson().fromJson("{\"id\":\"" + id + "\",\"userName\":\"王芳\"}", GeneticCardEntity.class));
        BindGeneIVDActivity resend = Robolectric.buildActivity(BindGeneIVDActivity.class, intent).setup().get();
        // The masked phone keeps the first three and last three digits of 13800000003, giving
        // "138*****003".
        TestSupport.idleUntil(() -> "138*****003".equals(text(resend, R.id.tv_resend_number)));
        assertEquals("E12345678", text(resend, R.id.tv_resend_idcard));
        TestSupport.idleUntil(() -> ((Spinner) resend.findViewById(R.id.spinner_import_express)).getCount() == 3);
        tap(resend, R.id.tv_resend_confirm);
        // The re-send page checks the waybill before the kit code, and the two toasts below follow
        // that order.
        assertEquals(app.getString(R.string.gene_express_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) resend.findViewById(R.id.ed_scanexpresscode)).setText("ZT000111");
        tap(resend, R.id.tv_resend_confirm);
        assertEquals(app.getString(R.string.gene_code_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) resend.findViewById(R.id.ed_scancode)).setText("DNA1001B");
        tap(resend, R.id.tv_resend_confirm);
        TestSupport.idleUntil(resend::isFinishing);
        // The re-send replaces both the kit code and the waybill on the same card.
        assertEquals("2 5 DNA1001B ZT000111", card(id));
    }

    @Test
    public void theNationListIsSearchedByPinyinInitialsAndName() throws Exception {
        BindNationSearchActivity search = Robolectric.buildActivity(BindNationSearchActivity.class,
                new Intent(app, BindNationSearchActivity.class)).setup().get();
        ListView list = search.findViewById(R.id.lv_nation_result);
        // Unfiltered, the list has 57 entries with a fixed first and last entry.
        assertEquals(57, list.getCount());
        assertEquals("汉族", list.getItemAtPosition(0));
        assertEquals("其他种族", list.getItemAtPosition(56));
        EditText box = search.findViewById(R.id.et_search_nation);
        // Typing filters at once, and the result is compared as a set so order doesn't matter.
        // "hz" matches pinyin initials, "ha" matches a pinyin prefix, and a character matches by
        // name.
        box.setText("hz");
        assertEquals(new HashSet<>(Arrays.asList("汉族", "回族", "赫哲族")), items(list));
        box.setText("ha");
        assertEquals(new HashSet<>(Arrays.asList("汉族", "哈尼族", "哈萨克族")), items(list));
        box.setText("苗");
        assertEquals(new HashSet<>(Arrays.asList("苗族")), items(list));
        list.performItemClick(null, 0, 0);
        // Picking a row returns it under "nation" and closes the picker.
        assertEquals("苗族", shadowOf(search).getResultIntent().getStringExtra("nation"));
        assertTrue(search.isFinishing());
    }

    private static Set<Object> items(ListView list) {
        // A set ignores the list's order and collapses any repeats.
        Set<Object> out = new HashSet<>();
        for (int k = 0; k < list.getCount(); k++) {
            out.add(list.getItemAtPosition(k));
        }
        return out;
    }

    private BindGeneIVDActivity open(int step) {
        // The step index picks the opening page; this file uses 0 for the kit code, 4 for the
        // courier and 6 for the re-send page.
        BindGeneIVDActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), step);
        return started(BindGeneIVDActivity.class);
    }

    @Test
    public void helpIsAtHandAndQuittingAsksFirst() throws Exception {
        BindGeneIVDActivity bind = open(0);
        shown(bind, R.id.ed_scancode);
        // The help link opens the common web view with the server's Q&A address.
        tap(bind, R.id.tv_finish);
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebviewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("http://static.health-app.example/dna/qa.html", help.getStringExtra("url"));
        tap(bind, R.id.img_indication);
        assertTrue(bind.getSupportFragmentManager().findFragmentByTag(PopImageDialog.TAG).isVisible());
        tap(bind, R.id.img_startscan);
        assertEquals(ZxingCaptureActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Back does not close the screen at once; it shows the quit prompt, and only its confirm
        // finishes the activity.
        bind.onBackPressed();
        idle();
        PopTipsDialog quit = (PopTipsDialog) bind.getSupportFragmentManager().findFragmentByTag(PopTipsDialog.TAG);
        assertEquals(app.getString(R.string.gene_bind_quit_tips), ((TextView) quit.getView().findViewById(R.id.pop_text)).getText().toString());
        quit.getView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(bind.isFinishing());

        // the courier tip for another courier, and the service call on the re-send page
        BindGeneIVDActivity express = open(4);
        Spinner couriers = (Spinner) shown(express, R.id.spinner_import_express);
        TestSupport.idleUntil(() -> couriers.getCount() == 3);
        // the spinner's own listener, as the framework calls it when a row is picked
        couriers.getOnItemSelectedListener().onItemSelected(couriers, null, 2, 2);
        idle();
        PopTipsDialog tip = (PopTipsDialog) express.getSupportFragmentManager().findFragmentByTag(PopTipsDialog.TAG);
        assertEquals(app.getString(R.string.gene_other_express), ((TextView) tip.getView().findViewById(R.id.pop_text)).getText().toString());
        // The re-send page's service number dials through a "tel:" URI.
        tap(open(6), R.id.dial_underline);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals("tel:" + app.getString(R.string.medical_record_service_call2), dial.getDataString());
    }

    @Test
    public void aReportIsMailedToAWellFormedAddressOnly() throws Exception {
        ReportDownloadActivity mail = Robolectric.buildActivity(ReportDownloadActivity.class,
                ReportDownloadActivity.createIntent(app, "DNA0001")).setup().get();
        ((EditText) mail.findViewById(R.id.et_input_mailbox)).setText("zhang@example");
        ((EditText) mail.findViewById(R.id.et_confirm_mailbox)).setText("zhang@example");
        // An address without a dot after the @ part is rejected before the two fields are
        // compared.
        tap(mail, R.id.btn_get_report);
        assertEquals(app.getString(R.string.report_mailbox_error), text(mail, R.id.tv_error_tips));
        ((EditText) mail.findViewById(R.id.et_input_mailbox)).setText("zhang@example.com");
        ((EditText) mail.findViewById(R.id.et_confirm_mailbox)).setText("zhang@example.org");
        tap(mail, R.id.btn_get_report);
        // Two well-formed addresses that differ give the mismatch error.
        assertEquals(app.getString(R.string.report_mailbox_inconsistent), text(mail, R.id.tv_error_tips));
        ((EditText) mail.findViewById(R.id.et_confirm_mailbox)).setText("zhang@example.com");
        tap(mail, R.id.btn_get_report);
        // Matching well-formed addresses send the request, and the screen closes with the sent
        // toast.
        TestSupport.idleUntil(mail::isFinishing);
        assertEquals(app.getString(R.string.report_toast_tips), ShadowToast.getTextOfLatestToast());
    }
}
