// Stand-in for the Umeng push SDK (com.umeng.message), which no registry serves; written from its callers here. The push channel: not rebuilt.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Message statistics: nothing is reported here. */
public class UTrack {
    private static final UTrack INSTANCE = new UTrack();

    public static UTrack getInstance(Context context) {
        return INSTANCE;
    }

    public void trackMsgClick(UMessage message) {
    }

    public void trackMsgDismissed(UMessage message) {
    }
}
