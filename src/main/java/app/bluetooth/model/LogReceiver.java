package app.bluetooth.model;

/**
 * Receives device models to attach log output to.
 */
public interface LogReceiver {
    void attach(BluetoothDeviceModel model);
}
