/*
 * Keeps a daily step count from the hardware step counter and derives the uploaded figures from
 * it. updateStepCount turns each raw counter reading into today's count using an anchor, start
 * time and count stored in ConfigManager, and re-anchors on a new day or a counter restart.
 * getStepCount2 and buildPedometerRecords read that stored count back. The step service is started
 * or stopped according to sensor availability and the user's setting.
 */
package com.brarilin.ui.step.stepcounter;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

import com.brarilin.JJKApplication;
import com.brarilin.R;
import com.brarilin.entity.PedometerVo;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.utils.ConfigManager;
import com.brarilin.middleware.utils.DateUtils;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.ui.step.service.StepService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StepUtils {
  private static boolean hasStepSensor() {
    boolean hasStepSensor = false;
    // The step counter feature exists only from KitKat on, so older devices report false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      PackageManager packageManager = JJKApplication.getInstance().getPackageManager();
      hasStepSensor =
          packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER);
    }
    return hasStepSensor;
  }

  public static boolean isStepSensorAvailable() {
    if (hasStepSensor()) {
      SensorManager sensorManager = (SensorManager) JJKApplication.getInstance().getSystemService(Context.SENSOR_SERVICE);
      if (sensorManager != null) {
        Sensor stepSensor =
            sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        return (stepSensor != null);
      }
    }
    return false;
  }

  public static void updateStepCount(long rawCount) {
    long startTime = ConfigManager.getInstance().getStepStartTime();
    long now = System.currentTimeMillis();

    // With no saved start time, the current reading becomes the anchor and the count starts at 0;
    // the reset further down leads back here.
    if (startTime == 0) {
      ConfigManager.getInstance().saveStepAnchor(rawCount);
      long myCount = rawCount - rawCount;
      ConfigManager.getInstance().saveStepCount(myCount);
    } else if (isSameDay(startTime)) {
      // A reading of 5 or less on the same day is treated as a restarted counter, and a
      // non-positive saved count is taken as 0. The anchor becomes minus the saved count, so later
      // readings add on: saved 1200 and a reading of 3 give anchor -1200, then a reading of 40
      // gives 1240. The count itself is not saved in this branch.
      if (rawCount <= 5) {
        long historyCount = ConfigManager.getInstance().getStepCount();
        if (historyCount <= 0) {
          historyCount = 0L;
        }
        long myAnchor = 0 - historyCount;
        ConfigManager.getInstance().saveStepAnchor(myAnchor);
      } else {
        long myAnchor = ConfigManager.getInstance().getStepAnchor();
        long myCount = rawCount - myAnchor;
        ConfigManager.getInstance().saveStepCount(myCount);
      }
    } else {
      // On a new day the current reading becomes the anchor, so today starts at 0.
      ConfigManager.getInstance().saveStepAnchor(rawCount);
      long myCount = rawCount - rawCount;
      ConfigManager.getInstance().saveStepCount(myCount);
    }

    // Saved on every call, so the same-day test compares against the latest reading's time.
    ConfigManager.getInstance().saveStepStartTime(now);

    // safety check
    if (ConfigManager.getInstance().getStepCount() < 0) {
      // A negative count, e.g. anchor 5000 and reading 4000, clears all three values, so the next
      // reading re-anchors from scratch.
      ConfigManager.getInstance().saveStepStartTime(0);
      ConfigManager.getInstance().saveStepCount(0);
      ConfigManager.getInstance().saveStepAnchor(0);
    }
  }

  private static boolean isSameDay(long startTime) {
    return DateUtils.isTodayMillis(startTime);
  }

  public static long getStepCount2() {
    long nowCount = ConfigManager.getInstance().getStepCount();
    Logger.debug("StepUtils", "[ruidge] getStepCount() " + nowCount);
    return nowCount;
  }

  private static void startStepService(Context ctx) {
    ctx.startService(new Intent(ctx, StepService.class));
  }

  private static void stopStepService2(final Context ctx) {
    Logger.debug("StepUtils", "[ruidge] stopStepService()");
    ctx.stopService(new Intent(ctx,
        StepService.class));
    NotificationManager nm =
        (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
    // Also cancels the notification posted under id R.string.app_name.
    nm.cancel(R.string.app_name);
  }

  public static void refreshStepService(Context ctx) {
    if (isStepSensorAvailable()) {
      // shouldUseFallback always returns false, so the choice rests on the user's setting alone.
      if (!UserEntity.getInstance().needStepService() && !shouldUseFallback()) {
        stopStepService2(ctx);
      } else {
        startStepService(ctx);
      }
    }
  }

  private static boolean shouldUseFallback() {
    return false;
  }

  /**
   * Only ever starts the service; unlike refreshStepService it never stops it.
   */
  public static void restoreStepService() {
    if ((UserEntity.getInstance().needStepService() || shouldUseFallback())
        && isStepSensorAvailable()) {
      startStepService(JJKApplication.getAppContext());
    }
  }

  public static List<PedometerVo> buildPedometerRecords() {
    List<PedometerVo> entries = new ArrayList<PedometerVo>();
    PedometerVo e = new PedometerVo();
    Date d = new Date();
    // Today's date in the default time zone, formatted as yyyy-MM-dd.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    String recordingTime = sdf.format(d);
    String uploadTime = PedometerVo.generateUploadTime();

    long myStepCount = getStepCount2();

    e.setStepNumber("" + myStepCount);
    e.setCalorie("" + calculateCalorie(myStepCount));
    e.setUseTime("0");
    e.setTotalDistance("" + calculateDistance(myStepCount));
    e.setFinishingRate("" + 0);
    e.setRecordingTime(recordingTime);
    e.setUploadTime(uploadTime);

    entries.add(e);
    return entries;
  }

  public static long calculateCalorie(long sc) {
    // 0.05 per step, truncated toward zero: 1000 steps give 50, and 19 steps give 0.
    return (long) (sc * 0.05);
  }

  /**
   * 12345 steps give 7036.65 m, which is 703.665 hundredths of a km; that is truncated to 703 and
   * returned as 7.03.
   */
  public static float calculateDistance(long sc) {
    // 0.57 m per step, in km truncated to two decimals
    return (long) (sc * 0.570000 / 1000.00 * 100.00) / 100.0F;
  }

  /**
   * Maps the stored selection code "1", "2" or "3", compared ignoring case, to a source name; any
   * other code, including null, gives an empty string.
   */
  private static String sourceName(String n) {
    String ret = "";
    if ("2".equalsIgnoreCase(n)) {
      ret = "mi";
    } else if ("1".equalsIgnoreCase(n)) {
      ret = "jjk";
    } else if ("3".equalsIgnoreCase(n)) {
      ret = "phone";
    }
    return ret;
  }

  public static String getPedometerSource() {
    return sourceName(ConfigManager.getInstance().getSelectDevice(UserEntity.getInstance().getUserId()));
  }
}
