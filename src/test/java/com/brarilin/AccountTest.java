/*
 * Robolectric tests that drive the account and settings screens end to end. Each test starts from
 * the singletons reset in setUp and logs in through TestSupport where it needs to. Tests move
 * between screens by taking the intent the shadow recorded as started, checking its target, and
 * building that activity from it. Server replies are awaited by polling a condition with
 * TestSupport.idleUntil, and results, toasts and loaded URLs are read back through Robolectric
 * shadows. The private helpers walk the view tree to find widgets. They also turn NumberPicker
 * wheels and fire each wheel's change listener, as a finger would.
 */
package com.brarilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brarilin.config.AppConstants;
import com.brarilin.entity.MessageEntity;
import com.brarilin.entity.MessageItemEntity;
import com.brarilin.entity.UserAddressEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.event.CollectChangedEvent;
import com.brarilin.event.HeaderChangedEvent;
import com.brarilin.middleware.database.UserAddressDao;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.ConfigManager;
import com.brarilin.service.ApkDownloader;
import com.brarilin.service.UpdateService;
import com.brarilin.ui.common.CommonWebviewActivity;
import com.brarilin.ui.dialog.PopTipsDialog;
import com.brarilin.ui.dialog.UpdateVirsionDialog;
import com.brarilin.ui.im.ChatManager;
import com.brarilin.ui.information.InformationDetailActivity;
import com.brarilin.ui.usercenter.UserCenterAddressActivity;
import com.brarilin.ui.usercenter.UserCenterAddressEditActivity;
import com.brarilin.ui.usercenter.UserCenterCiMingInfoDetailsActivity;
import com.brarilin.ui.usercenter.UserCenterDebugViewActivity;
import com.brarilin.ui.usercenter.UserCenterHeaderImgActivity;
import com.brarilin.ui.usercenter.UserCenterLoginActivity;
import com.brarilin.ui.usercenter.UserCenterMessageActivity;
import com.brarilin.ui.usercenter.UserCenterMessageGroupActivity;
import com.brarilin.ui.usercenter.UserCenterMyCollectionActivity;
import com.brarilin.ui.usercenter.UserCenterMyConsultActivity;
import com.brarilin.ui.usercenter.UserCenterMyInfoActivity;
import com.brarilin.ui.usercenter.UserCenterSettingActivity;
import com.brarilin.ui.usercenter.UsercenterChangeNickAct;
import com.brarilin.ui.usercenter.citypicker.CityPickerActivity;
import com.brarilin.ui.usercenter.datepicker.DatePickerActivity;
import com.brarilin.ui.usercenter.datepicker.DatePickerLauncher;

import com.google.gson.Gson;

import cn.jpush.android.api.JPushInterface;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The account and settings screens, driven as the app joins them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Runs before every test, so each one starts from the state TestSupport.resetSingletons
     * leaves.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    /**
     * Polls until the activity has started another one and returns that intent.
     * getNextStartedActivity removes the intent from the shadow's queue, so each call consumes one
     * start.
     */
    private static Intent next(Activity activity) throws Exception {
        // A one-element array, because the lambda can only capture an effectively final local.
        final Intent[] next = new Intent[1];
        TestSupport.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a view and lets the frame pass, as ButterKnife's click debounce waits for it. */
    private static void tap(Object in, int id) {
        // Accepts an activity or any view root, so dialog contents and list rows can be tapped the
        // same way as screens.
        View view = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        view.performClick();
        // Running the main looper's pending tasks makes posted work from the click finish before
        // the test reads its outcome.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String toast() {
        // Only the newest toast is returned, so a check must follow the action whose toast it
        // expects.
        return ShadowToast.getTextOfLatestToast();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails if the intent targets another screen; setup then creates, starts and resumes the
        // activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Registered on EventBus by the avatar test; this EventBus finds the handler by its
     * onEventMainThread name.
     */
    public static class AvatarWatcher {
        final List<String> seen = new ArrayList<>();

        public void onEventMainThread(HeaderChangedEvent event) {
            // Records the user's image URL at the moment the header change is announced.
            seen.add(UserEntity.getInstance().getUserImgUrl());
        }
    }

    /**
     * Visits depth-first, parent before children, so found follows tree order. pick relies on that
     * order to match values to wheels.
     */
    private static <T extends View> List<T> views(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                views(((ViewGroup) root).getChildAt(k), type, found);
            }
        }
        return found;
    }

    /** Taps the picker's confirm label after turning its wheels as a finger would. */
    private static void pick(Activity picker, int... values) {
        // Searches the whole decor view, so the wheels and the confirm label are found wherever
        // the picker lays them out.
        View root = picker.getWindow().getDecorView();
        List<NumberPicker> wheels = views(root, NumberPicker.class, new ArrayList<>());
        for (int k = 0; k < values.length; k++) {
            int old = wheels.get(k).getValue();
            wheels.get(k).setValue(values[k]);
            // NumberPicker.setValue does not call the change listener, so the private field is
            // read by reflection and called with the old and new values.
            NumberPicker.OnValueChangeListener listener = ReflectionHelpers.getField(wheels.get(k), "mOnValueChangeListener");
            if (listener != null) {
                listener.onValueChange(wheels.get(k), old, values[k]);
            }
        }
        for (TextView label : views(root, TextView.class, new ArrayList<>())) {
            // Every TextView reading 确定 gets a click, so a layout with several such labels gets
            // several clicks.
            if ("确定".equals(label.getText().toString())) {
                label.performClick();
            }
        }
    }

    private static View row(UserCenterAddressActivity list, int position) {
        ListView lv = list.findViewById(R.id.lv_address_list);
        // The wrapped adapter skips the list's header views, so position 0 is the first address
        // row.
        return ((android.widget.HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getView(position, null, lv);
    }

    /** The list's own rows, without the pull-to-refresh header and footer. */
    private static int entries(ListView lv) {
        // For example, an adapter count of 3 with one header and one footer gives 1 row.
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    private static List<UserAddressEntity> rows(UserCenterAddressActivity list) {
        ListView lv = list.findViewById(R.id.lv_address_list);
        List<UserAddressEntity> out = new ArrayList<>();
        for (int k = 0; k < entries(lv); k++) {
            // Items are read through the outer adapter, so the index is shifted past the headers.
            out.add((UserAddressEntity) lv.getAdapter().getItem(k + lv.getHeaderViewsCount()));
        }
        return out;
    }

    private static String loadedUrl(Activity page) {
        // Takes the first WebView in the page and reads the URL its shadow recorded as last
        // loaded.
        return shadowOf(views(page.getWindow().getDecorView(), WebView.class, new ArrayList<>()).get(0)).getLastLoadedUrl();
    }

    @Test
    public void loginRefusesEmptyOrWrongFieldsThenCountsDownAndOpensTheMainScreen() throws Exception {
        TestSupport.settle();
        UserCenterLoginActivity login = Robolectric.buildActivity(UserCenterLoginActivity.class).setup().get();
        // With the phone empty, submitting asks for a number first.
        tap(login, R.id.submit_fast_login);
        assertEquals(login.getString(R.string.usercenter_input_number), toast());
        type(login, R.id.et_fast_login_phone, "1234");
        // A 4-digit number is refused before any code is requested.
        tap(login, R.id.tv_get_vcode);
        assertEquals(login.getString(R.string.usercenter_incorrect_number), toast());
        tap(login, R.id.submit_fast_login);
        // With only a bad phone entered, submitting first asks for the code.
        assertEquals(login.getString(R.string.usercenter_input_vcode), toast());
        type(login, R.id.et_fast_login_vcode, "000000");
        tap(login, R.id.submit_fast_login);
        // Once both fields are filled, the phone check rejects the number.
        assertEquals(login.getString(R.string.usercenter_incorrect_number), toast());

        // The spaced number is accepted: the countdown only starts after a code request has been
        // sent.
        type(login, R.id.et_fast_login_phone, "138 0000 0001");
        tap(login, R.id.tv_get_vcode);
        final TextView getCode = login.findViewById(R.id.tv_get_vcode);
        TestSupport.idleUntil(() -> getCode.getText().toString().endsWith("秒"));
        String code = TestSupport.vcode(TestSupport.PHONE);
        // Picks a code that surely differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(login, R.id.et_fast_login_vcode, code.equals("000000") ? "111111" : "000000");
        tap(login, R.id.submit_fast_login);
        TestSupport.idleUntil(() -> login.getString(R.string.err_jjk3n3007).equals(toast()));
        // After the refusal toast, no screen has been opened.
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.et_fast_login_vcode, code);
        tap(login, R.id.submit_fast_login);
        // The right code opens JJKActivity, closes login, and stores the phone and a refreshed
        // token.
        assertEquals(JJKActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(TestSupport.PHONE, UserEntity.getInstance().getmNumber());
        assertTrue(UserEntity.getInstance().isTokenRefreshed());
        // the login sends this device's push registration id to the server and connects IM
        String device = JPushInterface.getRegistrationID(login);
        // read under the stand-in's lock, as its request thread may be writing this user
        TestSupport.idleUntil(() -> {
            synchronized (TestSupport.server()) {
                return TestSupport.serverUsers().get(TestSupport.PHONE).toString().contains("\"notificationToken\":\"" + device + "\"");
            }
        });
        TestSupport.idleUntil(() -> ChatManager.getConnectionState() == 8);
    }

    @Test
    public void profileShowsTheMaskedOwnerAndLogoutClearsTheLoginAndOpensLogin() throws Exception {
        TestSupport.logIn();
        // Binds a pedometer address first, so the logout can be seen to clear pedometerBound.
        UserEntity.getInstance().setPedometerAddress("00:11:22:33:44:55");
        UserCenterMyInfoActivity my = Robolectric.buildActivity(UserCenterMyInfoActivity.class).setup().get();
        assertEquals("张明", ((TextView) my.findViewById(R.id.tv_user_name)).getText().toString());
        // The ID card keeps its first 6 and last 4 characters with 8 stars between them. The phone
        // number keeps 3 and 3 with 5 stars between.
        assertEquals("110101********1239", ((TextView) my.findViewById(R.id.tv_user_idcard)).getText().toString());
        assertEquals("138*****001", ((TextView) my.findViewById(R.id.tv_user_phone)).getText().toString());

        tap(my, R.id.tv_user_quit);
        assertEquals(UserCenterLoginActivity.class.getName(), next(my).getComponent().getClassName());
        assertTrue(my.isFinishing());
        assertTrue(!UserEntity.getInstance().isTokenRefreshed() && !JJKApplication.pedometerBound);
    }

    @Test
    public void aGalleryPictureIsCroppedUploadedAndAnnouncedToTheAvatarScreens() throws Exception {
        TestSupport.logIn();
        UserCenterMyInfoActivity my = Robolectric.buildActivity(UserCenterMyInfoActivity.class).setup().get();
        AvatarWatcher watcher = new AvatarWatcher();
        EventBus.getDefault().register(watcher);
        tap(my, R.id.iv_setting_userface);
        UserCenterHeaderImgActivity header = open(UserCenterHeaderImgActivity.class, next(my));
        ListView menu = header.findViewById(R.id.listview_menu);
        // Menu position 1 leads to the gallery pick; performItemClick takes the row view, its
        // position and its id.
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        Intent pick = next(header);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answering the pick with a content URI moves the screen on to cropping.
        shadowOf(header).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = next(header);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop request names its output file in EXTRA_OUTPUT, and the test writes that file
        // itself, as a cropper would.
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(header).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // Waits for exactly one header-change event, which is sent after the upload.
        TestSupport.idleUntil(() -> watcher.seen.size() == 1);
        EventBus.getDefault().unregister(watcher);
        assertTrue(watcher.seen.get(0).startsWith("http") && watcher.seen.get(0).endsWith("/cache.jpg"));
        // The cropped file has been removed once the upload is done.
        assertTrue(!cropped.exists());
    }

    @Test
    public void aNewNicknameIsSavedAndTheNextLoginReturnsIt() throws Exception {
        TestSupport.logIn();
        UserCenterMyInfoActivity my = Robolectric.buildActivity(UserCenterMyInfoActivity.class).setup().get();
        tap(my, R.id.tv_user_name);
        UsercenterChangeNickAct nick = open(UsercenterChangeNickAct.class, next(my));
        // The field opens with the current nickname.
        assertEquals("健康用户", ((EditText) nick.findViewById(R.id.et_nickname)).getText().toString());
        type(nick, R.id.et_nickname, "小明");
        tap(nick, R.id.tv_finish);
        TestSupport.idleUntil(nick::isFinishing);
        assertEquals("小明", UserEntity.getInstance().getNickName());

        // Clears the local nickname, so only the next login can bring the saved one back.
        UserEntity.getInstance().setUserNickname(null);
        TestSupport.logIn();
        assertEquals("小明", UserEntity.getInstance().getNickName());
    }

    @Test
    public void addressesAreAddedWithTheCityPickerEditedMadeDefaultPickedAndDeleted() throws Exception {
        TestSupport.logIn();
        UserCenterAddressActivity list = open(UserCenterAddressActivity.class,
                UserCenterAddressActivity.createIntent(JJKApplication.getContext(), false, null));
        // tv_finish puts the list into manage mode, where tv_confirm opens the editor for a new
        // address.
        tap(list, R.id.tv_finish);
        tap(list, R.id.tv_confirm);
        Intent add = next(list);
        UserCenterAddressEditActivity edit = open(UserCenterAddressEditActivity.class, add);
        type(edit, R.id.et_user_name, "张明");
        type(edit, R.id.et_user_phone, TestSupport.PHONE);
        tap(edit, R.id.tv_confirm);
        // Saving without a province and city shows this hint.
        assertEquals(edit.getString(R.string.province_city_hint), toast());
        tap(edit, R.id.rl_city_layout);
        // Wheel values 2 and 1 select the province and city that the next line checks.
        pick(open(CityPickerActivity.class, next(edit)), 2, 1);
        assertEquals("广东省深圳市", ((TextView) edit.findViewById(R.id.tv_city)).getText().toString());
        type(edit, R.id.et_user_detail_address, "南山区科技园1号");
        tap(edit, R.id.tv_confirm);
        TestSupport.idleUntil(edit::isFinishing);
        // The editor finishes with 1002, which the test hands back to the list as the add result.
        assertEquals(1002, shadowOf(edit).getResultCode());
        shadowOf(list).receiveResult(add, 1002, null);
        TestSupport.idleUntil(() -> rows(list).size() == 1);
        // the list is in manage mode: a tap on the row picks nothing
        ((ListView) list.findViewById(R.id.lv_address_list)).performItemClick(row(list, 0), 1, 1);
        assertTrue(!list.isFinishing());

        // default_layout marks the row as default, which is read back as getIsDefault() == 1.
        tap(row(list, 0), R.id.default_layout);
        TestSupport.idleUntil(() -> rows(list).get(0).getIsDefault() == 1);
        tap(row(list, 0), R.id.address_edit);
        Intent change = next(list);
        edit = open(UserCenterAddressEditActivity.class, change);
        type(edit, R.id.et_user_detail_address, "南山区科技园2号");
        tap(edit, R.id.tv_confirm);
        TestSupport.idleUntil(edit::isFinishing);
        // Passes on whatever result code the editor set for a change.
        shadowOf(list).receiveResult(change, shadowOf(edit).getResultCode(), null);
        TestSupport.idleUntil(() -> rows(list).get(0).getAddress().equals("南山区科技园2号"));
        // Editing the address keeps its default flag.
        assertEquals(1, rows(list).get(0).getIsDefault());
        // The default address stored in UserAddressDao follows the edit.
        TestSupport.idleUntil(() -> "南山区科技园2号".equals(UserAddressDao.getInstance().findDefault().getAddress()));

        // A list opened the same way but never switched to manage mode acts as a chooser.
        UserCenterAddressActivity chooser = open(UserCenterAddressActivity.class,
                UserCenterAddressActivity.createIntent(JJKApplication.getContext(), false, null));
        TestSupport.idleUntil(() -> rows(chooser).size() == 1);
        ListView lv = chooser.findViewById(R.id.lv_address_list);
        lv.performItemClick(row(chooser, 0), 1, 1);
        // A row tap there returns 1003 with the chosen entry under key_select_item.
        assertEquals(1003, shadowOf(chooser).getResultCode());
        assertEquals("南山区科技园2号", ((UserAddressEntity) shadowOf(chooser).getResultIntent().getSerializableExtra("key_select_item")).getAddress());

        // The chooser's own load comes back first, so it can't store the address again after the delete.
        TestSupport.settle();
        // Delete asks for confirmation in a PopTipsDialog; the row goes only after tv_confirm.
        tap(row(list, 0), R.id.address_delete);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PopTipsDialog dialog = (PopTipsDialog) list.getSupportFragmentManager().findFragmentByTag(PopTipsDialog.TAG);
        tap(dialog.getView(), R.id.tv_confirm);
        TestSupport.idleUntil(() -> rows(list).isEmpty());
        // The delete also clears the stored default address.
        TestSupport.idleUntil(() -> UserAddressDao.getInstance().findDefault() == null);
    }

    @Test
    public void theDatePickerReturnsTheChosenDay() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> picked = new ArrayList<>();
        // The launcher's callback receives the chosen day as a string.
        DatePickerLauncher.start(host, picked::add);
        // The wheels are year, month and day, and the result is zero-padded: 1990, 2, 14 gives
        // 1990-02-14.
        pick(open(DatePickerActivity.class, next(host)), 1990, 2, 14);
        assertEquals("[1990-02-14]", picked.toString());
    }

    @Test
    public void settingsOpenAboutAndAgreementAndAnUpdateIsDownloadedAndOpened() throws Exception {
        TestSupport.logIn();
        UserCenterSettingActivity settings = Robolectric.buildActivity(UserCenterSettingActivity.class).setup().get();
        assertEquals("当前版本6.9.3", ((TextView) settings.findViewById(R.id.version_txt)).getText().toString());
        // a server whose newest version is this one has no update for it
        Object version = TestSupport.seed("version");
        // Keeps the seeded newest version, so finally can restore it even if the check fails.
        String newest = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callInstanceMethod(version, "get",
                ClassParameter.from(String.class, "version")), "getAsString");
        try {
            // With the seed equal to the installed 6.9.3, the check reports that this is the
            // latest version.
            ReflectionHelpers.callInstanceMethod(version, "addProperty", ClassParameter.from(String.class, "version"), ClassParameter.from(String.class, "6.9.3"));
            tap(settings, R.id.ll_check_version);
            TestSupport.idleUntil(() -> settings.getString(R.string.user_center_latestversion).equals(toast()));
        } finally {
            ReflectionHelpers.callInstanceMethod(version, "addProperty", ClassParameter.from(String.class, "version"), ClassParameter.from(String.class, newest));
        }
        tap(settings, R.id.ll_about_us);
        assertEquals(AppConstants.aboutUsUrl, loadedUrl(open(UserCenterCiMingInfoDetailsActivity.class, next(settings))));
        tap(settings, R.id.ll_user_agreement);
        assertEquals(AppConstants.agreementUrl, loadedUrl(open(UserCenterCiMingInfoDetailsActivity.class, next(settings))));

        // With the newer version restored, the check raises UpdateVirsionDialog, and right_tv
        // starts the download service.
        tap(settings, R.id.ll_check_version);
        TestSupport.idleUntil(() -> settings.getSupportFragmentManager().findFragmentByTag(UpdateVirsionDialog.TAG) != null);
        tap(settings.getSupportFragmentManager().findFragmentByTag(UpdateVirsionDialog.TAG).getView(), R.id.right_tv);
        Intent download = shadowOf(settings).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        // Robolectric only records started services, so the service is created and run by hand.
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        // After downloading, the service starts the package installer on the APK file.
        Intent installer = next(settings);
        assertEquals("application/vnd.android.package-archive", installer.getType());
        File apk = new File(installer.getData().getPath());
        assertEquals(new File(ApkDownloader.getInstance().getDownloadFolder(), ApkDownloader.apkFileName), apk);
        // A non-empty file in ApkDownloader's folder proves the download wrote data.
        assertTrue(apk.length() > 0);
    }

    @Test
    public void collectedArticlesAreListedOpenedAndDroppedWhenUncollected() throws Exception {
        TestSupport.logIn();
        // Collects article i2 through the API before the screen loads, so the list has one entry.
        TestSupport.reply(callback -> ApiSender.getInstance().addUserInformation("i2", callback));
        UserCenterMyCollectionActivity collection = Robolectric.buildActivity(UserCenterMyCollectionActivity.class).setup().get();
        ListView list = collection.findViewById(R.id.info_list);
        TestSupport.idleUntil(() -> entries(list) == 1);
        list.performItemClick(null, 1, 1);
        Intent detail = next(collection);
        assertEquals(InformationDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the article's page URL.
        assertEquals("http://static.health-app.example/info/i2.html", detail.getStringExtra("url"));
        EventBus.getDefault().post(new CollectChangedEvent("i2", false));
        // The uncollect event removes the entry at once, without a reload.
        assertEquals(0, entries(list));
    }

    @Test
    public void theMessageCentreGroupsByTypeAndOneTypeIsFetchedFromTheServer() throws Exception {
        TestSupport.logIn();
        // Fetches the message-centre payload directly and passes it to the screen under key_data.
        String centre = TestSupport.reply(callback -> ApiSender.getInstance().getMessageCenter(callback));
        ArrayList<MessageEntity> messages = new ArrayList<>(new Gson().fromJson(centre, MessageEntity.MessageEntityResult.class).getJjk_result());
        UserCenterMessageActivity centreScreen = Robolectric.buildActivity(UserCenterMessageActivity.class,
                new Intent(JJKApplication.getContext(), UserCenterMessageActivity.class).putExtra("key_data", messages)).setup().get();
        ListView groups = centreScreen.findViewById(R.id.message_list);
        int booking = -1;
        for (int k = 0; k < groups.getAdapter().getCount(); k++) {
            Object item = groups.getAdapter().getItem(k);
            // Looks for the group whose push type is "2"; if there are several, the last one is
            // kept.
            if (item instanceof MessageItemEntity && "2".equals(((MessageItemEntity) item).getPushType())) {
                booking = k;
            }
        }
        // The click goes to the row view itself, not through the list.
        groups.getAdapter().getView(booking, null, groups).performClick();
        UserCenterMessageGroupActivity group = open(UserCenterMessageGroupActivity.class, next(centreScreen));
        ListView list = group.findViewById(R.id.lv_message);
        // The group screen loads that type's messages from the server, and exactly one is
        // expected.
        TestSupport.idleUntil(() -> entries(list) == 1);
        assertEquals("体检报告已出", ((MessageEntity) list.getAdapter().getItem(list.getHeaderViewsCount())).getTitle());
    }

    @Test
    public void theConsultListShowsTheChatsAndTheDebugScreenOpensAndKeepsItsLink() throws Exception {
        TestSupport.logIn();
        // Inserts a local message in a private conversation with d_11, so the consult list shows
        // one chat.
        RongIM.getInstance().insertMessage(Conversation.ConversationType.PRIVATE, "d_11", RongIM.getCurrentUserId(), TextMessage.obtain("血压偏高怎么办"), null);
        UserCenterMyConsultActivity consult = Robolectric.buildActivity(UserCenterMyConsultActivity.class, UserCenterMyConsultActivity.newIntent(JJKApplication.getContext())).setup().get();
        Fragment chats = consult.getSupportFragmentManager().findFragmentById(R.id.rl_container);
        ListView rows = views(chats.getView(), ListView.class, new ArrayList<>()).get(0);
        assertTrue(rows.getAdapter().getItem(0).toString().endsWith("血压偏高怎么办"));
        rows.performItemClick(null, 0, 0);
        // Tapping the chat opens a conversation URI whose targetId is d_11.
        assertEquals("d_11", next(consult).getData().getQueryParameter("targetId"));

        UserCenterDebugViewActivity debug = Robolectric.buildActivity(UserCenterDebugViewActivity.class).setup().get();
        // The debug screen shows the API URL set in the jjk.apiServerUrl system property.
        assertEquals(System.getProperty("jjk.apiServerUrl"), ((TextView) debug.findViewById(R.id.tv_api_url)).getText().toString());
        type(debug, R.id.et_wv_link, "http://static.health-app.example/debug.html");
        tap(debug, R.id.bt_wv_link);
        Intent web = next(debug);
        assertEquals(CommonWebviewActivity.class.getName(), web.getComponent().getClassName());
        // The typed link opens CommonWebviewActivity and is kept as ConfigManager's debug URL.
        assertEquals("http://static.health-app.example/debug.html", ConfigManager.getInstance().getDebugUrl());
    }
}
