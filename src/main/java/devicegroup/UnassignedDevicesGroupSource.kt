package devicegroup

import kotlinx.coroutines.flow.Flow
import model.UnassignedDevicesGroup

/** The location's group of devices that belong to no person (its internet access state). */
interface UnassignedDevicesGroupSource {
    suspend fun get(): Flow<UnassignedDevicesGroup>

    suspend fun refresh()

    suspend fun initialize()

    suspend fun loadFromPersistence()

    suspend fun unInitialize()
}
