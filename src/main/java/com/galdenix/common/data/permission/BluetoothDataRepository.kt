/*
 * Reports Bluetooth availability from the optional adapter's enabled state, either directly, as a
 * once-a-second poll until it turns off, or as an endless once-a-second flow.
 */
package com.galdenix.common.data.permission

import android.bluetooth.BluetoothAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.BluetoothRepository
import permission.LocationPermissionRepository

class BluetoothDataRepository(
    private val locationPermissionRepository: LocationPermissionRepository,
    private val bluetoothAdapter: BluetoothAdapter?
) : BluetoothRepository {

    override suspend fun waitUntilBluetoothUnavailable() {
        while (isEnabled()) delay(1000)
    }

    override fun observeBluetoothAvailable(): Flow<Boolean> = flow {
        while (true) {
            emit(isEnabled())
            delay(1000)
        }
    }

    override fun isEnabled(): Boolean {
        // A null adapter counts as disabled, so the wait returns at once and the flow emits false.
        return bluetoothAdapter?.isEnabled == true
    }
}
