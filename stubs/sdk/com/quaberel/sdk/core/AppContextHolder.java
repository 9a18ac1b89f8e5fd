// Stand-in for the push vendor-core SDK's application-context holder, which is not served.
// DeviceDetector reads the context from it; whoever starts the SDK sets it.
package com.quaberel.sdk.core;

import android.content.Context;

public final class AppContextHolder {
    public static Context context;

    private AppContextHolder() {
    }
}
