/*
 * Base for Binder client proxies. It holds the remote IBinder, sends it a request Parcel and
 * returns the reply, which the caller must read and recycle.
 */
package app.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public BinderProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() { return remote; }

    public final Parcel transact(int code, Parcel data)
            throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes this a normal two-way call that waits for the reply.
            remote.transact(code, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, before the caller reads
            // any results.
            reply.readException();
        } catch (RuntimeException re) {
            // The caller never receives the reply after a runtime exception, so it is freed here;
            // finally frees the request in every case.
            reply.recycle();
            throw re;
        } finally {
            data.recycle();
        }
        return reply;
    }

    public final IBinder remote;
}
