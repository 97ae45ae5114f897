package com.brarilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.EmptyNetCallback;
import com.brarilin.ui.GuideActivity;
import com.brarilin.ui.SplashActivity;
import com.brarilin.ui.dialog.UpdateVirsionDialog;
import com.brarilin.ui.navifragment.ShopFragment;
import com.brarilin.ui.usercenter.UserCenterLoginActivity;
import com.brarilin.ui.usercenter.UserLoginHelper;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The start chain as on a device; it also writes a PNG of each screen it reaches to target/screens/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    private static final String PHONE = "13800000001";

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    private Intent nextStartedAfterSplash() throws Exception {
        final Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screen(splash, "splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        final Intent[] next = new Intent[1];
        TestSupport.idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void screen(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Asks the stand-in for an SMS code and returns it. */
    private static String smsCode() throws Exception {
        final boolean[] done = new boolean[1];
        ApiSender.getInstance().sendVerifyCode(JJKApplication.getContext(), PHONE, "login", new EmptyNetCallback() {
            @Override
            public void onSuccess(String json) {
                done[0] = true;
            }
        });
        TestSupport.idleUntil(() -> done[0]);
        return TestSupport.vcode(PHONE);
    }

    private static void logIn() throws Exception {
        // Lets the push registration that the app sends at start (refused before login) come back first.
        TestSupport.settle();
        final String code = smsCode();
        final boolean[] done = new boolean[1];
        ApiSender.getInstance().fastLogin(JJKApplication.getContext(), PHONE, code, new EmptyNetCallback() {
            @Override
            public void onSuccess(String json) {
                UserLoginHelper.saveLogin(new Gson().fromJson(json, LoginEntity.class), PHONE, code, () -> done[0] = true);
            }
        });
        TestSupport.idleUntil(() -> done[0]);
        UserEntity.getInstance().setUserGuideShowed(true);
    }

    @Test
    public void firstRunShowsTheGuideAndItsStartButtonOpensLogin() throws Exception {
        Intent next = nextStartedAfterSplash();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        screen(guide, "guide");
        ((android.support.v4.view.ViewPager) guide.findViewById(R.id.guidePages)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.img_login_entry).performClick();
        Intent login = shadowOf(guide).getNextStartedActivity();
        assertEquals(UserCenterLoginActivity.class.getName(), login.getComponent().getClassName());
        screen(Robolectric.buildActivity(UserCenterLoginActivity.class, login).setup().get(), "login");
    }

    @Test
    public void storedFastLoginReachesTheMainScreenWithItsThreeTabs() throws Exception {
        logIn();
        Intent next = nextStartedAfterSplash();
        assertEquals(JJKActivity.class.getName(), next.getComponent().getClassName());

        JJKActivity main = Robolectric.buildActivity(JJKActivity.class, next).setup().get();
        screen(main, "main");
        android.support.v4.app.Fragment[] tabs = com.brarilin.middleware.widgets.HomeTabs.getInstance().fragments;
        assertEquals(3, tabs.length);
        assertTrue(tabs[0].isVisible());
        assertTrue(tabs[1].isAdded() && tabs[1].isHidden());
        assertTrue(tabs[2].isAdded() && tabs[2].isHidden());
    }

    @Test
    public void aTokenTheServerDidNotIssueEndsOnTheLoginScreen() throws Exception {
        logIn();
        UserEntity.getInstance().setmToken("not-issued");
        JJKActivity main = Robolectric.buildActivity(JJKActivity.class).setup().get();
        final Activity activity = main;
        final Intent[] next = new Intent[1];
        TestSupport.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(UserCenterLoginActivity.class.getName()));
        assertTrue(main.isFinishing());
    }

    @Test
    public void openActivityKeyOneOpensTheMall() throws Exception {
        logIn();
        Intent intent = new Intent(JJKApplication.getContext(), JJKActivity.class).putExtra("open_activity_key", 1);
        JJKActivity main = Robolectric.buildActivity(JJKActivity.class, intent).setup().get();
        ShopFragment shop = null;
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShopFragment) {
                shop = (ShopFragment) fragment;
            } else if (fragment != null && fragment.getId() == R.id.main_container) {
                assertTrue(fragment.isHidden());
            }
        }
        assertNotNull(shop);
        assertTrue(shop.isVisible());
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() throws Exception {
        logIn();
        // Today's news was seen, so no news dialog queues ahead of the update dialog.
        com.brarilin.middleware.utils.ConfigManager.getInstance().saveNewTime(System.currentTimeMillis() + "");
        final JJKActivity main = Robolectric.buildActivity(JJKActivity.class).setup().get();
        TestSupport.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag(UpdateVirsionDialog.TAG) != null);
    }
}
