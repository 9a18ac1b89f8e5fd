/*
 * Works out which supported device family the phone belongs to and caches the result as a
 * CoreConsts.Device code. detectDevice tries three checks in a fixed order. The first combines the
 * brand with a minimum ROM version read through reflection. The second looks for an installed
 * package. The third combines the brand with a service that handles a given intent action.
 * compareVersion supplies the numeric version ordering that the first check needs.
 */
package com.quaberel.sdk.device;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import com.quaberel.sdk.core.AppContextHolder;
import com.quaberel.sdk.core.CoreConsts;

import java.lang.reflect.Method;
import java.util.List;

public final class DeviceDetector {

    /**
     * NONE means not yet detected. A device that matches no check leaves it at NONE, so such a
     * device reruns every check on each call.
     */
    public static int cachedDevice = CoreConsts.Device.NONE.code;

    public static int detectDevice() {
        if (cachedDevice == CoreConsts.Device.NONE.code) {
            // The first match wins, so a device that passes more than one check is reported by the
            // earliest one.
            boolean isSmartisan = isSmartisan();
            if (isSmartisan) {
                cachedDevice = CoreConsts.Device.SMARTISAN.code;
            } else {
                boolean isHisense = isHisense();
                if (isHisense) {
                    cachedDevice = CoreConsts.Device.HISENSE.code;
                } else {
                    boolean isSony = false;
                    String deviceBrand = Build.BRAND.toLowerCase();
                    // A brand substring alone is not enough: at least one service must resolve the
                    // action, and any single resolved service counts.
                    if (TextUtils.isEmpty(deviceBrand) == false && deviceBrand.contains("sony")) {
                        final String ACTION_ID = "com.sonymobile.action.service.DEVICE_SDK_INFO";
                        PackageManager packageManager = AppContextHolder.context.getPackageManager();
                        Intent pmIntent = new Intent(ACTION_ID);
                        List<ResolveInfo> services = packageManager.queryIntentServices(pmIntent, 0);
                        if (services != null && services.size() > 0) {
                            isSony = true;
                        }
                    }

                    if (isSony) {
                        cachedDevice = CoreConsts.Device.SONY.code;
                    }


                }
            }
        }
        return cachedDevice;
    }

    //-1 : 小于0
    //0 : 等于0
    //1 : 大于0
    //-2 : 格式有问题
    public static int compareVersion(String ver1, String ver2) {
        // Only ver1 loses a '-' suffix. "7.2.0-beta" is compared as "7.2.0", while a suffixed ver2
        // fails the format check and returns -2.
        ver1 = ver1.split("-")[0];//去掉 '-' 之后的后缀
        ver1 = ver1.trim();
        ver2 = ver2.trim();

        if (ver1.matches("([0-9]+)?((\\.[0-9]+)*)?") == false || ver2.matches("([0-9]+)?((\\.[0-9]+)*)?") == false) {
            return -2;
        }

        // Segments are compared as integers, so "7.10" against "7.2" gives 1 at the second segment
        // rather than a text comparison.
        String[] ver1Elements = ver1.split("\\.");
        String[] ver2Elements = ver2.split("\\.");
        int ver1ElementsLen = ver1Elements.length;
        int ver2ElementsLen = ver2Elements.length;

        int len = ver1ElementsLen > ver2ElementsLen ? ver1ElementsLen : ver2ElementsLen;
        int result = 0;
        for (int i = 0; i < len; i++) {
            if (i >= ver1ElementsLen || i >= ver2ElementsLen) {
                if (ver1ElementsLen > ver2ElementsLen) {
                    for (int j = i; j < ver1ElementsLen; j++) {
                        int element1 = Integer.parseInt(ver1Elements[j]);
                        if (element1 > 0) {
                            result = 1;
                        }
                    }
                } else {
                    for (int j = i; j < ver2ElementsLen; j++) {
                        int element2 = Integer.parseInt(ver2Elements[j]);
                        if (element2 > 0) {
                            result = -1;
                        }
                    }
                }
                break;
            }

            int element1 = Integer.parseInt(ver1Elements[i]);
            int element2 = Integer.parseInt(ver2Elements[i]);
            if (element1 > element2) {
                result = 1;
                break;
            } else if (element1 < element2) {
                result = -1;
                break;
            }
        }

        return result;

    }

    /**
     * Kept in lower case so the brand test below ignores case.
     */
    public static String smartisanBrand = "Smartisan".toLowerCase();

    public static boolean isSmartisan() {
        try {
            String deviceBrand = Build.BRAND;
            if (TextUtils.equals(smartisanBrand, deviceBrand.toLowerCase()) == false) {
                return false;
            }

            String lowestSmartisanVersion = "7.2.0";

            // Reads the ROM version through reflection on the hidden
            // android.os.SystemProperties.get(key, default).
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            final String get = "get";
            final Class<?>[] paramsType = new Class[]{String.class, String.class};
            Method getMethod = SystemProperties.getMethod(get, paramsType);
            getMethod.setAccessible(true);
            String ROM_VERSION = "ro.smartisan.version";
            String ret = (String) getMethod.invoke(null, ROM_VERSION, "unknown");

            StringBuilder builder = new StringBuilder();
            builder.append("smartisan version:").append(ret);

            // The default "unknown" fails compareVersion's format check and returns -2, which is
            // below zero and so counts as too old. Versions from 7.2.0 upward pass.
            int ret2 = compareVersion(ret, lowestSmartisanVersion);
            if (ret2 < 0) {//说明当前手机的版本小于最小支持版本
                return false;
            }

            return true;
        } catch (Throwable ex) {
            ex.getMessage();

            return false;
        }
    }

    public static boolean isHisense() {
        try {
            PackageManager packageManager = AppContextHolder.context.getPackageManager();
            // The result is true when any installed package has this name, compared without regard
            // to case. A failed package query gives false.
            List<PackageInfo> packInfo = packageManager.getInstalledPackages(0);
            String pkgName = "com.hmct.push";
            for (int i = 0; i < packInfo.size(); i++) {
                PackageInfo pak = packInfo.get(i);
                String name = pak.packageName;
                if (pkgName.equalsIgnoreCase(name)) {
                    return true;
                }

            }
            return false;
        } catch (Throwable ex) {
            ex.getMessage();
        }

        return false;
    }
}
