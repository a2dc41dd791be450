package onboarding

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import onboarding.claim.ClaimedNodeDomainModel

/**
 * STAND-IN for the Bluetooth discovery of nearby pods. The first commit's discovery runs over its BLE client
 * (common.data.device.BluetoothOrchestrator / BluetoothDeviceDataClient and the onboarding repository over them),
 * which is not in the build; this one scans nothing: it finds no pod near the phone, and its discovery runs until
 * the locate screen stops it.
 */
class NoBluetoothNodeDiscovery : JalneZoRepository {

    override suspend fun prepareNodeDiscovery() = Unit

    override fun discoverNodes(): Flow<Any> = flow { awaitCancellation() }

    override suspend fun getNearbyNodes(): Collection<ClaimedNodeDomainModel> = emptyList()

    override suspend fun refreshNearbyNodes() = Unit
}
