/*
 * Binder interface that delivers a created PIN string across processes, under the descriptor
 * string used throughout. Stub receives transactions and calls onPinCreated. Proxy turns a call
 * into transaction code 1. Both sides write and read the interface token and then one string in
 * the same order, so changing either side breaks the other.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PinCodeListener extends IInterface {
    void onPinCreated(String pin) throws RemoteException;

    public abstract class Stub extends Binder implements PinCodeListener {
        public Stub() {
            this.attachInterface(this, "com.hpplay.sdk.source.AICreatePinCodeListener");
        }

        /**
         * Returns null for a null binder. A binder from the same process yields its local
         * implementation directly, so calls skip parceling; any other binder is wrapped in a
         * Proxy.
         */
        public static PinCodeListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            var iInterface = iBinder.queryLocalInterface("com.hpplay.sdk.source.AICreatePinCodeListener");
            if (iInterface != null && iInterface instanceof PinCodeListener) {
                return (PinCodeListener) iInterface;
            }
            return new PinCodeListener.Stub.Proxy(iBinder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The interface query transaction answers with the descriptor; unknown codes fall
                // through to Binder's default handling.
                case 1598968902:
                    reply.writeString("com.hpplay.sdk.source.AICreatePinCodeListener");
                    return true;
                case 1:
                    // enforceInterface rejects a parcel whose token does not match before the
                    // string is read; a successful call replies with no exception.
                    data.enforceInterface("com.hpplay.sdk.source.AICreatePinCodeListener");
                    String pinCode = data.readString();
                    onPinCreated(pinCode);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements PinCodeListener {

            public IBinder remote;

            public Proxy(IBinder object) {
                this.remote = object;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onPinCreated(String pinCode) throws RemoteException {
                // Parcels come from the pool and go back to it in finally, even when transact or
                // readException throws.
                var data = Parcel.obtain();
                var reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.AICreatePinCodeListener");
                    data.writeString(pinCode);
                    // Flags 0 make this a blocking call, and readException rethrows any exception
                    // that the remote side recorded in the reply.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
