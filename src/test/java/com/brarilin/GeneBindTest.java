package com.brarilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.EmptyNetCallback;
import com.brarilin.middleware.utils.ServiceConfigCache;
import com.brarilin.ui.bindgeneivd.BindGeneIVDActivity;
import com.brarilin.ui.bindgeneivd.BindGenePersonInfoFg;
import com.brarilin.ui.js.JJKWebBus;
import com.brarilin.ui.medicalrecord.CheckupShowDemoActivity;
import com.brarilin.ui.usercenter.MemberHolder;
import com.brarilin.ui.usercenterex.UCenterFamilyDetailAct;
import com.google.gson.Gson;

import io.rong.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Binding a gene test kit: the five steps, resuming, re-sending, the nation list, help, and the report by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class GeneBindTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        TestSupport.logIn();
        ServiceConfigCache.getInstance().loadServiceConfig();
    }

    /** Starts what the app's own call started. */
    private <T extends Activity> T started(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view; ButterKnife's clicks are let through once a frame. */
    private static void tap(Activity a, int id) {
        idle();
        a.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View shown(Activity a, int id) throws Exception {
        TestSupport.idleUntil(() -> a.findViewById(id) != null && a.findViewById(id).isShown());
        return a.findViewById(id);
    }

    private static String genes() throws Exception {
        final String[] reply = new String[1];
        ApiSender.getInstance().getUserGens(new EmptyNetCallback() {
            @Override
            public void onSuccess(String json) {
                reply[0] = json;
            }
        });
        TestSupport.idleUntil(() -> reply[0] != null);
        return reply[0];
    }

    @Test
    public void aKitIsBoundInFiveStepsAndItsCardFollows() throws Exception {
        Activity demo = Robolectric.buildActivity(CheckupShowDemoActivity.class,
                CheckupShowDemoActivity.newIntent(app, "dna")).setup().get();
        demo.findViewById(R.id.tv_import).performClick();
        BindGeneIVDActivity bind = started(BindGeneIVDActivity.class);
        EditText code = (EditText) shown(bind, R.id.ed_scancode);
        assertFalse(bind.findViewById(R.id.guide_nextstep).isEnabled());
        code.setText("DNA9999");
        tap(bind, R.id.guide_nextstep);
        shown(bind, R.id.wrong_ll);
        assertEquals("检测盒编码无效", text(bind, R.id.wrong_txt));
        code.setText("DNA1002");
        tap(bind, R.id.guide_nextstep);

        // the person: a family member with a passport, so sex and age are asked too; nation from the picker
        shown(bind, R.id.gene_import_member);
        LoginEntity.MemberEntity wife = new Gson().fromJson("{\"role\":\"family\",\"familyId\":\"9\",\"userName\":\"王芳\","
                + "\"idType\":\"2\",\"idNo\":\"E12345678\",\"phoneNumber\":\"13800000003\",\"sex\":\"0\"}", LoginEntity.MemberEntity.class);
        UserEntity.getInstance().insertOrUpdateFamilyMember(wife);
        MemberHolder added = new MemberHolder();
        added.setMember(wife);
        EventBus.getDefault().post(added);
        idle();
        assertEquals("E12345678", text(bind, R.id.gene_idcard));
        assertTrue(bind.findViewById(R.id.gene_age).isShown());
        tap(bind, R.id.guide_nextstep);
        assertEquals(app.getString(R.string.guide_agreement_title), ShadowToast.getTextOfLatestToast());
        ((CheckBox) bind.findViewById(R.id.cb_check_clause)).setChecked(true);
        tap(bind, R.id.guide_nextstep);
        assertEquals(app.getString(R.string.person_missing_nation), ShadowToast.getTextOfLatestToast());
        tap(bind, R.id.gene_nation);
        UCenterFamilyDetailAct nations = started(UCenterFamilyDetailAct.class);
        ((ListView) nations.findViewById(R.id.lv_nation_result)).performItemClick(null, 0, 0);
        shadowOf(bind).receiveResult(shadowOf(bind).getNextStartedActivityForResult().intent,
                shadowOf(nations).getResultCode(), shadowOf(nations).getResultIntent());
        String nation = text(bind, R.id.gene_nation);
        tap(bind, R.id.guide_nextstep);
        assertEquals(app.getString(R.string.person_missing_info), ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.gene_age)).setText("36");
        tap(bind, R.id.guide_nextstep);
        View confirm = BindGenePersonInfoFg.popSubmitDialogue.instance.getView();
        assertEquals("DNA1002", ((TextView) confirm.findViewById(R.id.genecode_value)).getText().toString());
        confirm.findViewById(R.id.btn_positive).performClick();

        // the questionnaire's page moves on through its bridge
        View web = shown(bind, R.id.question_webview);
        ((JJKWebBus) shadowOf((android.webkit.WebView) web).getJavascriptInterface(JJKWebBus.JJK_INTERFACE)).toGenesCollectGuide();
        shown(bind, R.id.genes_guide_pager);
        assertTrue(genes().contains("\"bindStatus\":2"));
        tap(bind, R.id.guide_nextstep);

        // the courier and waybill
        shown(bind, R.id.ed_scanexpresscode);
        assertTrue(genes().contains("\"status\":1,\"bindStatus\":4"));
        TestSupport.idleUntil(() -> ((android.widget.Spinner) bind.findViewById(R.id.spinner_import_express)).getCount() == 3);
        ((EditText) bind.findViewById(R.id.ed_scanexpresscode)).setText("SF1234567890");
        tap(bind, R.id.guide_nextstep);
        shown(bind, R.id.express_name);
        assertEquals("顺丰速运", text(bind, R.id.express_name));
        String cards = genes();
        assertTrue(cards, cards.contains("\"status\":2,\"bindStatus\":5") && cards.contains("\"gensCode\":\"DNA1002\"") && cards.contains("SF1234567890") && cards.contains(nation)
                && cards.contains("\"userName\":\"王芳\"") && cards.contains("\"userAge\":\"36\""));
        tap(bind, R.id.guide_finish);
        assertTrue(bind.isFinishing());
    }
}
