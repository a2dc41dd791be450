/*
 * Declares Bluetooth connection control: connect and disconnect report through a
 * BluetoothCallback, while addListener and subscribe route reports to a LogReceiver.
 */
package app.bluetooth.model;

import java.util.Collection;

public interface BluetoothManager2 {
    void addListener(LogReceiver logger);
    void connect(String source, BluetoothCallback callback, String deviceMacToConnect);
    void disconnect(String device, BluetoothCallback callback);
    boolean isConnected(String device);
    void subscribe(Collection<String> devices, LogReceiver logger);
}
