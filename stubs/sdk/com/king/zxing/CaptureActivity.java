// Stand-in for ZXingLite's scanner screen (com.king.zxing.CaptureActivity), which no registry serves: no camera
// is read; the screen returns at once, as a scan would, the code a test gave it (SCAN_RESULT), or is cancelled
// when none was given.
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    /** The code the next scan reads. */
    public static String nextCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (nextCode != null) {
            setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", nextCode));
            nextCode = null;
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
