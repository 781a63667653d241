/*
 * Writes debug log lines under a fixed tag or a given one. String.valueOf turns a null message
 * into the text "null".
 */
package utils;

import android.util.Log;

public class LogUtills {
    private static final String TAG = "welnonia";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
