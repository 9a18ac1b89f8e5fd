/*
 * Collects device identifiers and network details for the rest of the program. The static strings
 * act as a shared cache: the Android ID and serial number are read once and then served from the
 * field while they are non-empty. The device ID is whatever setDeviceId last stored, and the
 * legacy ID is only read in this class. getIpAddress combines ConnectivityManager's view of the
 * active network with a walk over the network interfaces. Failures in these lookups are logged
 * through AppLogger instead of being thrown.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class DeviceInfoUtil
{
    public static String legacyDeviceId = "";
    public static String deviceId = "";
    /**
     * Empty or null means not yet fetched, because getAndroidId stores whatever the lookup
     * returned and TextUtils.isEmpty treats null as empty, so the next call looks it up again.
     */
    public static String androidId = "";
    public static String serialNumber = "";

    public static void setDeviceId(String s) {
        deviceId = s;
    }

    @Deprecated
    public static String getLegacyDeviceId(Context context) {
        return legacyDeviceId;
    }

    public static String getDeviceId(Context context) {
        return deviceId;
    }

    @Deprecated
    public static String getDefaultDeviceId() {
        return "0000000000000000";
    }

    public static String getAndroidId(Context context) {
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return androidId;
        }
        catch (Exception exception) {
            AppLogger.warn("DeviceUtil", "getAndroidID Settings.Secure can not get androidID");
        }
        catch (Error error) {
            AppLogger.warn("DeviceUtil", "getAndroidID Settings.Secure can not get androidID");
        }
        // Reached only if the Secure lookup threw; the same ANDROID_ID key is then read from the
        // System table.
        try {
            androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return androidId;
        }
        catch (Exception exception1) {
            AppLogger.warn("DeviceUtil", "getAndroidID Settings.System can not get androidID");
        }
        catch (Error error1) {
            AppLogger.warn("DeviceUtil", "getAndroidID Settings.System can not get androidID");
        }
        // Both lookups threw, so the cache stays unchanged and the next call retries.
        return "";
    }

    public static String getSerialNumber() {
        if (!TextUtils.isEmpty(serialNumber)) {
            return serialNumber;
        }
        try {
            serialNumber = Build.SERIAL;
            return serialNumber;
        }
        catch (Exception exception) {
            AppLogger.warn("DeviceUtil", "getAndroidSerial Build can not get androidSerial");
        }
        catch (Error error) {
            AppLogger.warn("DeviceUtil", "getAndroidSerial Build can not get androidSerial");
        }
        return "";
    }

    public static String getBluetoothName() {
        try {
            // getDefaultAdapter returns null on devices without Bluetooth, so the resulting
            // exception, like any other failure here, falls back to the maker and model joined by
            // a space.
            return BluetoothAdapter.getDefaultAdapter().getName();
        } catch (Exception exception) {
           return Build.MANUFACTURER + " " + Build.MODEL;
        }
    }

    public static String getStoredDeviceId(Context context) {
        return legacyDeviceId;
    }

    public static String getIpAddress(Context context) {
        String hostAddress = "";
        try {
            boolean isEth0;
            boolean isWlan0;
            boolean isDeviceUseMobileNetwork;
            // The active network's type name decides which interface the walk below accepts:
            // Ethernet or ETH selects eth0, WIFI selects wlan0, and MOBILE takes the first address
            // found. Any other type, or no connected network, matches none.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                isEth0 = false;
                isWlan0 = false;
                isDeviceUseMobileNetwork = false;
            } else {
                String typeName = activeNetworkInfo.getTypeName();
                if (typeName.equalsIgnoreCase("Ethernet") || typeName.equalsIgnoreCase("ETH")) {
                    isWlan0 = false;
                    isDeviceUseMobileNetwork = false;
                    isEth0 = true;
                } else if (typeName.equalsIgnoreCase("WIFI")) {
                    isWlan0 = true;
                    isDeviceUseMobileNetwork = false;
                    isEth0 = false;
                } else {
                    isDeviceUseMobileNetwork = typeName.equalsIgnoreCase("MOBILE");
                    isWlan0 = false;
                    isEth0 = false;
                }
            }
            // getNetworkInterfaces returns null when the device has no interfaces, in which case
            // there is nothing to search.
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces == null) {
                return "";
            }
            // Only the first non-loopback IPv4 address of each interface is looked at; if no interface
            // matches the active network type, the last address seen is returned.
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        hostAddress = inetAddress.getHostAddress();
                        // On Ethernet, an address on any interface other than eth0 is kept in
                        // hostAddress and the walk moves to the next interface; wlan0 works the
                        // same way for Wi-Fi.
                        if (isEth0) {
                            if (networkInterface.getDisplayName().equals("eth0")) {
                                return hostAddress;
                            }
                            break;
                        }
                        if (isWlan0) {
                            if (networkInterface.getDisplayName().equals("wlan0")) {
                                return hostAddress;
                            }
                            break;
                        }
                        if (isDeviceUseMobileNetwork) {
                            return hostAddress;
                        }
                        // With no recognised network type, every interface is passed over this
                        // way, so the result is the address of the last interface that has one.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null service from getSystemService, is logged, and the
            // address found so far is returned, which may be empty.
            AppLogger.logThrowable("DeviceUtil", e);
        }
        return hostAddress;
    }

    public static int getCpuCoreCount() {
        AppLogger.info("DeviceUtil", "getNumCores");
        try {
            // Counts the entries under the sysfs CPU directory that SysCpuDirFilter accepts; a
            // null listing or any exception falls back to one core.
            File[] listFiles = new File("/sys/devices/system/cpu/").listFiles(new SysCpuDirFilter());
            return listFiles == null ? 1 : listFiles.length;
        }
        catch (Exception e) {
        	AppLogger.logThrowable("DeviceUtil", e);
            return 1;
        }
    }
}
