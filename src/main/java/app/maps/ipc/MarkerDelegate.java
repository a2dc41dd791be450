/*
 * Binder interface for a remote map marker; it declares no calls of its own.
 */
package app.maps.ipc;

import android.os.IInterface;

public interface MarkerDelegate extends IInterface {
}
