/*
 * Picks a NetworkModeType from a pair of API enum values by their ordinals, not their names.
 */
package app.converters

import com.galdenix.common.data.advancedsettings.model.ProvisionedNetworkModeTypeApi
import com.galdenix.common.data.advancedsettings.model.RealizedNetworkModeTypeApi
import network.domain2.NetworkModeType
import mapper.DomainMapper
class NetworkModeApiToTypeMapper : DomainMapper<Any, NetworkModeType>() {

    // Branches follow the declaration order of the API enums.
    override fun map(input: Any): NetworkModeType = (input as MapperInput).run {
        // Provisioned ordinal 0 gives Router and ordinal 2 gives Mesh without reading realized;
        // only ordinal 1 consults realized. Reordering either enum's constants changes the result,
        // and any other ordinal throws NoWhenBranchMatchedException.
        when (provisioned.ordinal) {
            0 -> NetworkModeType.Router
            1 -> when (realized.ordinal) {
                0 -> NetworkModeType.AccessPoint
                1 -> NetworkModeType.Bridge
                // Example: provisioned ordinal 1 with realized ordinal 2 yields Extender.
                2 -> NetworkModeType.Extender
                else -> throw NoWhenBranchMatchedException()
            }
            2 -> NetworkModeType.Mesh
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Bundles both enum values so they can go through the single-argument map.
     */
    data class MapperInput(
        val provisioned: ProvisionedNetworkModeTypeApi,
        val realized: RealizedNetworkModeTypeApi
    )
}
