// Stand-in for the vendor BLE library's scan-and-connect listener (bluetooth.lib.core.callback), which no
// registry serves: a device connected, the list to refresh, the bond and connection state.
package bluetooth.lib.core.callback;

import com.cynora.pbj.bean.DeviceInfo;

public interface OnDismissHandler {
    void onDeviceConnected(DeviceInfo info);

    default void onRefresh() {
    }

    void onStateChanged(boolean bondState, int connectState);
}
