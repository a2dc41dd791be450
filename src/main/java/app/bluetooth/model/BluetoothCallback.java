/*
 * Callback for connection work: receives each connection-state change keyed by device address, and
 * failures as BluetoothDataException.
 */
package app.bluetooth.model;

import com.galdenix.common.data.contract.device.BluetoothConnectionState;
import com.galdenix.common.data.contract.exception.BluetoothDataException;

public interface BluetoothCallback {
    void onConnectionStateChanged(String deviceAddress, BluetoothConnectionState state);
    void onError(BluetoothDataException error);
}
