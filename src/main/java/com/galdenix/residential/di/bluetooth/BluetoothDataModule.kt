/*
 * Provides a Bluetooth adapter lookup and the BluetoothOrchestrator that consumes it.
 */
package com.galdenix.residential.di.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import com.galdenix.common.data.device.BluetoothOrchestrator
import com.galdenix.common.logger.getGlobalLogger
import java.util.UUID

object BluetoothDataModule {

    /**
     * The adapter is read from the manager on every call rather than captured once.
     * BluetoothManager.adapter can be null on devices without Bluetooth, hence the nullable type.
     */
    fun providesBluetoothAdapterProvider(
        bluetoothManager: BluetoothManager,
    ): () -> BluetoothAdapter? =
        { bluetoothManager.adapter }

    /**
     * The logger comes from getGlobalLogger rather than injection. UUID::fromString serves as the
     * string-to-UUID parser and throws IllegalArgumentException on malformed input.
     */
    fun providesBluetoothOrchestrator(
        bluetoothAdapterProvider: () -> BluetoothAdapter?,
        applicationContext: Context,
    ): BluetoothOrchestrator =
        BluetoothOrchestrator(
            bluetoothAdapterProvider = bluetoothAdapterProvider,
            context = applicationContext,
            logger = getGlobalLogger(),
            stringToUuid = UUID::fromString,
        )
}
