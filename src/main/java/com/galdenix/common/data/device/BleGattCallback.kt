/*
 * Adapts Android's BluetoothGattCallback to Kotlin lambdas. Connection, discovery, read and write
 * events first call onActionCompleted and then pass their result to the matching callback
 * property, deferred through DelayedRunner.runDelayed(1). Notifications go to listeners keyed by
 * characteristic UUID. Descriptor writes report at once, without deferral. The callback properties
 * default to no-ops, so results that arrive before a caller assigns one are dropped.
 */
package com.galdenix.common.data.device

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.util.Log
import ble.CharacteristicUuid
import com.galdenix.common.logger.getGlobalLogger
import scheduling.DelayedRunner

class BleGattCallback(
    private val connectionCallback: (isConnected: Boolean) -> Unit,
    private val onActionCompleted: () -> Unit,
) : BluetoothGattCallback() {

    /**
     * Holds the last newState seen, used only to log the old-to-new transition.
     */
    private var connectionState: Int = BluetoothProfile.STATE_DISCONNECTED

    var servicesDiscoveredCallback: () -> Unit = {}

    var writeCharacteristicCallback: (isSuccess: Boolean) -> Unit = {}
    var readCharacteristicCallback: (characteristicUuid: String, value: ByteArray) -> Unit = { _, _ -> }

    /**
     * The lookup wraps characteristic.uuid.toString(), which is lowercase, so keys must use that
     * exact string form to match.
     */
    private val characteristicListeners: MutableMap<CharacteristicUuid, (characteristicUuid: String, value: ByteArray) -> Unit> =
        mutableMapOf()

    var writeDescriptorCallback: (isSuccess: Boolean) -> Unit = {}

    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
        // Unrecognised raw status codes fall back to UNKNOWN_STATUS_CODE rather than failing.
        val result = HciStatus.values().firstOrNull { it.code == status }
            ?: HciStatus.UNKNOWN_STATUS_CODE

        Log.i(
            "Ble info:",
            "Connection update: oldStatus: $connectionState --> newStatus: $newState; HCI: ${result.name}",
        )

        // This runs for every state change, including intermediate ones, so the caller's pending
        // operation is released even when no callback follows.
        onActionCompleted()
        connectionState = newState

        // Any non-success status reports disconnected, whatever newState is. A success with a
        // connecting or disconnecting state yields null, so no callback fires.
        val newAction = when (result) {
            HciStatus.SUCCESS -> {
                when (newState) {
                    BluetoothProfile.STATE_CONNECTED -> {
                        { connectionCallback(true) }
                    }

                    BluetoothProfile.STATE_DISCONNECTED -> {
                        { connectionCallback(false) }
                    }

                    else -> null
                }
            }

            else -> {
                { connectionCallback(false) }
            }
        }
        newAction?.let { DelayedRunner.runDelayed(1) { it() } }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
        onActionCompleted()
        getGlobalLogger().debug("Ble info: onServicesDiscovered: status=$status size=${gatt?.services?.size}")
        // A failed discovery invokes nothing, so a caller waiting on servicesDiscoveredCallback
        // gets no signal.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            DelayedRunner.runDelayed(1) { servicesDiscoveredCallback() }
        }
    }

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
    ) {
        // On older platform versions the value is read from the deprecated field and forwarded to
        // the newer overload, so both versions share one path.
        @Suppress("DEPRECATION")
        val value = characteristic.value
        onCharacteristicChanged(gatt, characteristic, value)
    }

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
    ) {
        val characteristicUuid = characteristic.uuid.toString()
        // UUIDs without a listener are ignored. The listener runs straight away, not deferred and
        // without onActionCompleted.
        characteristicListeners[CharacteristicUuid(characteristicUuid)]?.invoke(
            characteristicUuid,
            value,
        )
    }

    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int,
    ) {
        @Suppress("DEPRECATION")
        val value = characteristic.value
        onCharacteristicRead(gatt, characteristic, value, status)
    }

    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        status: Int
    ) {
        onActionCompleted()
        getGlobalLogger().info("Ble info: onCharacteristicRead: status=$status")
        // Failed reads call no callback, unlike writes, which report failure too.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            DelayedRunner.runDelayed(1) {
                val characteristicUuid = characteristic.uuid.toString()
                readCharacteristicCallback(characteristicUuid, value)
            }
        }
    }

    override fun onCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int,
    ) {
        onActionCompleted()
        // The result is reported whether it succeeded or failed.
        val isSuccess = status == BluetoothGatt.GATT_SUCCESS
        getGlobalLogger().info("Ble info: onCharacteristicWrite isSuccess=$isSuccess status=$status")
        DelayedRunner.runDelayed(1) {
            writeCharacteristicCallback(isSuccess)
        }
    }

    override fun onDescriptorWrite(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        status: Int,
    ) {
        // Unlike the other results, this one neither calls onActionCompleted nor defers its
        // callback.
        writeDescriptorCallback(status == BluetoothGatt.GATT_SUCCESS)
    }
}
