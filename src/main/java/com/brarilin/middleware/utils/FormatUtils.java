/*
 * Opens the phone dialer for a number and formats distances and energy values with locale number
 * formats. formatEnergyValue and energyUnit share the same 1000 threshold, so each value only
 * pairs with its correct unit when both get the same input.
 */
package com.brarilin.middleware.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.text.NumberFormat;

/**
 * @Description 一些格式化(电话，距离)
 */
public class FormatUtils {
    /**
     * Launch the phone dialer with the number given
     *
     * @param mContext
     *            the context dialing from
     * @param number
     *            the number to dial
     */
    public static void dialPhone(Context mContext, String number) {
        try {
            // A number already starting with tel: is used as is; any failure, including a null
            // number or no activity to handle the dial intent, is swallowed.
            if (!number.startsWith("tel:")) {
                StringBuilder sb = new StringBuilder();
                sb.append("tel:").append(number);
                number = sb.toString();
            }
            mContext.startActivity(new Intent(Intent.ACTION_DIAL,
                    Uri.parse(number)));
        } catch (Exception ignore) {
        }
    }

    public static String formatDistance(double distance) {
        String result = "";
        NumberFormat format = NumberFormat.getNumberInstance();

        // Below 1000, meters are shown with one decimal, so 523.46 gives 523.5m. Up to 100000, km
        // are shown with two decimals, so 12340 gives 12.34km. Beyond that, whole km are shown
        // without grouping, so 123456 gives 123km.
        if (distance < 1000) {
            // display in m
            format.setMaximumFractionDigits(1);
            result = format.format(distance) + "m";
        } else if (distance >= 1000 && distance < 100000) {
            // display in km
            format.setMaximumFractionDigits(2);
            result = format.format(distance / 1000) + "km";
        }else {
            // display in km
            format.setGroupingUsed(false);
            format.setMaximumFractionDigits(0);
            result = format.format(distance / 1000) + "km";
        }
        return result;
    }

    public static String formatEnergyValue(String energyVal) {
        // Commas are stripped before parsing, and a non-numeric value throws
        // NumberFormatException. For example, "1,500" becomes 1500, which is above 1000, so it
        // prints 1.5; "800" prints 800.0.
        energyVal = energyVal.replace(",","");
        double energyValue = Double.parseDouble(energyVal);
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(1);
        nf.setMinimumFractionDigits(1);
        nf.setGroupingUsed(false);
        String resultText = "";
        if (energyValue <= 1000) {
            resultText = nf.format(energyValue);
        } else {
            resultText = nf.format(energyValue / 1000);
        }

        return resultText;
    }

    public static String energyUnit(String energyVal) {
        double energyValue = Double.parseDouble(energyVal.replace(",",""));
        return (energyValue <= 1000) ? "cal" : "kcal";
    }

}
