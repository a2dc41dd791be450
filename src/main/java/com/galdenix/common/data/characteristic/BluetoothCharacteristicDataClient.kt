package com.galdenix.common.data.characteristic

import bluetooth.callbacks.BluetoothListener
import bluetooth.callbacks.BluetoothPacketCallback
import exceptions.BluetoothDataExceptions
import com.galdenix.common.data.device.BluetoothDeviceDataClient
import com.galdenix.common.data.device.BluetoothOrchestrator

class BluetoothCharacteristicDataClient(
    bluetoothDeviceDataClient: BluetoothDeviceDataClient,
    private val bluetoothOrchestrator: BluetoothOrchestrator,
) : BluetoothPacketCallback {

    override fun onPacket(
        deviceIdentifier: String,
        characteristicValue: ByteArray,
        onBluetoothCharacteristicValueListener: BluetoothListener
    ) {
        // Returns whether the write was started; the result arrives later through the callback
        // with the same value passed in.
        val initiatedWrite = bluetoothOrchestrator.writeCharacteristicInternal(
            value = characteristicValue,
            writtenCallback = { writeResult ->
                // A failed write reaches the listener as an error, not as the written value.
                if (writeResult == true) {
                    onBluetoothCharacteristicValueListener.onData(deviceIdentifier, characteristicValue)
                } else {
                    onBluetoothCharacteristicValueListener.onError(BluetoothDataExceptions.genericError)
                }
            }
        )
        // If the orchestrator refuses to start the write, the written callback never fires; the
        // listener is told of the error here instead.
        if (!initiatedWrite) {
            onBluetoothCharacteristicValueListener.onError(BluetoothDataExceptions.genericError)
        }
    }

}
