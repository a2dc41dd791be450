package adapter

import android.bluetooth.BluetoothAdapter

/** The phone's Bluetooth adapter as the Bluetooth layer reads it: absent on a phone without Bluetooth. */
class BluetoothAdapterDataClient(
    private val bluetoothAdapterProvider: () -> BluetoothAdapter?
) {
    fun isEnabled(): Boolean = bluetoothAdapterProvider()?.isEnabled == true
}
