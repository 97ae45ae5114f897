/*
 * Formats epoch milliseconds and Date values into fixed slash, ISO-style and Chinese patterns,
 * parses ISO dates, and compares calendar days and day spans. All formatters and one Calendar are
 * static and shared, so each call reuses the same objects. getEndOfDayMillis and getAmPm both
 * overwrite the Calendar's state. Results use the default time zone.
 */
package com.brarilin.middleware.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    private static final SimpleDateFormat slashDateTimeFormat = new SimpleDateFormat(
            "yyyy/MM/dd HH:mm");
    private static final SimpleDateFormat slashDateFormat = new SimpleDateFormat(
            "yyyy/MM/dd");
    private static final SimpleDateFormat chineseDateFormat = new SimpleDateFormat(
            "yyyy年MM月dd日");
    private static final SimpleDateFormat isoDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd");
    private static final SimpleDateFormat chineseMonthDayFormat = new SimpleDateFormat(
            "MM月dd日");
    private static final SimpleDateFormat monthDayYearFormat = new SimpleDateFormat(
            "MM月dd日, yyyy");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat(
            "HH:mm");
    private static final SimpleDateFormat monthDayFormat = new SimpleDateFormat(
            "MM/dd");
    private static final SimpleDateFormat isoDateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");
    private static final SimpleDateFormat isoDateTimeSecFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    private static Calendar calendar = Calendar.getInstance();

    public static String formatDate(long millis) {
        String result = "";
        try {
            // Any exception gives an empty string; for example, 0 formats to 1970/01/01 in a UTC
            // zone.
            result = slashDateFormat.format(millis);
        } catch (Exception e) {
        }
        return result;
    }
    public static String formatDateString(String strTimeStamp) {
        String result = "";
        try {
            // A non-numeric or null string fails Long.valueOf and gives an empty string, as in the
            // two formatters below.
            result = slashDateFormat.format(Long.valueOf(strTimeStamp));
        } catch (Exception e) {
        }
        return result;
    }
    public static String formatDateTimeString(String strTimeStamp) {
        String result = "";
        try {
            result = isoDateTimeFormat.format(Long.valueOf(strTimeStamp));
        } catch (Exception e) {
        }
        return result;
    }
    public static String formatDateTimeSecString(String strTimeStamp) {
        String result = "";
        try {
            result = isoDateTimeSecFormat.format(Long.valueOf(strTimeStamp));
        } catch (Exception e) {
        }
        return result;
    }

    public static String formatMonthDay(long millis) {
        String result = "";
        try {
            result = monthDayFormat.format(millis);
        } catch (Exception e) {
        }
        return result;
    }

    public static long getEndOfDayMillis() {
        Date time = new Date();
        calendar.setTime(time);
        // Setting HOUR_OF_DAY to 24 rolls the lenient calendar over to midnight at the start of
        // the next day, so any time on day N returns 00:00:00.000 of day N+1.
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long parseIsoDate(String dateString) {
        long millis = 0;
        try {
            // A ParseException is printed and 0 is returned, the same value as the epoch itself.
            millis = isoDateFormat.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    public static String formatIsoDate(long millis) {
        return isoDateFormat.format(new Date(millis));
    }

    public static String formatTime(long millis) {
        return timeFormat.format(new Date(millis));
    }

    public static String formatMonthDayYear(Date date) {
        return monthDayYearFormat.format(date);
    }

    public static String formatTimeWithPeriod(Date date) {
        // The period marker comes from getAmPm while the time stays on the 24-hour clock, so 14:30
        // prints the afternoon marker followed by 14:30.
        return getAmPm(date) + timeFormat.format(date);
    }

    public static String getAmPm(Date date) {
        calendar.setTime(date);
        // Hours 0 to 11 count as morning and hours 12 to 23 as afternoon.
        if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
            return "上午";
        } else {
            return "下午";
        }
    }

    public static String formatMonthDayWithPeriod(Date date) {
        return chineseMonthDayFormat.format(date) + formatTimeWithPeriod(date);
    }

    /**
     * @return true represents the input is the same day of the system time,
     *         false otherwise
     */
    public static boolean isSameDay(String millis) {
        long systemMillis = System.currentTimeMillis();

        // Both sides are compared as yyyy/MM/dd strings; a non-numeric input formats to an empty
        // string and gives false.
        String inputDate = formatDateString(millis);
        String systemDate = formatDate(systemMillis);
        return !TextUtils.isEmpty(inputDate) && !TextUtils.isEmpty(systemDate)
                && inputDate.equals(systemDate);
    }

    public static boolean isTodayMillis(long timestamp) {
        return isSameDay("" + timestamp);
    }

    public static String reformatDate(String input, String inputFormat,
                                      String outputFormat) {
        SimpleDateFormat inputSdf = new SimpleDateFormat(inputFormat);
        try {
            // Any failure, such as an invalid pattern or text that does not parse, returns the
            // input unchanged.
            Date date = inputSdf.parse(input);
            SimpleDateFormat outputSdf = new SimpleDateFormat(outputFormat);

            return outputSdf.format(date);
        } catch (Exception ignore) {
        }

        return input;
    }

    public static String formatTimestamp(String format, String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Long.parseLong lets NumberFormatException through for non-numeric input, unlike the
        // string formatters above.
        return sdf.format(new Date(Long.parseLong(timestamp)));
    }

    public static int daysBetween(long endTime, long beginTime) {
        // Dividing by the milliseconds in a day truncates toward zero: 47 hours gives 1, and minus
        // 36 hours gives -1.
        return (int)((endTime - beginTime) / 86400000L);
    }

    /**
     * Whether the given time is more than two days ago
     */
    public static boolean isOlderThanTwoDays(long time) {
        // Times 48 hours or more in the past count as older; future times give a negative count
        // and false.
        int days = DateUtils.daysBetween(System.currentTimeMillis(), time);
        return days >= 2;
    }

}
