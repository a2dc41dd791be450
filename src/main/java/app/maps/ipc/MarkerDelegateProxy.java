/*
 * Client proxy that binds a remote IBinder to the marker delegate interface descriptor and adds no
 * calls.
 */
package app.maps.ipc;

import android.os.IBinder;

public final class MarkerDelegateProxy extends BinderProxy implements MarkerDelegate {
    public MarkerDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }
}
