// Stand-in for the vendor utility library's lib.common.util.tools.AppLogger (not served): debug
// logging through android.util.Log.
package lib.common.util.tools;

import android.util.Log;

public class AppLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
