package app.network.access

import app.device.models.DeviceDomainModel
import devices2.NetworkId

/**
 * Which devices a device query takes: all of them, those outside the flex (work) network, those
 * with one access mode, or the disconnected ones.
 */
sealed class NetworkAccess {

    data object AllowAll : NetworkAccess()

    data object ExcludeSpecificNetwork : NetworkAccess()

    data class AccessMode(val accessMode: DeviceDomainModel.AccessMode) : NetworkAccess()

    data object Disconnected : NetworkAccess()

    fun allowsNetwork(networkId: NetworkId): Boolean =
        this !is ExcludeSpecificNetwork || networkId != NetworkId.Flex
}
