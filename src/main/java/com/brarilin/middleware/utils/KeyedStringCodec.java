/*
 * Obscures a string by shifting each character by a repeating key's code point, and reverses the
 * shift on decode; both public methods use the same built-in key.
 */
package com.brarilin.middleware.utils;

import android.text.TextUtils;

public class KeyedStringCodec {

    public static String encode(String src) {
        return encodeWithKey(src, "YOUR_STRING_CODEC_KEY");
    }

    public static String decode(String dest) {
        return decodeWithKey(dest, "YOUR_STRING_CODEC_KEY");
    }

    /**
     * Key index j goes back to the start once it passes the key's end, so key characters repeat;
     * sums above 65535 wrap, e.g. 'a' (97) plus key 'b' (98) stores 195.
     */
    private static String encodeWithKey(String str, String key) {
        if (key.length() == 0)
            return str;
        String result = "";
        if (TextUtils.isEmpty(str))
            return result;
        int j = 0;
        for (int i = 0; i < str.length(); i++) {
            if (j > key.length() - 1)
                j = j % key.length();
            int c = str.codePointAt(i) + key.codePointAt(j);
            if (c > 65535)
                c = c % 65535;
            result += (char) c;
            j++;
        }
        return result;
    }

    private static String decodeWithKey(String str, String key) {
        if (key.length() == 0)
            return str;
        String result = "";
        // Input equal to the key decodes to an empty string.
        if (str.equals(key))
            return result;
        int j = 0;
        for (int i = 0; i < str.length(); i++) {
            if (j > key.length() - 1)
                j = j % key.length();
            // Adding 65535 before subtracting keeps c from going negative: 195 with key 'b' gives
            // 65632, and 65632 % 65535 yields 97, which is 'a' again.
            int c = str.codePointAt(i) + 65535 - key.codePointAt(j);
            if (c > 65535)
                c = c % 65535;
            result += (char) c;
            j++;
        }
        return result;
    }
}
