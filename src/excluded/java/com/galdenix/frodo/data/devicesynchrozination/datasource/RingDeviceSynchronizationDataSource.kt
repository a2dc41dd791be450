/*
 * Turns a registered ring's Bluetooth activity into a flow of synchronization states. Collecting
 * get reads the registration state once: an unregistered ring yields NotRegistered, while a
 * registered one starts a scan filtered by the service UUID. A found device whose address matches
 * the registered one ends the scan and is connected, each connection state change subscribes to
 * one characteristic, and each received value emits Synchronized. Adapter states other than ON or
 * TURNING_ON emit BluetoothOff, and connection or characteristic errors close the flow with that
 * exception. Closing the flow stops the scan and removes the adapter callback.
 */
package com.galdenix.frodo.data.devicesynchrozination.datasource

import com.galdenix.common.data.contract.BluetoothAdapterState
import com.galdenix.common.data.contract.device.BluetoothConnectionState
import com.galdenix.common.data.contract.exception.BluetoothDataException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import tg.BluetoothAdapterClient
import tg.BluetoothAdapterStateCallback
import ug.BluetoothCharacteristicCallback
import ug.BluetoothCharacteristicClient
import uq.RingRegistrationStateSource
import vg.BluetoothConnectionCallback
import vg.BluetoothDeviceClient
import vg.BluetoothDevice
import vg.BluetoothDeviceScanCallback
import wp.DeviceSynchronizationSource
import wq.RingRegistrationState
import yp.RingDeviceSynchronizationApiModel

/**
 * Holds no mutable state of its own; each collection of get builds its own callbacks and starts
 * its own scan.
 */
internal class RingDeviceSynchronizationDataSource(
    private val personalWellbeingServiceUuid: String,
    private val ringRegistrationStateSource: RingRegistrationStateSource,
    private val bluetoothDeviceClient: BluetoothDeviceClient,
    private val bluetoothAdapterClient: BluetoothAdapterClient,
    private val bluetoothCharacteristicClient: BluetoothCharacteristicClient
) : DeviceSynchronizationSource {

    override suspend fun get(): Flow<RingDeviceSynchronizationApiModel> = channelFlow {
        // Only the first registration value is taken, so a registration change after collection
        // begins is not seen by this flow's callbacks.
        val ringRegistrationState = ringRegistrationStateSource.get().first()

        val adapterCallback = object : BluetoothAdapterStateCallback {
            override fun onAdapterStateChanged(state: BluetoothAdapterState) {
                // TURNING_OFF or any other non-on state emits BluetoothOff, and each such
                // transition can emit again; trySend is used because this callback is not a
                // suspend function and cannot wait for buffer space.
                if (state != BluetoothAdapterState.ON &&
                    state != BluetoothAdapterState.TURNING_ON &&
                    !isClosedForSend
                ) {
                    try {
                        trySend(RingDeviceSynchronizationApiModel.BluetoothOff)
                    } catch (e: CancellationException) {
                    }
                }
            }
        }

        val connectionCallback = object : BluetoothConnectionCallback {
            override fun onError(bluetoothDataException: BluetoothDataException) {
                if (!isClosedForSend) {
                    // Closing with the exception makes collectors of get receive it as a failure.
                    close(bluetoothDataException)
                }
            }

            override fun onConnectionStateChanged(
                deviceIdentifier: String,
                state: BluetoothConnectionState
            ) {
                // A new characteristic callback and subscription are made on every connection
                // state change, whatever the state value is.
                val characteristicCallback = object : BluetoothCharacteristicCallback {
                    override fun onError(bluetoothDataException: BluetoothDataException) {
                        if (!isClosedForSend) {
                            close(bluetoothDataException)
                        }
                    }

                    override fun onValueReceived(characteristicUuid: String, value: ByteArray) {
                        // The value bytes are not read; any notification on the characteristic
                        // maps to Synchronized.
                        if (!isClosedForSend) {
                            try {
                                trySend(
                                    RingDeviceSynchronizationApiModel.Synchronized
                                )
                            } catch (e: CancellationException) {
                            }
                        }
                    }
                }

                bluetoothCharacteristicClient.subscribe(
                    deviceIdentifier = deviceIdentifier,
                    serviceUuid = personalWellbeingServiceUuid,
                    characteristicUuid = "00004652-08c2-11e1-9073-0e8ac72e0012",
                    characteristicCallback = characteristicCallback
                )
            }
        }

        val bluetoothFinderCallback = object : BluetoothDeviceScanCallback {
            override fun onError(bluetoothDataException: BluetoothDataException) {
                // A scan error stops only the scan; the flow stays open until it is closed
                // elsewhere or the collector cancels.
                bluetoothDeviceClient.stopScan(this)
            }

            override fun onDeviceFound(bluetoothDevice: BluetoothDevice) {
                val ringToSynchronize =
                    ringRegistrationState as? RingRegistrationState.Registered
                // Only the registered address is uppercased, so a registered "aa:bb" matches a
                // found device only if its address is exactly "AA:BB".
                if (ringToSynchronize?.address?.uppercase() == bluetoothDevice.address) {
                    // The scan is stopped before connecting, so this callback ends its search once
                    // the ring is found.
                    bluetoothDeviceClient.stopScan(this)
                    // the first connect parameter keeps its default value
                    bluetoothDeviceClient.connect(
                        deviceIdentifier = bluetoothDevice.address,
                        connectionCallback = connectionCallback
                    )
                }
            }
        }

        if (ringRegistrationState is RingRegistrationState.Registered) {
            try {
                bluetoothDeviceClient.startScan(
                    serviceUuids = listOf(personalWellbeingServiceUuid),
                    bluetoothDeviceScanCallback = bluetoothFinderCallback
                )
            } catch (bluetoothDataException: BluetoothDataException) {
                // A failed scan start closes the flow with its error; the adapter callback below
                // is still registered, and awaitClose removes it.
                if (!isClosedForSend) {
                    close(bluetoothDataException)
                }
            }

            bluetoothAdapterClient.addStateCallback(adapterCallback)
        } else {
            if (!isClosedForSend) {
                try {
                    trySend(RingDeviceSynchronizationApiModel.NotRegistered)
                } catch (e: CancellationException) {
                }
            }
        }

        // Runs once the channel is closed or the collector cancels; stopScan is called here even
        // if the scan had already stopped.
        awaitClose {
            this.cancel()
            bluetoothDeviceClient.stopScan(bluetoothFinderCallback)
            bluetoothAdapterClient.removeStateCallback(adapterCallback)
        }
    }

    /**
     * start, stop and reset do nothing here; all work happens while get is being collected.
     */
    override suspend fun start() {

    }

    override suspend fun stop() {
        // nothing to stop
    }

    override suspend fun reset() {
        // nothing to reset
    }
}
