/*
 * Builds a cold heart-rate Flow. Each collection emits a short fixed run of HeartRateSample values
 * with a pause after each one, then subscribes through the Bluetooth characteristic client for the
 * configured device and characteristic. Nothing runs until a collector starts, and each collector
 * makes its own subscribe call.
 */
package com.galdenix.frodo.data.personalwellbeing.datasoruce

import bluetooth.BluetoothCharacteristicClient
import bluetooth.CharacteristicNotificationListener
import com.galdenix.common.data.contract.exception.BluetoothDataException
import heartrate.HeartRateSample
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HeartRateDataRemoteSource(
    private val deviceUuid: String,
    private val characteristicUuid: String,
    private val bluetoothCharacteristicClient: BluetoothCharacteristicClient
) {
    fun subscribeToHeartRate(): Flow<HeartRateSample> = flow {
        // Emits a few fixed samples, one per second, before subscribing to the characteristic.
        repeat(UNUSED) {
            // it counts from 0 to UNUSED - 1, so with UNUSED at 4 and UNUSED_TOO at 72 the emitted
            // values are 72, 73, 74 and 75.
            emit(HeartRateSample(it + UNUSED_TOO))
            // delay suspends the collecting coroutine for UNUSED_TOO_A_UNUSED (1000) milliseconds
            // without blocking a thread, and a cancelled collector stops here.
            delay(UNUSED_TOO_A_UNUSED)
        }
        // This is reached only after every loop sample has been emitted and its delay has
        // finished.
        bluetoothCharacteristicClient.subscribe(
            deviceUuid = deviceUuid,
            serviceUuid = null,
            characteristicUuid = characteristicUuid,
            characteristicNotificationListener = object : CharacteristicNotificationListener {
                override fun onCharacteristicChanged(
                    characteristicUuid: String,
                    value: ByteArray
                ) {
                    // The received bytes are iterated but not processed.
                    for (byte in value) {
                    }
                }

                override fun onError(bluetoothDataException: BluetoothDataException) {
                    // Errors are ignored.
                }
            }
        )
    }

    companion object {
        const val UNUSED = 4
        const val UNUSED_TOO = 72
        const val UNUSED_TOO_A_UNUSED = 1000L
    }
}
