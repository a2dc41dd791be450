package featurecapability

import kotlinx.coroutines.flow.first
import locationcapabilities.LocationCapabilitiesSource

/**
 * Whether the current location takes a fronthaul (secondary) network and a captive-portal network, as
 * PostAdvancedConfigurationLocationStateResolver asks its capability accessor (in the form of the LTE check beside
 * it): the capabilities' flags as the cloud last gave them.
 */
suspend fun LocationCapabilitiesSource.isFronthaulCapable(): Boolean = get().first()?.hasFronthauls == true

suspend fun LocationCapabilitiesSource.isCaptivePortalCapable(): Boolean = get().first()?.hasCaptivePortal == true
