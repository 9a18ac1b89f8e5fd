/*
 * Defines a Binder IPC callback that passes audio and video frames between processes, each frame
 * as a long timestamp, three ints and a byte array. Stub is the receiving side. asInterface
 * returns the local object when the binder lives in this process, and otherwise wraps the binder
 * in Proxy. Proxy writes the interface token and the five arguments into a Parcel and calls
 * transact with a per-method code. Stub.onTransact checks the token, reads the arguments back in
 * the same order and calls the matching method, so both sides must agree on the descriptor, the
 * codes and the field order.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

@SuppressWarnings("all")
public interface AIDebugAVListener extends IInterface {
    void onAudioFrame(long timestamp, int flags, int frameIndex, int dataLength, byte[] data)
            throws RemoteException;

    void onVideoFrame(long timestamp, int flags, int frameIndex, int dataLength, byte[] data)
            throws RemoteException;

    public static abstract class Stub extends Binder implements AIDebugAVListener {
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.AIDebugAVListener";

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface in asInterface
            // find it, so callers in the same process skip parceling entirely.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static AIDebugAVListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local match is returned as is; any other binder, such as one from another process,
            // is wrapped in a Proxy that marshals each call.
            if (((iin != null) && (iin instanceof AIDebugAVListener))) {
                return ((AIDebugAVListener) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers the standard interface-query transaction with the descriptor, so a
                // caller can check which interface this binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onVideoFrame: {
                    // enforceInterface throws SecurityException when the token written by the
                    // caller's writeInterfaceToken does not match this descriptor.
                    data.enforceInterface(DESCRIPTOR);
                    final long _arg0;
                    _arg0 = data.readLong();
                    final int _arg1;
                    _arg1 = data.readInt();
                    final int _arg2;
                    _arg2 = data.readInt();
                    final int _arg3;
                    _arg3 = data.readInt();
                    final byte[] _arg4;
                    // createByteArray reads the length-prefixed array written by writeByteArray; a
                    // null array on the sending side arrives here as null.
                    _arg4 = data.createByteArray();
                    this.onVideoFrame(_arg0, _arg1, _arg2, _arg3, _arg4);
                    // Writes the no-exception marker that readException in the Proxy consumes on
                    // the calling side.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onAudioFrame: {
                    data.enforceInterface(DESCRIPTOR);
                    final long _arg0;
                    _arg0 = data.readLong();
                    final int _arg1;
                    _arg1 = data.readInt();
                    final int _arg2;
                    _arg2 = data.readInt();
                    final int _arg3;
                    _arg3 = data.readInt();
                    final byte[] _arg4;
                    _arg4 = data.createByteArray();
                    this.onAudioFrame(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not listed here fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy
                implements AIDebugAVListener {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onAudioFrame(long timestamp, int flags, int dataIndex, int dataSize, byte[] data)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(timestamp);
                    _data.writeInt(flags);
                    _data.writeInt(dataIndex);
                    _data.writeInt(dataSize);
                    _data.writeByteArray(data);
                    // Flags 0 makes this a blocking two-way call, so the calling thread waits
                    // until the remote onAudioFrame returns.
                    mRemote.transact(Stub.TRANSACTION_onAudioFrame, _data, _reply, 0);
                    // readException rethrows on this side any exception that the remote Stub
                    // reported in the reply.
                    _reply.readException();
                } finally {
                    // Both parcels go back to the pool in finally, so a transact that throws still
                    // releases them.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onVideoFrame(long timestamp, int flags, int dataIndex, int dataSize, byte[] data)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(timestamp);
                    _data.writeInt(flags);
                    _data.writeInt(dataIndex);
                    _data.writeInt(dataSize);
                    _data.writeByteArray(data);
                    mRemote.transact(Stub.TRANSACTION_onVideoFrame, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Proxy and onTransact must use the same codes: video takes the first call code and audio
         * takes the next one, regardless of the order in which the methods are declared.
         */
        private static final int TRANSACTION_onAudioFrame = (IBinder.FIRST_CALL_TRANSACTION + 1);
        private static final int TRANSACTION_onVideoFrame = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }
}
