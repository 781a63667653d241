// Stand-in for the Umeng push SDK (com.umeng.message), which no registry serves; written from its callers here. The push channel: not rebuilt.
package com.umeng.message.entity;

import org.json.JSONObject;

/** A push message read from its JSON: the "body" object's title, text and after_open. */
public class UMessage {
    public final String title;
    public final String text;
    public final String after_open;

    public UMessage(JSONObject json) {
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            body = new JSONObject();
        }
        title = body.optString("title");
        text = body.optString("text");
        after_open = body.optString("after_open");
    }
}
