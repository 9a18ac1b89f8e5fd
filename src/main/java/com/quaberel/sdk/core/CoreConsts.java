/*
 * Wraps a binder and sends one Intent, with an optional callback, to a remote service in a single
 * transaction. Also reads the app's label. The Device enum supplies the codes that DeviceDetector
 * caches, with NONE meaning not yet detected.
 */
package com.quaberel.sdk.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.quaberel.sdk.aidl.IAIDLCallback;

public class CoreConsts {

    public IBinder binder;

    public CoreConsts(IBinder binder) {
        this.binder = binder;
    }

    public IBinder getBinder() {
        return this.binder;
    }

    public static String getAppName(Context context) {
        String appName = "";
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            // Takes the label resource id from the app's own package info. Any failure gives an
            // empty string, for example a label given as literal text, which leaves labelRes at 0.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            Resources resources = context.getResources();
            appName = resources.getString(labelRes);
        } catch (Throwable exception) {
            appName = "";
        }
        return appName;
    }

    public void invokeRemote(Intent intent, IAIDLCallback aidlCallback) throws RemoteException {
        final int TRANSACT_ID = 1;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.getui.vendor.push.core.IAIDLInvoke");
            // The 1 marks a non-null Intent ahead of its fields, which is the layout AIDL stubs
            // expect before a Parcelable.
            data.writeInt(1);
            intent.writeToParcel(data, 0);
            data.writeStrongBinder(aidlCallback != null ? aidlCallback.asBinder() : null);

            binder.transact(TRANSACT_ID, data, reply, 0);

            // Rethrows any exception the remote side wrote into the reply. The finally block
            // recycles both pooled parcels even if transact throws.
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    public enum Device {
        NONE(-1), SMARTISAN(0), HISENSE(1), SONY(2);
        public int code;

        Device(int code) {
            this.code = code;
        }
    }

}
