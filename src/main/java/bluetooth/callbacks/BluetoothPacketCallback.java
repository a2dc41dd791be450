/*
 * Single callback taking an identifier, packet bytes and a BluetoothListener passed along with
 * them.
 */
package bluetooth.callbacks;

public interface BluetoothPacketCallback {

    void onPacket(String identifier, byte[] data, BluetoothListener listener);

}
