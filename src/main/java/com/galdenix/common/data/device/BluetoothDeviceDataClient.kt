/*
 * Wraps a BLE orchestrator behind the BluetoothManager2 interface. subscribe starts a filtered
 * scan, stores each found BluetoothDevice by identifier and passes a BluetoothDeviceModel to the
 * LogReceiver. connect later looks up a device from that map, so a scan must have reported the
 * device first. connect starts a read-based pairing, and delayedServiceDiscovery polls the bond
 * state before starting service discovery. Failures go to the listeners as BluetoothDataException
 * codes or BluetoothDataExceptions values instead of being thrown, except where noted below.
 */
package com.galdenix.common.data.device

import adapter.BluetoothAdapterDataClient
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.util.Log
import app.bluetooth.model.BluetoothCallback
import app.bluetooth.model.BluetoothDeviceModel
import app.bluetooth.model.BluetoothManager2
import app.bluetooth.model.LogReceiver
import com.galdenix.common.data.contract.device.BluetoothConnectionState
import com.galdenix.common.data.contract.exception.BluetoothDataException
import com.galdenix.common.logger.getGlobalLogger
import exceptions.BluetoothDataExceptions
import extensions.identifier
import scheduling.runDelayed

class BluetoothDeviceDataClient(
    private val bluetoothAdapterDataClient: BluetoothAdapterDataClient,
    private val bluetoothOrchestrator: BluetoothOrchestrator,
) : BluetoothManager2 {

    /**
     * Keyed by identifier() and filled only by scan results in subscribe. Entries are never
     * removed, so a repeated result for the same device replaces the entry with the newer object.
     */
    private val discoveredDevices = mutableMapOf<String, BluetoothDevice>()

    override fun addListener(onBluetoothDeviceScanListener: LogReceiver) {
        try {
            Log.i("BLE BluetoothOrchestrator", "stop scan: stopping")
            // The safe calls skip stopScan when the adapter or scanner is null, and any exception
            // from it is logged and swallowed.
            bluetoothOrchestrator.bluetoothAdapter?.bluetoothLeScanner?.stopScan(bluetoothOrchestrator.scanCallback)
        } catch (exception: Exception) {
            Log.i("BLE BluetoothOrchestrator", "stop scan: Failure", exception)
        } finally {
            // Runs in finally, so the callback is marked stopped even when stopScan threw or was
            // skipped.
            bluetoothOrchestrator.scanCallback?.stopped = true
        }
    }

    override fun subscribe(serviceUuids: Collection<String>, onBluetoothDeviceScanListener: LogReceiver) {
        try {
            // When the adapter is off, code 101 is reported and no scan is started.
            if (!bluetoothAdapterDataClient.isEnabled()) {
                onBluetoothDeviceScanListener.onScanError(
                    BluetoothDataException(101)
                )
                return
            }
            if (!bluetoothOrchestrator.startScan(
                    filterUuids = serviceUuids,
                    itemCallback = { bluetoothDevice, scanResult ->
                        runDelayed(1L) {
                            discoveredDevices[bluetoothDevice.identifier()] = bluetoothDevice
                            // Only the first manufacturer-specific entry is used. Missing or empty
                            // data gives an empty array, so the model never gets null bytes.
                            val rawManufacturerData = scanResult.scanRecord?.manufacturerSpecificData
                                ?.takeIf { it.size() != 0 }
                                ?.valueAt(0)
                                ?: ByteArray(0)
                            onBluetoothDeviceScanListener.attach(
                                BluetoothDeviceModel(
                                    bluetoothDevice.identifier(),
                                    bluetoothDevice.name.orEmpty(),
                                    rawManufacturerData,
                                    bluetoothOrchestrator.isBonded(bluetoothDevice),
                                    scanResult.rssi,
                                )
                            )
                        }
                    }
                )
            ) {
                // A false return from startScan becomes an exception here, so the catch below
                // reports it as code 100.
                throw Exception("Could not start a scan")
            }
        } catch (throwable: Exception) {
            // A SecurityException maps to code 102. Every other exception, including the one
            // thrown above, maps to 100.
            val exception = when (throwable) {
                is SecurityException -> BluetoothDataException(102)
                else -> BluetoothDataException(100)
            }
            onBluetoothDeviceScanListener.onScanError(exception)
        }
    }

    override fun connect(
        deviceIdentifier: String,
        onBluetoothDeviceConnectionListener: BluetoothCallback,
        pin: String?,
    ) {
        getGlobalLogger().log("BLE DeviceClient: Selecting a device")
        // getValue throws for an identifier no scan has reported. This line is outside the try, so
        // that exception reaches the caller, not the listener.
        val bluetoothDevice = discoveredDevices.getValue(deviceIdentifier)

        val state = bluetoothOrchestrator.bluetoothManager.value.getConnectionState(bluetoothDevice, BluetoothProfile.GATT)
        // Execution does not return after this onError, so the connect attempt below still runs
        // after the disconnect.
        if (state == BluetoothProfile.STATE_CONNECTED) {
            getGlobalLogger().log("BLE DeviceClient: Already connected - this should never have happened!")
            Log.i("BLE BluetoothOrchestrator", "disconnect: Disconnect actively initiated")
            bluetoothOrchestrator.disconnect()
            onBluetoothDeviceConnectionListener.onError(
                BluetoothDataExceptions.AlreadyConnected
            )
        }
        // This is also reported without returning, so a bonded device still goes through
        // connectByReadingCharacteristic.
        if (bluetoothOrchestrator.isBonded(bluetoothDevice)) {
            getGlobalLogger().log("BLE DeviceClient: Bonding information present on phone")
            onBluetoothDeviceConnectionListener.onError(
                BluetoothDataExceptions.BondingInformationPresentOnPhone
            )
        }

        try {
            // Any exception thrown by this call is reported as DISCONNECTED for deviceIdentifier.
            bluetoothOrchestrator.connectByReadingCharacteristic(
                device = bluetoothDevice,
                pin = pin.orEmpty(),
                disconnectedCallback = {
                    getGlobalLogger().log("BLE DeviceClient: Connection closed")
                    onBluetoothDeviceConnectionListener.onError(
                        BluetoothDataExceptions.BondingSuccessButReadIsBroken
                    )
                },
                pairingStartedCallback = { useOrchestrator, readAttempt ->
                    if (useOrchestrator) {
                        // On the orchestrator path, CONNECTED is reported only when readAttempt is
                        // true. A false readAttempt reports nothing.
                        if (readAttempt) {
                            getGlobalLogger().log("BLE DeviceClient: Connection completed by completing the read operation...")
                            onBluetoothDeviceConnectionListener.onConnectionStateChanged(
                                bluetoothDevice.identifier(),
                                BluetoothConnectionState.CONNECTED
                            )
                        }
                    } else {
                        // On the other path, CONNECTING is sent only when no read was attempted.
                        // Either way, polling starts at attempt 0 with useOrchestrator false.
                        if (!readAttempt) {
                            getGlobalLogger().log("BLE DeviceClient: Pin manual entry")
                            onBluetoothDeviceConnectionListener.onConnectionStateChanged(
                                deviceIdentifier,
                                BluetoothConnectionState.CONNECTING
                            )
                        }
                        getGlobalLogger().log("BLE DeviceClient: Delayed services discovery initiated...")
                        delayedServiceDiscovery(
                            bluetoothDevice = bluetoothDevice,
                            attempt = 0,
                            useOrchestrator = false,
                            listener = onBluetoothDeviceConnectionListener,
                        )
                    }
                },
            )
        } catch (throwable: Exception) {
            onBluetoothDeviceConnectionListener.onConnectionStateChanged(
                deviceIdentifier,
                BluetoothConnectionState.DISCONNECTED
            )
        }
    }

    // Checks the bond state once a second, giving up after 30 retries.
    fun delayedServiceDiscovery(
        attempt: Int,
        bluetoothDevice: BluetoothDevice,
        useOrchestrator: Boolean,
        listener: BluetoothCallback,
    ) {
        // Attempts 0 through 30 each schedule a check. Starting from 0, the call with attempt 31
        // stops before scheduling, which gives about 31 one-second checks. The timeout is reported
        // as AlreadyConnected.
        if (attempt > 30) {
            listener.onError(BluetoothDataExceptions.AlreadyConnected)
            return
        }

        getGlobalLogger().log("BLE DeviceClient: delayedServiceDiscovery attempt=${attempt}")

        // The next attempt is scheduled from inside this delayed block, so checks run one after
        // another, each 1000 ms after the previous one is scheduled.
        runDelayed(1000L) {
            // We need to make sure the device is bonded...
            val state = bluetoothOrchestrator.isBonded(bluetoothDevice)
            if (state) {
                if (useOrchestrator) {
                    // Only this branch reports CONNECTED, from the callback passed to
                    // discoverServicesInternal.
                    bluetoothOrchestrator.discoverServicesInternal {
                        listener.onConnectionStateChanged(
                            bluetoothDevice.identifier(),
                            BluetoothConnectionState.CONNECTED
                        )
                    }
                } else {
                    // Does nothing when gatt is null. No listener call is made here, so connect's
                    // non-orchestrator path never reports CONNECTED from this class.
                    bluetoothOrchestrator.gatt?.discoverServices()
                }
            } else {
                delayedServiceDiscovery(
                    attempt = attempt + 1,
                    bluetoothDevice = bluetoothDevice,
                    listener = listener,
                    useOrchestrator = useOrchestrator,
                )
            }
        }
    }

    /**
     * Both parameters are ignored. The call drops whatever connection the orchestrator holds and
     * does not notify the listener.
     */
    override fun disconnect(
        deviceIdentifier: String,
        onBluetoothDeviceConnectionListener: BluetoothCallback,
    ) {
        Log.i("BLE BluetoothOrchestrator", "disconnect: Disconnect actively initiated")
        bluetoothOrchestrator.disconnect()
    }

    override fun isConnected(nodeBluetoothIdentifier: String): Boolean {
        // Being connected is judged by the bond state of the stored device, not by GATT state. An
        // identifier that no scan reported gives false.
        return discoveredDevices[nodeBluetoothIdentifier]?.bondState == BluetoothDevice.BOND_BONDED
    }
}
