/*
 * Gathers one CapabilityState per location feature into a single immutable value, so a caller
 * reads each feature's support and reason together.
 */
package app.location4

data class LocationCapabilitiesPresentationModel(
    val networkMode: CapabilityState,
    val upnp: CapabilityState,
    val igmpSnooping: CapabilityState,
    val igmpProxy: CapabilityState,
    val mldProxy: CapabilityState,
    val multicastToUnicast: CapabilityState,
    val dnsServers: CapabilityState,
    val dhcp: CapabilityState,
    val dhcpReservations: CapabilityState,
    val portForward: CapabilityState,
    val dnsCategoryBlocking: CapabilityState,
    val wpaModes: Collection<ConnectionMediumDataToDomainMapper>,
    val ispSpeedTest: CapabilityState,
    val nodeIspSpeedTest: CapabilityState,
    val deviceFreeze: CapabilityState,
    val cyviVanSsid: CapabilityState,
    val meldaRo: CapabilityState,
    val appTime: CapabilityState
)
