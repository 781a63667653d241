package com.welnonia.app.utils;

import android.text.format.DateFormat;

/**
 * Keeps, per phone number, the time of the last SMS code request and how many were made that day.
 */
public class SmsUtils {
    public static void saveSmsCount(String mobile, long time) {
        String key = "sms_" + mobile;
        String day = DateFormat.format("yyyyMMdd", time).toString();
        int count = day.equals(SecureSharedPreferences.getString(key + "_day")) ? SecureSharedPreferences.getInt(key + "_count", 0) : 0;
        SecureSharedPreferences.putString(key + "_day", day);
        SecureSharedPreferences.putString(key + "_time", String.valueOf(time));
        SecureSharedPreferences.putInt(key + "_count", count + 1);
    }
}
