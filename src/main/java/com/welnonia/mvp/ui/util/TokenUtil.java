/*
 * Builds a time-stamped token and reads one back. The token is a small map serialised to JSON,
 * hex-encoded with toHex, with its first 15 hex digits reordered and '=' characters appended.
 * getDeAlgorithm reorders the first 15 digits of a given token and turns the hex back into text
 * through fromHex. toHex and fromHex are the hex codec shared by both directions.
 */
package com.welnonia.mvp.ui.util;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class TokenUtil {
    public static String getTokenAlgorithm() {
        Map<String, String> map = new HashMap<>();
        // The current time in milliseconds makes each token differ between calls.
        map.put("mk@9040Zi", System.currentTimeMillis() + "");
        map.put("os", "android");
        String tToken = JsonUtil.toJson(map);
        tToken = toHex(tToken.getBytes());

        // Reverses the first 15 digits, then reverses positions 6 to 9 of that result. For digits
        // d0..d14 this gives d14..d9, then d5 d6 d7 d8, then d4..d0. The remaining digits follow
        // unchanged.
        String token = tToken.substring(0, 15);
        token = new StringBuilder(token).reverse().toString();
        token = token.substring(0, 6) + new StringBuilder(token.substring(6, 10)).reverse().toString() + token.substring(10, 15);
        token = token + tToken.substring(15, tToken.length());

        StringBuilder builder = new StringBuilder();
        builder.append(token);
        // Appends as many '=' as the length modulo 16. For example, a 100-digit string leaves
        // remainder 4 and becomes 104 characters.
        int slen = builder.length() % 16;
        Log.e("slen", slen + "");
        for (int i = 0; i < slen; i++) {
            builder.append("=");
        }
        Log.e("builder", builder.length() + "");
        return builder.toString();
    }


    public static String getDeAlgorithm(String token) {
        // Needs at least 15 characters, or substring throws. Any '=' padding is not removed before
        // the hex is decoded.
        String rToken = token.substring(0, 15);
        rToken = new StringBuilder(rToken).reverse().toString();
        rToken = rToken.substring(0, 6) + new StringBuilder(rToken.substring(6, 10)).reverse().toString() + rToken.substring(10, 15);
        rToken = rToken + token.substring(15, token.length());


        byte[] keyboards = fromHex(rToken);
        String decoWords = new String(keyboards);

        return decoWords;
    }


    /**
     * Returns null for null, empty or odd-length input. Otherwise each pair of digits, in either
     * case, becomes one byte, so "4f" gives 0x4F; any non-hex character counts as 0.
     */
    public static byte[] fromHex(String digits) {
        final byte[] ret;

        if (digits == null)
            return null;
        else if (digits.length() <= 0 || (digits.length() % 2) != 0)
            return null;
        else {
            final char[] ch = digits.toCharArray();
            final byte[] b = new byte[ch.length / 2];
            char ch0, cl0;
            int bh, bl;
            for (int i = 0, j = 0; i < ch.length - 1; i += 2, ++j) {
                bh = bl = 0;
                ch0 = ch[i];
                cl0 = ch[i + 1];
                if (ch0 >= 'A' && ch0 <= 'F') {
                    bh = ((ch0 - 'A') + 10);
                } else if (ch0 >= 'a' && ch0 <= 'f') {
                    bh = ((ch0 - 'a') + 10);
                } else if (ch0 >= '0' && ch0 <= '9') {
                    bh = ((ch0 - '0'));
                }
                if (cl0 >= 'A' && cl0 <= 'F') {
                    bl = ((cl0 - 'A') + 10);
                } else if (cl0 >= 'a' && cl0 <= 'f') {
                    bl = ((cl0 - 'a') + 10);
                } else if (cl0 >= '0' && cl0 <= '9') {
                    bl = ((cl0 - '0'));
                }
                b[j] = (byte) (((bh & 0x0F) << 4) | (bl & 0x0F));
            }
            ret = b;
        }
        return ret;
    }


    //byte转16进制字符串
    public static String toHex(byte[] buf) {
        // Null yields an empty string; otherwise the result holds two upper-case digits per byte.
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }

    private static final String HEX = "0123456789ABCDEF";

    private static void appendHex(StringBuffer sb, byte b) {
        // Masking after the shift keeps the high nibble in 0..15 for negative bytes, so byte -1
        // gives "FF".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }
}
