package com.brarilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.database.MessageDao;
import com.brarilin.ui.common.CommonWebviewActivity;
import com.brarilin.ui.GuideActivity;
import com.brarilin.ui.SplashActivity;
import com.brarilin.ui.dialog.UpdateVirsionDialog;
import com.brarilin.ui.navifragment.ShopFragment;
import com.brarilin.ui.usercenter.UserCenterLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;

import cn.jpush.android.api.JPushInterface;

/** The start chain as on a device; it also writes a PNG of each screen it reaches to target/screens/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    /**
     * Builds and shows the splash, saves its picture, and returns the first activity it starts;
     * the one-element array exists because a lambda can only write to a captured array, not to a
     * local.
     */
    private Intent nextStartedAfterSplash() throws Exception {
        final Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.screen(splash, "splash");
        // Moves the main looper's clock 900 ms ahead, so that messages the splash posted with
        // delays inside that span can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the value is kept at the moment
        // it is read rather than asked for twice.
        TestSupport.idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void firstRunShowsTheGuideAndItsStartButtonOpensLogin() throws Exception {
        Intent next = nextStartedAfterSplash();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        TestSupport.screen(guide, "guide");
        ((android.support.v4.view.ViewPager) guide.findViewById(R.id.guidePages)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.img_login_entry).performClick();
        Intent login = shadowOf(guide).getNextStartedActivity();
        assertEquals(UserCenterLoginActivity.class.getName(), login.getComponent().getClassName());
        TestSupport.screen(Robolectric.buildActivity(UserCenterLoginActivity.class, login).setup().get(), "login");
    }

    @Test
    public void storedFastLoginReachesTheMainScreenWithItsThreeTabs() throws Exception {
        TestSupport.logIn();
        Intent next = nextStartedAfterSplash();
        assertEquals(JJKActivity.class.getName(), next.getComponent().getClassName());

        JJKActivity main = Robolectric.buildActivity(JJKActivity.class, next).setup().get();
        TestSupport.screen(main, "main");
        // The first tab must be shown, and the other two must be added but hidden, which means all
        // three were attached at start.
        android.support.v4.app.Fragment[] tabs = com.brarilin.middleware.widgets.HomeTabs.getInstance().fragments;
        assertEquals(3, tabs.length);
        assertTrue(tabs[0].isVisible());
        assertTrue(tabs[1].isAdded() && tabs[1].isHidden());
        assertTrue(tabs[2].isAdded() && tabs[2].isHidden());
    }

    @Test
    public void aTokenTheServerDidNotIssueEndsOnTheLoginScreen() throws Exception {
        TestSupport.logIn();
        UserEntity.getInstance().setmToken("not-issued");
        JJKActivity main = Robolectric.buildActivity(JJKActivity.class).setup().get();
        final Activity activity = main;
        final Intent[] next = new Intent[1];
        // Intents other than the login screen's are drained and skipped while polling; if it never
        // appears, idleUntil fails with "timed out" after 20 s.
        TestSupport.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(UserCenterLoginActivity.class.getName()));
        assertTrue(main.isFinishing());
    }

    @Test
    public void openActivityKeyOneOpensTheMall() throws Exception {
        TestSupport.logIn();
        Intent intent = new Intent(JJKApplication.getContext(), JJKActivity.class).putExtra("open_activity_key", 1);
        JJKActivity main = Robolectric.buildActivity(JJKActivity.class, intent).setup().get();
        ShopFragment shop = null;
        // The null check is needed because the support fragment manager's list can hold null
        // entries; every other fragment in main_container must be hidden behind the shop.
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
        TestSupport.logIn();
        // Today's news was seen, so no news dialog queues ahead of the update dialog,
        com.brarilin.middleware.utils.ConfigManager.getInstance().saveNewTime(System.currentTimeMillis() + "");
        // and no answer to an earlier check was stored today.
        com.brarilin.middleware.utils.ConfigManager.getInstance().saveUpdateVersionDate("");
        final JJKActivity main = Robolectric.buildActivity(JJKActivity.class).setup().get();
        // Passes once the dialog is attached under its tag; if it never appears, the timeout fails
        // the test.
        TestSupport.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag(UpdateVirsionDialog.TAG) != null);
    }

    /**
     * Fakes the task list so that its top activity belongs to topPackage, then broadcasts a
     * notification-opened intent to the app's own package. Once the looper has idled, the message
     * with id p1 must have been stored under its title. The activity the app started in answer is
     * returned.
     */
    private static Intent tapNotification(String topPackage) {
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(topPackage, "Top");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(top));
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "Report ready")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"id\":\"p1\",\"pushType\":\"5\",\"url\":\"http://127.0.0.1/r\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Report ready", MessageDao.getInstance().queryById("p1").getTitle());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aTappedNotificationIsStoredAndOpensItsMessage() throws Exception {
        // With the app's own package on top, the tap opens the message's web page directly with
        // its url.
        Intent open = tapNotification(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(CommonWebviewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://127.0.0.1/r", open.getStringExtra("url"));
    }

    @Test
    public void aTappedNotificationInTheBackgroundOpensItAfterTheMainScreen() throws Exception {
        TestSupport.logIn();
        // With another package on top, the tap starts the splash instead, which carries the
        // message on to the main screen.
        Intent splash = tapNotification("other.app");
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        // The splash finishing marks the point where it has issued both of its starts.
        TestSupport.idleUntil(() -> activity.isFinishing());
        // The newest start comes first: the message, opened after the main screen.
        assertEquals("Report ready", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
        assertEquals(JJKActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
