package com.brarilin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.brarilin.standin.ApiStandInServer;

import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.Callable;

/** One stand-in server per test run, the API base pointed at it, and the app's singletons made anew for each test. */
public final class TestSupport {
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

    /** The SMS code the server made for this phone. */
    public static String vcode(String phone) throws Exception {
        Object server = server();
        return (String) server.getClass().getMethod("vcode", String.class).invoke(server, phone);
    }

    /** The singletons keep the context of the test before; each test gets fresh ones. */
    public static void resetSingletons() throws Exception {
        server();
        // DbHelper waits at class load until external storage is mounted, as on a device.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String[] names = {"entity.UserEntity", "middleware.utils.ConfigManager", "middleware.utils.MessageManager",
                "middleware.database.DbHelper", "middleware.database.MessageDao", "middleware.database.UserAddressDao",
                "middleware.database.ExceptionDao", "middleware.database.CheckupReportCache",
                "middleware.database.BloodPressDao", "middleware.database.BloodSugarDao", "middleware.utils.ServiceConfigCache",
                "middleware.utils.ConnectivityMonitor", "ui.dialog.DialogQueue", "middleware.widgets.HomeTabs"};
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

    private static boolean settled;

    /** The first app's start-up requests were sent before the server ran; their retries come 1.5 s apart. */
    public static void settle() throws Exception {
        long wait = settled ? 300 : 2000;
        settled = true;
        long end = System.currentTimeMillis() + wait;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
