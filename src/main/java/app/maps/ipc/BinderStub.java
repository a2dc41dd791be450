/*
 * Base for binder receivers: it registers itself as the local interface for its descriptor and
 * routes incoming transactions to dispatchTransaction.
 */
package app.maps.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        throw null;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = false;
        // Codes above LAST_CALL_TRANSACTION are system transactions that Binder handles itself;
        // user codes must carry the matching interface token, or enforceInterface throws.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        // dispatchTransaction also receives system codes for which super.onTransact returned
        // false.
        return handled ? handled : dispatchTransaction(code, data, reply);
    }
}
