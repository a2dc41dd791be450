package featurecapability

import kotlinx.coroutines.flow.first
import locationcapabilities.LocationCapabilitiesSource

/**
 * Whether the current location takes LTE, as DeterminePostGatewayLteStateDataRepository asks its capability accessor
 * (the location's capabilities, as ModifyNodesCapabilitiesDataRepository reads them): the capabilities' LTE flag,
 * after a refresh from the cloud.
 */
suspend fun LocationCapabilitiesSource.isLteSupported(): Boolean {
    refresh()
    return get().first()?.isLteCapable == true
}
