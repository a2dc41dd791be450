package repository

import kotlinx.coroutines.flow.Flow

/**
 * Whether the phone's Bluetooth is on (BluetoothDataRepository implements it, the locate screen's
 * LocateNearbyNodesUseCaseImpl reads isEnabled).
 */
interface BluetoothRepository {

    suspend fun waitUntilBluetoothUnavailable()

    fun observeBluetoothAvailable(): Flow<Boolean>

    fun isEnabled(): Boolean

    /** AddNodesUseCaseImpl's form: Bluetooth on, once a second. */
    fun observeBluetoothEnabled(): Flow<Boolean> = observeBluetoothAvailable()

    /** TalvoVelUseCaseImpl's form: the detection branch that ends once Bluetooth is off. */
    suspend fun enable() = waitUntilBluetoothUnavailable()
}
