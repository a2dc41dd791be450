/*
 * Receives Bluetooth results: either an error as a data exception, or a byte payload tagged with
 * an identifier.
 */
package bluetooth.callbacks;

import com.galdenix.common.data.contract.exception.BluetoothDataException;

public interface BluetoothListener {

    void onError(BluetoothDataException bluetoothDataException);

    void onData(String identifier, byte[] data);

}
