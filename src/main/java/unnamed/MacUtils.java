package unnamed;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The phone's Wi-Fi MAC address as "AA:BB:CC:DD:EE:FF", or 02:00:00:00:00:00 (what the platform
 * reports when it hides the address) when it cannot be read.
 */
public class MacUtils {
    public static String getMac(Context context) {
        try {
            // getNetworkInterfaces may return null. The NullPointerException from Collections.list
            // is caught, giving the fallback.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only wlan0 is read; every other interface is skipped.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] bytes = nif.getHardwareAddress();
                if (bytes == null) {
                    // A wlan0 without a readable address ends the search and gives the fallback.
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // & 0xFF makes the byte unsigned and %02X pads to two uppercase digits: byte
                    // -1 gives "FF", 10 gives "0A".
                    sb.append(String.format("%02X", b & 0xFF));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        // Also returned when no wlan0 exists or enumeration throws.
        return "02:00:00:00:00:00";
    }
}
