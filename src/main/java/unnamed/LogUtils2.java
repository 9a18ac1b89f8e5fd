package unnamed;

import com.sellevan.fitness.utils.LogUtil;

/**
 * Tagged logging, as the older screens' LogUtil writes it (a null message, for example an exception without one, is
 * logged as "null"), with print as one more name for d.
 */
public class LogUtils2 extends LogUtil {

    /**
     * Same as d, with no formatting or level of its own.
     */
    public static void print(String tag, String msg) {
        d(tag, msg);
    }
}
