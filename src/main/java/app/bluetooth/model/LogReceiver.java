package app.bluetooth.model;

import com.galdenix.common.data.contract.exception.BluetoothDataException;

/**
 * Receives device models to attach log output to.
 */
public interface LogReceiver {
    void attach(BluetoothDeviceModel model);

    /** The scan failed (Bluetooth off, no permission, no scanner): no more devices come. */
    void onScanError(BluetoothDataException bluetoothDataException);
}
