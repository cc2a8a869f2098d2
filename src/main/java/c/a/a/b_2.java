package c.a.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

public interface b_2 extends IInterface {

    boolean V0(ICustomTabsCallback callback) throws RemoteException;

    boolean Z2(long flags) throws RemoteException;

    abstract class a_2 extends Binder implements b_2 {

        public static final int l = 0;

        public static class a_3 implements b_2 {

            public IBinder l;

            public a_3(IBinder binder) {
                l = binder;
            }

            @Override
            public boolean V0(ICustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match what the receiving side enforces, or the call is
                    // rejected.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Only the a_3 callback type is accepted; any other implementation fails this
                    // cast.
                    data.writeStrongBinder(((ICustomTabsCallback.Stub) callback));
                    // Code 3 must match what the remote side dispatches for V0; Z2 uses 2.
                    l.transact(3, data, reply, 0);
                    // Rethrows any remote exception before the result is read.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels are recycled even when the transaction throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean Z2(long flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    l.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return l;
            }
        }
    }
}
