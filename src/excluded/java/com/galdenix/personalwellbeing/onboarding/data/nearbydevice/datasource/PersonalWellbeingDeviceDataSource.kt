/*
 * Wraps the callback-based Bluetooth client in coroutines: scanning becomes a Flow, connecting
 * becomes a suspending call, and registration is mapped and passed to the service. Scan results
 * are cached in devicesByIdentifier, and connectToDevice reads that cache to mark a device as
 * Updated. Connect failures reach callers as mapped domain exceptions, while scan failures close
 * the flow with the raw BluetoothDataException.
 */
package com.galdenix.personalwellbeing.onboarding.data.nearbydevice.datasource

import bluetooth.BluetoothConnectionCallback
import bluetooth.BluetoothDevice
import bluetooth.BluetoothDeviceClient
import bluetooth.BluetoothDeviceScanCallback
import bluetoothexceptionmapper.BluetoothExceptionDataToDomainMapper
import com.galdenix.common.data.contract.device.BluetoothConnectionState
import com.galdenix.common.data.contract.exception.BluetoothDataException
import com.galdenix.common.data.storage.AtomicMutableMap
import com.galdenix.personalwellbeing.onboarding.data.ringownerdetails.datasource.PersonalWellbeingDeviceService
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import nearbydevicedata.PersonalWellbeingDeviceRegisterRequestData
import nearbydevicedata.PersonalWellbeingNearbyDeviceData
import nearbydevicemapper.PersonalWellbeingDeviceRegisterRequestMapper
import nearbydevicesource.PersonalWellbeingDeviceSource

internal class PersonalWellbeingDeviceDataSource(
    private val bluetoothDeviceClient: BluetoothDeviceClient,
    private val personalWellbeingService: PersonalWellbeingDeviceService,
    private val personalWellbeingDeviceRegisterRequestApiMapper: PersonalWellbeingDeviceRegisterRequestMapper,
    private val bluetoothExceptionDataToDomainMapper: BluetoothExceptionDataToDomainMapper,
) : PersonalWellbeingDeviceSource {

    /**
     * Filled by onDeviceFound and rewritten by connectToDevice, keyed by identifier; nothing here
     * removes entries.
     */
    private val devicesByIdentifier =
        AtomicMutableMap<String, PersonalWellbeingNearbyDeviceData>()

    override suspend fun startDiscovery() {
    }

    override suspend fun stopDiscovery() {
    }

    override suspend fun registerDevice(request: PersonalWellbeingDeviceRegisterRequestData) {
        personalWellbeingService.register(personalWellbeingDeviceRegisterRequestApiMapper.map(request))
    }

    /**
     * Each found device is emitted as a one-element list rather than the accumulated cache, so a
     * collector must merge emissions to see all nearby devices.
     */
    override suspend fun observeNearbyDevices(): Flow<List<PersonalWellbeingNearbyDeviceData.Device>> =
        channelFlow {
            val callback = object : BluetoothDeviceScanCallback {
                override fun onScanFailed(bluetoothDataException: BluetoothDataException) {
                    // Closing with the exception fails the collector's flow with that
                    // BluetoothDataException; the check skips failures that arrive after the
                    // channel has closed.
                    if (!isClosedForSend) {
                        try {
                            this@channelFlow.close(bluetoothDataException)
                        } catch (e: CancellationException) {
                        }
                    }
                }

                override fun onDeviceFound(bluetoothDevice: BluetoothDevice) {
                    if (!this@channelFlow.isClosedForSend) {
                        try {
                            val deviceData = PersonalWellbeingNearbyDeviceData.Device(
                                identifier = bluetoothDevice.identifier,
                                name = bluetoothDevice.name,
                                distance = 6f,
                            )
                            devicesByIdentifier[deviceData.identifier] = deviceData
                            // trySend is used because this callback cannot suspend; the result is
                            // discarded, so a send that fails is dropped.
                            trySend(listOf(deviceData))
                        } catch (e: CancellationException) {
                        } catch (e: IllegalArgumentException) {
                        } catch (e: Throwable) {
                            // Any other error ends the flow with that error, while
                            // IllegalArgumentException and CancellationException are dropped and
                            // the scan keeps running.
                            close(e)
                        }
                    } else {
                        // Here this is the callback object itself, so a device found after the
                        // channel closed stops the scan it belongs to.
                        bluetoothDeviceClient.stopScan(this)
                        this@channelFlow.close()
                    }
                }
            }
            try {
                bluetoothDeviceClient.startScan(listOf(DEVICE_INFORMATION_SERVICE_UUID), callback)
            } catch (e: BluetoothDataException) {
                // A synchronous startScan failure closes the flow with the raw exception, and the
                // awaitClose block below still runs its cleanup.
                close(e)
            }
            // Suspends until the channel closes or the collector cancels, then calls stopScan with
            // the same callback given to startScan.
            awaitClose {
                cancel()
                bluetoothDeviceClient.stopScan(callback)
            }
        }

    override suspend fun disconnect() {
    }

    /**
     * Resumes on the first callback. A failure resumes with the mapped domain exception, and any
     * state change resumes normally, whatever the reported state or device identifier.
     */
    override suspend fun connectToDevice(deviceId: String): Unit =
        suspendCancellableCoroutine { continuation ->
            val callback = object : BluetoothConnectionCallback {
                override fun onConnectionFailed(bluetoothDataException: BluetoothDataException) {
                    if (continuation.isActive) {
                        continuation.resumeWithException(bluetoothExceptionDataToDomainMapper.map(input = bluetoothDataException))
                    }
                }

                override fun onConnectionStateChanged(deviceIdentifier: String, state: BluetoothConnectionState) {
                    // Only identifiers cached by an earlier scan are rewritten, as an Updated
                    // entry that keeps the name and distance; unknown identifiers leave the cache
                    // unchanged.
                    val device = devicesByIdentifier[deviceIdentifier]
                    if (device != null) {
                        devicesByIdentifier[deviceIdentifier] = PersonalWellbeingNearbyDeviceData.Updated(
                            identifier = device.identifier,
                            name = device.name,
                            distance = device.distance,
                        )
                    }
                    // Skips resuming once the continuation has completed or been cancelled,
                    // because resuming it twice throws.
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }
            }
            try {
                bluetoothDeviceClient.connect(deviceIdentifier = deviceId, callback = callback)
            } catch (e: BluetoothDataException) {
                // If connect throws before any callback, the error is mapped the same way as in
                // onConnectionFailed.
                continuation.resumeWithException(bluetoothExceptionDataToDomainMapper.map(input = e))
            }
        }

    private companion object {
        /**
         * The only service UUID passed to startScan.
         */
        const val DEVICE_INFORMATION_SERVICE_UUID = "0000180a-0000-1000-8000-00805f9b34fb"
    }
}
