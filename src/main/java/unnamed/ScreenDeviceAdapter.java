package unnamed;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * Rows of cast screens found on the network.
 */
public class ScreenDeviceAdapter {
    /** Told when a screen row is tapped. */
    public interface Clicker {
        /**
         * Called with the service info of the row that was tapped.
         */
        void onScreenClick(LelinkServiceInfo serviceInfo);
    }
}
