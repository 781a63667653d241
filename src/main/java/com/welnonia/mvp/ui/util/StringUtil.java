/*
 * Masks the middle of a string with asterisks, parses doubles without throwing, and substitutes
 * placeholder text for empty input.
 */
package com.welnonia.mvp.ui.util;

import android.text.TextUtils;

public class StringUtil {
    /**
     * 根据指定位数用*号显示(通用)
     * frontNum 前面显示的位数
     * endNum   后面显示的位数
     */
    public static String getStarString(String content, int frontNum, int endNum) {
        // Out-of-range counts, or counts that together cover the whole string, return content
        // unchanged. A null content throws NullPointerException here.
        if (frontNum >= content.length() || frontNum < 0) {
            return content;
        }
        if (endNum >= content.length() || endNum < 0) {
            return content;
        }
        if (frontNum + endNum >= content.length()) {
            return content;
        }
        String starStr = "";
        // For ("13812345678", 3, 4) this builds 4 stars, giving "138****5678".
        for (int i = 0; i < (content.length() - frontNum - endNum); i++) {
            starStr = starStr + "*";
        }
        return content.substring(0, frontNum) + starStr
                + content.substring(content.length() - endNum, content.length());
    }

    public static Double parseDouble(String intString) {
        Double retData = 0.0;
        try {
            // Every exception is caught, so null and malformed text both leave 0.0.
            retData = Double.parseDouble(intString);
        } catch (Exception ex) {
        }
        return retData;
    }


    /**
     * 数组为空时返回占位内容，否则以空格拼接
     *
     * @param strings
     * @param placeHolder
     * @return
     */
    public static String getPlaceHolderString(String[] strings, String placeHolder) {
        if (strings == null || strings.length == 0) {
            return placeHolder;
        }
        StringBuilder builder = new StringBuilder();
        for (String s : strings) {
            builder.append(s + " ");
        }
        // Drops the space added after the last element, so {"a","b"} gives "a b". Null elements
        // appear as "null".
        return builder.toString().substring(0, builder.length() - 1) + "";
    }

    /**
     * 内容占位
     *
     * @param strings
     * @param placeHolder
     * @return
     */
    public static String getPlaceHolderString(String strings, String placeHolder) {
        if (TextUtils.isEmpty(strings)) {
            return placeHolder;
        }
        return strings;
    }

}
