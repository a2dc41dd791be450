/*
 * Drives one Bluetooth LE device: it scans with service UUID filters, then connects, pairs,
 * discovers services and reads or writes one fixed characteristic. A single actionRunning flag
 * lets only one GATT operation be in flight. discoverServicesInternal, the inner read and
 * writeCharacteristicInternal each set the flag before starting and clear it if the start fails,
 * and onActionExecuted is handed to BleGattCallback so it can clear the flag. Connecting is a
 * chain: brief adapter discovery, connectGatt, receivers for pairing and bond changes, service
 * discovery on a positive bond status, then a characteristic read reported through
 * pairingStartedCallback. Failures along the chain unregister the receivers and disconnect, then
 * call disconnectedCallback through runDelayed.
 */
package com.galdenix.common.data.device

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.ParcelUuid
import android.util.Log
import scheduling.runDelayed
import app.tracing.Logger2
import java.util.UUID

/**
 * stringToUuid converts every UUID string used here, for scan filters, services and
 * characteristics alike.
 */
class BluetoothOrchestrator(
    bluetoothAdapterProvider: () -> BluetoothAdapter?,
    private val context: Context,
    private val logger: Logger2,
    private val stringToUuid: (String) -> UUID
) {
    /**
     * Read once at construction; if it is null, startScan returns false and
     * connectByReadingCharacteristic does nothing.
     */
    val bluetoothAdapter = bluetoothAdapterProvider.invoke()

    val bluetoothManager = lazy {
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }

    /**
     * Replaced on each startScan; the previous instance is flagged and unregistered first, so only
     * the newest one is registered with the scanner.
     */
    var scanCallback: BleScanCallback? = null
    private var bondingUpdateReceiver: BondingUpdateReceiver? = null
    private var pairingRequestReceiver: PairingRequestReceiver? = null
    /**
     * Replaced together with gatt in connectInternal; its callback slots are reassigned before
     * each operation so that completions reach the current caller.
     */
    private var gattCallback: BleGattCallback? = null
    var gatt: BluetoothGatt? = null

    /**
     * True while a GATT operation started here is pending; a second operation is refused rather
     * than queued.
     */
    private var actionRunning: Boolean = false
    val onActionExecuted: () -> Unit = { actionRunning = false }

    @SuppressLint("ObsoleteSdkInt")
    fun startScan(filterUuids: Collection<String>, itemCallback: (BluetoothDevice, ScanResult) -> Unit): Boolean =
        try {
            Log.i(TAG, "Start scan: Starting...")
            val filters = createScanFilters(filterUuids)
            val settings = ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES).build()
            scanCallback?.stopped = true
            scanCallback?.let { bluetoothAdapter?.bluetoothLeScanner?.stopScan(it) }
            scanCallback = BleScanCallback(itemCallback)
            // Returns true only when a scanner exists and startScan did not throw. Any exception,
            // including one from stringToUuid while building filters, is logged and gives false.
            bluetoothAdapter?.bluetoothLeScanner?.let { scanner ->
                scanner.startScan(filters, settings, scanCallback)
                true
            } ?: false
        } catch (error: Exception) {
            Log.i(TAG, "Start scan: Failure", error)
            false
        }

    @SuppressLint("MissingPermission")
    fun connectByReadingCharacteristic(
        device: BluetoothDevice, pin: String,
        disconnectedCallback: () -> Unit,
        pairingStartedCallback: (boolean: Boolean, empty: Boolean) -> Unit
    ) {
        val serviceUuid = "0000fe71-0000-1000-8000-00805f9b34fb"
        val characteristicUuid = "e5e01504-fe71-4a90-9898-376fa622de9c"

        // The callback is deferred through runDelayed so that it runs only after the receivers are
        // unregistered and the connection is closed.
        fun handleConnectionProblem(callback: () -> Unit) {
            Log.i(TAG, "Connection problem: Connection problem - disconnect and cleanup")
            unregisterReceivers()
            disconnect()
            runDelayed(1) {
                callback()
            }
        }

        // The characteristic's bytes are ignored; completing the read is itself reported as
        // pairingStartedCallback(true, true).
        val onCharacteristicRead: (String, ByteArray) -> Unit = { _, _ ->
            Log.i(TAG, "connect by Read: Reading the characteristic completed")
            pairingStartedCallback(true, true)
        }

        fun readCharacteristicInternal() {
            Log.i(TAG, "connect by Read: Reading the characteristic")
            // Assigned even when the read is refused below, so a later completion still routes
            // here.
            gattCallback?.readCharacteristicCallback = onCharacteristicRead
            var initiated = false
            // A refused read is only logged; nothing retries it.
            if (actionRunning) {
                Log.i(TAG + ":", "readCharacteristicInternal: Action already executing")
            } else {
                actionRunning = true
                findService(serviceUuid)?.let { service ->
                    findCharacteristic(service, characteristicUuid)?.let { characteristic ->
                        initiated = gatt?.readCharacteristic(characteristic)?.apply {
                            Log.i(TAG, "Read initiated: ${this}")
                        } ?: false
                    }
                }
                // The flag is reset only when this call set it and no read started, because of a
                // missing gatt, service or characteristic, or because readCharacteristic returned
                // false.
                if (!initiated) {
                    actionRunning = false
                }
            }
            if (!initiated) {
                Log.i(TAG, "connect by Read: Failed to initiate read")
            }
        }

        val onServicesDiscoveredCallback: () -> Unit = {
            Log.i(TAG, "Connect by read: Services discovered")
            readCharacteristicInternal()
        }

        fun discoverServicesInternal() {
            Log.i(TAG, "Connect by read: Discovering the services")
            // Calls the member overload that takes a callback, not this parameterless local
            // function.
            if (!discoverServicesInternal(onServicesDiscoveredCallback)) {
                Log.i(TAG, "Connect by read: Failed to initiate service discovery")
            }
        }

        // Only a failed connection is handled here; after a successful one the chain waits for the
        // bond broadcast.
        val connectionResponseCallback: (Boolean) -> Unit = { connected ->
            if (!connected) {
                handleConnectionProblem(disconnectedCallback)
            }
        }

        fun registerReceivers() {
            val pairingBroadcastReceiver = PairingRequestReceiver(pin, pairingStartedCallback)
            // A true bond status continues with service discovery; a false one runs the cleanup
            // path.
            val bondingBroadcastReceiver = BondingUpdateReceiver { status ->
                if (status) {
                    discoverServicesInternal()
                } else {
                    handleConnectionProblem(disconnectedCallback)
                }
            }
            // Kept in fields so that unregisterReceivers and disconnect can remove them later.
            pairingRequestReceiver = pairingBroadcastReceiver
            bondingUpdateReceiver = bondingBroadcastReceiver
            context.registerReceiver(
                pairingBroadcastReceiver,
                IntentFilter(BluetoothDevice.ACTION_PAIRING_REQUEST)
            )
            context.registerReceiver(
                bondingBroadcastReceiver,
                IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            )
        }

        fun connectInternal() {
            try {
                // A gatt opened after the outer check, during the delay, is closed before a new
                // one replaces it.
                if (gatt != null) {
                    disconnect()
                }
                gattCallback = BleGattCallback(connectionResponseCallback, onActionExecuted)
                gatt = device.connectGatt(
                    context, false, gattCallback,
                    BluetoothDevice.TRANSPORT_LE
                )
                registerReceivers()
            } catch (t: Exception) {
                Log.i(TAG, "Connect: Connection starting failed", t)
                handleConnectionProblem(disconnectedCallback)
            }
        }

        if (gatt != null) {
            Log.i(TAG, "Connect: New connection found - disconnect old one")
            disconnect()
        }
        Log.i(TAG, "Connect: Connection starting")
        // Discovery runs briefly so the pairing dialog is shown in the foreground
        bluetoothAdapter?.let { adapter ->
            adapter.startDiscovery()
            runDelayed(1000) {
                adapter.cancelDiscovery()
                connectInternal()
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun discoverServicesInternal(servicesDiscoveredCallback: () -> Unit): Boolean {
        gattCallback?.servicesDiscoveredCallback = servicesDiscoveredCallback

        // For example, while a read is pending the flag is true, so this returns false without
        // calling discoverServices, and the flag stays set until onActionExecuted runs.
        actionRunning.let {
            if (it) {
                Log.i(TAG + ":", "discoverServicesInternal: Action already executing")
                return false
            } else {
                actionRunning = true
                // A null gatt gives false, which also resets the flag.
                val result: Boolean = gatt?.discoverServices() ?: false
                if (!result) actionRunning = false
                return result
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun writeCharacteristicInternal(value: ByteArray, writtenCallback: (Any?) -> Unit): Boolean {
        gattCallback?.writeCharacteristicCallback = writtenCallback
        var initiated = false
        actionRunning.let {
            if (it) {
                Log.i(TAG + ":", "writeCharacteristicInternal: Action already executing")
                return false
            } else {
                actionRunning = true
                findService("0000fe71-0000-1000-8000-00805f9b34fb")?.let { service ->
                    val characteristicUuid = "e5e01504-fe71-4a90-9898-376fa622de9c"
                    val characteristic = findCharacteristic(service, characteristicUuid )
                    if (characteristic != null) {
                        // From API 33 the call returns a status code that is compared with
                        // GATT_SUCCESS. Older levels set the value on the characteristic and get a
                        // Boolean back.
                        val writeInitiated = if (Build.VERSION.SDK_INT >= 33) {
                            gatt?.writeCharacteristic( characteristic, value,
                                BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT ) == BluetoothGatt.GATT_SUCCESS
                        } else {
                            characteristic.value = value
                            gatt?.writeCharacteristic(characteristic)
                        }
                        Log.i(TAG + ":", "After gatt.writeCharacteristic, isWritingInitiated $writeInitiated")
                        // Null, from a missing gatt, counts as not initiated.
                        initiated = writeInitiated ?: false
                    }
                }
            }
        }
        if (!initiated) {actionRunning = false}
        return initiated
    }

    /**
     * Each field is nulled in a finally block, so it is cleared even if unregisterReceiver throws;
     * that exception still reaches the caller.
     */
    private fun unregisterReceivers() {
        try {
            bondingUpdateReceiver?.let { context.unregisterReceiver(it) }
        } finally {
            bondingUpdateReceiver = null
        }
        try {
            pairingRequestReceiver?.let { context.unregisterReceiver(it) }
        } finally {
            pairingRequestReceiver = null
        }
    }

    /**
     * Builds one service-UUID filter per string, in the same order.
     */
    private fun createScanFilters(uuids: Collection<String>): List<ScanFilter> =
        uuids.map { serviceUUID ->
            ScanFilter.Builder().setServiceUuid(ParcelUuid(stringToUuid(serviceUUID)))
                .build()
        }

    /**
     * Any throwable is logged and swallowed. The gatt field keeps its reference, so later non-null
     * checks call disconnect again.
     */
    fun disconnect() {
        try {
            unregisterReceivers()
            gatt?.close()
            gatt?.disconnect()
        } catch (throwable: Throwable) {
            Log.i(TAG, "Disconnect: Could not disconnect", throwable)
        }
    }

    companion object {
        const val TAG = "BLE BluetoothOrchestrator"
    }

    /**
     * When the characteristic is absent, the error is logged through logger and null is returned.
     */
    private fun findCharacteristic(service: BluetoothGattService, characteristicUuid: String)
    = (service.getCharacteristic(stringToUuid(characteristicUuid))
        ?: null.also {
            logger.e("Ble error: Can't find characteristic: $characteristicUuid")
        })

    /**
     * A null gatt is logged the same way as a missing service.
     */
    private fun findService(serviceUuid: String) = gatt?.getService(stringToUuid(serviceUuid))
        ?: run {
            logger.e("Ble error: Can't find service: $serviceUuid")
            null
        }


    @SuppressLint("MissingPermission")
    fun isBonded(device: BluetoothDevice): Boolean {
        // Only BOND_BONDED counts; a device still bonding gives false.
        return device?.bondState == BluetoothDevice.BOND_BONDED
    }
}
