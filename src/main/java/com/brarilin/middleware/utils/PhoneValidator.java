package com.brarilin.middleware.utils;

public class PhoneValidator {
    private static String fullWidthSymbols = "!|！|@|◎|#|＃|(\\$)|￥|%|％|(\\^)|……|(\\&)|※|(\\*)|×|(\\()|（|(\\))|）|_|——|(\\+)|＋|(\\|)|§ ";

    /**
     * check whether input phone number is valid
     *
     * @return whether validation passed
     */
    public static boolean isValidPhoneNumber(String str) {
        boolean valid;
        // Eleven digits starting 13, 14, 15, 17 or 18, but 154 is rejected. A null string throws.
        valid = str.matches("^((13[0-9])|(17[0-9])|(14[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$");

        return valid;
    }

}
