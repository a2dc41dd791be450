/*
 * Binder interface with one remote call that turns a Bitmap into a wrapped remote object;
 * RemoteException reports transport failures.
 */
package app.maps.ipc;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

public interface BitmapDescriptorFactoryDelegate extends IInterface {
    ObjectWrapper newBitmapDescriptor(Bitmap bitmap) throws RemoteException;
}
