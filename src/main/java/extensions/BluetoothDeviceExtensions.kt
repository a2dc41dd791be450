package extensions

import android.bluetooth.BluetoothDevice

/** The identifier the Bluetooth layer keys a device by: its hardware address. */
fun BluetoothDevice.identifier(): String = address
