/*
 * Client side of the bitmap-descriptor binder interface: the call writes the interface token and
 * the bitmap into a parcel, runs one transaction and unwraps the binder it gets back.
 */
package app.maps.ipc;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

public final class BitmapDescriptorFactoryProxy extends BinderProxy implements BitmapDescriptorFactoryDelegate {

    public BitmapDescriptorFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    @Override // app.maps.ipc.BitmapDescriptorFactoryDelegate
    public final ObjectWrapper newBitmapDescriptor(Bitmap bitmap) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, bitmap);
        Parcel reply = transactAndReadReply(6, data);
        // This method owns the reply, so it recycles it only after the binder has been read;
        // transactAndReadReply has already recycled the data parcel.
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
