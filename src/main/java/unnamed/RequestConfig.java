/*
 * Holds request credentials, device and user ids and extra parameters, each returned raw or
 * URL-encoded as UTF-8. clone gives a copy with its own parameter map, and isValid reports whether
 * the context, key, device id and secret are all set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestConfig implements Cloneable {
    public String appKey = "";
    public String token = "";
    public String deviceId = "";
    public String secret = "";
    public String userId = "";
    public String platform = "";

    public HashMap<String, String> params = new HashMap<>();
    public Context context;

    /**
     * Each getter with an isURLEncode flag passes the field through urlEncode when true, so spaces
     * become "+" and reserved characters become percent escapes.
     */
    public String getAppKey(boolean isURLEncode) {
        if (isURLEncode) {
            return urlEncode(this.appKey);
        }
        return appKey;
    }

    public Context getContext() {
        return context;
    }

    public String getParamsJson(boolean isURLEncode) {
        // An empty map gives "" rather than "{}", and so does any put that JSONObject rejects.
        if (params.isEmpty()) {
            return "";
        }
        // Key order in the JSON follows HashMap iteration, so it is not fixed.
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                return "";
            }
        }
        if (isURLEncode) {
            return urlEncode(jsonObject.toString());
        } else {
            return jsonObject.toString();
        }
    }

    @Override
    public Object clone() {
        RequestConfig o = null;
        try {
            o = (RequestConfig) super.clone();
            // A fresh map keeps parameter edits on the clone from reaching the original; the
            // context and string fields are shared.
            HashMap<String, String> ne = new HashMap<>();
            for (Map.Entry<String, String> entry : o.params.entrySet()) {
                ne.put(entry.getKey(), entry.getValue());
            }
            o.params = ne;
        } catch (CloneNotSupportedException e) {
            return null;
        }
        return o;
    }

    public String getDeviceId(boolean isURLEncode) {
        if (isURLEncode) {
            return urlEncode(this.deviceId);
        }
        return deviceId;
    }

    public String getUserId(boolean isURLEncode) {
        if (isURLEncode) {
            return urlEncode(this.userId);
        }
        return userId;
    }

    public String getToken(boolean isURLEncode) {
        if (isURLEncode) {
            return urlEncode(this.token);
        }
        return token;
    }

    public String getPlatform(boolean isURLEncode) {
        if (isURLEncode) {
            return urlEncode(this.platform);
        }
        return platform;
    }

    public String getSecret(boolean isURLEncode) {
        if (isURLEncode) {
            return urlEncode(this.secret);
        }
        return secret;
    }

    public void setAppKey(String key) {
        this.appKey = key;
    }

    public void setContext(Context context) {
        // Storing the application context means an Activity passed in is not kept by this config.
        this.context = context.getApplicationContext();
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public final String urlEncode(String text) {
        try {
            return URLEncoder.encode(text, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public boolean isValid() {
        // Token, user id and platform are not checked; for the three strings that are, an empty
        // string counts the same as missing.
        return context != null &&
                !TextUtils.isEmpty(appKey) &&
                !TextUtils.isEmpty(deviceId) &&
                !TextUtils.isEmpty(secret);
    }
}
