package com.brarilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarilin.entity.UserEntity;
import com.brarilin.event.HeaderChangedEvent;
import com.brarilin.ui.usercenter.UserCenterHeaderImgActivity;
import com.brarilin.ui.usercenter.UserCenterLoginActivity;
import com.brarilin.ui.usercenter.UserCenterMyInfoActivity;
import com.brarilin.ui.usercenter.UsercenterChangeNickAct;

import io.rong.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The account and settings screens, driven as the app joins them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    private static Intent next(Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        TestSupport.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loginRefusesEmptyOrWrongFieldsThenCountsDownAndOpensTheMainScreen() throws Exception {
        TestSupport.settle();
        UserCenterLoginActivity login = Robolectric.buildActivity(UserCenterLoginActivity.class).setup().get();
        login.findViewById(R.id.submit_fast_login).performClick();
        assertEquals(login.getString(R.string.usercenter_input_number), toast());
        type(login, R.id.et_fast_login_phone, "1234");
        login.findViewById(R.id.tv_get_vcode).performClick();
        assertEquals(login.getString(R.string.usercenter_incorrect_number), toast());
        login.findViewById(R.id.submit_fast_login).performClick();
        assertEquals(login.getString(R.string.usercenter_input_vcode), toast());
        type(login, R.id.et_fast_login_vcode, "000000");
        login.findViewById(R.id.submit_fast_login).performClick();
        assertEquals(login.getString(R.string.usercenter_incorrect_number), toast());

        type(login, R.id.et_fast_login_phone, "138 0000 0001");
        login.findViewById(R.id.tv_get_vcode).performClick();
        final TextView getCode = login.findViewById(R.id.tv_get_vcode);
        TestSupport.idleUntil(() -> getCode.getText().toString().endsWith("秒"));
        String code = TestSupport.vcode(TestSupport.PHONE);
        type(login, R.id.et_fast_login_vcode, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.submit_fast_login).performClick();
        TestSupport.idleUntil(() -> login.getString(R.string.err_jjk3n3007).equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.et_fast_login_vcode, code);
        login.findViewById(R.id.submit_fast_login).performClick();
        assertEquals(JJKActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(TestSupport.PHONE, UserEntity.getInstance().getmNumber());
        assertTrue(UserEntity.getInstance().isTokenRefreshed());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void profileShowsTheMaskedOwnerAndLogoutClearsTheLoginAndOpensLogin() throws Exception {
        TestSupport.logIn();
        UserEntity.getInstance().setPedometerAddress("00:11:22:33:44:55");
        UserCenterMyInfoActivity my = Robolectric.buildActivity(UserCenterMyInfoActivity.class).setup().get();
        assertEquals("张明", ((TextView) my.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("110101********1237", ((TextView) my.findViewById(R.id.tv_user_idcard)).getText().toString());
        assertEquals("138*****001", ((TextView) my.findViewById(R.id.tv_user_phone)).getText().toString());

        my.findViewById(R.id.tv_user_quit).performClick();
        assertEquals(UserCenterLoginActivity.class.getName(), next(my).getComponent().getClassName());
        assertTrue(my.isFinishing());
        assertTrue(!UserEntity.getInstance().isTokenRefreshed() && !JJKApplication.pedometerBound);
    }

    public static class AvatarWatcher {
        final List<String> seen = new ArrayList<>();

        public void onEventMainThread(HeaderChangedEvent event) {
            seen.add(UserEntity.getInstance().getUserImgUrl());
        }
    }

    @Test
    public void aGalleryPictureIsCroppedUploadedAndAnnouncedToTheAvatarScreens() throws Exception {
        TestSupport.logIn();
        UserCenterMyInfoActivity my = Robolectric.buildActivity(UserCenterMyInfoActivity.class).setup().get();
        AvatarWatcher watcher = new AvatarWatcher();
        EventBus.getDefault().register(watcher);
        my.findViewById(R.id.iv_setting_userface).performClick();
        UserCenterHeaderImgActivity header = open(UserCenterHeaderImgActivity.class, next(my));
        ListView menu = header.findViewById(R.id.listview_menu);
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        Intent pick = next(header);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(header).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = next(header);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(header).receiveResult(crop, Activity.RESULT_OK, new Intent());
        TestSupport.idleUntil(() -> watcher.seen.size() == 1);
        EventBus.getDefault().unregister(watcher);
        assertTrue(watcher.seen.get(0).startsWith("http") && watcher.seen.get(0).endsWith("/cache.jpg"));
        assertTrue(!cropped.exists());
    }

    @Test
    public void aNewNicknameIsSavedAndTheNextLoginReturnsIt() throws Exception {
        TestSupport.logIn();
        UserCenterMyInfoActivity my = Robolectric.buildActivity(UserCenterMyInfoActivity.class).setup().get();
        my.findViewById(R.id.tv_user_name).performClick();
        UsercenterChangeNickAct nick = open(UsercenterChangeNickAct.class, next(my));
        assertEquals("健康用户", ((EditText) nick.findViewById(R.id.et_nickname)).getText().toString());
        type(nick, R.id.et_nickname, "小明");
        nick.findViewById(R.id.tv_finish).performClick();
        TestSupport.idleUntil(nick::isFinishing);
        assertEquals("小明", UserEntity.getInstance().getNickName());

        UserEntity.getInstance().setUserNickname(null);
        TestSupport.logIn();
        assertEquals("小明", UserEntity.getInstance().getNickName());
    }
}
