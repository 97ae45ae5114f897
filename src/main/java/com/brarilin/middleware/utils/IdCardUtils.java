/*
 * Validates a mainland ID number and derives sex, birth date and age from its fixed positions.
 * Validation checks the shape, then parses a real past birth date, then compares the weighted
 * check character. The other readers slice the string directly.
 */
package com.brarilin.middleware.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Reads the 18-character mainland ID number: 6 digits of region, 8 of birth date (yyyyMMdd),
 * 3 of sequence (odd for men) and a check character (digit or X).
 */
public class IdCardUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean isValidIdCard(String idCard) {
        // Needs 17 digits and a final digit or x in either case; anything else, including a
        // 15-digit number, fails here.
        if (idCard == null || !idCard.matches("\\d{17}[\\dxX]")) {
            return false;
        }
        Date birth = birthDate(idCard);
        // Rejects dates the strict parser refuses, such as a 13th month, and birth dates after
        // now.
        if (birth == null || birth.after(new Date())) {
            return false;
        }
        // Weighted sum of the first 17 digits; its remainder mod 11 picks the expected character,
        // so remainder 2 must match X and remainder 0 must match 1.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // Lower-case x passes because the last character is upper-cased first.
        return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }

    /**
     * "1" for a man, "2" for a woman.
     */
    public static String getSexCodeFromIdCard(String idCard) {
        return isMale(idCard) ? "1" : "2";
    }

    /**
     * 1 for a man, 0 for a woman.
     */
    public static int getSexFromIdCard(String idCard) {
        return isMale(idCard) ? 1 : 0;
    }

    /**
     * "男" or "女".
     */
    public static String getSex(String idCard) {
        return AppUtils.genderNameFromZeroBasedCode("" + getSexFromIdCard(idCard));
    }

    /**
     * yyyy-MM-dd.
     */
    public static String getBirthDateFromIdCard(String idCard) {
        // Cuts the yyyyMMdd digits without checking them.
        return idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
    }

    /**
     * Full years of age today.
     */
    public static String getAgeFromIdCard(String idCard) {
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDate(idCard));
        Calendar now = Calendar.getInstance();
        // Year difference, less one while this year's birthday is still ahead: someone born in
        // June and asked in March loses one year.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return "" + age;
    }

    private static boolean isMale(String idCard) {
        // Parity of the 17th character: an odd digit means male.
        return (idCard.charAt(16) - '0') % 2 == 1;
    }

    private static Date birthDate(String idCard) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing makes an impossible date fail instead of rolling over, so month 13
        // does not become January of the next year.
        format.setLenient(false);
        try {
            return format.parse(idCard.substring(6, 14));
        } catch (ParseException e) {
            return null;
        }
    }
}
