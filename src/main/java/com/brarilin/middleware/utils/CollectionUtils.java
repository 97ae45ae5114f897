/*
 * Thin string helpers over Android's TextUtils and Patterns.
 */
package com.brarilin.middleware.utils;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.Collection;

public class CollectionUtils {

    /**
     * True when both are null or both hold the same characters.
     */
    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /**
     * ["a","b"] with "," gives "a,b".
     */
    public static String join(Collection<String> items, String separator) {
        return TextUtils.join(separator, items);
    }

    /**
     * A single, already joined value stays as it is.
     */
    public static String join(String item, String separator) {
        // The separator is ignored.
        return item;
    }

    public static boolean isValidEmail(String email) {
        // Null is rejected before the match, and the pattern must cover the whole string.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
