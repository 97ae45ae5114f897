package com.brarilin.middleware.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PriceFormatter {

    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double round(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * At most two decimals, trailing zeros dropped: 15.0 gives "15", 8.5 gives "8.5".
     */
    public static String format(float value) {
        BigDecimal d = new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP);
        return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
    }

    /**
     * The same as format, for a number given as text: "15.0" gives "15".
     */
    public static String formatPriceText(String value) {
        return format(Float.parseFloat(value));
    }

    /**
     * Exactly scale decimals: 260 with 2 gives "260.00".
     */
    public static String formatWithScale(float value, int scale) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
