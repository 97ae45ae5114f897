package com.brarilin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.EmptyNetCallback;
import com.brarilin.middleware.net.NetClient;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.bindgeneivd.BindGeneIVDActivity;
import com.brarilin.ui.im.ChatManager;
import com.brarilin.ui.im.IMManager;
import com.brarilin.ui.media.service.MusicService;
import com.brarilin.ui.usercenter.UserLoginHelper;
import com.google.gson.Gson;

import com.brarilin.standin.ApiStandInServer;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.concurrent.ThreadPoolExecutor;

/** One stand-in server per test run, the API base pointed at it, and the app's singletons made anew for each test. */
public final class TestSupport {
    public static final String PHONE = "13800000001";

    /** Robolectric loads the tests anew for each sandbox, so the one running server is kept in the JVM's properties. */
    public static synchronized Object server() throws Exception {
        Object server = System.getProperties().get("jjk.standin");
        if (server == null) {
            // The build reserves a free port and points jjk.apiServerUrl at it before the app starts.
            ApiStandInServer started = ApiStandInServer.start(Integer.getInteger("jjk.standinPort", 0));
            if (System.getProperty("jjk.apiServerUrl") == null) {
                System.setProperty("jjk.apiServerUrl", "http://127.0.0.1:" + started.port());
            }
            System.getProperties().put("jjk.standin", server = started);
        }
        return server;
    }

    /** The stand-in's seed object at this path of keys, as its own class loader's JSON object. */
    public static Object seed(String... keys) throws Exception {
        Object at = ReflectionHelpers.getField(server(), "seed");
        for (String key : keys) {
            at = ReflectionHelpers.callInstanceMethod(at, "getAsJsonObject", ReflectionHelpers.ClassParameter.from(String.class, key));
        }
        return at;
    }

    /** The seed user's list under this key on the stand-in, as its own class loader's JSON array. */
    public static Object userList(String key) throws Exception {
        return ReflectionHelpers.callInstanceMethod(serverUsers().get(PHONE), "getAsJsonArray", ReflectionHelpers.ClassParameter.from(String.class, key));
    }

    /** This JSON read by the stand-in's own class loader, to be put into its data. */
    public static Object serverJson(String json) throws Exception {
        return server().getClass().getClassLoader().loadClass("com.google.gson.JsonParser").getMethod("parseString", String.class).invoke(null, json);
    }

    /** The stand-in's users by phone, as its own class loader's JSON objects. */
    public static Map<?, ?> serverUsers() throws Exception {
        Object server = server();
        Field users = server.getClass().getDeclaredField("users");
        users.setAccessible(true);
        return (Map<?, ?>) users.get(server);
    }

    /** ButterKnife takes no click until a runnable posted to the clicked view runs; a view that was closed never runs it. */
    public static void enableClicks() {
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The SMS code the server made for this phone. */
    public static String vcode(String phone) throws Exception {
        Object server = server();
        return (String) server.getClass().getMethod("vcode", String.class).invoke(server, phone);
    }

    /** The singletons keep the context of the test before; each test gets fresh ones. */
    public static void resetSingletons() throws Exception {
        server();
        drainRequests();
        // The screens of the test before are still subscribed and would answer this test's events.
        Field subscribers = de.greenrobot.event.EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : ((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet().toArray()) {
            EventBus.getDefault().unregister(subscriber);
        }
        enableClicks();
        // The stand-in keeps its state for the whole run: each test starts from the seed's user alone, and the app's
        // static state of the test before (screens, loaded lists, cart, push, IM and its chats, player, gene binding, WeChat's answers) is made anew.
        serverUsers().clear();
        BaseActivity.activityStack.clear();
        JJKActivity.messageList.clear();
        JJKActivity.checkCards.clear();
        JJKActivity.geneticCards.clear();
        JJKActivity.bannerList.clear();
        JJKActivity.unreadDoctorCount = 0;
        IMManager.pendingPushMessage = null;
        IMManager.instance = new IMManager();
        ReflectionHelpers.setStaticField(ChatManager.class, "connectionState", 0);
        ReflectionHelpers.setStaticField(RongIM.class, "instance", null);
        RongIM.init(JJKApplication.getContext());
        MusicService.running = false;
        BindGeneIVDActivity.bindStep = 0;
        WXAPIFactory.setWXAppInstalled(false);
        WXAPIFactory.setPayErrCode(-2);
        // DbHelper waits at class load until external storage is mounted, as on a device.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A camera intent's file Uri is scanned by the device's media provider (target SDK below 30).
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        String[] names = {"entity.UserEntity", "middleware.utils.ConfigManager", "middleware.utils.MessageManager",
                "middleware.database.DbHelper", "middleware.database.MessageDao", "middleware.database.UserAddressDao",
                "middleware.database.ExceptionDao", "middleware.database.CheckupReportCache",
                "middleware.database.BloodPressDao", "middleware.database.BloodSugarDao", "middleware.utils.ServiceConfigCache",
                "middleware.utils.ConnectivityMonitor", "ui.dialog.DialogQueue", "middleware.widgets.HomeTabs", "ui.jjkproduct.ShopCartManager",
                "ui.media.player.MusicManager"};
        for (String name : names) {
            Class<?> type = Class.forName("com.brarilin." + name);
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    Object fresh = null;
                    if (type.getName().endsWith("ConfigManager")) {
                        Constructor<?> constructor = type.getDeclaredConstructor();
                        constructor.setAccessible(true);
                        fresh = constructor.newInstance();
                    }
                    field.set(null, fresh);
                }
            }
        }
    }

    /** Lets the requests of the test before come back to the state they were sent from, before it is made anew. */
    private static void drainRequests() throws Exception {
        for (int tries = 0; tries < 10; tries++) {
            try {
                settle();
                return;
            } catch (RuntimeException leftOver) {
                // an answer for a screen of the test before; this test doesn't see it
            }
        }
    }

    /** Lets the requests in flight come back before the test goes on. */
    public static void settle() throws Exception {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) NetClient.getClient().getThreadPool();
        long start = System.currentTimeMillis();
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while ((pool.getActiveCount() > 0 && System.currentTimeMillis() - start < 10000)
                || System.currentTimeMillis() - start < 200);
        // A reply posted while the loop slept is handled before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Taps the screen at the middle of where the view is drawn, as a finger would (its activity is visible). */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Draws the activity's window at 480x800 into target/screens/NAME.png. */
    public static void screen(Activity activity, String name) throws Exception {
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

    /** What the stand-in answered to one of the app's requests. */
    public static String reply(Consumer<? super EmptyNetCallback> request) throws Exception {
        final String[] reply = new String[1];
        request.accept(new EmptyNetCallback() {
            @Override
            public void onSuccess(String json) {
                reply[0] = json;
            }
        });
        idleUntil(() -> reply[0] != null);
        return reply[0];
    }

    /** Asks the stand-in for an SMS code and returns it. */
    public static String smsCode(String phone) throws Exception {
        reply(c -> ApiSender.getInstance().sendVerifyCode(JJKApplication.getContext(), phone, "login", c));
        return vcode(phone);
    }

    public static void logIn() throws Exception {
        logIn(PHONE);
    }

    /** Logs in through the stand-in server as the login screen does, with the guide already seen. */
    public static void logIn(String phone) throws Exception {
        final String code = smsCode(phone);
        final boolean[] done = new boolean[1];
        ApiSender.getInstance().fastLogin(JJKApplication.getContext(), phone, code, new EmptyNetCallback() {
            @Override
            public void onSuccess(String json) {
                UserLoginHelper.saveLogin(new Gson().fromJson(json, LoginEntity.class), phone, code, () -> done[0] = true);
            }
        });
        idleUntil(() -> done[0]);
        UserEntity.getInstance().setUserGuideShowed(true);
    }

    /** The device's media provider, as far as a camera intent asks it: the scanned file keeps its file Uri. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return scanned;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
