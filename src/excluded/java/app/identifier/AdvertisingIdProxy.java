/*
 * Calls a remote advertising-id service over Binder. Each method writes the interface token into a
 * new Parcel, sends it through transact under its own fixed code, reads one value from the reply
 * and then recycles the reply.
 */
package app.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends BinderProxy implements AdvertisingIdService {
    public AdvertisingIdProxy(IBinder remote) { super(remote); }

    @Override
    public final String getId() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel reply = transact(1, data);
        String id = reply.readString();
        // transact has already recycled the request, so only the reply is left to free here.
        reply.recycle();
        return id;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int flags = ParcelCodec.FLAGS;
        data.writeInt(1);
        final Parcel reply = transact(2, data);
        // Any nonzero int counts as true.
        boolean dnt = (reply.readInt() != 0);
        reply.recycle();
        return dnt;
    }
}
