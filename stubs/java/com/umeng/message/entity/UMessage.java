// Stand-in for Umeng push (com.umeng.message): a push message read from its JSON: title, text and ticker from "body", the "extra" map.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {

    public String title;
    public String text;
    public String ticker;
    public Map<String, String> extra = new HashMap<>();
    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        raw = json;
        JSONObject body = json.getJSONObject("body");
        title = body.optString("title");
        text = body.optString("text");
        ticker = body.optString("ticker");
        JSONObject extras = json.optJSONObject("extra");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.getString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
