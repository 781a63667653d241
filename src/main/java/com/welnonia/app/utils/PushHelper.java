package com.welnonia.app.utils;

/**
 * Holds the target of the push that opened the app until a screen has used it.
 */
public class PushHelper {
    private static final PushHelper INSTANCE = new PushHelper();
    private String fromtype;
    private String pushdata;

    public static PushHelper getInstance() {
        return INSTANCE;
    }

    public void setPushValue(String fromtype, String pushdata) {
        this.fromtype = fromtype;
        this.pushdata = pushdata;
    }

    public String getPushdata() {
        return pushdata;
    }
}
