/*
 * Binder interface for reading a body across processes through two calls, read and isReady. Stub
 * is the receiving side: it decodes each transaction code, calls the local implementation and
 * writes the reply. Proxy is the calling side: it writes the interface token and arguments into a
 * Parcel, transacts, and reads the reply back in the same order. asInterface picks between the two
 * depending on whether the binder lives in the same process.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ParcelableBodyHandler extends IInterface {

    int read(byte[] buffer) throws RemoteException;

    boolean isReady() throws RemoteException;

    abstract class Stub extends Binder implements ParcelableBodyHandler {
        private static final String DESCRIPTOR = "anetwork.channel.aidl.ParcelableBodyHandler";
        public static final int TRANSACTION_read = 1;
        public static final int TRANSACTION_isReady = 2;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface finds it when the
            // caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ParcelableBodyHandler asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // A local implementation is returned directly with no parceling; any other binder
                // is wrapped in a Proxy that transacts.
                return (iin != null && iin instanceof ParcelableBodyHandler) ? (ParcelableBodyHandler) iin
                        : new Stub.Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with the same string that callers write
                // as the interface token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case Stub.TRANSACTION_read:
                    data.enforceInterface(DESCRIPTOR);
                    // The buffer is a copy rebuilt from the parcel; after read fills it, it is
                    // sent back in the reply, after the int result.
                    byte[] buffer = data.createByteArray();
                    int _result = this.read(buffer);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(buffer);
                    return true;

                case Stub.TRANSACTION_isReady:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result2 = this.isReady();
                    reply.writeNoException();
                    // The boolean travels as an int, 1 or 0; Proxy.isReady treats any non-zero
                    // value as true.
                    reply.writeInt(_result2 ? 1 : 0);
                    return true;

                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements ParcelableBodyHandler {

            private IBinder remote;


            public Proxy(IBinder remote) {
                this.remote = remote;
            }


            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int read(byte[] buffer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(buffer);
                    this.remote.transact(Stub.TRANSACTION_read, _data, _reply, 0);
                    // Rethrows an exception the remote side wrote; it must be read before the
                    // result because Stub writes writeNoException first.
                    _reply.readException();
                    _result = _reply.readInt();
                    // Copies the returned bytes into the caller's own array, so the caller sees
                    // the data read into its buffer.
                    _reply.readByteArray(buffer);
                } finally {
                    // Both parcels are recycled even when transact or a read throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isReady() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_isReady, _data, _reply, 0);
                    _reply.readException();
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
