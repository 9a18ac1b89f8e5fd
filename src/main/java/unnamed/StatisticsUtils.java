package unnamed;

import com.blankj.utilcode.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends analytics events to Umeng. The page code is the event id; the source code, the action
 * ("view" or "click") and, for content clicks, the content and its name go along as attributes.
 * A null value is sent as "".
 */
public class StatisticsUtils {

    public static void track(String page, String source, String action) {
        // This sends the same event as trackEvent.
        onEvent(page, source, action, null, null);
    }

    public static void trackEvent(String page, String source, String action) {
        onEvent(page, source, action, null, null);
    }

    public static void onEvent(String page, String source, String action, String content, String name) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("source", valueOf(source));
        attributes.put("action", valueOf(action));
        // content and name are sent together or not at all. When only one is given, the other is
        // sent as "".
        if (content != null || name != null) {
            attributes.put("content", valueOf(content));
            attributes.put("name", valueOf(name));
        }
        // The page code is the event id, and a null page is sent as "".
        MobclickAgent.onEventObject(Utils.getApp(), valueOf(page), attributes);
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }
}
